#!/usr/bin/env bash
# Builds the game if needed and opens it in a desktop window.
set -euo pipefail
cd "$(dirname "$0")"
mvn -B -q compile dependency:build-classpath -Dmdep.outputFile=target/classpath.txt
exec java -cp "target/classes:$(cat target/classpath.txt)" com.bravaza.game.desktop.DesktopLauncher
