package com.bravaza.game;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector3;
import java.util.Random;

/**
 * libGDX screen for the marble game. It turns touches into drops on game.game_board and refills
 * the two-marble queue in game.next_marble. It also removes runs, and hit-tests and draws the
 * game-over and help buttons.
 */
public class Gamescreen implements Screen {

    /**
     * Shared by all instances; every queued color comes from it.
     */
    public static Random random = new Random();

    int test = 0;
    boolean key_pressed_flag = false;
    /**
     * Milliseconds a pressed round button stays enlarged before its action is reported.
     */
    int button_time = 250;
    double button_pressed_scale = 1.15;
    int move_marble_state = 0;
    int same_color_count = 0;
    /**
     * Value stored in empty board cells. Regular colors are 0 to 3 (random.nextInt(4)); 4, 5 and 6
     * are the special marbles.
     */
    int color_blank = 10;
    int super_marble = 4;
    int color_killer_marble = 5;
    int color_killer_previous_marble = 10;
    int lightning_marble = 6;
    /**
     * Starts as color_blank, so the first drawn color never counts as a repeat.
     */
    int previous_color = color_blank;
    int super_marble_score = 0;
    /**
     * Cleared marbles needed before a super marble is queued in check_key_pressed_test2.
     */
    int super_marble_threshold = 65;
    int combination_counter = 0;
    int score;
    int help_btn_x = 540;
    int help_btn_y = 600;
    int help_btn_state = 0;
    long help_btn_time;
    int game_over_settings_btn_x = 540 + 225;
    int game_over_settings_btn_y = 300;
    int game_over_hs_btn_x = 540;
    int game_over_hs_btn_y = 300;
    int game_over_hs_btn_state = 0;
    long game_over_hs_btn_time;
    int game_over_rate_me_btn_x = 540;
    int game_over_rate_me_btn_y = 550;
    int game_over_share_btn_x = 365;
    int game_over_share_btn_y = 250;
    int pause_icon_x = 900;
    int pause_icon_y = 1408;
    float buy_menu_btn_scale = 1.0f;


    MyGame game;
    OrthographicCamera camera;
    SpriteBatch batch;
    Vector3 touch;


    /**
     * Removes the vertical run from start to stop (inclusive) in column x and lets everything
     * above it fall into the gap. Score grows by run length times (combination_counter + 1). For
     * example, a run from row 2 to row 4 during combination counter 1 adds 3 * 2 = 6. The run
     * length is also added to super_marble_score. Always returns 1.
     */
    public int remove_marbles_y(int start, int stop, int x) {

        int i;
        score = score + (stop - start + 1) * (combination_counter + 1);
        super_marble_score = super_marble_score + stop - start + 1;
        // Each slot from start upward takes the marble stop - start + 1 rows above it. Slots whose
        // source lies past the top row become blank, so the column ends with that many blanks on
        // top.
        for (i = 0; start + i < game.max_grid_y; i = i + 1)
        {
            if (stop + 1 + i <= game.max_grid_y - 1)
            {
                game.game_board[x][start + i] = game.game_board[x][stop + 1 + i];
                // Blanking the source right after copying keeps vacated cells empty, even when the
                // run sits near the top.
                game.game_board[x][stop + 1 + i] = color_blank;

                // Only the four regular colors (0 to 3) are flagged as moved. Special marbles that
                // fall are not flagged.
                if (game.game_board[x][start + i] < 4)
                {
                    game.moved_piece[x][start + i] = 1;
                }
            }
            else
            {
                game.game_board[x][start + i] = color_blank;
            }
        }

        return 1;
    }

