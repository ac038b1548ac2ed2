package com.bravaza.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.files.FileHandle;
import java.io.File;
import java.lang.reflect.Proxy;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Time challenge levels, level select, saving and the world-score parsers, without GL. */
public class LevelsAndSavingTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private MyGame game;

    @Before
    public void setUp() {
        game = new MyGame(null);
        game.sound = 0;
    }

    @Test
    public void timeChallengeLevelIsClearedOrOverflows() {
        Timechallenge challenge = new Timechallenge((IActivityRequestHandler) game);
        challenge.game = game;
        challenge.level = 1;
        challenge.build_game();
        assertEquals(1, game.game_board[2][0]);
        assertEquals(2, game.game_board[5][1]);
        assertEquals(10, game.game_board[0][0]);
        assertEquals(3, game.next_marble[0]);
        assertEquals(0, challenge.check_board_cleared());
        assertFalse(challenge.check_board_full());

        game.game_board[4][game.max_grid_y] = 1;
        assertTrue(challenge.check_board_full());
        for (int x = 2; x < 6; x++) {
            game.game_board[x][0] = 10;
            game.game_board[x][1] = 10;
        }
        game.game_board[3][0] = 4;
        assertEquals(1, challenge.check_board_cleared());

        for (int x = 0; x < 8; x++) {
            for (int y = 0; y < 30; y++) {
                game.game_board[x][y] = 10;
                game.moved_piece[x][y] = 0;
            }
        }
        for (int i = 0; i < 4; i++) {
            game.game_board[i % 3][0] = 1;
            game.game_board[2][i] = 1;
        }
        game.game_board[2][4] = 3;
        game.moved_piece[2][0] = 1;
        assertEquals(6, challenge.check_marbles());
        assertEquals(3, game.game_board[2][0]);
    }

    @Test
    public void backKeyLeavesSettingsForTheScreenThatOpenedThem() {
        Gdx.input = (Input) Proxy.newProxyInstance(Input.class.getClassLoader(), new Class<?>[] {Input.class},
                (proxy, method, args) -> method.getName().equals("isKeyPressed"));
        Gdx.graphics = (Graphics) Proxy.newProxyInstance(Graphics.class.getClassLoader(), new Class<?>[] {Graphics.class},
                (proxy, method, args) -> 0);
        try {
            game.settingsscreen = new SettingsScreen((IActivityRequestHandler) game);
            game.settingsscreen.game = game;
            game.startscreen = new Startscreen((IActivityRequestHandler) game);
            game.previous_screen = 6;
            game.settingsscreen.check_back_button();
            assertSame(game.startscreen, game.getScreen());
        } finally {
            Gdx.input = null;
            Gdx.graphics = null;
        }
    }

    @Test
    public void levelTileUnderTheTouchIsPicked() {
        LevelScreen levels = new LevelScreen((IActivityRequestHandler) game);
        levels.game = game;
        assertEquals(1, levels.check_level_pressed(300, 1000, true));
        assertEquals(6, levels.check_level_pressed(480, 800, true));
        assertEquals(16, levels.check_level_pressed(800, 400, true));
        assertEquals(0, levels.check_level_pressed(100, 1000, true));
        assertEquals(0, levels.check_level_pressed(300, 1000, false));
    }

    private MyGame gameOn(File file) {
        MyGame loaded = new MyGame(null);
        loaded.FileManagement = new FileHandle(file);
        return loaded;
    }

    @Test
    public void savedSettingsComeBack() throws Exception {
        File file = folder.newFile("Data.team");
        game.FileManagement = new FileHandle(file);
        game.sound = 1;
        game.music = 2;
        game.high_score = 70000;
        game.coins = 4321;
        game.games_played = 300;
        game.score_history[3] = 1500;
        game.levels_high_score[5][0] = 6543;
        game.levels_played_flag[5] = 1;
        game.save_settings();

        MyGame loaded = gameOn(file);
        loaded.get_settings();
        assertEquals(1, loaded.sound);
        assertEquals(2, loaded.music);
        assertEquals(70000, loaded.high_score);
        assertEquals(4321, loaded.coins);
        assertEquals(300, loaded.games_played);
        assertEquals(1500, loaded.score_history[3]);
        assertEquals(6543, loaded.levels_high_score[5][0]);
        assertEquals(1, loaded.levels_played_flag[5]);
    }

    @Test
    public void oldVersionFileGetsItsLevelTimesReset() throws Exception {
        File file = folder.newFile("Old.team");
        byte[] old = new byte[3000];
        old[2] = 100;
        old[10] = 8;
        old[131] = 5;
        new FileHandle(file).writeBytes(old, false);

        MyGame loaded = gameOn(file);
        loaded.get_settings();
        assertEquals(100, loaded.high_score);
        assertEquals(100000000, loaded.levels_high_score[0][0]);
        assertEquals(100000000, loaded.levels_high_score[49][9]);
        assertEquals(9, new FileHandle(file).readBytes()[10]);
    }

    @Test
    public void worldScoreParsersReadTheServersLines() {
        game.world_score = "Rank 1 Jane: Score 12,345\nRank 2 Joe: Score 999\n";
        Gamescreen classic = new Gamescreen((IActivityRequestHandler) game);
        classic.game = game;
        classic.grab_world_score();
        assertEquals(12345, classic.world_high_score);
        Startscreen start = new Startscreen((IActivityRequestHandler) game);
        start.game = game;
        start.grab_world_score();
        assertEquals(12345, start.world_high_score);
        game.world_score = "NOT CONNECTED";
        start.grab_world_score();
        assertEquals(12345, start.world_high_score);

        game.world_high_score[1] = 77;
        game.world_score = "Level 1\t1,234\nNo High Score\nLevel 3\tbad\nLevel 4\t5,000";
        LevelScreen levels = new LevelScreen((IActivityRequestHandler) game);
        levels.game = game;
        levels.grab_world_score();
        assertEquals(1234, game.world_high_score[0]);
        assertEquals(77, game.world_high_score[1]);
        assertEquals(0, game.world_high_score[2]);
        assertEquals(5000, game.world_high_score[3]);
    }
}
