package com.bravaza.game.desktop;

import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.badlogic.gdx.backends.lwjgl.LwjglApplicationConfiguration;
import com.bravaza.game.MyGame;

/** Desktop start: MyGame in a 540x960 window, serving its own platform calls. */
public class DesktopLauncher {
    public static void main(String[] arg) {
        LwjglApplicationConfiguration config = new LwjglApplicationConfiguration();
        config.width = 540;
        config.height = 960;
        MyGame game = new MyGame(null);
        MyGame.iActivityRequestHandler = game;
        new LwjglApplication(game, config);
    }
}