    /**
     * Maps a touch to a board column, returning 0 to max_grid_x - 1 for a hit. Returns 8 when the
     * touch is not fresh, lies at or above super_marble_y, or falls exactly on a column edge. In
     * test mode the column is picked from the board instead, and max_grid_x means none was found.
     */
    public int check_column_pressed(float x_key, float y_key, boolean just_touched) {

        int x, y, column = game.max_grid_x;

        // test mode: the column is chosen automatically from the board
        if (test == 1)
        {
            if (game.next_marble[0] < 4)
            {
                // Regular marble: choose the column of the last cell in the scan (rows upward,
                // columns left to right) that holds the same color with a blank directly above it.
                // y stops at max_grid_y - 2 so that y + 1 stays inside the column.
                for (y = 0; y < game.max_grid_y - 1; y++)
                {
                    for (x = 0; x < game.max_grid_x; x++)
                    {

                        if (game.next_marble[0] == game.game_board[x][y])
                        {
                            if (game.game_board[x][y+1] == color_blank)
                            {
                                column = x;
                            }
                        }
                    }
                }
                // No matching color: take the first blank cell in the same scan order, which is
                // the lowest row index, leftmost column. This loop body runs once and returns.
                // max_grid_x comes back when the board has no blank cell.
                if (column == game.max_grid_x)
                {
                    while (true)
                    {
                        for (y = 0; y < game.max_grid_y; y++)
                        {
                            for (x = 0; x < game.max_grid_x; x++)
                            {
                                if (game.game_board[x][y] == color_blank && column == game.max_grid_x)
                                {
                                    column = x;
                                }
                            }
                        }

                        return column;
                    }
                }
                else
                {
                    return column;
                }
            }
            else
            {
                // Special marble: take the last column with any marble above its bottom row.
                // Values below color_blank count as occupied.
                for (y = 0; y < game.max_grid_y - 1; y++)
                {
                    for (x = 0; x < game.max_grid_x; x++)
                    {
                        if (game.game_board[x][y+1] < color_blank)
                        {
                            column = x;
                        }
                    }
                }

                return column;
            }
        }

        if (just_touched)
        {
            // A fresh touch clears the moved flags on every cell before a new drop is resolved.
            key_pressed_flag = false;
            for (x = 0; x < game.max_grid_x; x++)
            {
                for (y = 0; y < game.max_grid_y; y++)
                {
                    game.moved_piece[x][y] = 0;
                }
            }


            if (y_key < game.super_marble_y)
            {
                // Everything left of the second column's edge, including touches left of the grid,
                // counts as column 0.
                if (x_key < game.grid_x_offset + game.marble_pixels)
                {
                    return 0;
                }
                else
                {
                    for (x = 1; x < game.max_grid_x - 1; x++)
                    {
                        if ((x_key > (game.grid_x_offset + game.marble_pixels * x)) && (x_key < (game.grid_x_offset + game.marble_pixels * (x + 1))))
                        {
                            return x;
                        }
                    }


                    // Likewise, everything right of the last column's left edge counts as the last
                    // column.
                    if (x_key > (game.grid_x_offset + game.marble_pixels * (game.max_grid_x - 1)))
                    {
                        x = game.max_grid_x - 1;
                        return x;
                    }
                }

            }
        }
        return 8;
    }

