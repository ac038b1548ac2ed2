package com.bravaza.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

/** The classic game's rules, through Gamescreen's handler constructor (no GL). */
public class ClassicGameTest {
    private static final int BLANK = 10;
    private MyGame game;
    private Gamescreen screen;

    @Before
    public void setUp() {
        game = new MyGame(null);
        game.sound = 0;
        screen = new Gamescreen((IActivityRequestHandler) game);
        screen.game = game;
    }

    private void clearBoard() {
        for (int x = 0; x < 8; x++) {
            for (int y = 0; y < 30; y++) {
                game.game_board[x][y] = BLANK;
                game.moved_piece[x][y] = 0;
            }
        }
    }

    private float columnX(int column) {
        return game.grid_x_offset + game.marble_pixels * column + game.marble_pixels / 2f;
    }

    @Test
    public void buildGameLeavesThreeFullRowsWithoutThreeAlike() {
        for (int round = 0; round < 50; round++) {
            screen.build_game();
            for (int x = 0; x < 8; x++) {
                for (int y = 0; y < game.max_grid_y; y++) {
                    assertEquals(y < 3, game.game_board[x][y] < 4);
                }
                int[] column = game.game_board[x];
                assertTrue(column[0] != column[1] || column[1] != column[2]);
            }
            for (int y = 0; y < 3; y++) {
                for (int x = 2; x < 8; x++) {
                    int c = game.game_board[x][y];
                    assertTrue(c != game.game_board[x - 1][y] || c != game.game_board[x - 2][y]);
                }
            }
        }
    }

    @Test
    public void touchedColumnTakesTheQueuedMarbleOnTop() {
        screen.build_game();
        game.next_marble[0] = 2;
        game.next_marble[1] = 1;
        assertEquals(3, screen.check_key_pressed_test2(columnX(3), 500, true));
        assertEquals(2, game.game_board[3][3]);
        assertEquals(1, game.moved_piece[3][3]);
        assertEquals(1, game.next_marble[0]);
        assertEquals(8, screen.check_key_pressed_test2(columnX(3), 500, false));
    }

    @Test
    public void fullColumnRefusesAPlainMarbleAndFullBoardStopsNewRows() {
        clearBoard();
        for (int y = 0; y < game.max_grid_y; y++) {
            game.game_board[0][y] = y % 2;
        }
        game.next_marble[0] = 2;
        assertEquals(10, screen.check_key_pressed_test2(columnX(0), 500, true));
        assertEquals(2, game.next_marble[0]);
        assertEquals(1, screen.add_marbles());
        assertEquals(BLANK, game.game_board[1][0]);
    }

    @Test
    public void runOfThreeIsRemovedAndScoredAndTheColumnFalls() {
        clearBoard();
        game.game_board[0][0] = 1;
        game.game_board[1][0] = 1;
        game.game_board[2][0] = 1;
        game.game_board[1][1] = 3;
        game.moved_piece[2][0] = 1;
        screen.check_marbles_going_to_move();
        assertEquals(1, game.game_board_temp[2][0]);
        assertEquals(3, screen.check_marbles());
        assertEquals(3, screen.score);
        assertEquals(BLANK, game.game_board[0][0]);
        assertEquals(3, game.game_board[1][0]);
        assertEquals(BLANK, game.game_board[1][1]);
        assertEquals(BLANK, game.game_board[2][0]);
    }

    @Test
    public void superMarbleClearsItsColumn() {
        clearBoard();
        for (int y = 0; y < 4; y++) {
            game.game_board[5][y] = y % 2;
        }
        game.game_board[4][0] = 2;
        game.next_marble[0] = 4;
        assertEquals(5, screen.check_key_pressed_test2(columnX(5), 500, true));
        assertEquals(0, screen.check_marbles());
        for (int y = 0; y < game.max_grid_y; y++) {
            assertEquals(BLANK, game.game_board[5][y]);
        }
        assertEquals(2, game.game_board[4][0]);
        assertEquals(5, screen.score);
    }

    @Test
    public void colourKillerRemovesTheColourItLandsOn() {
        clearBoard();
        game.game_board[0][0] = 2;
        game.game_board[0][1] = 2;
        game.game_board[0][2] = 0;
        game.game_board[3][0] = 1;
        game.game_board[3][1] = 2;
        game.game_board[6][0] = 2;
        game.next_marble[0] = 5;
        screen.check_key_pressed_test2(columnX(3), 500, true);
        assertEquals(3, screen.check_marbles());
        for (int x = 0; x < 8; x++) {
            for (int y = 0; y < game.max_grid_y; y++) {
                assertTrue(game.game_board[x][y] != 2 && game.game_board[x][y] != 5);
            }
        }
        assertEquals(0, game.game_board[0][0]);
        assertEquals(1, game.game_board[3][0]);
        assertEquals(4, screen.score);
        assertEquals(4, screen.super_marble_score);
    }

    @Test
    public void crossingRunsShareOneMarble() {
        clearBoard();
        for (int i = 0; i < 3; i++) {
            game.game_board[i][0] = 1;
            game.game_board[2][i] = 1;
        }
        game.game_board[2][3] = 3;
        game.moved_piece[2][0] = 1;
        assertEquals(5, screen.check_marbles());
        assertEquals(5, screen.score);
        assertEquals(3, game.game_board[2][0]);

        clearBoard();
        for (int i = 0; i < 4; i++) {
            game.game_board[i % 3][0] = 1;
            game.game_board[2][i] = 1;
        }
        game.game_board[2][4] = 3;
        game.moved_piece[2][0] = 1;
        assertEquals(6, screen.check_marbles());
        assertEquals(3, game.game_board[2][0]);
        assertEquals(BLANK, game.game_board[1][0]);
    }

    @Test
    public void sixtyFiveClearedMarblesQueueASuperMarble() {
        screen.build_game();
        screen.super_marble_score = 65;
        screen.check_key_pressed_test2(columnX(1), 500, true);
        assertEquals(4, game.next_marble[1]);
        assertEquals(0, screen.super_marble_score);
        for (int column : new int[] {3, 7}) {
            screen.super_marble_score = 65;
            screen.check_key_pressed_test(columnX(column), 500, true);
            assertEquals(4, game.next_marble[0]);
            assertEquals(0, screen.super_marble_score);
        }
    }
}
