#!/usr/bin/env bash
# Builds the game if needed, starts the world score server stand-in unless one already answers,
# and opens the game in a desktop window with its score hosts pointed at this machine.
set -euo pipefail
cd "$(dirname "$0")"
mvn -B -q compile dependency:build-classpath -DincludeScope=runtime -Dmdep.regenerateFile=true -Dmdep.outputFile=target/classpath.txt
answers() { (exec 3<>/dev/tcp/127.0.0.1/80) 2>/dev/null; }
if ! answers; then
    java stubs/ScoreServer.java &
    server=$!
    trap 'kill $server' EXIT
    for _ in $(seq 50); do answers && break; sleep 0.2; done
fi
java -Djdk.net.hosts.file=stubs/hosts -cp "target/classes:$(cat target/classpath.txt)" com.bravaza.game.desktop.DesktopLauncher