    /**
     * Drops next_marble[0] into the touched column and advances the two-slot queue. Returns the
     * column, or 10 when the column is full and the marble is a regular color (board and queue
     * unchanged). When no column was hit, returns the value from check_column_pressed.
     */
    public int check_key_pressed_test2(float x_key, float y_key, boolean just_touched) {
        int x, y;
        int marble = 0;
        x = check_column_pressed(x_key, y_key, just_touched);
        if (x < game.max_grid_x)
        {
            y = 0;
            // Walks up to the first blank cell. Afterwards color_killer_previous_marble holds the
            // marble the new one lands on; on an empty column it keeps its old value.
            while (game.game_board[x][y] != color_blank)
            {
                if (y + 1 == game.max_grid_y)
                {
                    // A full column still accepts super, color killer and lightning marbles. They
                    // replace the top marble, and the replaced color is kept in
                    // color_killer_previous_marble.
                    if (game.next_marble[0] == super_marble || game.next_marble[0] == color_killer_marble || game.next_marble[0] == lightning_marble)
                    {
                        color_killer_previous_marble = game.game_board[x][game.max_grid_y - 1];
                        game.game_board[x][game.max_grid_y - 1] = game.next_marble[0];
                        y = game.max_grid_y - 1;
                        break;
                    }
                    else
                    {
                        return 10;
                    }
                }
                color_killer_previous_marble = game.game_board[x][y];
                y = y + 1;
            }
            marble = game.next_marble[0];
            game.moved_piece[x][y] = 1;
            game.game_board[x][y] = game.next_marble[0];
            game.next_marble[0] = game.next_marble[1];

            // Once 65 cleared marbles have been counted, the refill slot gets a super marble and
            // the counter restarts at 0. previous_color is left as it was, so the repeat limit
            // carries across the super marble.
            if (super_marble_score >= super_marble_threshold)
            {
                super_marble_score = 0;
                game.next_marble[1] = super_marble;
                return x;
            }
            else
            {
                int next_marble_temp = random.nextInt(4);
                // Repeat limit: a color may be drawn twice in a row, and a third consecutive draw
                // of it is rerolled until it differs. For example, with previous_color 2 and
                // same_color_count 1, another 2 is redrawn.
                if (next_marble_temp == previous_color)
                {
                    if (same_color_count == 1)
                    {
                        while (true)
                        {
                            if (next_marble_temp == previous_color)
                            {
                                next_marble_temp = random.nextInt(4);
                                same_color_count = 0;
                            }
                            else
                            {
                                break;
                            }
                        }
                    }
                    else
                    {
                        same_color_count = same_color_count + 1;
                    }
                }
                else
                {
                    same_color_count = 0;
                }
                previous_color = next_marble_temp;
                game.next_marble[1] = next_marble_temp;
                return x;
            }

        }
        return x;
    }


    /**
     * Drop handler with the same queue logic but a looser repeat limit. Returns the column, 10 for
     * a full column, or 8 when no column matched.
     */
    public int check_key_pressed_test(float x_key, float y_key, boolean just_touched) {
        int x, y, column = 10;

        column = check_column_pressed(x_key, y_key, just_touched);
        if (column == 0)
        {
            {
                x = 0;
                y = 0;
                while (game.game_board[x][y] != color_blank)
                {
                    if (y+1 == game.max_grid_y)
                    {
                        return 10;
                    }
                    y=y+1;
                }
                game.moved_piece[x][y] = 1;
                game.game_board[x][y] = game.next_marble[0];
                game.next_marble[0] = game.next_marble[1];
                // In this path the super marble replaces next_marble[0], the marble due next,
                // rather than the refill slot.
                if (super_marble_score >= super_marble_threshold)
                {
                    super_marble_score = 0;
                    game.next_marble[0] = super_marble;
                    return x;
                }
                else
                {
                    int next_marble_temp = random.nextInt(4);
                    if (next_marble_temp == previous_color)
                    {
                        // Here same_color_count has to exceed 3 before a reroll. Up to five draws
                        // of one color can follow each other: counts 0, 1, 2, 3, 4, then the sixth
                        // is redrawn.
                        if (same_color_count > 3)
                        {
                            while (true)
                            {
                                if (next_marble_temp == previous_color)
                                {
                                    next_marble_temp = random.nextInt(4);
                                    same_color_count = 0;
                                }
                                else
                                {
                                    break;
                                }
                            }
                        }
                        else
                        {
                            same_color_count = same_color_count + 1;
                        }
                    }
                    else
                    {
                        same_color_count = 0;
                    }
                    previous_color = next_marble_temp;
                    game.next_marble[1] = next_marble_temp;
                    return x;
                }

            }
        }
        else
        {
            for (x = 1; x < game.max_grid_x - 1; x++)
            {
                if (column == x)
                {
                    {
                        y = 0;
                        while (game.game_board[x][y] != color_blank)
                        {
                            if (y+1 == game.max_grid_y)
                            {
                                return 10;
                            }
                            y=y+1;
                        }
                        game.moved_piece[x][y] = 1;
                        game.game_board[x][y] = game.next_marble[0];
                        game.next_marble[0] = game.next_marble[1];
                        if (super_marble_score >= 100)
                        {
                            game.next_marble[0] = super_marble;
                            return x;
                        }
                        else
                        {
                            int next_marble_temp = random.nextInt(4);
                            if (next_marble_temp == previous_color)
                            {
                                if (same_color_count > 3)
                                {
                                    while (true)
                                    {
                                        if (next_marble_temp == previous_color)
                                        {
                                            next_marble_temp = random.nextInt(4);
                                            same_color_count = 0;
                                        }
                                        else
                                        {
                                            break;
                                        }
                                    }
                                }
                                else
                                {
                                    same_color_count = same_color_count + 1;
                                }
                            }
                            else
                            {
                                same_color_count = 0;
                            }
                            previous_color = next_marble_temp;
                            game.next_marble[1] = next_marble_temp;
                            return x;
                        }

                    }
                }
            }
            if (column == game.max_grid_x - 1)
            {
                {
                    x = game.max_grid_x - 1;
                    y = 0;
                    while (game.game_board[x][y] != color_blank)
                    {
                        if (y+1 == game.max_grid_y)
                        {
                            return 10;
                        }
                        y=y+1;
                    }
                    game.moved_piece[x][y] = 1;
                    game.game_board[x][y] = game.next_marble[0];
                    game.next_marble[0] = game.next_marble[1];
                    if (super_marble_score >= 100)
                    {
                        game.next_marble[0] = super_marble;
                        return x;
                    }
                    else
                    {
                        int next_marble_temp = random.nextInt(4);
                        if (next_marble_temp == previous_color)
                        {
                            if (same_color_count > 3)
                            {
                                while (true)
                                {
                                    if (next_marble_temp == previous_color)
                                    {
                                        next_marble_temp = random.nextInt(4);
                                        same_color_count = 0;
                                    }
                                    else
                                    {
                                        break;
                                    }
                                }
                            }
                            else
                            {
                                same_color_count = same_color_count + 1;
                            }
                        }
                        else
                        {
                            same_color_count = 0;
                        }
                        previous_color = next_marble_temp;
                        game.next_marble[1] = next_marble_temp;
                    }
                    return x;

                }
            }
            return 8;
        }
    }


    /**
     * Touch handler without test mode or super marbles. It clears all moved flags, drops
     * next_marble[0] into the column under x_key and refills the queue. Returns the column, 10
     * when the column is full, or 8 when y_key is not positive or no column matched.
     */
    public int check_key_pressed(float x_key, float y_key) {
        
        int x, y, result = 10;
        for (x = 0; x < game.max_grid_x; x++)
        {
            for (y = 0; y < game.max_grid_y; y++)
            {
                game.moved_piece[x][y] = 0;
            }
        }


        // Converts the shared touch vector in place from screen to camera coordinates; x_key and
        // y_key are used as passed.
        camera.unproject(touch);

        if (y_key > 0)
        {
            System.out.println("SAME COLOR COUNT: " + same_color_count);
            if (x_key < game.grid_x_offset + game.marble_pixels)
            {
                x = 0;
                System.out.println(x);
                y = 0;
                while (game.game_board[x][y] != color_blank)
                {
                    if (y+1 == game.max_grid_y)
                    {
                        return result;
                    }

                    y=y+1;
                }
                game.moved_piece[x][y] = 1;
                game.game_board[x][y] = game.next_marble[0];
                game.next_marble[0] = game.next_marble[1];
                int next_marble_temp = random.nextInt(4);
                if (next_marble_temp == previous_color)
                {
                    // Same repeat limit as check_key_pressed_test: at most five consecutive draws
                    // of one color.
                    if (same_color_count > 3)
                    {
                        while (true)
                        {
                            if (next_marble_temp == previous_color)
                            {
                                next_marble_temp = random.nextInt(4);
                                same_color_count = 0;
                            }
                            else
                            {
                                break;
                            }
                        }
                    }
                    else
                    {
                        same_color_count = same_color_count + 1;
                    }
                }
                else
                {
                    same_color_count = 0;
                }
                previous_color = next_marble_temp;
                game.next_marble[1] = next_marble_temp;

                return x;
            }
            for (x = 1; x < game.max_grid_x - 1; x++)
            {
                if ((x_key > (game.grid_x_offset + game.marble_pixels * x)) && (x_key < (game.grid_x_offset + game.marble_pixels * (x + 1))))
                {
                    System.out.println(x);
                    y = 0;
                    while (game.game_board[x][y] != color_blank)
                    {
                        if (y+1 == game.max_grid_y)
                        {
                            return result;
                        }

                        y=y+1;
                    }
                    game.moved_piece[x][y] = 1;
                    game.game_board[x][y] = game.next_marble[0];
                    game.next_marble[0] = game.next_marble[1];
                    int next_marble_temp = random.nextInt(4);
                    if (next_marble_temp == previous_color)
                    {
                        if (same_color_count > 3)
                        {
                            while (true)
                            {
                                if (next_marble_temp == previous_color)
                                {
                                    next_marble_temp = random.nextInt(4);
                                    same_color_count = 0;
                                }
                                else
                                {
                                    break;
                                }
                            }
                        }
                        else
                        {
                            same_color_count = same_color_count + 1;
                        }
                    }
                    else
                    {
                        same_color_count = 0;
                    }
                    previous_color = next_marble_temp;
                    game.next_marble[1] = next_marble_temp;
                    return x;
                }
            }
            if (x_key > (game.grid_x_offset + game.marble_pixels * (game.max_grid_x - 1)))
            {
                x = game.max_grid_x - 1;
                System.out.println(x);
                y = 0;
                while (game.game_board[x][y] != color_blank)
                {
                    if (y+1 == game.max_grid_y)
                    {
                        return result;
                    }

                    y=y+1;
                }
                game.moved_piece[x][y] = 1;
                game.game_board[x][y] = game.next_marble[0];
                game.next_marble[0] = game.next_marble[1];
                int next_marble_temp = random.nextInt(4);
                if (next_marble_temp == previous_color)
                {
                    if (same_color_count > 3)
                    {
                        while (true)
                        {
                            if (next_marble_temp == previous_color)
                            {
                                next_marble_temp = random.nextInt(4);
                                same_color_count = 0;
                            }
                            else
                            {
                                break;
                            }
                        }
                    }
                    else
                    {
                        same_color_count = same_color_count + 1;
                    }
                }
                else
                {
                    same_color_count = 0;
                }
                previous_color = next_marble_temp;
                game.next_marble[1] = next_marble_temp;
                return x;
            }
        }
        return 8;
    }

    public void reset_move_marble_state() {
        move_marble_state = 0;
    }

    /**
     * The pause icon is hit-tested from its bottom-left corner with strict edges, unlike the
     * centered game-over buttons. Returns 1 only on a fresh touch.
     */
    public int check_pause_icon_button(float x_key, float y_key, boolean just_touched) {
        float x,y, btn_width, btn_height;
        x = pause_icon_x;
        y = pause_icon_y;
        btn_width = Assets.texture_pause_icon.getWidth();
        btn_height = Assets.texture_pause_icon.getHeight();
        if (x_key > x && x_key < (x + btn_width))
        {
            if (y_key > y && y_key < (y + btn_height))
            {
                if (just_touched)
                {
                    play_buttonpressedsoundsound();
                    return 1;
                }
            }
        }
        return 0;
    }

    public int check_settings_icon_button()
    {
        return 0;
    }


    /**
     * Returns 1 for a touch on the left half of the button, 2 for the right half, and 0 otherwise.
     * 540 equals game_over_rate_me_btn_x, so the split runs through the button's center.
     */
    public int check_game_over_rate_me_button(float x_key, float y_key, boolean just_touched) {
        float x,y, btn_width, btn_height;
        x = game_over_rate_me_btn_x;
        y = game_over_rate_me_btn_y;
        btn_width = Assets.texture_rate_me_btn.getWidth();
        btn_height = Assets.texture_rate_me_btn.getHeight();
        if (x_key >= x - btn_width / 2 && x_key <= x + btn_width / 2)
        {
            if (y_key <= y + btn_height / 2 && y_key >= y - btn_height / 2)
            {
                if (just_touched)
                {
                    if (x_key < 540)
                    {
                        play_buttonpressedsoundsound();
                        return 1;
                    }
                    else
                    {
                        play_buttonpressedsoundsound();
                        return 2;
                    }
                }
            }
        }
        return 0;
    }

    /**
     * Buttons are positioned by their center, so the texture is shifted left and down by half its
     * size.
     */
    public void draw_game_over_rate_me_btn() {
        int x, y;
        x = game_over_rate_me_btn_x - Assets.texture_rate_me_btn.getWidth() / 2;
        y = game_over_rate_me_btn_y - Assets.texture_rate_me_btn.getHeight() / 2;
        batch.draw(Assets.texture_rate_me_btn, x, y, Assets.texture_rate_me_btn.getWidth(), Assets.texture_rate_me_btn.getHeight());
    }


    public int check_game_over_share_button(float x_key, float y_key, boolean just_touched) {
        float x,y, btn_width, btn_height;
        x = game_over_share_btn_x;
        y = game_over_share_btn_y;
        btn_width = Assets.texture_share_btn.getWidth();
        btn_height = Assets.texture_share_btn.getHeight();
        if (x_key >= x - btn_width / 2 && x_key <= x + btn_width / 2)
        {
            if (y_key <= y + btn_height / 2 && y_key >= y - btn_height / 2)
            {
                if (just_touched)
                {
                    play_buttonpressedsoundsound();
                    return 1;
                }
            }
        }
        return 0;
    }

    public void draw_share_btn() {
        int x, y;
        x = game_over_share_btn_x - Assets.texture_share_btn.getWidth() / 2;
        y = game_over_share_btn_y - Assets.texture_share_btn.getHeight() / 2;
        batch.draw(Assets.texture_share_btn, x, y, Assets.texture_share_btn.getWidth(), Assets.texture_share_btn.getHeight());
    }


    /**
     * buy_menu_btn_scale resizes the button around its center point; at 1.0 it is drawn at texture
     * size.
     */
    public void draw_game_over_hs_btn() {
        int x, y;
        x = (int)(game_over_hs_btn_x - buy_menu_btn_scale * Assets.texture_round_high_score_btn.getWidth() / 2);
        y = (int)(game_over_hs_btn_y - buy_menu_btn_scale * Assets.texture_round_high_score_btn.getHeight() / 2);
        batch.draw(Assets.texture_round_high_score_btn, x, y, buy_menu_btn_scale * Assets.texture_round_high_score_btn.getWidth(), buy_menu_btn_scale * Assets.texture_round_high_score_btn.getHeight());
    }

    /**
     * Press animation in three states, one step per call. State 0 draws the button and waits for a
     * touch inside the unscaled bounds. State 1 draws it at button_pressed_scale (1.15) and starts
     * the timer. State 2 keeps it enlarged until button_time (250 ms) has passed, then returns 1
     * once and goes back to 0. Touches during states 1 and 2 are ignored. For example, a 200-pixel
     * texture is drawn 230 wide, starting 115 left of center. Because it draws, it must run
     * between batch.begin() and batch.end().
     */
    public int check_menu_game_over_high_score_button(float x_key, float y_key, boolean just_touched) {

        float x, y, btn_width, btn_height;
        x = game_over_hs_btn_x;
        y = game_over_hs_btn_y;
        btn_width = Assets.texture_round_high_score_btn.getWidth();
        btn_height = Assets.texture_round_high_score_btn.getHeight();
        if (game_over_hs_btn_state == 0)
        {
            draw_game_over_hs_btn();
            if (x_key >= x - btn_width / 2 && x_key <= x + btn_width / 2)
            {
                if (y_key <= y + btn_height / 2 && y_key >= y - btn_height / 2)
                {
                    if (just_touched)
                    {
                        play_buttonpressedsoundsound();
                        game_over_hs_btn_state = 1;
                    }
                }
            }
        }
        else if (game_over_hs_btn_state == 1)
        {
            x = (int)(game_over_hs_btn_x - button_pressed_scale * Assets.texture_round_high_score_btn.getWidth() / 2);
            y = (int)(game_over_hs_btn_y - button_pressed_scale * Assets.texture_round_high_score_btn.getHeight() / 2);
            batch.draw(Assets.texture_round_high_score_btn, x, y, (float)(button_pressed_scale * Assets.texture_round_high_score_btn.getWidth()), (float)(button_pressed_scale * Assets.texture_round_high_score_btn.getHeight()));
            game_over_hs_btn_time = System.currentTimeMillis();
            game_over_hs_btn_state = 2;
        }
        else if (game_over_hs_btn_state == 2)
        {
            x = (int)(game_over_hs_btn_x - button_pressed_scale * Assets.texture_round_high_score_btn.getWidth() / 2);
            y = (int)(game_over_hs_btn_y - button_pressed_scale * Assets.texture_round_high_score_btn.getHeight() / 2);
            batch.draw(Assets.texture_round_high_score_btn, x, y, (float)(button_pressed_scale * Assets.texture_round_high_score_btn.getWidth()), (float)(button_pressed_scale * Assets.texture_round_high_score_btn.getHeight()));

            // The action is reported only after more than button_time milliseconds, so the
            // enlarged frame stays visible first.
            if (game_over_hs_btn_time + button_time < System.currentTimeMillis())
            {
                game_over_hs_btn_state = 0;
                return 1;
            }
        }
        return 0;
    }

    public void draw_help_btn() {
        int x, y;
        x = (int)(help_btn_x - buy_menu_btn_scale * Assets.texture_round_help_btn.getWidth() / 2);
        y = (int)(help_btn_y - buy_menu_btn_scale * Assets.texture_round_help_btn.getHeight() / 2);
        batch.draw(Assets.texture_round_help_btn, x, y, buy_menu_btn_scale * Assets.texture_round_help_btn.getWidth(), buy_menu_btn_scale * Assets.texture_round_help_btn.getHeight());
    }

    /**
     * Same three-state press animation as check_menu_game_over_high_score_button, for the help
     * button.
     */
    public int check_help_button(float x_key, float y_key, boolean just_touched) {
        float x,y, btn_width, btn_height;
        x = help_btn_x;
        y = help_btn_y;
        btn_width = Assets.texture_round_help_btn.getWidth();
        btn_height = Assets.texture_round_help_btn.getHeight();
        if (help_btn_state == 0)
        {
            draw_help_btn();
            if (x_key >= x - btn_width / 2 && x_key <= x + btn_width / 2)
            {
                if (y_key <= y + btn_height / 2 && y_key >= y - btn_height / 2)
                {
                    if (just_touched)
                    {
                        play_buttonpressedsoundsound();
                        help_btn_state = 1;
                    }
                }
            }
        }
        else if (help_btn_state == 1)
        {

            x = (int)(help_btn_x - button_pressed_scale * Assets.texture_round_help_btn.getWidth() / 2);
            y = (int)(help_btn_y - button_pressed_scale * Assets.texture_round_help_btn.getHeight() / 2);
            batch.draw(Assets.texture_round_help_btn, x, y, (float)(button_pressed_scale * Assets.texture_round_help_btn.getWidth()), (float)(button_pressed_scale * Assets.texture_round_help_btn.getHeight()));

            help_btn_time = System.currentTimeMillis();
            help_btn_state = 2;
        }
        else if (help_btn_state == 2)
        {
            x = (int)(help_btn_x - button_pressed_scale * Assets.texture_round_help_btn.getWidth() / 2);
            y = (int)(help_btn_y - button_pressed_scale * Assets.texture_round_help_btn.getHeight() / 2);
            batch.draw(Assets.texture_round_help_btn, x, y, (float)(button_pressed_scale * Assets.texture_round_help_btn.getWidth()), (float)(button_pressed_scale * Assets.texture_round_help_btn.getHeight()));

            if (help_btn_time + button_time < System.currentTimeMillis())
            {
                help_btn_state = 0;
                return 1;
            }
        }
        return 0;
    }


    public void draw_game_over_settings_btn() {
        int x, y;
        x = (int)(game_over_settings_btn_x - buy_menu_btn_scale * Assets.texture_round_options_btn.getWidth() / 2);
        y = (int)(game_over_settings_btn_y - buy_menu_btn_scale * Assets.texture_round_options_btn.getHeight() / 2);
        batch.draw(Assets.texture_round_options_btn, x, y, buy_menu_btn_scale * Assets.texture_round_options_btn.getWidth(), buy_menu_btn_scale * Assets.texture_round_options_btn.getHeight());
    }
}
