/*
 * Runs one timed level of a marble-clearing puzzle as a libGDX Screen. Each drop puts the next
 * marble on top of a column of game.game_board, runs of three or more matching colors are removed
 * and the cells above fall, and a level is won by leaving no colors 0–3 before its first time
 * threshold. render() drives a game_state machine: setup, a ready-set-go countdown, play, a short
 * wait after each drop, removal passes repeated while game.moved_piece still flags fallen marbles,
 * then scoring, an optional upload and an animated results board. The balls queue, set per level
 * by build_game, feeds add_top_marble the next colors.
 */
package com.bravaza.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector3;

import java.text.NumberFormat;
import java.util.Arrays;
import java.util.Locale;
import java.util.Random;

/**
 * All per-run state lives in instance fields that render() and its helpers read and write each
 * frame, so the order of calls inside a state matters. The grid, moved-cell flags, next-marble
 * slots, coins, saved times and sound settings are held on game rather than here.
 */
public class Timechallenge implements Screen {
    /**
     * One generator, static and so shared by every instance, supplies new row colors in
     * add_marbles, queue-free colors in add_top_marble, the preview rolls in the check_key_pressed
     * variants, and the bird's height in draw_bird.
     */
    public static Random random = new Random();
    /**
     * Owning game object, set only by the MyGame constructor; board arrays, next-marble slots,
     * saved times, coins and sound settings are all read and written through it.
     */
    MyGame game;
    /**
     * Camera fixed to a 1080 by 1920 world with y growing upward; every coordinate in this class,
     * for drawing and for touch tests alike, is in that space.
     */
    OrthographicCamera camera;
    SpriteBatch batch;
    /**
     * Reused for every touch: render overwrites it with the raw screen position and unprojects it
     * in place, so afterwards it holds world coordinates, not pixels.
     */
    Vector3 touch;

    // Level States
    int level = 1;

    // Development
    int test = 0;

    // Test marble place states
    long test_drop_time = 650;
    /**
     * Time of the last automatic drop in test mode; state 2 only lets a new drop through once the
     * clock passes test_time plus test_drop_time, so at most one drop every 650 ms.
     */
    long test_time;

    // Timers
    int start_add_ball_time = 11000;
    /**
     * Milliseconds state 3 waits after a drop or a cascade step before state 4 removes matches, so
     * every intermediate board stays on screen at least this long.
     */
    long ball_removal_time = 50;

    // Globa Controls
    int current_ball_time = start_add_ball_time;
    int last_x_touch = 0;
    int last_y_touch = 0;
    boolean key_pressed_flag = false;

    // Menu Variables
    int play_btn_x = 100;
    int play_btn_y = 1000;

    int settings_btn_x = 440;
    int settings_btn_y = 850;

    int high_score_btn_x = 150;
    int high_score_btn_y = 600;

    // Pause Variables
    int pause_on = 0;

    // Board
    int pixels = 96;

    // Score Board
    int score_x = 600;
    int score_y = 1500;
    int high_score_x = 600;
    int high_score_y = 1450;
    int high_scores_x = 225;
    int high_scores_y = 1050;
    int scoreboard_y = 1350;

    // Menu Pause Button
    int menu_play_btn_x = 25;
    int menu_play_btn_y = 60;

    // Options Pause Button
    int options_play_btn_x = 810;
    int options_play_btn_y = 60;

    // Paused Drawings
    int pause_x = 440;
    int pause_y = 625;
    int paused_x = 318;
    int paused_y = 1323;

    // Game Over Drawings
    int game_over_spacing = 200;

    /**
     * The four game-over rows hang below play_game_over_y in steps of game_over_spacing: with 600
     * and 200 they land at 600, 400, 200 and 0.
     */
    int play_game_over_x = 340;
    int play_game_over_y = 600;
    int menu_game_over_x = play_game_over_x;
    int menu_game_over_y = play_game_over_y - game_over_spacing;
    int settings_game_over_x = play_game_over_x;
    int settings_game_over_y = play_game_over_y - (game_over_spacing * 2);
    int share_game_over_x = play_game_over_x;
    int share_game_over_y = play_game_over_y - (game_over_spacing * 3);

    int game_over_x = -70;
    int game_over_y = 1075;

    // High Score drawing
    int high_score_page_x = 0;
    int high_score_page_y = 0;

    // Play Drawings
    int play_x = 340;
    int play_y = 650;

    // Post Score Button
    int post_btn_x = 340;
    int post_btn_y = 50;

    // Sounds
    // Flag to turn background sound on and off
    int background_sound_on = 0;
    int play_background_sound_on = 0;
    int play_start_sound_on = 0;
    long music_ID;

    // Settings Varaibles
    int game_state = 0;

    // Button States and Resources
    int button_time = 250,buying_button_time = 150;
    /**
     * Size multipliers used while a button is in its pressed states: standard buttons grow to 115
     * percent for button_time (250 ms), the two buying buttons to 105 percent for
     * buying_button_time (150 ms).
     */
    double button_pressed_scale = 1.15,buying_pressed_scale = 1.05;
    int game_mode = 0;
    int back_button_pressed = 0;

    // Render States
    int rendered_state = 0;
    /**
     * Step of get_score_board's polling cycle: 0 requests, 1 waits for the handler, 2 copies the
     * data, 3 passes straight on, 5 waits 30 s before starting over, and 4 (no login or an error)
     * stays put.
     */
    int scoreboard_updating_state = 0;

    // Animate Drop Screen
    int animate_drop_state = 0;
    // Key State
    int key_pressed_state;

    // Move Marbles and sound locations
    long last_update_time = 0;
    /**
     * Time when state 3 was last entered; state 3 compares against it to decide when state 4 may
     * run, and state 4 refreshes it whenever another cascade step follows.
     */
    long update_marble_time = 0;
    /**
     * Milliseconds between last_update_time and the moment pause() ran; the resume button
     * subtracts it from the current time to rebuild last_update_time, so the paused interval is
     * skipped.
     */
    long paused_update_marble_time = 0;

    // Time Played
    long time_played = 0;
    /**
     * Wall-clock time at which time_played was last advanced. State 2 adds now minus this value
     * every frame, so every path back into play (countdown end, resume, restart) resets it to now;
     * otherwise the whole gap would be counted, e.g. resuming 4 s later would add 4000 ms in a
     * single frame.
     */
    long last_update = 0;

    /**
     * elapsed_time freezes the run length at pause or level end, and elapsed_time_start is rebuilt
     * from it on resume, so now minus elapsed_time_start keeps excluding paused time.
     */
    long elapsed_time = 0;
    long elapsed_time_start = 0;
    long temp_time;

    // Game States
    // ======================== Move Marble States ====================================//
    int move_marble_state = 0;
    // =================== State for tracking colors ===================================//
    int same_color_count = 0;
    // ======================== Color States =========================================//
    int color_blank = 10;
    /**
     * Cell and next-marble codes: 0–3 are the four ordinary colors, 4 a super marble, 5 the color
     * killer, 6 lightning, and color_blank (10) an empty cell. Anything 4 or above is skipped by
     * the run scans and by check_board_cleared, so super marbles never block a win.
     */
    int super_marble = 4;
    int color_killer_marble = 5;
    int color_killer_previous_marble = 10;
    int lightning_marble = 6;
    /**
     * Last color rolled for next_marble[1]; it starts as color_blank, so the very first roll can
     * never count as a repeat.
     */
    int previous_color = color_blank;
    /**
     * Marbles removed toward the next super marble; remove_marbles_y adds each vertical run
     * length, and the check_key_pressed_test paths swap in a super marble once it reaches
     * super_marble_threshold.
     */
    int super_marble_score = 0;
    int super_marble_threshold = 65;
    //=========================== Times Dropped =======================================//
    int ball_drops = 0;

    // ============================ Game Over State ===================================//
    long game_over_state_time = 0;
    /**
     * Step of the animated results board drawn in state 6, from 0 (start) to 8 (waiting for a
     * button); most steps advance after 500 ms.
     */
    int game_over_state = 0;

    // ============================ Play Again State ===================================//
    long play_again_state_time = 0;
    /**
     * Step of state 8's play-again sequence: 0 and 1 each draw one frame of the old results, and 2
     * resets the run.
     */
    int play_again_state = 0;

    // ============================ Main to Play State ===================================//
    long main_to_play_state_time = 0;
    /**
     * Step of the countdown in state 20: 0 draws the first frame, 1 and 2 wait 250 ms each, and 3
     * runs while the ready-set-go sound plays.
     */
    int main_to_play_state = 0;

    // ============================ Score Variables ===================================//
    int previous_score = 0;

    // ============================ Print Score State ================================//
    int print_score_state = 0;
    long print_score_state_time = 0;

    // ============================ Level Variables ===================================//
    int previous_level = 0;

    // ================================ Print Level State ================================//
    int print_level_state = 0;
    long print_level_state_time = 0;

    int level_x = 600;
    int level_y = 1300;


    // =============================== Super Marble Variables ============================//
    int previous_super_ball_count = 0;

    // ================================= Combination State ================================//
    int combination_counter = 0;

    /**
     * Step of combination_controller: 0 waits for game.super_ball_count to rise, 1 keeps the
     * announcement on screen.
     */
    int combination_state = 0;
    /**
     * Time of the latest super-ball increase; combination_controller hides the announcement 1000
     * ms after it.
     */
    long combination_state_time = 0;
    int combination_counter_last_count = 0;

    // ===================================== Client Variables ================================//
    String data[];

    // ===================================== Color Killer Marble ======================================//
    int color_killer_ball_count = 0;
    /**
     * Lower-left anchor of the color-killer touch area, which check_color_killer_marble_btn widens
     * by 24 to the left and below and extends by 128 to the right and above.
     */
    int color_killer_marble_x = 285;
    int color_killer_marble_y = 1408;
    int color_killer_marble_scale = 1;

    float main_play_btn_scale = 1.0f;
    int main_play_btn_up_down = 1;
    int main_play_btn_x = 540;
    int main_play_btn_y = 1200;
    /**
     * Each button below has a centre x and y, a scale and a state: 0 idle and drawn with the
     * pulsing scale, 1 just pressed, 2 drawn enlarged until button_time has passed, after which
     * its check method reports one click and returns to 0.
     */
    int main_play_btn_state = 0;

    float main_settings_btn_scale = 1.0f;
    int main_settings_btn_up_down = 1;
    int main_settings_btn_x = 540;
    int main_settings_btn_y = 1000;
    int main_settings_btn_state = 0;

    float main_hs_btn_scale = 1.0f;
    int main_hs_btn_up_down = 1;
    int main_hs_btn_x = 540;
    int main_hs_btn_y = 800;
    int main_hs_btn_state = 0;
    // ======================== Main Game Play Button ==================================//
    float play_btn_scale = 1.0f;
    int play_btn_up_down = 1;
    int game_over_play_btn_x = 425;
    int game_over_play_btn_y = 300;
    /**
     * Shared by check_buying_play_button and check_game_over_play_button, so a press started
     * through one of them is finished by whichever of the two runs next.
     */
    int game_over_play_btn_state = 0;

    float game_over_settings_btn_scale = 1.0f;
    int game_over_settings_btn_up_down = 1;
    int game_over_settings_btn_x = 665;
    int game_over_settings_btn_y = 300;
    int game_over_settings_btn_state = 0;

    float game_over_hs_btn_scale = 1.0f;
    int game_over_hs_btn_up_down = 1;
    int game_over_hs_btn_x = 490;
    int game_over_hs_btn_y = 300;
    int game_over_hs_btn_state = 0;
    int game_over_rate_me_btn_x = 540;
    int game_over_rate_me_btn_y = 550;
    int game_over_share_btn_x = 365;
    int game_over_share_btn_y = 250;

    float resume_btn_scale = 1.0f;
    int resume_btn_up_down = 1;
    int resume_btn_x = 325;
    int resume_btn_y = 950;
    int resume_btn_state = 0;

    float pause_hs_btn_scale = 1.0f;
    int pause_hs_btn_up_down = 1;
    int pause_hs_btn_x = 650;
    int pause_hs_btn_y = 750;
    int pause_hs_btn_state = 0;

    float pause_settings_btn_scale = 1.0f;
    int pause_settings_btn_up_down = 1;
    int pause_settings_btn_x = 765;
    int pause_settings_btn_y = 950;
    int pause_settings_btn_state = 0;

    float pause_restart_btn_scale = 1.0f;
    int pause_restart_btn_up_down = 1;
    int pause_restart_btn_x = 540;
    int pause_restart_btn_y = 950;
    int pause_restart_btn_state = 0;
    // ========================== Ready Set Go Noise =====================================//
    int ready_set_go_noise_flag = 0;

    // ================================= Buttons ===================================//
    int settings_icon_x = 370;
    int settings_icon_y = 1398;

    int pause_icon_x = 900;
    int pause_icon_y = 1408;

    int buy_y_button = 600;

    float buy_start_btn_scale = 1.0f;
    int buy_start_btn_up_down = 1;
    int buy_start_btn_x = 540;
    int buy_start_btn_y = 600;
    int buy_start_btn_state = 0;

    float buy_menu_btn_scale = 1.0f;
    int buy_menu_btn_up_down = 1;

    int buy_menu_btn_x = 440;
    int buy_menu_btn_y = 150;
    int buy_menu_btn_state = 0;

    float buy_super_orb_btn_scale = 1.0f;
    int buy_super_orb_btn_up_down = 1;
    int buy_super_orb_btn_x = 540;
    int buy_super_orb_btn_y = 950;
    int buy_super_orb_btn_state = 0;

    float buy_lightning_orb_btn_scale = 1.0f;
    int buy_lightning_orb_btn_up_down = 1;
    int buy_lightning_orb_btn_x = 540;
    int buy_lightning_orb_btn_y = 800;
    int buy_lightning_orb_btn_state = 0;

    int strategy1_btn_x = 540;
    int strategy1_btn_y = 560;

    // ========================== Score states and tracking============================//
    // first score state
    int score_previous = 0;
    int score_counter1 = 0;
    /**
     * 0 while the first floating-score slot is free; print_score_settings sets it to 1 when it
     * claims the slot.
     */
    int score_state1 = 0;
    long score_state_time1 = 0;
    int score_last_count1 = 0;
    /**
     * Screen-space centre of the first floating score, filled in by print_score_settings when it
     * claims the slot; the second and third slots work the same way.
     */
    int score_x_position1;
    int score_y_position1;

    // second score state
    int score_counter2 = 0;
    int score_state2 = 0;
    long score_state_time2 = 0;
    int score_last_count2 = 0;
    int score_x_position2;
    int score_y_position2;

    // third score state
    int score_counter3 = 0;
    int score_state3 = 0;
    long score_state_time3 = 0;
    int score_last_count3 = 0;
    int score_x_position3;
    int score_y_position3;

    /**
     * Accumulated score of the run; remove_marbles_y adds to it, and the countdown end, play-again
     * and restart paths zero it.
     */
    int score;
    /**
     * Points from the latest check_marbles call, (combination_counter + 1) times the marbles
     * removed; states 2 and 3 zero it every frame, and print_score_settings only acts when it is
     * above 0.
     */
    int points;
    /**
     * Grid column and row of the marble check_marbles chose, used by print_score_settings to place
     * the floating score.
     */
    int score_x_position;
    int score_y_position;
    int speed;
    // =================== Sounds, sound animaitons and controls =================//

    // Tracking locations for sound to resume
    float play_start_sound_location;
    float background_play_sound_location;
    float background_sound_location;

    // ================ Public High Score Stuff ===========================//
    String high_scores;
    /**
     * Lines of high_scores, split again on every get_place call.
     */
    String[] People;
    String temp;
    String fb_user_id;
    long high_score_update_time;
    // ======================= Get High Score Variables =========================//
    long get_high_score_timer;
    long get_high_score_timer_delta = 10000;

    // ================== Coins ================== //
    int coin_increase = 10;
    /**
     * Coin total captured when a level ends; results step 6 uses its difference to game.coins to
     * size coin_increase.
     */
    int previous_coins;

    /**
     * Time limit of the current level in milliseconds; build_game overwrites this 20000 default
     * with a value from the level's threshold table.
     */
    int game_time_left = 20000;
    //================= Local game board and level maker =========================//
    int[] balls = new int[10];

    // ============== Button Times =======================//
    long main_play_btn_time;
    long main_hs_btn_time;
    long main_settings_btn_time;

    long game_over_play_btn_time;
    long game_over_hs_btn_time;
    long game_over_settings_btn_time;

    long resume_btn_time;
    long pause_hs_btn_time;
    long pause_settings_btn_time;
    long pause_restart_btn_time;

    long buy_menu_btn_time;
    long buy_start_btn_time;
    long buy_super_orb_btn_time;
    long buy_lightning_orb_btn_time;

    //================ To Kill Colors ================//
    long color_killer_marble_state_time;


    /**
     * Leaves game, camera, batch and touch unset; only the constructor below creates them, and
     * every render path needs all four.
     */
    public Timechallenge(IActivityRequestHandler myRequestHandler) {
    }

    /**
     * Sets up a y-up camera over a 1080 by 1920 world, a sprite batch and the reusable touch
     * vector; the batch is disposed in dispose().
     */
    public Timechallenge(MyGame game) {
        this.game = game;
        camera = new OrthographicCamera();
        camera.setToOrtho(false, 1080, 1920);
        batch = new SpriteBatch();
        touch = new Vector3();
    }

    /**
     * Zeroes the stored high score, sends that zero through upload_fb_score when
     * is_facebook_login() reports a login, and saves settings last so the reset persists whether
     * or not a login exists.
     */
    public void reset_high_score() {
        game.high_score = 0;
        System.out.println("RESETING");
        if (MyGame.iActivityRequestHandler.is_facebook_login()) {
            System.out.println("Reset Scores");
            MyGame.iActivityRequestHandler.upload_fb_score(game.high_score);
        }
        game.save_settings();
    }

    /**
     * Shows the level's best time only after the level has been won once, which is when state 5
     * sets levels_played_flag. Entry 0 is the fastest because state 5 keeps the ten entries sorted
     * ascending; milliseconds times 0.001 with one decimal, so 12345 is drawn as 12.3 Seconds.
     * Must be called between batch.begin and batch.end.
     */
    public void print_fastest_score() {
        if(game.levels_played_flag[level - 1] == 1) {
            Assets.score_font.draw(batch, "Fastest Time", score_x, score_y);
            String tempo = String.format("%.1f Seconds", game.levels_high_score[level - 1][0] * .001);
            Assets.score_font.draw(batch, tempo, score_x, score_y - 45);
        }
    }

    /**
     * Centres LEVEL n horizontally: the x position is half of 1080 minus the text width, e.g. a
     * 300-wide label starts at 390.
     */
    public void print_level() {

        String temp = String.format("LEVEL " + level);
        Assets.score_board_font.draw(batch, temp, (1080f - Assets.score_board_font.getBounds(temp).width) / 2, level_y);
    }

    /**
     * Called once per frame. Input is sampled once at the top and passed to whichever state runs;
     * each state that draws clears the screen, refreshes the projection, and draws background,
     * bird and clouds before its own content inside one begin/end pair. States change only by
     * assignment to game_state, so a new state starts on the next frame.
     */
    @Override
    public void render(float delta) {

        // Stay 0, 0 and false unless a new touch arrives this frame, so button checks on other
        // frames see no press; holds and drags are not reported.
        float x_key = 0;
        float y_key = 0;
        boolean just_touched = false;

        check_back_button();

        // Advances the shared pulse used to draw every idle button; it runs even while paused
        // because it comes before the pause check.
        btn_state();


        // justTouched is true only on the first frame of a touch, so each tap yields at most one
        // drop or one button press.
        if (Gdx.input.justTouched()) {
            touch.set(Gdx.input.getX(), Gdx.input.getY(), 0);
            // Converts screen pixels (origin top-left, y down) into world units (origin
            // bottom-left, y up), so touches compare directly with drawing positions.
            camera.unproject(touch);
            x_key = touch.x;
            y_key = touch.y;
            just_touched = true;
        }

        // While pause_on is 1, set by pause() and cleared by resume(), no state runs and nothing
        // is drawn.
        if (pause_on == 0) {
            switch (game_state) {
                case 0:// setup
                    // Rebuilds the level layout, then starts the looping menu music; the next
                    // frame, in state 1, draws the board.
                    build_game();
                    Assets.main_background_sound.setLooping(true);
                    play_background_sound();
                    // Moves on at once; state 1 draws the first visible frame.
                    game_state = 1;
                    break;
                case 1:// draw full menu wait for play
                    // Same sky-blue clear color used by every drawing state.
                    Gdx.gl.glClearColor(0.52f, 0.8f, 0.92f, 0.95f);
                    Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

                    camera.update();
                    // The projection is set after camera.update and before begin, as in every
                    // drawing state, so the batch draws in world units.
                    batch.setProjectionMatrix(camera.combined);

                    batch.begin();
                    draw_tree();
                    draw_bird();
                    draw_clouds();
                    print_level();
                    // With test_game set, the board is rebuilt before drawing and the border drawn
                    // under the marbles; otherwise the marbles are drawn first and the border over
                    // them.
                    if(game.test_game == 1) {
                        build_game();
                        draw_border();
                        draw_marbles();
                    } else {
                        draw_marbles();
                        draw_border();
                    }
                    print_fastest_score();
                    // Resets the countdown so state 20 starts from its first step.
                    main_to_play_state = 0;
                    System.out.println(level);
                    // Rebuilds the level once more after drawing, so play always starts from a
                    // fresh layout of the current level.
                    build_game();
                    // In test_game mode the menu waits for a tap; otherwise play begins on the
                    // next frame through the countdown.
                    if(game.test_game == 1) {
                        if(just_touched) {
                            game_state = 20;
                        }
                    } else {
                        game_state = 20;
                    }
                    batch.end();
                    break;
                // Play state: draws the board and timer, advances time_played, checks the end
                // conditions and handles a drop.
                case 2: {// render state
                    Gdx.gl.glClearColor(0.52f, 0.8f, 0.92f, 0.95f);
                    Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

                    camera.update();
                    batch.setProjectionMatrix(camera.combined);

                    batch.begin();
                    draw_tree();
                    draw_bird();
                    draw_clouds();
                    print_fastest_score();
                    draw_border();
                    draw_marbles();//marble animation drawer


                    // Timer text centred at y 1200; time_played is in milliseconds, so 8320 prints
                    // as Time: 8.3 Seconds.
                    String tempo = String.format("Time: %.1f Seconds", time_played * .001);
                    Assets.score_font.draw(batch, tempo, (1080f - Assets.score_font.getBounds(tempo).width) / 2, 1200);

                    batch.end();

                    // Adds the time since last_update after drawing, so the displayed value lags
                    // by one frame; e.g. a last_update 16 ms ago adds 16 ms.
                    time_played = (time_played + System.currentTimeMillis() - last_update);
                    // Refreshed right after use, so each frame adds only its own duration.
                    last_update = System.currentTimeMillis();

                    // points only carries a removal's value until the next drawn frame.
                    points = 0;

                    // A cleared grid and a marble in the overflow row both end the level; state 5
                    // tells them apart.
                    if (check_board_cleared() == 1 || check_board_full()) {
                        // the board is cleared state to end level
                        game_state = 5;
                    }

                    // In normal play, reaching the level's first threshold also ends the level,
                    // e.g. with a threshold of 30000 the run stops once 30.0 s have accrued.
                    if(game.test_game == 0 && (time_played >= game.levels_high_score_threshold[level - 1][0] || check_board_full())) {
                        game_state = 5;
                    }

                    // Test mode drops automatically, at most one marble every test_drop_time;
                    // frames in between report 8, meaning no drop.
                    if (test == 1) {
                        // test code for testing physics and feel
                        if (System.currentTimeMillis() > test_time + test_drop_time) {
                            // Test drops still pass the frame's touch values, but
                            // check_column_pressed ignores them in test mode and picks the column
                            // itself.
                            key_pressed_state = check_key_pressed_test2(x_key, y_key, just_touched);
                            test_time = System.currentTimeMillis();
                        } else {
                            key_pressed_state = 8;
                        }

                    } else {
                        // Returns the column that received a marble, or 8 (or in test mode
                        // possibly max_grid_x) when nothing was placed.
                        key_pressed_state = check_key_pressed_test2(x_key, y_key, just_touched);
                    }

                    // Values below 8 mean a marble was placed: the drop is counted and state 3
                    // shows it before any matches are removed. A value of 10 ends the level as
                    // well.
                    if (key_pressed_state < 8) {
                        // key is pressed go to move state
                        play_place_sound();
                        // State 3 measures its 50 ms wait from this timestamp.
                        update_marble_time = System.currentTimeMillis();
                        game_state = 3;
                        // ball_drops counts every drop of the run, including one that ends it.
                        ball_drops = ball_drops + 1;
                    } else if (key_pressed_state == 10) {
                        game_state = 5;
                        ball_drops = ball_drops + 1;
                    }
                    break;
                }

                // ========================== After key press performing the moved marbles =========================//
                case 3: {
                    // This case draws the moved marbles and waits before removing matches

                    Gdx.gl.glClearColor(0.52f, 0.8f, 0.92f, 0.95f);
                    // Case 3 redraws the board unchanged while waiting, so the freshly placed or
                    // dropped marbles are visible before removal.
                    Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

                    camera.update();
                    batch.setProjectionMatrix(camera.combined);

                    batch.begin();
                    draw_tree();
                    draw_bird();
                    draw_clouds();
                    print_fastest_score();
                    draw_border();
                    draw_marbles();//marble animation drawer

                    String tempo = String.format("Time: %.1f Seconds", time_played * .001);
                    Assets.score_font.draw(batch, tempo, (1080f - Assets.score_font.getBounds(tempo).width) / 2, 1200);

                    batch.end();

                    // Zeroed here too because state 3 alternates with state 4 throughout a
                    // cascade.
                    points = 0;


                    // Leaves state 3 once ball_removal_time (50 ms) has passed since the drop or
                    // the last cascade step.
                    if (System.currentTimeMillis() > update_marble_time + ball_removal_time) {
                        game_state = 4;
                    }
                    break;
                }
                // Removes the longest run through a moved marble, plus the crossing run when that
                // is also three or more; marbles that fall are flagged as moved, so while any flag
                // remains the loop returns to state 3 for another 50 ms and then removes the next
                // run. Nothing is drawn in this state.
                case 4:
                    // This case will remove the same marbles by animation and graphics
                    check_marbles();
                    if (check_board_cleared() == 1) {
                        // the board is already cleared
                        game_state = 5;
                    }
                    // check_marbles flagged fallen marbles, so another pass is needed; going
                    // through state 3 again draws the board between passes.
                    if (check_moved_marbles() == 1) {
                        update_marble_time = System.currentTimeMillis();
                        game_state = 3;
                    } else {
                        // combination_counter feeds the points multiplier and goes back to 0 when
                        // a drop's cascade ends.
                        combination_counter = 0;
                        game_state = 2;
                        // Chosen only once the cascade has settled, so the next color is drawn
                        // from colors still on the board.
                        add_top_marble();
                    }
                    break;
                // End of level, run once: picks the win or lose sound, updates the local best
                // times, optionally uploads the time, counts the game and saves, then starts the
                // results board.
                case 5:
                    System.out.println("Section 5");
                    // Stops the play music before the result sound.
                    Assets.play_background_sound.stop();
                    // A win needs all three: a time under the level's first threshold, an empty
                    // overflow row and no colors 0–3 left. Only a win sets levels_played_flag,
                    // which unlocks the best-time display.
                    if(time_played < game.levels_high_score_threshold[level - 1][0] && !check_board_full() && check_board_cleared() == 1) {
                        play_high_score_sound();
                        game.levels_played_flag[level - 1] = 1;
                    } else {
                        play_die_sound();
                    }
                    System.out.println("Board Cleared " + check_board_cleared());
                    System.out.println("Board Full " + check_board_full());
                    System.out.println("Time Played " + time_played);
                    System.out.println("High Score " + game.levels_high_score[level - 1][9]);

                    // Each level keeps ten times in ascending order. A faster finish replaces the
                    // slowest entry, index 9, and the sort moves it into place; e.g. with entry 9
                    // at 40000 and a run of 15000, the 15000 ends up ahead of every larger entry.
                    if(time_played < game.levels_high_score[level - 1][9] && !check_board_full() && check_board_cleared() == 1) {
                        // Stored as int milliseconds.
                        game.levels_high_score[level - 1][9] = (int)time_played;
                        // Sorts indices 0 to 9 ascending, so entry 0 is always the best of the
                        // ten.
                        Arrays.sort(game.levels_high_score[level-1], 0, 10);
                    }

                    // Uploads only outside test mode and only for a cleared board with an empty
                    // overflow row.
                    if(test == 0) {
                        System.out.println("Sending High Score");
                        System.out.println(time_played);
                        System.out.println(game.levels_high_score[level - 1][0]);

                        // ============= The next section does the server stuff ==============//
                        if (check_board_cleared() == 1 && !check_board_full()) {
                            System.out.println("Sending High Score");
                            System.out.println(game.levels_high_score[0]);
                            // The sent flag is cleared before the request and set back to 1, then
                            // saved, only when a response arrives; a failure or a cancellation
                            // leaves it at 0.
                            game.levels_high_score_sent_flag[level - 1] = 0;
                            Net.HttpRequest httpPost = new Net.HttpRequest(Net.HttpMethods.POST);
                            // The query carries the level number and the raw time in milliseconds;
                            // the request gives up after 1000 ms.
                            httpPost.setUrl("http://www.scores.example/zenvivia/time_challenge_score_save.php?Level=" + level + "&Score=" + time_played);
                            httpPost.setTimeOut(1000);

                            // Sent asynchronously; the handlers below run when the response or
                            // failure arrives, by which time this state has already moved on.
                            Gdx.net.sendHttpRequest(httpPost, new Net.HttpResponseListener() {

                                @Override
                                public void handleHttpResponse(Net.HttpResponse httpResponse) {
                                    System.out.println(httpResponse.getResultAsString());
                                    game.levels_high_score_sent_flag[level - 1] = 1;
                                    game.save_settings();
                                }

                                @Override
                                public void failed(Throwable t) {
                                    System.out.println("failed");
                                }

                                @Override
                                public void cancelled() {
                                }
                            });
                        }

                    }

                    // Snapshot of coins for the coin_increase calculation in results step 6;
                    // games_played also gates the rate prompt, which needs more than 4.
                    previous_coins = game.coins;
                    // Incremented once per finished level, whether won or lost.
                    game.games_played += 1;
                    System.out.println("Games Played" + game.games_played);

                    // Persists the new best times, the played flag and the game count.
                    game.save_settings();
                    game_over_state_time = System.currentTimeMillis();
                    // Freezes the run length at the end of the level; pause() skips its own update
                    // while game_state is 6, so this value is kept.
                    elapsed_time = System.currentTimeMillis() - elapsed_time_start;
                    // game_over_state starts at 0 so the results board animates from its
                    // beginning.
                    game_over_state = 0;
                    game_state = 6;

                    break;
                // Results board: background and board are drawn every frame, then game_over_state
                // moves the panel in, adds the stars and the time lines one by one, and finally
                // waits for a button.
                case 6:
                    Gdx.gl.glClearColor(0.52f, 0.8f, 0.92f, 0.95f);
                    Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

                    camera.update();
                    batch.setProjectionMatrix(camera.combined);

                    batch.begin();
                    draw_tree();
                    draw_bird();
                    draw_clouds();
                    draw_marbles();//marble animation drawer

                    // Text rows hang below this base: Your Time at 800, Your Best at 740 and
                    // Worlds Best at 680.
                    scoreboard_y = 1200;
                    // This is the state machine for the score board
                    switch (game_over_state) {
                        // Only stamps the start time; the panel first appears on the next frame.
                        case 0:
                            game_over_state++;
                            game_over_state_time = System.currentTimeMillis();
                            break;
                        case 1:
                            // fly in the play screen
                            draw_border();
                            // The panel rises 2 units per millisecond from -1000: after 300 ms it
                            // is at -400, and the clamp stops it at 100 after 550 ms. Because the
                            // clamp sets exactly 100, the equality test below reliably ends the
                            // fly-in.
                            long y_placement = (System.currentTimeMillis() - game_over_state_time) * 2 - 1000;
                            if (y_placement > 100) y_placement = 100;
                            // x 140 is the panel's fixed left edge in every results step.
                            batch.draw(Assets.texture_game_over, 140, (int) y_placement);
                            if (y_placement == 100) {
                                game_over_state++;
                                game_over_state_time = System.currentTimeMillis();
                            }
                            break;
                        case 2:
                            draw_border();
                            batch.draw(Assets.texture_game_over, 140, 100);
                            // Steps 2 to 5 each hold for 500 ms and play a thump as they advance,
                            // so the lines appear in sequence.
                            if (System.currentTimeMillis() > game_over_state_time + 500) {
                                game_over_state++;
                                game_over_state_time = System.currentTimeMillis();
                                thump_sound();
                            }
                            break;
                        case 3:
                            draw_border();
                            batch.draw(Assets.texture_game_over, 140, 100);
                            draw_stars();
                            if (System.currentTimeMillis() > game_over_state_time + 500) {
                                game_over_state++;
                                game_over_state_time = System.currentTimeMillis();
                                thump_sound();
                            }
                            break;
                        case 4: {
                            // Draw current score
                            draw_border();
                            batch.draw(Assets.texture_game_over, 140, 100);
                            draw_stars();
                            String tempo;
                            // Shows the run's time only when the overflow row is empty and the
                            // time is under the first threshold; otherwise it prints Did not
                            // finish.
                            if(!check_board_full() && time_played < game.levels_high_score_threshold[level - 1][0]) {
                                Assets.score_font.draw(batch, "Your Time:", 200, scoreboard_y - 400);
                                tempo = String.format("%.1f Seconds", time_played * .001);
                                Assets.score_font.draw(batch, tempo, 525, scoreboard_y - 400);
                            } else {
                                Assets.score_font.draw(batch, "Your Time:", 200, scoreboard_y - 400);
                                tempo = String.format("Did not finish");
                                Assets.score_font.draw(batch, tempo, 525, scoreboard_y - 400);
                            }
                            if (System.currentTimeMillis() > game_over_state_time + 500) {
                                game_over_state++;
                                game_over_state_time = System.currentTimeMillis();
                                thump_sound();
                            }
                            break;
                        }
                        case 5: {

                            // Draw current score
                            draw_border();
                            batch.draw(Assets.texture_game_over, 140, 100);
                            draw_stars();

                            String tempo;
                            if(game.levels_played_flag[level - 1] == 1) {
                                Assets.score_font.draw(batch, "Fastest Time", score_x, score_y);
                                tempo = String.format("%.1f Seconds", game.levels_high_score[level - 1][0] * .001);
                                Assets.score_font.draw(batch, tempo, score_x, score_y - 45);
                            }

                            if(!check_board_full() && time_played < game.levels_high_score_threshold[level - 1][0]) {
                                Assets.score_font.draw(batch, "Your Time:", 200, scoreboard_y - 400);
                                tempo = String.format("%.1f Seconds", time_played * .001);
                                Assets.score_font.draw(batch, tempo, 525, scoreboard_y - 400);
                            } else {
                                Assets.score_font.draw(batch, "Your Time:", 200, scoreboard_y - 400);
                                tempo = String.format("Did not finish");
                                Assets.score_font.draw(batch, tempo, 525, scoreboard_y - 400);
                            }
                            // Best entries of 100000000 ms or more print as Did not finish instead
                            // of a time.
                            if(game.levels_high_score[level - 1][0] < 100000000) {
                                Assets.score_font.draw(batch, "Your Best:", 200, scoreboard_y - 460);
                                tempo = String.format("%.1f Seconds", game.levels_high_score[level - 1][0] * .001);
                                Assets.score_font.draw(batch, tempo, 525, scoreboard_y - 460);
                            } else {
                                Assets.score_font.draw(batch, "Your Best:", 200, scoreboard_y - 460);
                                tempo = String.format("Did not finish");
                                Assets.score_font.draw(batch, tempo, 525, scoreboard_y - 460);
                            }
                            if (System.currentTimeMillis() > game_over_state_time + 500) {
                                game_over_state++;
                                game_over_state_time = System.currentTimeMillis();
                                thump_sound();
                            }
                            break;
                        }
                        case 6: {
                            // Draw current score
                            draw_border();
                            batch.draw(Assets.texture_game_over, 140, 100);
                            draw_stars();

                            print_fastest_score();

                            String tempo;
                            if(!check_board_full() && time_played < game.levels_high_score_threshold[level - 1][0]) {
                                Assets.score_font.draw(batch, "Your Time:", 200, scoreboard_y - 400);
                                tempo = String.format("%.1f Seconds", time_played * .001);
                                Assets.score_font.draw(batch, tempo, 525, scoreboard_y - 400);
                            } else {
                                Assets.score_font.draw(batch, "Your Time:", 200, scoreboard_y - 400);
                                tempo = String.format("Did not finish");
                                Assets.score_font.draw(batch, tempo, 525, scoreboard_y - 400);
                            }

                            if(game.levels_high_score[level - 1][0] < 100000000) {
                                Assets.score_font.draw(batch, "Your Best:", 200, scoreboard_y - 460);
                                tempo = String.format("%.1f Seconds", game.levels_high_score[level - 1][0] * .001);
                                Assets.score_font.draw(batch, tempo, 525, scoreboard_y - 460);
                            } else {
                                Assets.score_font.draw(batch, "Your Best:", 200, scoreboard_y - 460);
                                tempo = String.format("Did not finish");
                                Assets.score_font.draw(batch, tempo, 525, scoreboard_y - 460);
                            }


                            Assets.score_font.draw(batch, "Worlds Best:", 200, scoreboard_y - 520);
                            // A world best of 0 is shown as Not Connected.
                            if(game.world_high_score[level -1] != 0) {
                                tempo = String.format("%.1f Seconds", game.world_high_score[level -1] * .001);
                                Assets.score_font.draw(batch, tempo, 525, scoreboard_y - 520);
                            }
                            else {
                                Assets.score_font.draw(batch, "Not Connected", 525, scoreboard_y - 520);
                            }

                            if (System.currentTimeMillis() > game_over_state_time + 500) {
                                game_over_state++;
                                game_over_state_time = System.currentTimeMillis();
                                // The coin reward is a hundredth of the coins gained this level,
                                // by integer division with a floor of 10: a gain of 2500 gives 25,
                                // a gain of 300 gives 3 and is raised to 10.
                                coin_increase = (int) ((game.coins - previous_coins) / 100);
                                if (coin_increase < 10) coin_increase = 10;
                            }
                            break;
                        }
                        case 7: {
                            // Draw current score
                            draw_border();
                            batch.draw(Assets.texture_game_over, 140, 100);
                            draw_stars();

                            print_fastest_score();
                            String tempo;
                            if(!check_board_full() && time_played < game.levels_high_score_threshold[level - 1][0]) {
                                Assets.score_font.draw(batch, "Your Time:", 200, scoreboard_y - 400);
                                tempo = String.format("%.1f Seconds", time_played * .001);
                                Assets.score_font.draw(batch, tempo, 525, scoreboard_y - 400);
                            } else {
                                Assets.score_font.draw(batch, "Your Time:", 200, scoreboard_y - 400);
                                tempo = String.format("Did not finish");
                                Assets.score_font.draw(batch, tempo, 525, scoreboard_y - 400);
                            }
                            if(game.levels_high_score[level - 1][0] < 100000000) {
                                Assets.score_font.draw(batch, "Your Best:", 200, scoreboard_y - 460);
                                tempo = String.format("%.1f Seconds", game.levels_high_score[level - 1][0] * .001);
                                Assets.score_font.draw(batch, tempo, 525, scoreboard_y - 460);
                            } else {
                                Assets.score_font.draw(batch, "Your Best:", 200, scoreboard_y - 460);
                                tempo = String.format("Did not finish");
                                Assets.score_font.draw(batch, tempo, 525, scoreboard_y - 460);
                            }
                            Assets.score_font.draw(batch, "Worlds Best:", 200, scoreboard_y - 520);
                            if(game.world_high_score[level -1] != 0) {
                                tempo = String.format("%.1f Seconds", game.world_high_score[level -1] * .001);
                                Assets.score_font.draw(batch, tempo, 525, scoreboard_y - 520);
                            }
                            else {
                                Assets.score_font.draw(batch, "Not Connected", 525, scoreboard_y - 520);
                            }

                            // Step 7 lasts one frame: it restarts the menu music and moves
                            // straight to the waiting step.
                            game_over_state++;
                            game_over_state_time = System.currentTimeMillis();
                            play_background_sound();

                            break;
                        }
                        // Final step: redraws everything each frame and handles the play, settings
                        // and rate buttons until one of them leaves the screen.
                        case 8: {// posted score waiting for button
                            // Draw current score
                            draw_border();
                            batch.draw(Assets.texture_game_over, 140, 100);
                            draw_stars();
                            print_fastest_score();
                            String tempo;
                            if(!check_board_full() && time_played < game.levels_high_score_threshold[level - 1][0]) {
                                Assets.score_font.draw(batch, "Your Time:", 200, scoreboard_y - 400);
                                tempo = String.format("%.1f Seconds", time_played * .001);
                                Assets.score_font.draw(batch, tempo, 525, scoreboard_y - 400);
                            } else {
                                Assets.score_font.draw(batch, "Your Time:", 200, scoreboard_y - 400);
                                tempo = String.format("Did not finish");
                                Assets.score_font.draw(batch, tempo, 525, scoreboard_y - 400);
                            }
                            if(game.levels_high_score[level - 1][0] < 100000000) {
                                Assets.score_font.draw(batch, "Your Best:", 200, scoreboard_y - 460);
                                tempo = String.format("%.1f Seconds", game.levels_high_score[level - 1][0] * .001);
                                Assets.score_font.draw(batch, tempo, 525, scoreboard_y - 460);
                            } else {
                                Assets.score_font.draw(batch, "Your Best:", 200, scoreboard_y - 460);
                                tempo = String.format("Did not finish");
                                Assets.score_font.draw(batch, tempo, 525, scoreboard_y - 460);
                            }
                            Assets.score_font.draw(batch, "Worlds Best:", 200, scoreboard_y - 520);
                            if(game.world_high_score[level -1] != 0) {
                                tempo = String.format("%.1f Seconds", game.world_high_score[level -1] * .001);
                                Assets.score_font.draw(batch, tempo, 525, scoreboard_y - 520);
                            }
                            else {
                                Assets.score_font.draw(batch, "Not Connected", 525, scoreboard_y - 520);
                            }

                            int temp_button_check = 0;
                            if (System.currentTimeMillis() > game_over_state_time + 500) {
                                game_over_state_time = System.currentTimeMillis();
                            }

                            // Setting game_state to 0 first means that returning to this screen
                            // rebuilds the level and restarts the menu music before the countdown.
                            if (check_game_over_play_button(x_key, y_key, just_touched) == 1) {
                                game_state = 0;

                                game.setScreen(game.levelscreen);
                            }
                            if (check_game_over_settings_button(x_key, y_key, just_touched) == 1) {
                                // Stores 5 in previous_screen before switching to the settings
                                // screen.
                                game.previous_screen = 5;
                                game.setScreen(game.settingsscreen);
                            }

                            // The rate prompt appears only while rate_flag is 0 and after more
                            // than four games. Either half of the button sets rate_flag and saves,
                            // so it does not show again; only the right half (result 2) opens the
                            // platform store, for platform codes 1 and 2, and adds 30000 coins.
                            if(game.rate_flag == 0 && game.games_played > 4) {
                                draw_game_over_rate_me_btn();
                                // Drawn before it is tested, so the button is visible on the frame
                                // that reads the touch.
                                temp_button_check = check_game_over_rate_me_button(x_key, y_key, just_touched);
                                if(temp_button_check == 2){
                                    if (MyGame.iActivityRequestHandler.platform() == 1)
                                        Gdx.net.openURI("https://play.google.com/store/apps/details?id=YOUR_PLAY_STORE_APP_ID");
                                    else if (MyGame.iActivityRequestHandler.platform() == 2)
                                        Gdx.net.openURI("itms-apps://itunes.apple.com/WebObjects/MZStore.woa/wa/viewContentsUserReviews?type=Purple+Software&id=YOUR_APP_STORE_ID");
                                    game.coins = game.coins + 30000;

                                    game.rate_flag = 1;
                                    game.save_settings();
                                } else if (temp_button_check == 1) {
                                    game.rate_flag = 1;
                                    game.save_settings();
                                }
                            }
                            break;
                        }
                    }

                    batch.end();
                    break;
                // Play-again: steps 0 and 1 each draw one frame of the old results, then step 2
                // resets counters, copies the level and rebuilds the board.
                case 8:
                    Gdx.gl.glClearColor(0.52f, 0.8f, 0.92f, 0.95f);
                    Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

                    camera.update();
                    batch.setProjectionMatrix(camera.combined);

                    batch.begin();
                    draw_tree();
                    draw_bird();
                    draw_clouds();
                    draw_marbles();//marble animation drawer
                    print_level();

                    switch(play_again_state) {
                        case 0: {
                            play_again_state_time = System.currentTimeMillis();
                            play_again_state++;
                            draw_border();
                            batch.draw(Assets.texture_game_over,140,100);
                            draw_stars();
                            print_fastest_score();
                            Assets.score_font.draw(batch, "Your Score:", 200, scoreboard_y - 400);
                            // Locale.US grouping prints 12345 as 12,345 regardless of the device
                            // locale.
                            Assets.score_font.draw(batch, NumberFormat.getNumberInstance(Locale.US).format(score), 525, scoreboard_y - 400);
                            Assets.score_font.draw(batch, "Your Best:", 200, scoreboard_y - 460);
                            String tempo = String.format("%.1f Seconds", game.levels_high_score[level - 1][0] * .001);
                            Assets.score_font.draw(batch, tempo, 525, scoreboard_y - 460);
                            Assets.score_font.draw(batch, "Worlds Best:", 200, scoreboard_y - 520);
                            if(game.world_high_score[level -1] != 0) {
                                tempo = String.format("%.1f Seconds", game.world_high_score[level -1] * .001);
                                Assets.score_font.draw(batch, tempo, 525, scoreboard_y - 520);
                            } else {
                                Assets.score_font.draw(batch, "Not Connected", 525, scoreboard_y - 520);
                            }
                            break;
                        }
                        case 1: {
                            play_again_state++;
                            draw_border();
                            batch.draw(Assets.texture_game_over,140,100);
                            draw_stars();

                            print_fastest_score();
                            Assets.score_font.draw(batch, "Your Score:", 200, scoreboard_y - 400);
                            Assets.score_font.draw(batch, NumberFormat.getNumberInstance(Locale.US).format(score), 525, scoreboard_y - 400);
                            Assets.score_font.draw(batch, "Your Best:", 200, scoreboard_y - 460);
                            String tempo = String.format("%.1f", game.levels_high_score[level - 1][0] * .001);
                            Assets.score_font.draw(batch, tempo, 525, scoreboard_y - 460);
                            Assets.score_font.draw(batch, "Worlds Best:", 200, scoreboard_y - 520);
                            if(game.world_high_score[level -1] != 0) {
                                tempo = String.format("%.1f Seconds", game.world_high_score[level -1] * .001);
                                Assets.score_font.draw(batch, tempo, 525, scoreboard_y - 520);
                            } else {
                                Assets.score_font.draw(batch, "Not Connected", 525, scoreboard_y - 520);
                            }
                            break;
                        }
                        case 2:
                            draw_border();
                            batch.draw(Assets.texture_game_over,140,100);
                            draw_stars();

                            // The super-ball stock goes back to 3 and previous_super_ball_count is
                            // synced to it, so combination_controller makes no announcement for
                            // the reset.
                            score = 0;
                            game.super_ball_count = 3;
                            color_killer_ball_count = 0;
                            super_marble_score = 0;
                            previous_super_ball_count = game.super_ball_count;
                            ball_drops = 0;
                            time_played = 0;
                            // level is copied from the instance held in game.timechallenge, so
                            // this object follows that one's level choice.
                            level = game.timechallenge.level;
                            // Timestamps set to now so no earlier time leaks into the next run.
                            last_update = System.currentTimeMillis();
                            last_update_time = System.currentTimeMillis();
                            elapsed_time_start = System.currentTimeMillis();
                            play_again_state = 0;
                            // Rebuilt after level is set, so the new layout matches it.
                            build_game();
                            game_state = 21;
                            break;
                        default:
                            break;
                    }
                    batch.end();

                    break;
                // Pause page, reached through resume(): draws the board with the resume, settings
                // and restart buttons and waits. time_played does not advance here because only
                // state 2 accrues it.
                case 10:
                    // Pause State//

                    Gdx.gl.glClearColor(0.52f, 0.8f, 0.92f, 0.95f);
                    Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

                    camera.update();
                    batch.setProjectionMatrix(camera.combined);

                    batch.begin();
                    draw_tree();
                    draw_bird();
                    draw_clouds();
                    draw_marbles();//marble animation drawer
                    draw_border();
                    draw_resume_btn();
                    print_level();

                    // Pause panel drawn over the board at (140, 800).
                    batch.draw(Assets.texture_pause_page, 140, 800);

                    print_fastest_score();

                    // The resume click arrives about 250 ms after the tap because of the press
                    // animation.
                    if (check_resume_button(x_key, y_key, just_touched) == 1) {
                        // Rebases the timer so the paused interval is excluded: a
                        // paused_update_marble_time of 3000 puts last_update_time 3 s before now,
                        // exactly as far behind as at pause.
                        last_update_time = System.currentTimeMillis() - paused_update_marble_time;
                        // Same rebase for elapsed_time_start from the frozen elapsed_time.
                        elapsed_time_start = System.currentTimeMillis() - elapsed_time;
                        // Restarts the play music, which also stops the menu music that resume()
                        // started.
                        play_background_play_sound();
                        // Resetting last_update here keeps the whole pause out of time_played when
                        // state 2 runs on the next frame.
                        last_update = System.currentTimeMillis();
                        // Back to play with the board and next marble unchanged.
                        game_state = 2;
                    }

                    if (check_pause_settings_button(x_key, y_key, just_touched) == 1) {
                        game.previous_screen = 5;
                        game.setScreen(game.settingsscreen);
                    }

                    // Restart clears the run and returns to state 0, which restarts the menu
                    // music, passes through state 1 and runs the countdown again.
                    if (check_pause_restart_button(x_key, y_key, just_touched) == 1) {
                        score = 0;
                        game.super_ball_count = 3;
                        color_killer_ball_count = 0;
                        super_marble_score = 0;
                        previous_super_ball_count = game.super_ball_count;
                        ball_drops = 0;
                        time_played = 0;
                        last_update = System.currentTimeMillis();
                        last_update_time = System.currentTimeMillis();
                        elapsed_time_start = System.currentTimeMillis();
                        play_again_state = 0;
                        build_game();
                        // Stopped rather than paused, so the play music starts from the beginning
                        // next time.
                        Assets.play_background_sound.stop();
                        game_state = 0;

                    }

                    batch.end();
                    break;
                // Countdown before play. The ready-set-go sound starts after two 250 ms waits, and
                // play begins as soon as that sound is no longer playing, so with sound muted (no
                // play call) step 3 goes straight into play.
                case 20:
                    switch (main_to_play_state) {
                        case 0:
                            // Stamps the start time and moves on after one drawn frame.
                            main_to_play_state_time = System.currentTimeMillis();
                            main_to_play_state++;
                            Gdx.gl.glClearColor(0.52f, 0.8f, 0.92f, 0.95f);
                            Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

                            camera.update();
                            batch.setProjectionMatrix(camera.combined);

                            batch.begin();
                            draw_tree();
                            draw_bird();
                            draw_clouds();
                            draw_marbles();//marble animation drawer

                            draw_border();

                            print_level();

                            print_fastest_score();
                            batch.end();
                            break;
                        case 1:
                            // First 250 ms wait; the board is redrawn unchanged meanwhile.
                            if (System.currentTimeMillis() > main_to_play_state_time + 250) {
                                main_to_play_state = 2;
                                main_to_play_state_time = System.currentTimeMillis();
                            }
                            Gdx.gl.glClearColor(0.52f, 0.8f, 0.92f, 0.95f);
                            Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

                            camera.update();
                            batch.setProjectionMatrix(camera.combined);

                            batch.begin();
                            draw_tree();
                            draw_bird();
                            draw_clouds();
                            draw_marbles();//marble animation drawer

                            draw_border();

                            print_level();

                            print_fastest_score();
                            batch.end();
                            break;
                        case 2:
                            // initalize sound here
                            if (System.currentTimeMillis() > main_to_play_state_time + 250) {
                                // Starts the countdown sound once, then hands over to step 3.
                                play_background_play_start_sound();
                                // Set in the same frame the sound starts, so step 3 finds it
                                // playing.
                                main_to_play_state = 3;
                            }

                            Gdx.gl.glClearColor(0.52f, 0.8f, 0.92f, 0.95f);
                            Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

                            camera.update();
                            batch.setProjectionMatrix(camera.combined);

                            batch.begin();
                            draw_tree();
                            draw_bird();
                            draw_clouds();
                            draw_marbles();//marble animation drawer

                            draw_border();
                            print_fastest_score();
                            print_level();

                            batch.end();
                            break;
                        case 3:
                            // isPlaying stays true until the sound ends; pause() pauses it, and
                            // resume() plays it again while state 20 is active.
                            if (Assets.play_ready_set_go_sound.isPlaying()) {
                                Gdx.gl.glClearColor(0.52f, 0.8f, 0.92f, 0.95f);
                                Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

                                camera.update();
                                batch.setProjectionMatrix(camera.combined);

                                batch.begin();
                                draw_tree();
                                draw_bird();
                                draw_clouds();
                                draw_marbles();//marble animation drawer

                                draw_border();

                                print_level();

                                // Shows the goal: clear the board within the level's first
                                // threshold.
                                float fontx = Assets.score_board_font.getBounds("CLEAR ORBS IN").width;
                                Assets.score_board_font.draw(batch,"CLEAR ORBS IN",(1080f - fontx)/2,900);

                                // The threshold in seconds is a double concatenated directly, so
                                // 20000 prints as 20.0 SECONDS.
                                fontx = Assets.score_board_font.getBounds(game.levels_high_score_threshold[level - 1][0] * .001 + " SECONDS").width;
                                Assets.score_board_font.draw(batch,game.levels_high_score_threshold[level - 1][0] * .001 + " SECONDS",(1080f - fontx)/2,800);

                                // The label follows the sound's playback position in seconds:
                                // under 1 READY, under 2 SET, otherwise GO.
                                if (Assets.play_ready_set_go_sound.getPosition() < 1) {
                                    // ready_set_go_noise_flag only steps 0, 1, 2, 3 as the labels
                                    // are reached, and is reset to 0 when play starts.
                                    if (ready_set_go_noise_flag == 0) {
                                        ready_set_go_noise_flag = 1;
                                    }
                                    fontx = Assets.score_font2.getBounds("READY!!!").width;
                                    Assets.score_font2.draw(batch,"READY!!!",(1080f - fontx)/2,1200);
                                } else if (Assets.play_ready_set_go_sound.getPosition() < 2) {

                                    if (ready_set_go_noise_flag == 1) {
                                        ready_set_go_noise_flag = 2;
                                    }
                                    fontx = Assets.score_font2.getBounds("SET!!!").width;
                                    Assets.score_font2.draw(batch,"SET!!!",(1080f - fontx)/2,1200);
                                } else {
                                    if (ready_set_go_noise_flag == 2) {
                                        ready_set_go_noise_flag = 3;
                                    }
                                    fontx = Assets.score_font2.getBounds("GO!!!").width;
                                    Assets.score_font2.draw(batch,"GO!!!",(1080f - fontx)/2,1200);
                                }

                                print_fastest_score();

                                batch.end();
                            } else {
                                // Sound finished: every run counter and the three floating-score
                                // slots are zeroed, the timestamps are set to now so the countdown
                                // is not counted, the add-ball interval is restored and the play
                                // music starts.
                                score = 0;
                                previous_score = 0;
                                ball_drops = 0;
                                super_marble_score = 0;
                                time_played = 0;
                                previous_super_ball_count = game.super_ball_count;
                                last_update = System.currentTimeMillis();
                                last_update_time = System.currentTimeMillis();
                                elapsed_time_start = System.currentTimeMillis();
                                // Stopped in case it was paused rather than finished.
                                Assets.play_ready_set_go_sound.stop();
                                play_background_play_sound();
                                main_to_play_state = 0;
                                game_state = 2;
                                ready_set_go_noise_flag = 0;
                                // Add-ball interval back to start_add_ball_time (11000).
                                current_ball_time = start_add_ball_time;
                                score_previous = 0;

                                score_counter1 = 0;
                                score_state1 = 0;
                                score_state_time1 = 0;
                                score_last_count1 = 0;
                                score_counter2 = 0;
                                score_state2 = 0;
                                score_state_time2 = 0;
                                score_last_count2 = 0;
                                score_counter3 = 0;
                                score_state3 = 0;
                                score_state_time3 = 0;
                                score_last_count3 = 0;

                            }
                            break;
                    }

                    break;
            }
        }
        // ============================= End of Game or Pause ===========================//


    }

    /**
     * Starts the in-play music after stopping the menu music; game.music 0 to 3 maps to volume 0,
     * 0.4, 0.8 and 1.0. When muted, or for any other music value, only the stop happens.
     */
    public void play_background_play_sound() {
        Assets.main_background_sound.stop(); // stops the main screen background sounds
        if (game.mute == 0)
            switch (game.music) {
                case 0:
                    Assets.play_background_sound.setVolume(.0f);
                    Assets.play_background_sound.play();
                    break;
                case 1:
                    Assets.play_background_sound.setVolume(.4f);
                    Assets.play_background_sound.play();
                    break;
                case 2:
                    Assets.play_background_sound.setVolume(.8f);
                    Assets.play_background_sound.play();
                    break;
                case 3:
                    Assets.play_background_sound.setVolume(1.0f);
                    Assets.play_background_sound.play();
                    break;
            }
    }

    /**
     * Same volume mapping for the countdown sound; state 20 ends as soon as this sound is not
     * playing, so skipping play here shortens the countdown to nothing.
     */
    public void play_background_play_start_sound() {
        Assets.main_background_sound.stop(); // stops the main screen background sounds
        if (game.mute == 0)
            switch (game.music) {
                case 0:
                    Assets.play_ready_set_go_sound.setVolume(.0f);
                    Assets.play_ready_set_go_sound.play();
                    break;
                case 1:
                    Assets.play_ready_set_go_sound.setVolume(.4f);
                    Assets.play_ready_set_go_sound.play();
                    break;
                case 2:
                    Assets.play_ready_set_go_sound.setVolume(.8f);
                    Assets.play_ready_set_go_sound.play();
                    break;
                case 3:
                    Assets.play_ready_set_go_sound.setVolume(1.0f);
                    Assets.play_ready_set_go_sound.play();
                    break;
            }
    }

    /**
     * Starts the menu music at the quieter levels 0, 0.125, 0.2 and 0.3 without touching the play
     * music; resume() uses it for states other than play and countdown.
     */
    public void play_background_sound_pause() {
        if (game.mute == 0)
            switch (game.music) {
                case 0:
                    Assets.main_background_sound.setVolume(.0f);
                    Assets.main_background_sound.play();
                    break;
                case 1:
                    Assets.main_background_sound.setVolume(.125f);
                    Assets.main_background_sound.play();
                    break;
                case 2:
                    Assets.main_background_sound.setVolume(.2f);
                    Assets.main_background_sound.play();
                    break;
                case 3:
                    Assets.main_background_sound.setVolume(.3f);
                    Assets.main_background_sound.play();
                    break;
            }
    }

    /**
     * Pauses the play music, keeping its position, then starts the menu music at the quieter
     * volume levels.
     */
    public void play_background_sound() {
        Assets.play_background_sound.pause();
        if (game.mute == 0)
            switch (game.music) {
                case 0:
                    Assets.main_background_sound.setVolume(.0f);
                    Assets.main_background_sound.play();
                    break;
                case 1:
                    Assets.main_background_sound.setVolume(.125f);
                    Assets.main_background_sound.play();
                    break;
                case 2:
                    Assets.main_background_sound.setVolume(.2f);
                    Assets.main_background_sound.play();
                    break;
                case 3:
                    Assets.main_background_sound.setVolume(.3f);
                    Assets.main_background_sound.play();
                    break;
            }
    }

    /**
     * game.sound 1 to 3 picks the volume (0.15, 0.3, 0.6); 0, any other value, or mute plays
     * nothing. The effect methods below follow the same pattern with their own volumes.
     */
    public void play_buttonpressedsound() {
        if (game.mute == 0)
            switch (game.sound) {
                case 1:
                    Assets.thump_sound.play(.15f);
                    break;
                case 2:
                    Assets.thump_sound.play(.3f);
                    break;
                case 3:
                    Assets.thump_sound.play(.6f);
                    break;
            }
    }

    /**
     * Coin sound at 0.25, 0.5 or 1, played by the two buying buttons on a tap.
     */
    public void play_coinsound() {
        if (game.mute == 0)
            switch (game.sound) {
                case 1:
                    Assets.coinsound.play(.25f);
                    break;
                case 2:
                    Assets.coinsound.play(.5f);
                    break;
                case 3:
                    Assets.coinsound.play(1f);
                    break;
            }
    }

    /**
     * Super-ball sound at 0.15, 0.3 or 0.6, played by combination_controller when the stock rises.
     */
    public void play_superballsound() {
        if (game.mute == 0)
            switch (game.sound) {
                case 1:
                    Assets.superballsound.play(.15f);
                    break;
                case 2:
                    Assets.superballsound.play(.3f);
                    break;
                case 3:
                    Assets.superballsound.play(.6f);
                    break;
            }
    }

    /**
     * Played in state 5 for a won level, at 0.25, 0.5 or 1.
     */
    public void play_high_score_sound() {
        if (game.mute == 0)
            switch (game.sound) {
                case 1:
                    Assets.high_score_sound.play(.25f);
                    break;
                case 2:
                    Assets.high_score_sound.play(.5f);
                    break;
                case 3:
                    Assets.high_score_sound.play(1f);
                    break;
            }
    }

    /**
     * Played in state 5 for a lost level, at 0.25, 0.4 or 0.5.
     */
    public void play_die_sound() {
        if (game.mute == 0)
            switch (game.sound) {
                case 1:
                    Assets.diesound.play(.25f);
                    break;
                case 2:
                    Assets.diesound.play(.4f);
                    break;
                case 3:
                    Assets.diesound.play(.5f);
                    break;
            }
    }

    /**
     * Played on every drop in state 2, at 0.25, 0.4 or 0.75.
     */
    public void play_place_sound() {
        if (game.mute == 0)
            switch (game.sound) {
                case 1:
                    Assets.placesound.play(.25f);
                    break;
                case 2:
                    Assets.placesound.play(.4f);
                    break;
                case 3:
                    Assets.placesound.play(.75f);
                    break;
            }
    }

    /**
     * Played by check_marbles when at least one run is removed, at 0.25, 0.5 or 1.
     */
    public void play_eat_sound() {
        if (game.mute == 0)
            switch (game.sound) {
                case 1:
                    Assets.eatsound.play(.25f);
                    break;
                case 2:
                    Assets.eatsound.play(.5f);
                    break;
                case 3:
                    Assets.eatsound.play(1f);
                    break;
            }
    }

    /**
     * Thump for each results-board step, at 0.1, 0.2 or 0.3.
     */
    public void thump_sound() {
        System.out.println("IMER HERE");
        if (game.mute == 0)
            switch (game.sound) {
                case 1:
                    Assets.thump_sound.play(.1f);
                    break;
                case 2:
                    Assets.thump_sound.play(.2f);
                    break;
                case 3:
                    Assets.thump_sound.play(.3f);
                    break;
            }
    }

    /**
     * Start bump at 0.1, 0.2 or 0.3, same sound-level rule.
     */
    public void ready_set_go_sound() {
        if (game.mute == 0)
            switch (game.sound) {
                case 1:
                    Assets.start_bump_sound.play(.1f);
                    break;
                case 2:
                    Assets.start_bump_sound.play(.2f);
                    break;
                case 3:
                    Assets.start_bump_sound.play(.3f);
                    break;
            }
    }


    public void print_high_score() {
    }

    /**
     * Hit test centred on (menu_play_btn_x, menu_play_btn_y) with the texture's size: a 100-wide
     * texture centred at x 25 accepts x from -25 to 75. Returns 1 and plays the press sound on a
     * new touch inside, 0 otherwise.
     */
    public int check_menu_button(float x_key, float y_key, boolean just_touched) {
        int button_pressed = 0;
        float x = menu_play_btn_x;
        float y = menu_play_btn_y;
        float width = Assets.texture_menu_play_btn.getWidth();
        float height = Assets.texture_menu_play_btn.getHeight();

        if (x_key >= x - width / 2 && x_key <= x + width / 2 && y_key <= y + height / 2 && y_key >= y - height / 2) {
            if (just_touched) {
                play_buttonpressedsound();
                button_pressed = 1;
            }
        }
        return button_pressed;
    }


    /**
     * The touch area is anchored at game.super_marble_x and y, reaching 96 units left and below
     * and 128 right and above. A tap turns the next marble into a super marble through
     * remove_super_ball. The return value stays 0; the effect is the change to next_marble[0].
     */
    public int check_super_marble_btn(float x_key, float y_key, boolean just_touched) {
        int button_pressed = 0;
        int fluff = 96;
        float x = game.super_marble_x;
        float y = game.super_marble_y;
        float width = 128;
        float height = 128;

        if (x_key >= x - fluff && x_key <= x + width && y_key <= y + height && y_key >= y - fluff) {
            if (just_touched) {
                // A pending color killer blocks the swap, so it cannot be replaced by a super
                // marble.
                if (game.next_marble[0] != color_killer_marble) {
                    remove_super_ball();
                }
            }
        }
        return button_pressed;
    }

    /**
     * Spends one color-killer charge to make the next marble a color killer, only when a charge is
     * left and the next marble is neither a super marble nor already a color killer.
     * previous_super_ball_count is synced alongside, so combination_controller announces nothing.
     */
    public int check_color_killer_marble_btn(float x_key, float y_key, boolean just_touched) {
        int button_pressed = 0;
        int fluff = 24;
        float x = color_killer_marble_x;
        float y = color_killer_marble_y;
        float width = 128;
        float height = 128;

        if (x_key >= x - fluff && x_key <= x + width && y_key <= y + height && y_key >= y - fluff) {
            if (just_touched) {
                if (color_killer_ball_count > 0 && game.next_marble[0] != super_marble && game.next_marble[0] != color_killer_marble) {
                    color_killer_ball_count--;
                    previous_super_ball_count = game.super_ball_count;

                    game.next_marble[0] = color_killer_marble;
                }
            }
        }
        return button_pressed;
    }

    int check_back_button() {
        int back_button_pressed = 0;

        Gdx.input.isKeyPressed(Input.Keys.BACK);
        return back_button_pressed;
    }

    public void check_touch(Vector3 touch, OrthographicCamera camera) {

    }

    /**
     * Returns line x of the high-score text, or null when no text has arrived or x is at or past
     * the number of lines; x must not be negative.
     */
    public String get_place(int x) {
        String return_string = null;
        if (high_scores != null) {
            // The split is redone on each call, so People always reflects the latest high_scores.
            People = high_scores.split("\n");
            if (People.length > x) return_string = People[x];
        }
        return return_string;
    }

    /**
     * Polled once per frame; it advances at most one step per call and only calls the request
     * handler in steps 0 to 2.
     */
    public void get_score_board() {

        switch (scoreboard_updating_state) {
            case 0:
                System.out.println("Geting Scores");
                high_score_update_time = System.currentTimeMillis();
                // Without a login the cycle goes straight to step 4 and stays there.
                if (game.facebook_login == 1) {
                    MyGame.iActivityRequestHandler.initiate_get_scoreboard();
                    scoreboard_updating_state = 1;

                } else scoreboard_updating_state = 4;
                break;
            case 1:
                // Handler status 2 means the data is ready and 10 an error; any other value keeps
                // waiting.
                if (MyGame.iActivityRequestHandler.get_scoreboard_status() == 2) {
                    scoreboard_updating_state = 2;
                } else if (MyGame.iActivityRequestHandler.get_scoreboard_status() == 10) {
                    System.out.println("ERROR");
                    scoreboard_updating_state = 4;
                }
                break;
            case 2:
                // Copies the scoreboard text and the user id from the handler once it reports
                // ready.
                high_scores = MyGame.iActivityRequestHandler.score_board_data();
                fb_user_id = MyGame.iActivityRequestHandler.get_fb_id();
                System.out.println(high_scores);
                scoreboard_updating_state = 3;
                break;
            case 3:// place to format message if necessary
                scoreboard_updating_state = 5;
                break;
            case 5:// waiting for 30 seconds until update from facebook
                // After 30 s the cycle restarts at step 0 and requests fresh data; this case then
                // falls into default, which does nothing.
                if (System.currentTimeMillis() > high_score_update_time + 30000) {
                    scoreboard_updating_state = 0;
                }
            default:
                break;
        }
    }


    @Override
    public void show() {
    }

    /**
     * Called by the platform when the app loses focus. Outside test mode it records the audio
     * positions, pauses or stops the three sounds, sets pause_on so render stops, and stores how
     * long it has been since last_update_time. elapsed_time is frozen unless the results board
     * (state 6) is showing, whose value state 5 already fixed.
     */
    @Override
    public void pause() {
        if (test == 0) {
            // Positions are read before the sounds are paused or stopped.
            play_start_sound_location = Assets.play_ready_set_go_sound.getPosition();
            background_play_sound_location = Assets.play_background_sound.getPosition();
            background_sound_location = Assets.main_background_sound.getPosition();

            Assets.play_background_sound.pause();
            // Menu music is stopped, not paused.
            Assets.main_background_sound.stop();
            Assets.play_ready_set_go_sound.pause();
            background_sound_on = 0;
            // render does nothing while this is 1.
            pause_on = 1;

            // Measured against last_update_time; the resume button in state 10 adds it back.
            paused_update_marble_time = (System.currentTimeMillis() - last_update_time);
            last_update = System.currentTimeMillis();

        }
        if (game_state != 6) elapsed_time = System.currentTimeMillis() - elapsed_time_start;
    }

    /**
     * Clears pause_on and, outside test mode, turns any play state (2 to 4) into the pause page,
     * so play waits for the resume button. Because of that conversion the play-music branch below
     * is only reached in test mode; normal play resumes with the quieter menu music under the
     * pause page until resume is pressed.
     */
    @Override
    public void resume() {
        if (test == 0) {
            pause_on = 0;
            if (game_state >= 2 && game_state <= 4) game_state = 10;
            if(game_state == 5) {
            }
        }
        // Rebuilds elapsed_time_start from the frozen elapsed_time, except on the results board.
        if (game_state != 6) elapsed_time_start = (System.currentTimeMillis() - elapsed_time);
        switch (game_state) {
            case 2:
            case 3:
            case 4:
                play_background_play_sound();
                break;
            case 20:
                play_background_play_start_sound();
                break;
            default:
                // Menu, pause page, results and every other state get the quieter menu music.
                play_background_sound_pause();
                break;
        }
        // Set to now so the time away is not counted when state 2 next runs.
        last_update = System.currentTimeMillis();
    }

    /**
     * Disposes the shared assets through Assets.assets_dispose, then this screen's batch.
     */
    @Override
    public void dispose() {
        Assets.assets_dispose();
        batch.dispose();
    }

    @Override
    public void resize(int width, int height) {

    }

    @Override
    public void hide() {

    }

    /**
     * Grid background drawn at the grid offset; callers decide whether it goes under or over the
     * marbles by the order of their calls.
     */
    public void draw_border() {
        batch.draw(Assets.texture_game_screen, game.grid_x_offset, game.grid_y_offset);
    }

    /**
     * Pushes the grid up one row and fills the bottom row with random colors 0–3. Returns 1
     * without changing anything when any top-row cell holds a value below color_blank, special
     * marbles included; otherwise returns 0.
     */
    public int add_marbles() {
        // This routine will add marbles to the board....
        // if the top row is not empty function will return 1;
        for(int i = 0; i < game.max_grid_x; i++) {
            if(game.game_board[i][game.max_grid_y - 1] < color_blank) return 1;
        }
        // This section will propogate the marbles to the next row
        for(int y = game.max_grid_y - 1; y > 0; y--) {
            // Rows are copied from the top down, row y taking row y-1, so each row is read before
            // it is overwritten; row 0 keeps its old values until it is refilled below.
            for(int x = 0; x < game.max_grid_x; x++) {
                game.game_board[x][y] = game.game_board[x][y-1];
            }
        }
        // each new marble is re-rolled so it does not complete a line of three
        int y = 0;
        for(int x = 0; x < game.max_grid_x; x++) {
            switch (x) {
                // Columns 0 and 1 have fewer than two cells to their left, so only a vertical
                // three with rows 1 and 2 is rejected.
                case 0:
                case 1:
                    game.game_board[x][y] = random.nextInt(4);
                    // Re-rolls while the new cell would equal both cells above it, e.g. rows 1 and
                    // 2 both holding 2 reject a roll of 2.
                    while(game.game_board[x][y] == game.game_board[x][1] && game.game_board[x][y] == game.game_board[x][2]) {
                        game.game_board[x][y] = random.nextInt(4);
                    }
                    break;
                default:
                    game.game_board[x][y] = random.nextInt(4);
                    // Also rejects a horizontal three with the two cells to the left, which are
                    // already final for this row.
                    while((game.game_board[x][y] == game.game_board[x][1] && game.game_board[x][y] == game.game_board[x][2]) ||
                            (game.game_board[x][y] == game.game_board[x-1][y] && game.game_board[x][y] == game.game_board[x-2][y])) {
                        game.game_board[x][y] = random.nextInt(4);
                    }
                    break;
            }
        }
        return 0;
    }

    /**
     * Resets the grid and loads the fixed layout, first next marble, color queue and time limit of
     * the current level. Row 0 is the bottom row, since rows are drawn upward from grid_y_offset.
     * add_top_marble reads balls in order and treats 5 as the end of the queue, after which colors
     * are random among those still on the board. A level outside 1 to 16 leaves the grid empty.
     */
    public void build_game() {
        // this will build the global play matrix of type local game
        for (int y = 0; y < game.max_grid_y + 1; y++) {
            // Clears rows 0..max_grid_y inclusive, so the overflow row that check_board_full reads
            // starts blank, in every column.
            for (int x = 0; x < game.max_grid_x; x++) {
                game.game_board[x][y] = color_blank;
            }
        }
        switch (level) {
            // Level 1: two four-marble rows in columns 2 to 5, first marble color 3, and a queue
            // holding only the end marker, so every later marble is random.
            case 1:
                game.game_board[2][0] = 1;
                game.game_board[3][0] = 3;
                game.game_board[4][0] = 3;
                game.game_board[5][0] = 2;

                game.game_board[2][1] = 2;
                game.game_board[3][1] = 0;
                game.game_board[4][1] = 1;
                game.game_board[5][1] = 2;
                game.next_marble[0] = 3;
                balls[0] = 5;
                game_time_left = game.levels_high_score_threshold[0][0];
                break;
            // Level 2: three rows of color pairs in a checkerboard across columns 1 to 6; first
            // marble 3, then one 1 from the queue before random picks.
            case 2:
                game.game_board[1][0] = 1;
                game.game_board[2][0] = 1;
                game.game_board[3][0] = 3;
                game.game_board[4][0] = 3;
                game.game_board[5][0] = 1;
                game.game_board[6][0] = 1;

                game.game_board[1][1] = 3;
                game.game_board[2][1] = 3;
                game.game_board[3][1] = 1;
                game.game_board[4][1] = 1;
                game.game_board[5][1] = 3;
                game.game_board[6][1] = 3;

                game.game_board[1][2] = 1;
                game.game_board[2][2] = 1;
                game.game_board[3][2] = 3;
                game.game_board[4][2] = 3;
                game.game_board[5][2] = 1;
                game.game_board[6][2] = 1;

                game.next_marble[0] = 3;
                balls[0] = 1;
                balls[1] = 5;
                game_time_left = game.levels_high_score_threshold[1][0];
                break;

            // Level 3: a stack four rows high that narrows from four columns to two; first marble
            // 1, then 3, 0 and 1 from the queue, each skipped if no longer on the board, before
            // random picks.
            case 3:
                game.game_board[2][0] = 1;
                game.game_board[3][0] = 3;
                game.game_board[4][0] = 3;
                game.game_board[5][0] = 1;

                game.game_board[2][1] = 2;
                game.game_board[3][1] = 1;
                game.game_board[4][1] = 1;
                game.game_board[5][1] = 3;

                game.game_board[3][2] = 2;
                game.game_board[4][2] = 2;

                game.game_board[3][3] = 0;
                game.game_board[4][3] = 3;
                game.next_marble[0] = 1;
                balls[0] = 3;
                balls[1] = 0;
                balls[2] = 1;
                balls[3] = 5;
                game_time_left = game.levels_high_score_threshold[2][0];
                break;
            // Level 4: a symmetric three-row shape in columns 1 to 6 with a gap in the middle of
            // row 2; random picks after the first marble 1.
            case 4:
                game.game_board[1][0] = 1;
                game.game_board[2][0] = 2;
                game.game_board[3][0] = 3;
                game.game_board[4][0] = 3;
                game.game_board[5][0] = 2;
                game.game_board[6][0] = 1;

                game.game_board[1][1] = 0;
                game.game_board[2][1] = 2;
                game.game_board[3][1] = 1;
                game.game_board[4][1] = 1;
                game.game_board[5][1] = 2;
                game.game_board[6][1] = 0;

                game.game_board[1][2] = 3;
                game.game_board[2][2] = 1;
                game.game_board[5][2] = 1;
                game.game_board[6][2] = 3;

                game.next_marble[0] = 1;
                balls[0] = 5;
                game_time_left = game.levels_high_score_threshold[3][0];
                break;
            // Level 5: five rows in columns 1 to 6, the top row only four wide; random picks after
            // the first marble 1.
            case 5:
                game.game_board[1][0] = 1;
                game.game_board[2][0] = 1;
                game.game_board[3][0] = 3;
                game.game_board[4][0] = 3;
                game.game_board[5][0] = 2;
                game.game_board[6][0] = 2;

                game.game_board[1][1] = 2;
                game.game_board[2][1] = 0;
                game.game_board[3][1] = 0;
                game.game_board[4][1] = 1;
                game.game_board[5][1] = 3;
                game.game_board[6][1] = 3;

                game.game_board[1][2] = 3;
                game.game_board[2][2] = 1;
                game.game_board[3][2] = 0;
                game.game_board[4][2] = 0;
                game.game_board[5][2] = 1;
                game.game_board[6][2] = 1;

                game.game_board[1][3] = 2;
                game.game_board[2][3] = 2;
                game.game_board[3][3] = 1;
                game.game_board[4][3] = 0;
                game.game_board[5][3] = 0;
                game.game_board[6][3] = 1;

                game.game_board[2][4] = 0;
                game.game_board[3][4] = 3;
                game.game_board[4][4] = 2;
                game.game_board[5][4] = 3;

                game.next_marble[0] = 1;
                balls[0] = 5;
                game_time_left = game.levels_high_score_threshold[4][0];
                break;
            // Level 6: two full rows in columns 1 to 6; random picks after the first marble 1.
            case 6:
                game.game_board[1][0] = 1;
                game.game_board[2][0] = 1;
                game.game_board[3][0] = 3;
                game.game_board[4][0] = 3;
                game.game_board[5][0] = 2;
                game.game_board[6][0] = 2;

                game.game_board[1][1] = 2;
                game.game_board[2][1] = 2;
                game.game_board[3][1] = 0;
                game.game_board[4][1] = 1;
                game.game_board[5][1] = 2;
                game.game_board[6][1] = 2;

                game.next_marble[0] = 1;
                balls[0] = 5;
                game_time_left = game.levels_high_score_threshold[5][0];
                break;
            // Level 7: three two-wide towers of three rows in columns 0–1, 3–4 and 6–7; random
            // picks after the first marble 1.
            case 7:
                game.game_board[0][0] = 1;
                game.game_board[1][0] = 1;
                game.game_board[3][0] = 3;
                game.game_board[4][0] = 3;
                game.game_board[6][0] = 2;
                game.game_board[7][0] = 2;

                game.game_board[0][1] = 2;
                game.game_board[1][1] = 2;
                game.game_board[3][1] = 1;
                game.game_board[4][1] = 1;
                game.game_board[6][1] = 3;
                game.game_board[7][1] = 3;

                game.game_board[0][2] = 3;
                game.game_board[1][2] = 3;
                game.game_board[3][2] = 2;
                game.game_board[4][2] = 2;
                game.game_board[6][2] = 1;
                game.game_board[7][2] = 1;

                game.next_marble[0] = 1;
                balls[0] = 5;
                game_time_left = game.levels_high_score_threshold[6][0];
                break;
            // Level 8: five rows of color pairs in columns 2 to 7; first marble 1, then a 1 from
            // the queue, then random picks.
            case 8:
                game.game_board[2][0] = 1;
                game.game_board[3][0] = 1;
                game.game_board[4][0] = 2;
                game.game_board[5][0] = 2;
                game.game_board[6][0] = 0;
                game.game_board[7][0] = 0;

                game.game_board[2][1] = 2;
                game.game_board[3][1] = 2;
                game.game_board[4][1] = 0;
                game.game_board[5][1] = 0;
                game.game_board[6][1] = 1;
                game.game_board[7][1] = 1;

                game.game_board[2][2] = 0;
                game.game_board[3][2] = 0;
                game.game_board[4][2] = 1;
                game.game_board[5][2] = 1;
                game.game_board[6][2] = 2;
                game.game_board[7][2] = 2;

                game.game_board[2][3] = 1;
                game.game_board[3][3] = 1;
                game.game_board[4][3] = 2;
                game.game_board[5][3] = 2;
                game.game_board[6][3] = 0;
                game.game_board[7][3] = 0;

                game.game_board[2][4] = 2;
                game.game_board[3][4] = 2;
                game.game_board[4][4] = 0;
                game.game_board[5][4] = 0;
                game.game_board[6][4] = 1;
                game.game_board[7][4] = 1;

                game.next_marble[0] = 1;
                balls[0] = 1;
                balls[1] = 5;
                game_time_left = game.levels_high_score_threshold[7][0];
                break;

            // Level 9: two rows plus two super marbles (4) in row 2; check_board_cleared ignores
            // them, so they never need clearing.
            case 9:
                game.game_board[1][0] = 1;
                game.game_board[2][0] = 1;
                game.game_board[3][0] = 3;
                game.game_board[4][0] = 3;
                game.game_board[5][0] = 2;
                game.game_board[6][0] = 2;

                game.game_board[1][1] = 2;
                game.game_board[2][1] = 2;
                game.game_board[3][1] = 0;
                game.game_board[4][1] = 0;
                game.game_board[5][1] = 2;
                game.game_board[6][1] = 2;

                game.game_board[1][2] = 4;
                game.game_board[6][2] = 4;

                game.next_marble[0] = 1;
                balls[0] = 5;
                game_time_left = game.levels_high_score_threshold[8][0];
                break;

            // Level 10: four rows including four super marbles; queue 1, 0, 2 after the first
            // marble 1.
            case 10:
                game.game_board[1][0] = 1;
                game.game_board[2][0] = 1;
                game.game_board[3][0] = 3;
                game.game_board[4][0] = 3;
                game.game_board[5][0] = 1;
                game.game_board[6][0] = 1;

                game.game_board[1][1] = 2;
                game.game_board[2][1] = 2;
                game.game_board[3][1] = 1;
                game.game_board[4][1] = 1;
                game.game_board[5][1] = 2;
                game.game_board[6][1] = 2;

                game.game_board[1][2] = 4;
                game.game_board[2][2] = 2;
                game.game_board[3][2] = 0;
                game.game_board[4][2] = 0;
                game.game_board[5][2] = 2;
                game.game_board[6][2] = 4;

                game.game_board[3][3] = 4;
                game.game_board[4][3] = 4;

                game.next_marble[0] = 1;
                balls[0] = 1;
                balls[1] = 0;
                balls[2] = 2;
                balls[3] = 5;
                game_time_left = game.levels_high_score_threshold[9][0];
                break;

            // Level 11: a wide base plus two towers in columns 3 and 4 that reach row 11, so this
            // layout needs max_grid_y of at least 12.
            case 11:
                game.game_board[1][0] = 1;
                game.game_board[2][0] = 1;
                game.game_board[3][0] = 3;
                game.game_board[4][0] = 3;
                game.game_board[5][0] = 1;
                game.game_board[6][0] = 1;

                game.game_board[1][1] = 2;
                game.game_board[2][1] = 2;
                game.game_board[3][1] = 1;
                game.game_board[4][1] = 1;
                game.game_board[5][1] = 2;
                game.game_board[6][1] = 2;

                game.game_board[1][2] = 4;
                game.game_board[2][2] = 2;
                game.game_board[3][2] = 0;
                game.game_board[4][2] = 0;
                game.game_board[5][2] = 2;
                game.game_board[6][2] = 4;


                game.game_board[1][3] = 0;
                game.game_board[2][3] = 1;
                game.game_board[3][3] = 1;
                game.game_board[4][3] = 0;
                game.game_board[5][3] = 1;
                game.game_board[6][3] = 0;

                game.game_board[3][4] = 1;
                game.game_board[4][4] = 2;

                game.game_board[3][5] = 3;
                game.game_board[4][5] = 3;

                game.game_board[3][6] = 1;
                game.game_board[3][7] = 0;
                game.game_board[3][8] = 0;
                game.game_board[3][9] = 1;
                game.game_board[3][10] = 1;
                game.game_board[3][11] = 2;

                game.game_board[4][6] = 2;
                game.game_board[4][7] = 2;
                game.game_board[4][8] = 0;
                game.game_board[4][9] = 1;
                game.game_board[4][10] = 1;
                game.game_board[4][11] = 2;
                game.next_marble[0] = 1;
                balls[0] = 5;
                game_time_left = game.levels_high_score_threshold[10][0];
                break;

            // Level 12: four separate columns six high at x 0, 2, 5 and 7; random picks after the
            // first marble 1.
            case 12:
                game.game_board[0][0] = 2;
                game.game_board[0][1] = 2;
                game.game_board[0][2] = 1;
                game.game_board[0][3] = 1;
                game.game_board[0][4] = 0;
                game.game_board[0][5] = 0;

                game.game_board[2][0] = 3;
                game.game_board[2][1] = 3;
                game.game_board[2][2] = 2;
                game.game_board[2][3] = 2;
                game.game_board[2][4] = 1;
                game.game_board[2][5] = 1;

                game.game_board[5][0] = 0;
                game.game_board[5][1] = 0;
                game.game_board[5][2] = 3;
                game.game_board[5][3] = 3;
                game.game_board[5][4] = 2;
                game.game_board[5][5] = 2;

                game.game_board[7][0] = 1;
                game.game_board[7][1] = 1;
                game.game_board[7][2] = 0;
                game.game_board[7][3] = 0;
                game.game_board[7][4] = 3;
                game.game_board[7][5] = 3;

                game.next_marble[0] = 1;
                balls[0] = 5;
                game_time_left = game.levels_high_score_threshold[11][0];
                break;
            // Level 13: a wedge of super marbles in the middle with diagonal stairs of color pairs
            // on both sides; its time limit is read from threshold row 11.
            case 13:
                // middle block
                game.game_board[1][0] = 4;
                game.game_board[2][0] = 4;
                game.game_board[3][0] = 4;
                game.game_board[4][0] = 4;
                game.game_board[5][0] = 4;
                game.game_board[6][0] = 4;
                game.game_board[2][1] = 4;
                game.game_board[3][1] = 4;
                game.game_board[4][1] = 4;
                game.game_board[5][1] = 4;
                game.game_board[3][2] = 4;
                game.game_board[4][2] = 4;
                game.game_board[3][3] = 4;
                game.game_board[4][3] = 4;

                game.game_board[0][0] = 2;
                game.game_board[0][1] = 2;
                game.game_board[0][2] = 1;
                game.game_board[0][3] = 1;

                game.game_board[1][1] = 2;
                game.game_board[1][2] = 2;
                game.game_board[1][3] = 1;
                game.game_board[1][4] = 1;

                game.game_board[2][2] = 2;
                game.game_board[2][3] = 2;
                game.game_board[2][4] = 1;
                game.game_board[2][5] = 1;

                game.game_board[3][4] = 2;
                game.game_board[3][5] = 2;
                game.game_board[3][6] = 1;
                game.game_board[3][7] = 1;

                game.game_board[4][4] = 2;
                game.game_board[4][5] = 2;
                game.game_board[4][6] = 1;
                game.game_board[4][7] = 1;

                game.game_board[7][0] = 2;
                game.game_board[7][1] = 2;
                game.game_board[7][2] = 1;
                game.game_board[7][3] = 1;

                game.game_board[6][1] = 2;
                game.game_board[6][2] = 2;
                game.game_board[6][3] = 1;
                game.game_board[6][4] = 1;

                game.game_board[5][2] = 2;
                game.game_board[5][3] = 2;
                game.game_board[5][4] = 1;
                game.game_board[5][5] = 1;

                game.next_marble[0] = 1;
                balls[0] = 5;
                game_time_left = game.levels_high_score_threshold[11][0];
                break;

            // Level 14: four full columns eight high at x 0, 1, 6 and 7, repeating colors 0 to 3
            // upward; time limit from threshold row 11.
            case 14:
                // colored columns on both sides
                game.game_board[0][0] = 0;
                game.game_board[0][1] = 1;
                game.game_board[0][2] = 2;
                game.game_board[0][3] = 3;
                game.game_board[0][4] = 0;
                game.game_board[0][5] = 1;
                game.game_board[0][6] = 2;
                game.game_board[0][7] = 3;

                game.game_board[1][0] = 0;
                game.game_board[1][1] = 1;
                game.game_board[1][2] = 2;
                game.game_board[1][3] = 3;
                game.game_board[1][4] = 0;
                game.game_board[1][5] = 1;
                game.game_board[1][6] = 2;
                game.game_board[1][7] = 3;

                game.game_board[6][0] = 0;
                game.game_board[6][1] = 1;
                game.game_board[6][2] = 2;
                game.game_board[6][3] = 3;
                game.game_board[6][4] = 0;
                game.game_board[6][5] = 1;
                game.game_board[6][6] = 2;
                game.game_board[6][7] = 3;

                game.game_board[7][0] = 0;
                game.game_board[7][1] = 1;
                game.game_board[7][2] = 2;
                game.game_board[7][3] = 3;
                game.game_board[7][4] = 0;
                game.game_board[7][5] = 1;
                game.game_board[7][6] = 2;
                game.game_board[7][7] = 3;
                game.next_marble[0] = 1;
                balls[0] = 5;
                game_time_left = game.levels_high_score_threshold[11][0];
                break;

            // Level 15: two blocks three wide and four high against the left and right edges; time
            // limit from threshold row 11.
            case 15:
                game.game_board[0][0] = 0;
                game.game_board[1][0] = 1;
                game.game_board[2][0] = 2;

                game.game_board[5][0] = 1;
                game.game_board[6][0] = 2;
                game.game_board[7][0] = 3;

                game.game_board[0][1] = 1;
                game.game_board[1][1] = 2;
                game.game_board[2][1] = 0;

                game.game_board[5][1] = 1;
                game.game_board[6][1] = 3;
                game.game_board[7][1] = 0;

                game.game_board[0][2] = 3;
                game.game_board[1][2] = 1;
                game.game_board[2][2] = 2;

                game.game_board[5][2] = 2;
                game.game_board[6][2] = 1;
                game.game_board[7][2] = 1;

                game.game_board[0][3] = 0;
                game.game_board[1][3] = 2;
                game.game_board[2][3] = 1;

                game.game_board[5][3] = 3;
                game.game_board[6][3] = 0;
                game.game_board[7][3] = 3;

                game.next_marble[0] = 1;
                balls[0] = 5;
                game_time_left = game.levels_high_score_threshold[11][0];
                break;

            // Level 16: a full block eight wide and four high; time limit from threshold row 11.
            case 16:
                game.game_board[0][0] = 0;
                game.game_board[1][0] = 1;
                game.game_board[2][0] = 2;
                game.game_board[3][0] = 3;

                game.game_board[4][0] = 0;
                game.game_board[5][0] = 1;
                game.game_board[6][0] = 2;
                game.game_board[7][0] = 3;

                game.game_board[0][1] = 1;
                game.game_board[1][1] = 2;
                game.game_board[2][1] = 0;
                game.game_board[3][1] = 3;

                game.game_board[4][1] = 2;
                game.game_board[5][1] = 1;
                game.game_board[6][1] = 3;
                game.game_board[7][1] = 0;

                game.game_board[0][2] = 3;
                game.game_board[1][2] = 1;
                game.game_board[2][2] = 2;
                game.game_board[3][2] = 2;

                game.game_board[4][2] = 0;
                game.game_board[5][2] = 2;
                game.game_board[6][2] = 1;
                game.game_board[7][2] = 1;

                game.game_board[0][3] = 0;
                game.game_board[1][3] = 2;
                game.game_board[2][3] = 1;
                game.game_board[3][3] = 1;

                game.game_board[4][3] = 2;
                game.game_board[5][3] = 3;
                game.game_board[6][3] = 0;
                game.game_board[7][3] = 3;

                game.next_marble[0] = 1;
                balls[0] = 5;
                game_time_left = game.levels_high_score_threshold[11][0];
                break;
        }
    }

    /**
     * Draws each grid cell, then the preview of the next marble. Cell (x, y) lands at
     * marble_pixels times x plus grid_x_offset and marble_pixels times y plus grid_y_offset; with
     * 96-unit cells, column 2 sits 192 right of the offset. Blank cells and codes other than 0 to
     * 5 draw nothing. Needs an open batch.
     */
    public void draw_marbles() {
        //This is where the board will be drawn

        int x_1 = 492;
        // Preview position, fixed above the board at (492, 1398).
        int y_1 = 1398;
        int i = y_1 + 96;

        // This section will only draw the normal marbles
        for (int y = 0; y < game.max_grid_y; y++) {
            for (int x = 0; x < game.max_grid_x; x++) {
                switch (game.game_board[x][y]) {
                    case 0:
                        batch.draw(Assets.texture_blue_marble,game.marble_pixels * x + game.grid_x_offset, game.marble_pixels * y + game.grid_y_offset,game.marble_pixels,game.marble_pixels);
                        break;
                    case 1:
                        batch.draw(Assets.texture_red_marble,game.marble_pixels * x + game.grid_x_offset, game.marble_pixels * y + game.grid_y_offset,game.marble_pixels,game.marble_pixels);
                        break;
                    case 2:
                        batch.draw(Assets.texture_green_marble,game.marble_pixels * x + game.grid_x_offset, game.marble_pixels * y + game.grid_y_offset,game.marble_pixels,game.marble_pixels);
                        break;
                    case 3:
                        batch.draw(Assets.texture_lavendar_marble,game.marble_pixels * x + game.grid_x_offset, game.marble_pixels * y + game.grid_y_offset,game.marble_pixels,game.marble_pixels);
                        break;
                    case 4:
                        batch.draw(Assets.texture_seashell_marble,game.marble_pixels * x + game.grid_x_offset, game.marble_pixels * y + game.grid_y_offset,game.marble_pixels,game.marble_pixels);
                        break;
                    case 5:
                        batch.draw(Assets.texture_color_killer_marble,game.marble_pixels * x + game.grid_x_offset, game.marble_pixels * y + game.grid_y_offset,game.marble_pixels,game.marble_pixels);
                        break;
                    default:
                        break;
                }
            }
        }

        // The preview is hidden on the menu (states 0 and 1) and during the countdown (state 20);
        // a blank next marble also draws nothing.
        if (game_state > 1 && game_state != 20) {
            switch (game.next_marble[0]) {
                case 0:
                    batch.draw(Assets.texture_blue_marble,x_1,y_1,96,96);
                    break;
                case 1:
                    batch.draw(Assets.texture_red_marble,x_1,y_1,96,96);
                    break;
                case 2:
                    batch.draw(Assets.texture_green_marble,x_1,y_1,96,96);
                    break;
                case 3:
                    batch.draw(Assets.texture_lavendar_marble,x_1,y_1,96,96);
                    break;
                case 4:
                    batch.draw(Assets.texture_seashell_marble,x_1,y_1,96,96);
                    break;
                // The color-killer preview takes its tint from game.super_marble_state and adds a
                // lightning overlay; a state outside 0 to 3 draws only the overlay.
                case 5:
                    switch(game.super_marble_state) {
                        case 0:
                            batch.draw(Assets.texture_blue_kill_marble,x_1,y_1,96,96);
                            break;
                        case 1:
                            batch.draw(Assets.texture_red_kill_marble,x_1,y_1,96,96);
                            break;
                        case 2:
                            batch.draw(Assets.texture_green_kill_marble,x_1,y_1,96,96);
                            break;
                        case 3:
                            batch.draw(Assets.texture_lavendar_kill_marble,x_1,y_1,96,96);
                            break;
                    }
                    batch.draw(Assets.texture_lightning,500,1406,80,80);
                    break;
            }
        }
    }

    /**
     * Draws colors 0–3 raised by one board height minus animate_drop_state and lowers them 25
     * units per call, returning 1 once the offset reaches 96 times max_grid_y. With 12 rows that
     * is 1152, reached on call 47 (47 times 25 is 1175). It opens and closes its own batch, so it
     * must not run inside another begin/end, and it does not reset animate_drop_state.
     */
    public int animate_start_drop() {
        // For usage to animate board at the begining of the game
        // Returns if the animation is finished

        Gdx.gl.glClearColor(0.52f, 0.8f, 0.92f, 0.95f);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        camera.update();
        batch.setProjectionMatrix(camera.combined);

        batch.begin();



        // This section will only draw the normal marbles
        for(int y = 0; y < game.max_grid_y; y++) {
            for(int x = 0; x < game.max_grid_x; x++) {
                switch(game.game_board[x][y]) {
                    case 0:
                        batch.draw(Assets.texture_blue_marble,game.marble_pixels * x + game.grid_x_offset, game.marble_pixels * y + (game.max_grid_y * game.marble_pixels - animate_drop_state),game.marble_pixels,game.marble_pixels);

                        break;
                    case 1:
                        batch.draw(Assets.texture_red_marble,game.marble_pixels * x + game.grid_x_offset, game.marble_pixels * y + (game.max_grid_y * game.marble_pixels - animate_drop_state),game.marble_pixels,game.marble_pixels);

                        break;
                    case 2:
                        batch.draw(Assets.texture_green_marble,game.marble_pixels * x + game.grid_x_offset, game.marble_pixels * y + (game.max_grid_y * game.marble_pixels - animate_drop_state),game.marble_pixels,game.marble_pixels);

                        break;
                    case 3:
                        batch.draw(Assets.texture_lavendar_marble,game.marble_pixels * x + game.grid_x_offset, game.marble_pixels * y + (game.max_grid_y * game.marble_pixels - animate_drop_state),game.marble_pixels,game.marble_pixels);

                        break;
                    default:
                        break;
                }
            }
        }

        batch.end();

        animate_drop_state = animate_drop_state + 25;
        if( animate_drop_state >= 96 * game.max_grid_y) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * Row max_grid_y, just above the visible rows, is the overflow row: the board is full when any
     * cell there is not blank. game_board therefore needs max_grid_y + 1 rows, all of which
     * build_game clears.
     */
    public boolean check_board_full() {
        //checks the row above the playing field
        for(int x = 0; x < game.max_grid_x; x++) {
            if(game.game_board[x][game.max_grid_y] != color_blank) return true;
        }
        return false;
    }

    /**
     * Returns 0 as soon as a color 0–3 is found; super marbles, color killers and blanks do not
     * count, so a board holding only those is cleared.
     */
    public int check_board_cleared() {
        // this function checks if any marbles remain and won't happen until there are no marbles
        for(int x = 0; x < game.max_grid_x; x++) {
            for(int y = 0; y < game.max_grid_y; y++) {
                if(game.game_board[x][y] < 4) return 0;
            }
        }
        // if no marbles in the grid or clear than function returns 1 and signifies clear
        return 1;
    }

    /**
     * Only flag value 1 counts as moved; any other value, such as 4, is ignored.
     */
    public int check_moved_marbles() {
        //will return 0 if no marbles moved and 1 if the marbles moved
        for (int x = 0; x < game.max_grid_x; x++) {
            for (int y = 0; y < game.max_grid_y; y++) {
                if (game.moved_piece[x][y] == 1) return 1;
            }
        }
        // if not marbles moved, return 0 and signifies false, no marbles moved
        return 0;
    }

    /**
     * Measures the horizontal run through (x, y) and returns its length minus one: in a row 1, 1,
     * 1, 2, checking column 1 finds leftmost 0 and rightmost 2 and returns 2. Returns 0 for a
     * single marble or any code of 4 or above, so a result of 2 or more means at least three in a
     * row.
     */
    public int check_x_same_marbles(int x, int y) {
        // this function checks each color to the left of the marble and then to the right
        int temp_x1 = x;
        int temp_x2 = x;
        // Color of the starting cell; both walks compare every neighbour against it.
        int color_value = game.game_board[x][y];

        // color of less than for means they are numbers and not blanks
        if (color_value < 4) {
            // Walks left while the color matches, remembering the last matching column, and stops
            // before stepping past column 0.
            while (game.game_board[x][y] == color_value) {
                temp_x1 = x;
                x--;
                if (x < 0) {
                    break;
                }
            }

            x = temp_x2;

            // Restarts at the original column and walks right the same way, stopping at
            // max_grid_x.
            while (game.game_board[x][y] == color_value) {
                temp_x2 = x;
                x++;

                if (x == game.max_grid_x) {
                    break;
                }
            }
        }

        return temp_x2 - temp_x1;
    }

    /**
     * Vertical counterpart, walking down to row 0 and up to row max_grid_y - 1, with the same
     * result convention.
     */
    public int check_y_same_marbles(int x, int y) {
        // this function checks each color below the marble and then above
        int temp_y1 = y;
        int temp_y2 = y;
        int color_value = game.game_board[x][y];

        // color of less than for means they are numbers and not blanks
        if (color_value < 4) {
            while (game.game_board[x][y] == color_value) {
                temp_y1 = y;
                y--;
                if (y < 0) {
                    break;
                }
            }

            y = temp_y2;

            while (game.game_board[x][y] == color_value) {
                temp_y2 = y;
                y++;
                if (y == game.max_grid_y) {
                    break;
                }
            }
        }
        // Equal to the vertical run length minus one.
        return temp_y2 - temp_y1;
    }

    /**
     * One removal pass. Among moved cells it finds the one with the longest horizontal or vertical
     * run, scanning columns left to right and rows bottom to top, re-measures both runs through
     * it, and removes each run of three or more, the longer first. Returns the number of marbles
     * removed.
     */
    public int check_marbles() {
        // This routine will eliminate marbles per the game play rules

        int local_x = 0; // will be assigned to the marble with the most same color in a line
        int local_y = 0; //will be assined to the marble with the most same color in a line
        // Set when either run is removed; decides between the eat sound and ending the cascade.
        boolean temp_marbles = false; //false for no marbles removed, true for marbles removed
        int x = local_x;
        int y = local_y;

        // number of marbles counted
        int count = 0;

        // test value to determine highest same color marble number
        int same_marble_max_count = 0;
        // testing marble for same color in the same line
        int same_marble_temp_count = 0;

        // Only cells flagged 1 are starting points, so a pass looks only at runs through placed or
        // dropped marbles.
        for (x = 0; x < game.max_grid_x; x++) {
            for (y = 0; y < game.max_grid_y; y++) {
                // eliminate checking if it was not moved
                if (game.moved_piece[x][y] == 1) {

                    // check the max for x value
                    same_marble_temp_count = check_x_same_marbles(x, y);
                    // Strictly greater, so a later cell with an equal run does not replace the
                    // earlier one.
                    if (same_marble_temp_count > same_marble_max_count) {
                        local_x = x;
                        local_y = y;
                        same_marble_max_count = same_marble_temp_count;
                    }

                    // check the max for y value
                    same_marble_temp_count = check_y_same_marbles(x, y);
                    if (same_marble_temp_count > same_marble_max_count) {
                        local_x = x;
                        local_y = y;
                        same_marble_max_count = same_marble_temp_count;
                    }
                }
            }
        }

        // The flags are unchanged since the scan, so this holds whenever any moved cell existed;
        // with none, nothing is removed and count stays 0.
        if (check_moved_marbles() == 1) {// if any marbles were moved

            // local_x and local_y now has the marble with the most amount of same color marbles in the same line so get that color
            int y_start;
            int y_end = 0;

            int x_start = 0;
            int x_end = 0;

            // Remembered for print_score_settings even if neither run turns out long enough.
            score_x_position = local_x;
            score_y_position = local_y;
            // Color at the chosen cell; a code of 4 or above skips both scans, leaving start and
            // end at the cell itself so neither span reaches 2.
            int new_color_value = game.game_board[local_x][local_y];
            x_start = local_x;
            x_end = local_x;

            // Re-measures the horizontal extent, this time keeping the start and end columns
            // rather than just the length.
            if (new_color_value < 4) {
                // scan the x values
                x = local_x;
                x_start = local_x;
                while (game.game_board[x][local_y] == new_color_value) {
                    x_start = x;
                    x--;
                    if (x < 0)  break;
                }
                x = local_x;
                x_end = local_x;
                while (game.game_board[x][local_y] == new_color_value) {
                    x_end = x;
                    x++;
                    if (x == game.max_grid_x) break;
                }
            }

            // reassign color value to incoming mareble
            new_color_value = game.game_board[local_x][local_y];

            y_start = local_y;
            y_end = local_y;

            // Same for the vertical extent in column local_x.
            if (new_color_value < 4) {
                y = local_y;
                y_start = local_y;
                while (game.game_board[local_x][y] == new_color_value) {
                    y_start = y;
                    y--;
                    if (y < 0) break;
                }
                y = local_y;
                y_end = local_y;
                while (game.game_board[local_x][y] == new_color_value) {
                    y_end = y;
                    y++;
                    if (y == game.max_grid_y) break;
                }
            }

            // now x_start and x_end are the rows of x
            // y_start and y_end are the rows of y
            // the longer line is removed first
            int temp_count_x = 0;
            int temp_count_y = 0;

            // The longer run goes first. Removing a horizontal run drops every column it covers by
            // one, and removing a vertical run shifts its column, so where the two runs cross, the
            // second removal leaves out the shared marble that the first already took.
            if (x_end - x_start >= y_end - y_start) {

                // A span of 2 means three marbles, the minimum that is removed.
                if (x_end - x_start >= 2) {

                    // set moved marbles to zero before removing marbles
                    clear_moved_marbles_x(x_start, x_end, local_y);
                    remove_marbles_x(x_start, x_end, local_y);
                    // count takes the full horizontal run.
                    temp_count_x = x_end - x_start + 1;
                    temp_marbles = true;
                    count = count + temp_count_x;
                }

                if (y_end - y_start >= 2) {

                    // set moved marbles to zero before removing marbles
                    clear_moved_marbles_y(y_start, y_end, local_x);

                    // Example: a horizontal run of 4 in row 0 and a vertical run of 3 rising from
                    // one of its cells count 4 + 2 = 6 marbles.
                    remove_marbles_y(y_start, y_end - 1, local_x);
                    temp_count_y = y_end - y_start;
                    temp_marbles = true;
                    count = count + temp_count_y;
                }
            } else if (x_end - x_start < y_end - y_start) {
                // Vertical run first when it is strictly longer, removing all of it.
                if (y_end - y_start >= 2) {
                    // set moved marbles to zero before removing marbles
                    clear_moved_marbles_y(y_start, y_end, local_x);

                    remove_marbles_y(y_start, y_end, local_x);
                    temp_count_y = y_end - y_start + 1;
                    temp_marbles = true;
                    count = count + temp_count_y;
                }
                if (x_end - x_start >= 2) {

                    // set moved marbles to zero before removing marbles
                    clear_moved_marbles_x(x_start, x_end, local_y);
                    // Splits the horizontal removal around local_x, whose cell the vertical
                    // removal already took: x_start 1, local_x 3 and x_end 4 remove columns 1–2
                    // and 4.
                    remove_marbles_x(x_start, local_x - 1, local_y);
                    remove_marbles_x(local_x + 1, x_end, local_y);
                    // x_end - x_start cells: the run without the shared cell.
                    temp_count_x = x_end - x_start;
                    temp_marbles = true;
                    count = count + temp_count_x;
                }
            }

            // With nothing removed the moved flags are cleared, which makes check_moved_marbles
            // return 0 and ends the cascade in state 4.
            if (temp_marbles == true) {
                play_eat_sound();
            } else {
                clear_moved_marbles();
            }
        }

        // points uses the total of both runs, e.g. a cross of 3 + 3 (five marbles) with
        // combination_counter 0 gives 5.
        points = (combination_counter + 1) * count;
        return count;
    }

    /**
     * Sets every flag to 0 except entries equal to 4, which are left as they are.
     */
    public void clear_moved_marbles() {
        for(int x = 0; x < game.max_grid_x; x++) {
            for(int y = 0; y < game.max_grid_y; y++) {
                if(game.moved_piece[x][y] != 4)game.moved_piece[x][y] = 0;
            }
        }
    }

    /**
     * Clears flags for columns x_start up to but not including x_end, leaving 4s untouched; the
     * removal that follows sets flags again for marbles that drop.
     */
    public void clear_moved_marbles_x(int x_start, int x_end, int local_y) {
        for(int x = x_start; x < x_end; x++) {
            if(game.moved_piece[x][local_y]!=4) game.moved_piece[x][local_y] = 0;
        }
    }

    /**
     * Vertical counterpart over rows y_start up to but not including y_end.
     */
    public void clear_moved_marbles_y(int y_start, int y_end, int local_x) {
        for(int y = y_start; y < y_end; y++) {
            if(game.moved_piece[local_x][y]!=4)  game.moved_piece[local_x][y] = 0;
        }
    }

    /**
     * For each column in the range, deletes the cell at local_y by shifting everything above it
     * down one row and blanking the top row. Super marbles stay where they are: a cell directly
     * below one is blanked and flagged instead of filled, and nothing above that point moves.
     * Dropped colors 0–3 are flagged so the next pass checks them. Always returns 1.
     */
    public int remove_marbles_x(int x_start, int x_end, int local_y) {
        // this routine will remove marbles from the list

        for(int x = x_start; x < x_end + 1; x++) {
            // Reset per column, so a super marble in one column does not stop the shift in the
            // next.
            boolean stop_flag = false;
            for(int y = local_y; y < game.max_grid_y; y++) {
                // the first part of the logic is for the top row
                if(y+1 == game.max_grid_y) {
                    // Top row: nothing above to pull down, so it becomes blank unless it holds a
                    // super marble.
                    if(game.game_board[x][y] != super_marble) game.game_board[x][y] = color_blank;
                } else {
                    if (game.game_board[x][y + 1] == super_marble) {
                        game.game_board[x][y] = color_blank;
                        game.moved_piece[x][y] = 1;
                        stop_flag = true;
                    }

                    // Copies the cell above down only when neither cell is a super marble and no
                    // super marble was met lower in this column.
                    if (stop_flag == false && game.game_board[x][y + 1] != super_marble && game.game_board[x][y] != super_marble) {
                        game.game_board[x][y] = game.game_board[x][y + 1];
                        if (game.game_board[x][y] < 4) game.moved_piece[x][y] = 1;
                    }
                }
            }
        }
        return 1;
    }

    /**
     * Deletes rows y_start to y_end of column local_x and moves the cells above down by the run
     * length, blanking the cells they came from; super marbles are never overwritten or moved.
     * Adds the run length times (combination_counter + 1) to score and the plain length to
     * super_marble_score. Example with 12 rows: removing rows 2–4 copies rows 5–11 into 2–8 and
     * blanks 9–11.
     */
    public int remove_marbles_y(int y_start, int y_end, int local_x) {
        // this routine removes a vertical line and drops the marbles above it
        int above = y_end + 1;
        int count = 0;
        // With combination_counter 0, a three-marble run adds 3.
        score += (y_end - y_start + 1) * (combination_counter + 1);
        super_marble_score = super_marble_score + y_end - y_start + 1;
        // Runs until the destination row passes the top row.
        for (; y_start + count < game.max_grid_y; count++) {
            // Copies only while the source row is on the board and the cell above the destination
            // is not a super marble; past that, destinations are blanked, again sparing super
            // marbles.
            if (y_end + 1 + count <= game.max_grid_y - 1 && game.game_board[local_x][y_start + count + 1] != super_marble) {
                game.game_board[local_x][y_start + count] = game.game_board[local_x][y_end + 1 + count];
                if (game.game_board[local_x][y_end + 1 + count] != super_marble) {
                    game.game_board[local_x][y_end + 1 + count] = color_blank;
                }
                // Flags dropped colors so check_marbles examines them on the next pass.
                if (game.game_board[local_x][y_start + count] < 4) {
                    game.moved_piece[local_x][y_start + count] = 1;
                }
            } else if (game.game_board[local_x][y_start + count] != super_marble) {
                game.game_board[local_x][y_start + count] = color_blank;
            }
        }
        return 1;
    }

    /**
     * Turns input into a target column. Test mode ignores the touch and chooses a column itself;
     * normal play maps a new touch to a column. Values below max_grid_x are columns; max_grid_x
     * (test mode) and 8 mean no column.
     */
    public int check_column_pressed(float x_key, float y_key, boolean just_touched) {
        if(test == 1) {
            // max_grid_x stands for no column found.
            int test_value_x = game.max_grid_x;
            // For a color: the last cell scanned (highest row, then rightmost column) that matches
            // the next marble and has a blank directly above; failing that, the first blank cell
            // scanning rows from the bottom, left to right.
            if(game.next_marble[0] < 4) {
                for (int y = 0; y < game.max_grid_y -1; y++) {
                    for (int x = 0; x < game.max_grid_x; x++) {
                        if (game.next_marble[0] == game.game_board[x][y] && game.game_board[x][y + 1] == color_blank) {
                            test_value_x = x;
                        }
                    }
                }

                if (test_value_x == game.max_grid_x) {
                    for(int y = 0; y < game.max_grid_y; y++) {
                        for(int x = 0; x < game.max_grid_x; x++) {
                            if(game.game_board[x][y] == color_blank && test_value_x == game.max_grid_x) {
                                test_value_x = x;
                            }
                        }
                    }
                    return test_value_x;
                } else {
                    return test_value_x;
                }
            } else {
                // For codes 4 and above: the rightmost column in the highest occupied row above
                // row 0.
                for(int y = 0; y < game.max_grid_y -1; y++) {
                    for (int x = 0; x < game.max_grid_x; x++) {
                        if (game.game_board[x][y + 1] < color_blank) {
                            test_value_x = x;
                        }
                    }
                }
                return test_value_x;
            }

        } else {
            // Normal play reacts only to a new touch; every other frame returns 8.
            if (just_touched) {
                // Every moved flag is cleared on a new touch, before the column is known, so the
                // first removal pass starts only from the marble about to be placed.
                key_pressed_flag = false;
                // set all the movements to zero which is dropped

                for (int x = 0; x < game.max_grid_x; x++) {
                    for (int y = 0; y < game.max_grid_y; y++) {
                        game.moved_piece[x][y] = 0;
                    }
                }

                // Touches at or above game.super_marble_y return 8.
                if (y_key < game.super_marble_y) {

                    // Anything left of the second column's edge, including touches left of the
                    // grid, selects column 0.
                    if (x_key < game.grid_x_offset + game.marble_pixels) {
                        return 0;
                    } else { // this sections scans for each average section
                        // Middle columns use strict bounds: with grid_x_offset 60 and
                        // marble_pixels 120, x 250 lies between 180 and 300 and gives column 1,
                        // while a touch exactly on a boundary such as 300 matches no middle column
                        // and falls through.
                        for (int i = 1; i < game.max_grid_x - 1; i++) {
                            if (x_key > (game.grid_x_offset + game.marble_pixels * i) && x_key < (game.grid_x_offset + game.marble_pixels * (i + 1))) {// finds the pressed column
                                return i;
                            }

                        }
                        // Anything right of where the last column starts, including touches past
                        // the grid, selects the last column.
                        if (x_key > (game.grid_x_offset + game.marble_pixels * (game.max_grid_x - 1))) {
                            return game.max_grid_x - 1;
                        }
                    }
                }
            }
            return 8;
        }
    }

    /**
     * Places the next marble on top of the chosen column's stack, flags it as moved, and empties
     * next_marble[0] until add_top_marble refills it after the cascade. Returns the column, or the
     * no-column value unchanged.
     */
    public int check_key_pressed_test2(float x_key, float y_key, boolean just_touched) {
        int x = check_column_pressed(x_key, y_key, just_touched);

        if(x < game.max_grid_x) {
            // search down from the top for the first filled spot
            int y = 11;

            // Scans down from row 11 to the highest filled cell; in an empty column it stops at
            // row 0, which stays the target because it is blank. If row 11 is filled the marble
            // goes into row 12, and check_board_full reads row max_grid_y as the overflow row.
            while(game.game_board[x][y] == color_blank && y > 0) {
                y--;
                System.out.println(x + " " + y);
            }

            // Above a filled cell the target is the next row up.
            if(game.game_board[x][y] != color_blank) {
                y++;
            }
            System.out.println("Check Pressed");
            // Flagged so check_marbles starts its scan from this marble.
            game.moved_piece[x][y] = 1;

            game.game_board[x][y] = game.next_marble[0];

            // Blank until add_top_marble runs when the cascade settles; the preview shows nothing
            // meanwhile.
            game.next_marble[0] = color_blank;
        }
        return x;
    }

    /**
     * Sets next_marble[0] after a cascade, leaving it blank once the board has no colors 0–3.
     * While balls[0] is a color, that color is used if still on the board, and the queue shifts
     * left either way, so absent colors are skipped. Example: queue 3, 0, 1, 5 with color 3 on the
     * board gives 3 and leaves 0, 1, 5, 5 and so on.
     */
    public void add_top_marble() {
        int next_marble_temp = 0;
        boolean done = false;
        boolean end = false;

        if(check_board_cleared() == 0) {

            // Ends once a usable color is found; the random branch can always find one, because a
            // board that is not cleared holds some color 0–3.
            while(!done) {

                if(balls[0] != color_killer_marble) {
                    for (int x = 0; x < game.max_grid_x; x++) {
                        for (int y = 0; y < game.max_grid_y; y++) {
                            // The queued color is usable if any cell on the board still holds it.
                            if (game.game_board[x][y] == balls[0]) {
                                next_marble_temp = balls[0];
                                done = true;
                            }
                        }
                    }
                    // Shifts the queue left by one; once an entry equal to 5 is seen, it and every
                    // later slot become 5, so the marker fills the tail.
                    for(int i = 0; i < 9; i++) {
                        if(balls[i+1] == color_killer_marble) {
                            end = true;
                            balls[i] = color_killer_marble;
                            System.out.println("End of balls");
                        }
                        if(!end) {
                            balls[i] = balls[i+1];
                            System.out.println("Adding Ball");
                        } else {
                            balls[i+1] = color_killer_marble;
                        }
                    }
                    for(int i = 0; i < 9; i++) {
                        System.out.println(balls[i]);
                    }
                } else {
                    // Queue exhausted: random colors are drawn until one that still appears on the
                    // board comes up.
                    next_marble_temp = random.nextInt(4);

                    for (int x = 0; x < game.max_grid_x; x++) {
                        for (int y = 0; y < game.max_grid_y; y++) {
                            if (game.game_board[x][y] == next_marble_temp) {
                                done = true;
                            }
                        }
                    }
                }
            }
            // Also the value used when the queue supplied the color.
            game.next_marble[0] = next_marble_temp;
        }
    }

    /**
     * Placement that fills the lowest blank cell of the touched column and advances the two-slot
     * preview: next_marble[1] moves into slot 0 and a new color is rolled for slot 1. Returns the
     * column, 10 when every cell of the column is filled, or 8 when no column was chosen.
     */
    public int check_key_pressed_test(float x_key, float y_key, boolean just_touched) {
        int test_number = 10;
        int pressed_column = check_column_pressed(x_key,y_key,just_touched);

        if(pressed_column == 0) {
            int x = 0;
            int y = 0;
            // Climbs from row 0 to the first blank; reaching a filled top row means the column is
            // full.
            while(game.game_board[x][y] != color_blank) {
                if(y+1 == game.max_grid_y) {
                    return test_number;
                }
                y++;
            }
            game.moved_piece[x][y] = 1;
            game.game_board[x][y] = game.next_marble[0];
            // Preview slot 1 moves into slot 0 before the new roll.
            game.next_marble[0] = game.next_marble[1];
            // Column 0: at super_marble_threshold (65) the next marble becomes a super marble
            // and super_marble_score restarts at 0.
            if(super_marble_score >= super_marble_threshold) {
                // next_marble[1] keeps its value here, so it becomes the marble after the super
                // marble.
                super_marble_score = 0;
                game.next_marble[0] = super_marble;
            } else {
                // A repeat of the previous color raises same_color_count; once it is above 3 the
                // repeat is re-rolled, so at most five marbles of one color come in a row: the
                // first roll plus four counted repeats.
                int next_marble_temp = random.nextInt(4);
                if (next_marble_temp == previous_color) {
                    if (same_color_count > 3) {
                        while (next_marble_temp == previous_color) {
                            next_marble_temp = random.nextInt(4);
                            same_color_count = 0;
                        }
                    } else {
                        same_color_count = same_color_count + 1;
                    }
                } else {
                    same_color_count = 0;
                }
                previous_color = next_marble_temp;
                game.next_marble[1] = next_marble_temp;
            }
            return x;
        } else {
            // Middle columns: same placement and preview logic as column 0.
            for (int x = 1; x < game.max_grid_x - 1; x++) {
                if(x == pressed_column) {
                    int y = 0;

                    while(game.game_board[x][y] != color_blank) {
                        if(y+1 == game.max_grid_y) {
                            return test_number;
                        }
                        y++;
                    }

                    game.moved_piece[x][y] = 1;
                    game.game_board[x][y] = game.next_marble[0];
                    game.next_marble[0] = game.next_marble[1];

                    // These columns switch to a super marble at the same threshold and reset
                    // super_marble_score.
                    if(super_marble_score >= super_marble_threshold) {
                        super_marble_score = 0;
                        game.next_marble[0] = super_marble;
                    } else {
                        int next_marble_temp = random.nextInt(4);
                        if (next_marble_temp == previous_color) {
                            if (same_color_count > 3) {
                                while (next_marble_temp == previous_color) {
                                    next_marble_temp = random.nextInt(4);
                                    same_color_count = 0;
                                }
                            } else {
                                same_color_count = same_color_count + 1;
                            }
                        } else {
                            same_color_count = 0;
                        }

                        previous_color = next_marble_temp;
                        game.next_marble[1] = next_marble_temp;
                    }
                    return x;
                }
            }

            // Last column, same logic again.
            if(pressed_column == game.max_grid_x - 1 ){
                int x  = game.max_grid_x - 1;
                int y = 0;
                while(game.game_board[x][y] != color_blank) {
                    if(y+1 == game.max_grid_y) {
                        return test_number;
                    }
                    y++;
                }

                game.moved_piece[x][y] = 1;

                game.game_board[x][y] = game.next_marble[0];
                game.next_marble[0] = game.next_marble[1];

                if(super_marble_score >= super_marble_threshold) {
                    super_marble_score = 0;
                    game.next_marble[0] = super_marble;
                } else {
                    int next_marble_temp = random.nextInt(4);
                    if (next_marble_temp == previous_color) {
                        if (same_color_count > 3) {
                            while (next_marble_temp == previous_color) {
                                next_marble_temp = random.nextInt(4);
                                same_color_count = 0;
                            }
                        } else {
                            same_color_count = same_color_count + 1;
                        }
                    } else {
                        same_color_count = 0;
                    }
                    previous_color = next_marble_temp;
                    game.next_marble[1] = next_marble_temp;
                }
                return x;
            }
            return 8;
        }
    }

    /**
     * Placement variant with the same lowest-blank rule and preview roll but no super-marble
     * threshold; it clears all moved flags first and needs y_key above 0. Returns the column, 10
     * for a full column, or 8.
     */
    public int check_key_pressed(float x_key, float y_key) {

        int x, y;
        int  next_marble_temp;
        int test_number = 10;

        // This sets all pieces moved to zero
        for (x = 0; x < game.max_grid_x; x++) {
            for (y = 0; y < game.max_grid_y; y++) {
                game.moved_piece[x][y] = 0;
            }
        }

        camera.unproject(touch);
        if (y_key > 0) {
            System.out.println("SAME COLOR COUNT: " + same_color_count);
            if (x_key < game.grid_x_offset + game.marble_pixels) {// if it is pressed in the first collumn
                x = 0;
                System.out.println(x);

                y = 0;
                // finds first location available
                while (game.game_board[x][y] != color_blank) {
                    if (y + 1 == game.max_grid_y) {
                        return test_number;
                    }
                    y++;
                }

                // places the marble and picks the next one
                game.moved_piece[x][y] = 1;
                game.game_board[x][y] = game.next_marble[0];
                game.next_marble[0] = game.next_marble[1];
                next_marble_temp = random.nextInt(4);

                if(next_marble_temp == previous_color) {
                    if(same_color_count > 3) { // too many of the same color in a row, so generate a different colored ball
                        while (next_marble_temp == previous_color) {
                            next_marble_temp = random.nextInt(4);
                            same_color_count = 0;
                        }
                    } else {
                        same_color_count = same_color_count + 1;
                    }
                } else {
                    same_color_count = 0;
                }

                previous_color = next_marble_temp;
                game.next_marble[1] = next_marble_temp;

                return x;
            }
            for (x = 1; x < game.max_grid_x - 1; x++) {
                if (x_key > (game.grid_x_offset + game.marble_pixels * x) && x_key < (game.grid_x_offset + game.marble_pixels * (x + 1))) {// finds the pressed column
                    System.out.println(x);

                    y = 0;
                    while (game.game_board[x][y] != color_blank) {
                        if (y + 1 == game.max_grid_y) {
                            return test_number;
                        }
                        y++;
                    }

                    game.moved_piece[x][y] = 1;
                    game.game_board[x][y] = game.next_marble[0];
                    game.next_marble[0] = game.next_marble[1];

                    next_marble_temp = random.nextInt(4);
                    if(next_marble_temp == previous_color) {
                        if(same_color_count > 3) { // too many of the same color in a row, so generate a different colored ball
                            while (next_marble_temp == previous_color) {
                                next_marble_temp = random.nextInt(4);
                                same_color_count = 0;
                            }
                        } else {
                            same_color_count = same_color_count + 1;
                        }
                    } else {
                        same_color_count = 0;
                    }

                    previous_color = next_marble_temp;
                    game.next_marble[1] = next_marble_temp;

                    return x;
                }
            }
            if (x_key > (game.grid_x_offset + game.marble_pixels * (game.max_grid_x - 1))) {
                x  = game.max_grid_x - 1;
                System.out.println(x);
                y = 0;
                while (game.game_board[x][y] != color_blank) {
                    if (y + 1 == game.max_grid_y) {
                        return test_number;
                    }
                    y++;
                }
                game.moved_piece[x][y] = 1;
                game.game_board[x][y] = game.next_marble[0];
                game.next_marble[0] = game.next_marble[1];
                next_marble_temp = random.nextInt(4);
                if(next_marble_temp == previous_color) {
                    if (same_color_count > 3) { // too many of the same color in a row, so generate a different colored ball
                        while (next_marble_temp == previous_color) {
                            next_marble_temp = random.nextInt(4);
                        }
                        same_color_count = 0;
                    } else {
                        same_color_count = same_color_count + 1;
                    }
                } else {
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
     * Unlike the centred buttons, this area starts at the icon's lower-left corner and uses strict
     * bounds, so a touch exactly on an edge misses.
     */
    public int check_pause_icon_button(float x_key, float y_key, boolean just_touched) {
        int touch = 0;
        float x = pause_icon_x;
        float y = pause_icon_y;
        float width = Assets.texture_pause_icon.getWidth();
        float height = Assets.texture_pause_icon.getHeight();

        if (x_key > x && x_key < x + width && y_key > y && y_key < y + height) {
            if (just_touched) {
                play_buttonpressedsound();
                touch = 1;
            }
        }
        return touch;
    }

    public int check_settings_icon_button() {
        int touch = 0;
        return touch;
    }

    // left half of the button dismisses, right half opens the store
    public int check_game_over_rate_me_button(float x_key, float y_key, boolean just_touched) {
        // Returns 0 for no press, 1 for a press left of x 540 and 2 for one at or right of it; the
        // button is centred at 540, so that split is its middle.
        int i = 0;
        float x = game_over_rate_me_btn_x;
        float y = game_over_rate_me_btn_y;
        float width = Assets.texture_rate_me_btn.getWidth();
        float height =Assets.texture_rate_me_btn.getHeight();

        if (x_key >= x - width/2 && x_key <= x + width/2 && y_key <= y + height/2 && y_key >= y - height/2) {
            if (just_touched) {
                if(x_key < 540) {
                    play_buttonpressedsound();
                    i = 1;
                } else {
                    play_buttonpressedsound();
                    i = 2;
                }
            }
        }
        return i;
    }
    public void draw_game_over_rate_me_btn() {

        // Centres the texture on (540, 550) by subtracting half its size.
        int x = (int)(game_over_rate_me_btn_x - Assets.texture_rate_me_btn.getWidth()/2);
        int y = (int)(game_over_rate_me_btn_y - Assets.texture_rate_me_btn.getHeight()/2);
        batch.draw(Assets.texture_rate_me_btn,x,y,Assets.texture_rate_me_btn.getWidth(),Assets.texture_rate_me_btn.getHeight());
    }

    /**
     * Centred hit test like the rate button, with one result: 1 on a new touch inside.
     */
    public int check_game_over_share_button(float x_key, float y_key, boolean just_touched) {
        int i = 0;
        float x = game_over_share_btn_x;
        float y = game_over_share_btn_y;
        float width = Assets.texture_share_btn.getWidth();
        float height =Assets.texture_share_btn.getHeight();

        if (x_key >= x - width/2 && x_key <= x + width/2 && y_key <= y + height/2 && y_key >= y - height/2) {
            if (just_touched) {
                play_buttonpressedsound();
                i = 1;
            }
        }
        return i;
    }

    public void draw_share_btn() {

        int x = (int)(game_over_share_btn_x - Assets.texture_share_btn.getWidth()/2);
        int y = (int)(game_over_share_btn_y - Assets.texture_share_btn.getHeight()/2);
        batch.draw(Assets.texture_share_btn,x,y,Assets.texture_share_btn.getWidth(),Assets.texture_share_btn.getHeight());
    }

    /**
     * Idle buttons are drawn at buy_menu_btn_scale, which btn_state pulses between about 0.97 and
     * 1.0, and stay centred because half the scaled size is subtracted.
     */
    public void draw_game_over_hs_btn() {
        int x = (int)(game_over_hs_btn_x - Assets.texture_round_high_score_btn.getWidth()*buy_menu_btn_scale/2);
        int y = (int)(game_over_hs_btn_y - Assets.texture_round_high_score_btn.getHeight()*buy_menu_btn_scale/2);
        batch.draw(Assets.texture_round_high_score_btn,x,y,Assets.texture_round_high_score_btn.getWidth()*buy_menu_btn_scale,Assets.texture_round_high_score_btn.getHeight()*buy_menu_btn_scale);
    }


    /**
     * Two-frame press sequence shared by every check_* button below: the touch frame moves state 0
     * to 1, the next frame draws the button enlarged and stamps the time, and state 2 keeps it
     * enlarged until button_time (250 ms) has passed, then returns 1 once. Touches are ignored in
     * states 1 and 2, and the method must run every frame, since it also draws, for the click to
     * arrive.
     */
    public int check_menu_game_over_high_score_button(float x_key, float y_key, boolean just_touched) {
        int button_pressed = 0;
        float x = game_over_hs_btn_x;
        float y = game_over_hs_btn_y;
        float width = Assets.texture_round_high_score_btn.getWidth();
        float height = Assets.texture_round_high_score_btn.getHeight();

        if(game_over_hs_btn_state == 0) {
            draw_game_over_hs_btn();
            if (x_key >= x - width/2 && x_key <= x + width/2 && y_key <= y + height/2 && y_key >= y - height/2) {
                if (just_touched) {
                    play_buttonpressedsound();
                    game_over_hs_btn_state = 1;
                }
            }
        } else if (game_over_hs_btn_state == 1) {
            // The pressed size uses button_pressed_scale (1.15) with the same centring, so the
            // button grows around its centre.
            x = (int)(game_over_hs_btn_x - Assets.texture_round_high_score_btn.getWidth()*button_pressed_scale/2);
            y = (int)(game_over_hs_btn_y - Assets.texture_round_high_score_btn.getHeight()*button_pressed_scale/2);
            batch.draw(Assets.texture_round_high_score_btn,x,y, (float)(Assets.texture_round_high_score_btn.getWidth()*button_pressed_scale), (float)(Assets.texture_round_high_score_btn.getHeight()*button_pressed_scale));
            game_over_hs_btn_time = System.currentTimeMillis();
            game_over_hs_btn_state = 2;
        } else if(game_over_hs_btn_state == 2) {
            x = (int)(game_over_hs_btn_x - Assets.texture_round_high_score_btn.getWidth()*button_pressed_scale/2);
            y = (int)(game_over_hs_btn_y - Assets.texture_round_high_score_btn.getHeight()*button_pressed_scale/2);
            batch.draw(Assets.texture_round_high_score_btn,x,y,(float)(Assets.texture_round_high_score_btn.getWidth()*button_pressed_scale),(float)(Assets.texture_round_high_score_btn.getHeight()*button_pressed_scale));
            if(game_over_hs_btn_time + button_time < System.currentTimeMillis()) {
                game_over_hs_btn_state = 0;
                button_pressed = 1;
            }
        }

        return button_pressed;
    }

    public void draw_game_over_settings_btn() {
        int x = (int)(game_over_settings_btn_x - Assets.texture_round_options_btn.getWidth()*buy_menu_btn_scale/2);
        int y = (int)(game_over_settings_btn_y - Assets.texture_round_options_btn.getHeight()*buy_menu_btn_scale/2);
        batch.draw(Assets.texture_round_options_btn,x,y,Assets.texture_round_options_btn.getWidth()*buy_menu_btn_scale,Assets.texture_round_options_btn.getHeight()*buy_menu_btn_scale);
    }

    /**
     * Same press sequence for the round options button on the results board; render checks it
     * every frame in results step 8.
     */
    public int check_game_over_settings_button(float x_key, float y_key, boolean just_touched) {
        int button_pressed = 0;
        float x = game_over_settings_btn_x;
        float y = game_over_settings_btn_y;
        float width = Assets.texture_round_options_btn.getWidth();
        float height = Assets.texture_round_options_btn.getHeight();

        if(game_over_settings_btn_state == 0) {
            draw_game_over_settings_btn();
            if (x_key >= x - width / 2 && x_key <= x + width / 2 && y_key <= y + height / 2 && y_key >= y - height / 2) {
                if (just_touched) {
                    play_buttonpressedsound();
                    game_over_settings_btn_state = 1;
                }
            }
        } else if (game_over_settings_btn_state == 1) {
            x = (int)(game_over_settings_btn_x - Assets.texture_round_options_btn.getWidth()*button_pressed_scale/2);
            y = (int)(game_over_settings_btn_y - Assets.texture_round_options_btn.getHeight()*button_pressed_scale/2);
            batch.draw(Assets.texture_round_options_btn,x,y, (float)(Assets.texture_round_options_btn.getWidth()*button_pressed_scale), (float)(Assets.texture_round_options_btn.getHeight()*button_pressed_scale));
            game_over_settings_btn_time = System.currentTimeMillis();
            game_over_settings_btn_state = 2;
        } else if(game_over_settings_btn_state == 2) {
            x = (int)(game_over_settings_btn_x - Assets.texture_round_options_btn.getWidth()*button_pressed_scale/2);
            y = (int)(game_over_settings_btn_y - Assets.texture_round_options_btn.getHeight()*button_pressed_scale/2);
            batch.draw(Assets.texture_round_options_btn,x,y,(float)(Assets.texture_round_options_btn.getWidth()*button_pressed_scale),(float)(Assets.texture_round_options_btn.getHeight()*button_pressed_scale));
            if(game_over_settings_btn_time + button_time < System.currentTimeMillis()) {
                game_over_settings_btn_state = 0;
                button_pressed = 1;
            }
        }
        return button_pressed;
    }

    public void draw_main_settings_btn() {
        int x = (int)(main_settings_btn_x - Assets.texture_options_btn.getWidth()*buy_menu_btn_scale/2);
        int y = (int)(main_settings_btn_y - Assets.texture_options_btn.getHeight()*buy_menu_btn_scale/2);
        batch.draw(Assets.texture_options_btn,x,y,Assets.texture_options_btn.getWidth()*buy_menu_btn_scale,Assets.texture_options_btn.getHeight()*buy_menu_btn_scale);
    }

    /**
     * Same press sequence for the main menu options button.
     */
    public int check_settings_button(float x_key, float y_key, boolean just_touched) {
        int button_pressed = 0;
        float x = main_settings_btn_x;
        float y = main_settings_btn_y;
        float width = Assets.texture_options_btn.getWidth();
        float height = Assets.texture_options_btn.getHeight();


        if(main_settings_btn_state == 0) {
            draw_main_settings_btn();
            if (x_key >= x - width / 2 && x_key <= x + width / 2 && y_key <= y + height / 2 && y_key >= y - height / 2) {
                if (just_touched) {
                    play_buttonpressedsound();
                    main_settings_btn_state = 1;
                }
            }
        } else if (main_settings_btn_state == 1) {
            x = (int)(main_settings_btn_x - Assets.texture_options_btn.getWidth()*button_pressed_scale/2);
            y = (int)(main_settings_btn_y - Assets.texture_options_btn.getHeight()*button_pressed_scale/2);
            batch.draw(Assets.texture_options_btn,x,y, (float)(Assets.texture_options_btn.getWidth()*button_pressed_scale), (float)(Assets.texture_options_btn.getHeight()*button_pressed_scale));
            main_settings_btn_time = System.currentTimeMillis();
            main_settings_btn_state = 2;
        } else if(main_settings_btn_state == 2) {
            x = (int)(main_settings_btn_x - Assets.texture_options_btn.getWidth()*button_pressed_scale/2);
            y = (int)(main_settings_btn_y - Assets.texture_options_btn.getHeight()*button_pressed_scale/2);
            batch.draw(Assets.texture_options_btn,x,y,(float)(Assets.texture_options_btn.getWidth()*button_pressed_scale),(float)(Assets.texture_options_btn.getHeight()*button_pressed_scale));
            if(main_settings_btn_time + button_time < System.currentTimeMillis()) {
                main_settings_btn_state = 0;
                button_pressed = 1;
            }
        }
        return button_pressed;
    }

    public void draw_main_hs_btn() {
        int x = (int)(main_hs_btn_x - Assets.texture_high_score_btn.getWidth()*buy_menu_btn_scale/2);
        int y = (int)(main_hs_btn_y - Assets.texture_high_score_btn.getHeight()*buy_menu_btn_scale/2);
        batch.draw(Assets.texture_high_score_btn,x,y,Assets.texture_high_score_btn.getWidth()*buy_menu_btn_scale,Assets.texture_high_score_btn.getHeight()*buy_menu_btn_scale);
    }

    /**
     * Same press sequence for the main menu high-score button.
     */
    public int check_menu_high_score_button(float x_key, float y_key, boolean just_touched) {
        int button_pressed = 0;
        float x = main_hs_btn_x;
        float y = main_hs_btn_y;
        float width = Assets.texture_high_score_btn.getWidth();
        float height = Assets.texture_high_score_btn.getHeight();
        if(main_hs_btn_state == 0) {
            draw_main_hs_btn();
            if (x_key >= x - width / 2 && x_key <= x + width / 2 && y_key <= y + height / 2 && y_key >= y - height / 2) {
                if (just_touched) {
                    play_buttonpressedsound();
                    main_hs_btn_state = 1;
                }
            }
        } else if (main_hs_btn_state == 1) {
            x = (int)(main_hs_btn_x - Assets.texture_high_score_btn.getWidth()*button_pressed_scale/2);
            y = (int)(main_hs_btn_y - Assets.texture_high_score_btn.getHeight()*button_pressed_scale/2);
            batch.draw(Assets.texture_high_score_btn,x,y, (float)(Assets.texture_high_score_btn.getWidth()*button_pressed_scale), (float)(Assets.texture_high_score_btn.getHeight()*button_pressed_scale));
            main_hs_btn_time = System.currentTimeMillis();
            main_hs_btn_state = 2;
        } else if(main_hs_btn_state == 2) {
            x = (int)(main_hs_btn_x - Assets.texture_high_score_btn.getWidth()*button_pressed_scale/2);
            y = (int)(main_hs_btn_y - Assets.texture_high_score_btn.getHeight()*button_pressed_scale/2);
            batch.draw(Assets.texture_high_score_btn,x,y,(float)(Assets.texture_high_score_btn.getWidth()*button_pressed_scale),(float)(Assets.texture_high_score_btn.getHeight()*button_pressed_scale));
            if(main_hs_btn_time + button_time < System.currentTimeMillis()) {
                main_hs_btn_state = 0;
                button_pressed = 1;
            }
        }
        return button_pressed;
    }

    public void draw_main_play_btn() {
        int x = (int)(main_play_btn_x - Assets.texture_play_btn.getWidth()*buy_menu_btn_scale/2);
        int y = (int)(main_play_btn_y - Assets.texture_play_btn.getHeight()*buy_menu_btn_scale/2);
        batch.draw(Assets.texture_play_btn,x,y,Assets.texture_play_btn.getWidth()*buy_menu_btn_scale,Assets.texture_play_btn.getHeight()*buy_menu_btn_scale);
    }

    // draws the button and handles its touch
    private int check_play_button(float x_key, float y_key, boolean just_touched) {
        // Same press sequence for the main play button.
        int clicked = 0;
        float x = main_play_btn_x;
        float y = main_play_btn_y;
        float height = Assets.texture_play_btn.getHeight();
        float width = Assets.texture_play_btn.getWidth();

        if(main_play_btn_state == 0) {
            draw_main_play_btn();
            if (x_key >= x - width / 2 && x_key <= x + width / 2 && y_key <= y + height / 2 && y_key >= y - height / 2) {
                if (just_touched) {
                    play_buttonpressedsound();
                    main_play_btn_state = 1;
                }
            }
        } else if (main_play_btn_state == 1) {
            x = (int)(main_play_btn_x - Assets.texture_play_btn.getWidth()*button_pressed_scale/2);
            y = (int)(main_play_btn_y - Assets.texture_play_btn.getHeight()*button_pressed_scale/2);
            batch.draw(Assets.texture_play_btn,x,y, (float)(Assets.texture_play_btn.getWidth()*button_pressed_scale), (float)(Assets.texture_play_btn.getHeight()*button_pressed_scale));
            main_play_btn_time = System.currentTimeMillis();
            main_play_btn_state = 2;
        } else if(main_play_btn_state == 2) {
            x = (int)(main_play_btn_x - Assets.texture_play_btn.getWidth()*button_pressed_scale/2);
            y = (int)(main_play_btn_y - Assets.texture_play_btn.getHeight()*button_pressed_scale/2);
            batch.draw(Assets.texture_play_btn,x,y,(float)(Assets.texture_play_btn.getWidth()*button_pressed_scale),(float)(Assets.texture_play_btn.getHeight()*button_pressed_scale));
            if(main_play_btn_time + button_time < System.currentTimeMillis()) {
                main_play_btn_state = 0;
                clicked = 1;
            }
        }
        return clicked;
    }

    public void draw_resume_btn() {
        int x = (int)(resume_btn_x - Assets.texture_pause_play_btn.getWidth()*buy_menu_btn_scale/2);
        int y = (int)(resume_btn_y - Assets.texture_pause_play_btn.getHeight()*buy_menu_btn_scale/2);
        batch.draw(Assets.texture_pause_play_btn,x,y,Assets.texture_pause_play_btn.getWidth()*buy_menu_btn_scale,Assets.texture_pause_play_btn.getHeight()*buy_menu_btn_scale);
    }

    // draws the button and handles its touch
    private int check_resume_button(float x_key, float y_key, boolean just_touched) {
        // Resume button on the pause page; once it reports 1, state 10 rebases the timers and
        // returns to play.
        int clicked = 0;
        float x = resume_btn_x;
        float y = resume_btn_y;
        float height = Assets.texture_pause_play_btn.getHeight();
        float width = Assets.texture_pause_play_btn.getWidth();

        if(resume_btn_state == 0) {
            draw_resume_btn();
            if (x_key >= x - width/2 && x_key <= x + width/2 && y_key <= y + height/2 && y_key >= y - height/2) {
                if (just_touched) {
                    play_buttonpressedsound();
                    resume_btn_state = 1;
                }
            }
        } else if (resume_btn_state == 1) {
            x = (int)(resume_btn_x - Assets.texture_pause_play_btn.getWidth()*button_pressed_scale/2);
            y = (int)(resume_btn_y - Assets.texture_pause_play_btn.getHeight()*button_pressed_scale/2);
            batch.draw(Assets.texture_pause_play_btn,x,y, (float)(Assets.texture_pause_play_btn.getWidth()*button_pressed_scale), (float)(Assets.texture_pause_play_btn.getHeight()*button_pressed_scale));
            resume_btn_time = System.currentTimeMillis();
            resume_btn_state = 2;
        } else if(resume_btn_state == 2) {
            x = (int)(resume_btn_x - Assets.texture_pause_play_btn.getWidth()*button_pressed_scale/2);
            y = (int)(resume_btn_y - Assets.texture_pause_play_btn.getHeight()*button_pressed_scale/2);
            batch.draw(Assets.texture_pause_play_btn,x,y,(float)(Assets.texture_pause_play_btn.getWidth()*button_pressed_scale),(float)(Assets.texture_pause_play_btn.getHeight()*button_pressed_scale));
            if(resume_btn_time + button_time < System.currentTimeMillis()) {
                resume_btn_state = 0;
                clicked = 1;
            }
        }
        return clicked;
    }

    public void draw_pause_hs_btn() {
        int x = (int)(pause_hs_btn_x - Assets.texture_high_score_btn.getWidth()*buy_menu_btn_scale/2);
        int y = (int)(pause_hs_btn_y - Assets.texture_high_score_btn.getHeight()*buy_menu_btn_scale/2);
        batch.draw(Assets.texture_high_score_btn,x,y,Assets.texture_high_score_btn.getWidth()*buy_menu_btn_scale,Assets.texture_high_score_btn.getHeight()*buy_menu_btn_scale);
    }

    // draws the button and handles its touch
    private int check_pause_hs_button(float x_key, float y_key, boolean just_touched) {
        // Same press sequence for the high-score button on the pause page.
        int clicked = 0;
        float x = pause_hs_btn_x;
        float y = pause_hs_btn_y;
        float height = Assets.texture_high_score_btn.getHeight();
        float width = Assets.texture_high_score_btn.getWidth();

        if(pause_hs_btn_state == 0) {
            draw_pause_hs_btn();
            if (x_key >= x - width/2 && x_key <= x + width/2 && y_key <= y + height/2 && y_key >= y - height/2) {
                if (just_touched) {
                    play_buttonpressedsound();
                    pause_hs_btn_state = 1;
                }
            }
        } else if (pause_hs_btn_state == 1) {
            x = (int)(pause_hs_btn_x - Assets.texture_high_score_btn.getWidth()*button_pressed_scale/2);
            y = (int)(pause_hs_btn_y - Assets.texture_high_score_btn.getHeight()*button_pressed_scale/2);
            batch.draw(Assets.texture_high_score_btn,x,y, (float)(Assets.texture_high_score_btn.getWidth()*button_pressed_scale), (float)(Assets.texture_high_score_btn.getHeight()*button_pressed_scale));
            pause_hs_btn_time = System.currentTimeMillis();
            pause_hs_btn_state = 2;
        } else if(pause_hs_btn_state == 2) {
            x = (int)(pause_hs_btn_x - Assets.texture_high_score_btn.getWidth()*button_pressed_scale/2);
            y = (int)(pause_hs_btn_y - Assets.texture_high_score_btn.getHeight()*button_pressed_scale/2);
            batch.draw(Assets.texture_high_score_btn,x,y,(float)(Assets.texture_high_score_btn.getWidth()*button_pressed_scale),(float)(Assets.texture_high_score_btn.getHeight()*button_pressed_scale));
            if(pause_hs_btn_time + button_time < System.currentTimeMillis()) {
                pause_hs_btn_state = 0;
                clicked = 1;
            }
        }
        return clicked;
    }

    public void draw_pause_settings_btn() {
        int x = (int)(pause_settings_btn_x - Assets.texture_pause_settings_btn.getWidth()*buy_menu_btn_scale/2);
        int y = (int)(pause_settings_btn_y - Assets.texture_pause_settings_btn.getHeight()*buy_menu_btn_scale/2);
        batch.draw(Assets.texture_pause_settings_btn,x,y,Assets.texture_pause_settings_btn.getWidth()*buy_menu_btn_scale,Assets.texture_pause_settings_btn.getHeight()*buy_menu_btn_scale);
    }

    // draws the button and handles its touch
    private int check_pause_settings_button(float x_key, float y_key, boolean just_touched) {
        // Same press sequence for the settings button on the pause page.
        int clicked = 0;
        float x = pause_settings_btn_x;
        float y = pause_settings_btn_y;
        float height = Assets.texture_pause_settings_btn.getHeight();
        float width = Assets.texture_pause_settings_btn.getWidth();

        if(pause_settings_btn_state == 0) {
            draw_pause_settings_btn();
            if (x_key >= x - width/2 && x_key <= x + width/2  && y_key <= y + height/2  && y_key >= y - height/2 ) {
                if (just_touched) {
                    play_buttonpressedsound();
                    pause_settings_btn_state = 1;
                }
            }
        } else if (pause_settings_btn_state == 1) {
            x = (int)(pause_settings_btn_x - Assets.texture_pause_settings_btn.getWidth()*button_pressed_scale/2);
            y = (int)(pause_settings_btn_y - Assets.texture_pause_settings_btn.getHeight()*button_pressed_scale/2);
            batch.draw(Assets.texture_pause_settings_btn,x,y, (float)(Assets.texture_pause_settings_btn.getWidth()*button_pressed_scale), (float)(Assets.texture_pause_settings_btn.getHeight()*button_pressed_scale));
            pause_settings_btn_time = System.currentTimeMillis();
            pause_settings_btn_state = 2;
        } else if(pause_settings_btn_state == 2) {
            x = (int)(pause_settings_btn_x - Assets.texture_pause_settings_btn.getWidth()*button_pressed_scale/2);
            y = (int)(pause_settings_btn_y - Assets.texture_pause_settings_btn.getHeight()*button_pressed_scale/2);
            batch.draw(Assets.texture_pause_settings_btn,x,y,(float)(Assets.texture_pause_settings_btn.getWidth()*button_pressed_scale),(float)(Assets.texture_pause_settings_btn.getHeight()*button_pressed_scale));
            if(pause_settings_btn_time + button_time < System.currentTimeMillis()) {
                pause_settings_btn_state = 0;
                clicked = 1;
            }
        }
        return clicked;
    }

    public void draw_pause_restart_btn() {
        int x = (int)(pause_restart_btn_x - Assets.texture_pause_restart_btn.getWidth()*buy_menu_btn_scale/2);
        int y = (int)(pause_restart_btn_y - Assets.texture_pause_restart_btn.getHeight()*buy_menu_btn_scale/2);
        batch.draw(Assets.texture_pause_restart_btn,x,y,Assets.texture_pause_restart_btn.getWidth()*buy_menu_btn_scale,Assets.texture_pause_restart_btn.getHeight()*buy_menu_btn_scale);
    }

    // draws the button and handles its touch
    private int check_pause_restart_button(float x_key, float y_key, boolean just_touched) {
        // Same press sequence for the restart button; a reported click makes state 10 reset the
        // run and go back to state 0.
        int clicked = 0;
        float x = pause_restart_btn_x;
        float y = pause_restart_btn_y;
        float height = Assets.texture_pause_restart_btn.getHeight();
        float width = Assets.texture_pause_restart_btn.getWidth();

        if(pause_restart_btn_state == 0) {
            draw_pause_restart_btn();
            if (x_key >= x - width/2 && x_key <= x + width/2 && y_key <= y + height/2 && y_key >= y - height/2) {
                if (just_touched) {
                    play_buttonpressedsound();
                    pause_restart_btn_state = 1;
                }
            }
        } else if (pause_restart_btn_state == 1) {
            x = (int)(pause_restart_btn_x - Assets.texture_pause_restart_btn.getWidth()*button_pressed_scale/2);
            y = (int)(pause_restart_btn_y - Assets.texture_pause_restart_btn.getHeight()*button_pressed_scale/2);
            batch.draw(Assets.texture_pause_restart_btn,x,y, (float)(Assets.texture_pause_restart_btn.getWidth()*button_pressed_scale), (float)(Assets.texture_pause_restart_btn.getHeight()*button_pressed_scale));
            pause_restart_btn_time = System.currentTimeMillis();
            pause_restart_btn_state = 2;
        } else if(pause_restart_btn_state == 2) {
            x = (int)(pause_restart_btn_x - Assets.texture_pause_restart_btn.getWidth()*button_pressed_scale/2);
            y = (int)(pause_restart_btn_y - Assets.texture_pause_restart_btn.getHeight()*button_pressed_scale/2);
            batch.draw(Assets.texture_pause_restart_btn,x,y,(float)(Assets.texture_pause_restart_btn.getWidth()*button_pressed_scale),(float)(Assets.texture_pause_restart_btn.getHeight()*button_pressed_scale));
            if(pause_restart_btn_time + button_time < System.currentTimeMillis()) {
                pause_restart_btn_state = 0;
                clicked = 1;
            }
        }
        return clicked;
    }

    public void draw_buying_play_btn() {

        int x = (int)(game_over_play_btn_x - Assets.texture_round_play_btn.getWidth()*buy_menu_btn_scale/2);
        int y = (int)(game_over_play_btn_y - Assets.texture_round_play_btn.getHeight()*buy_menu_btn_scale/2);
        batch.draw(Assets.texture_round_play_btn,x,y,Assets.texture_round_play_btn.getWidth()*buy_menu_btn_scale,Assets.texture_round_play_btn.getHeight()*buy_menu_btn_scale);
    }

    // draws the button and handles its touch
    public int check_buying_play_button(float x_key, float y_key, boolean just_touched) {
        // Same press sequence drawn with the round play texture, sharing its state and timer with
        // check_game_over_play_button.
        int clicked = 0;
        float x = game_over_play_btn_x;
        float y = game_over_play_btn_y;
        float height = Assets.texture_round_play_btn.getHeight();
        float width = Assets.texture_round_play_btn.getWidth();

        if(game_over_play_btn_state == 0) {
            draw_buying_play_btn();
            if (x_key >= x - width/2 && x_key <= x + width/2 && y_key <= y + height/2 && y_key >= y - height/2) {
                if (just_touched) {
                    play_buttonpressedsound();
                    game_over_play_btn_state = 1;
                }
            }
        } else if (game_over_play_btn_state == 1) {
            x = (int)(game_over_play_btn_x - Assets.texture_round_play_btn.getWidth()*button_pressed_scale/2);
            y = (int)(game_over_play_btn_y - Assets.texture_round_play_btn.getHeight()*button_pressed_scale/2);
            batch.draw(Assets.texture_round_play_btn,x,y, (float)(Assets.texture_round_play_btn.getWidth()*button_pressed_scale), (float)(Assets.texture_round_play_btn.getHeight()*button_pressed_scale));
            game_over_play_btn_time = System.currentTimeMillis();
            game_over_play_btn_state = 2;
        } else if(game_over_play_btn_state == 2) {
            x = (int)(game_over_play_btn_x - Assets.texture_round_play_btn.getWidth()*button_pressed_scale/2);
            y = (int)(game_over_play_btn_y - Assets.texture_round_play_btn.getHeight()*button_pressed_scale/2);
            batch.draw(Assets.texture_round_play_btn,x,y,(float)(Assets.texture_round_play_btn.getWidth()*button_pressed_scale),(float)(Assets.texture_round_play_btn.getHeight()*button_pressed_scale));
            if(game_over_play_btn_time + button_time < System.currentTimeMillis()) {
                game_over_play_btn_state = 0;
                clicked = 1;
            }
        }
        return clicked;
    }

    public void draw_game_over_play_btn() {
        int x = (int)(game_over_play_btn_x - Assets.texture_pause_restart_btn.getWidth()*buy_menu_btn_scale/2);
        int y = (int)(game_over_play_btn_y - Assets.texture_pause_restart_btn.getHeight()*buy_menu_btn_scale/2);
        batch.draw(Assets.texture_pause_restart_btn,x,y,Assets.texture_pause_restart_btn.getWidth()*buy_menu_btn_scale,Assets.texture_pause_restart_btn.getHeight()*buy_menu_btn_scale);
    }

    // draws the button and handles its touch
    private int check_game_over_play_button(float x_key, float y_key, boolean just_touched) {
        // Results-board play button drawn with the restart texture; when it reports 1, render
        // resets game_state and switches to the level screen.
        int clicked = 0;
        float x = game_over_play_btn_x;
        float y = game_over_play_btn_y;
        float height = Assets.texture_pause_restart_btn.getHeight();
        float width = Assets.texture_pause_restart_btn.getWidth();

        if(game_over_play_btn_state == 0) {
            draw_game_over_play_btn();
            if (x_key >= x - width/2  && x_key <= x + width/2  && y_key <= y + height/2  && y_key >= y - height/2 ) {
                if (just_touched) {
                    play_buttonpressedsound();
                    game_over_play_btn_state = 1;
                }
            }
        } else if (game_over_play_btn_state == 1) {
            x = (int)(game_over_play_btn_x - Assets.texture_pause_restart_btn.getWidth()*button_pressed_scale/2);
            y = (int)(game_over_play_btn_y - Assets.texture_pause_restart_btn.getHeight()*button_pressed_scale/2);
            batch.draw(Assets.texture_pause_restart_btn,x,y, (float)(Assets.texture_pause_restart_btn.getWidth()*button_pressed_scale), (float)(Assets.texture_pause_restart_btn.getHeight()*button_pressed_scale));
            game_over_play_btn_time = System.currentTimeMillis();
            game_over_play_btn_state = 2;
        } else if(game_over_play_btn_state == 2) {
            x = (int)(game_over_play_btn_x - Assets.texture_pause_restart_btn.getWidth()*button_pressed_scale/2);
            y = (int)(game_over_play_btn_y - Assets.texture_pause_restart_btn.getHeight()*button_pressed_scale/2);
            batch.draw(Assets.texture_pause_restart_btn,x,y,(float)(Assets.texture_pause_restart_btn.getWidth()*button_pressed_scale),(float)(Assets.texture_pause_restart_btn.getHeight()*button_pressed_scale));
            if(game_over_play_btn_time + button_time < System.currentTimeMillis()) {
                game_over_play_btn_state = 0;
                clicked = 1;
            }
        }
        return clicked;
    }

    /**
     * Moves the cloud 1 unit left per frame once the clock passes game.cloud_state_time plus 350
     * ms (this class only reads that time), so its speed follows the frame rate. Two background
     * clouds stay fixed.
     */
    public void draw_clouds() {
        if(System.currentTimeMillis() > game.cloud_state_time + 350) {
            // Wraps to game.resolution_x when the cloud's right edge, x plus texture width, is
            // left of 0.
            if (game.cloud_x_position + Assets.texture_cloud.getWidth() < 0) {
                game.cloud_x_position = game.resolution_x;
            } else {
                game.cloud_x_position = game.cloud_x_position - 1;
            }
        }
        batch.draw(Assets.texture_cloud,game.cloud_x_position,game.cloud_y_position);
        batch.draw(Assets.texture_bg_cloud,400,1500);
        batch.draw(Assets.texture_bg_cloud,100,1600);
    }

    /**
     * Background first at y -20, then the tree scaled 1.5 times standing at the grid's base
     * height, so both sit under everything drawn after.
     */
    public void draw_tree() {
        float w =  Assets.texture_tree.getWidth() * 1.5f;
        float h = Assets.texture_tree.getHeight() * 1.5f;
        batch.draw(Assets.texture_background,0,-20);
        batch.draw(Assets.texture_tree,100,game.grid_y_offset + 0,w,h);
    }

    /**
     * Moves the bird 1 unit right per frame under the same cloud_state_time gate, bobs it between
     * its base height minus and plus bird_y_max, and toggles between two wing frames every 500 ms.
     */
    public void draw_bird() {
        float w =  Assets.texture_bird1.getWidth() * game.bird_scale;
        float h = Assets.texture_bird1.getHeight() * game.bird_scale;
        if(System.currentTimeMillis() > game.cloud_state_time + 350) {
            // Past the right edge the bird restarts one scaled bird width left of 0.
            if (game.bird_x > game.resolution_x) {
                game.bird_x = (int)(Assets.texture_bird1.getWidth() * game.bird_scale * -1.0f);
                // New base height: 900 plus 0 to 299.
                game.bird_y_initial = 900+random.nextInt(300);
            } else {
                game.bird_x =  game.bird_x + 1;
            }

            // Reverses at each bound and snaps to it, so the bird never drifts past bird_y_max.
            if (game.bird_y > game.bird_y_initial + game.bird_y_max && game.bird_fly_up_down == 0) {
                game.bird_fly_up_down = 1;
                game.bird_y = game.bird_y_initial + game.bird_y_max;
            } else if (game.bird_y < game.bird_y_initial - game.bird_y_max && game.bird_fly_up_down == 1) {// flipped back from being negative
                game.bird_fly_up_down = 0;
                game.bird_y = game.bird_y_initial - game.bird_y_max;
            } else {
                if (game.bird_fly_up_down == 1) {
                    game.bird_y = game.bird_y - 1;
                } else {
                    game.bird_y = game.bird_y + 1;
                }
            }
        }



        // The flap frame toggles every 500 ms; unlike the movement, this gate updates its own
        // timestamp.
        if(System.currentTimeMillis() > game.bird_flap_state_time + 500) {
            if(game.bird_up_down == 0) {
                game.bird_up_down = 1;
            } else {
                game.bird_up_down = 0;
            }
            game.bird_flap_state_time = System.currentTimeMillis();
        }

        if(game.bird_up_down == 0) {
            batch.draw(Assets.texture_bird1,game.bird_x,game.bird_y,w,h);
        } else {
            batch.draw(Assets.texture_bird2,game.bird_x,game.bird_y,w,h);
        }
    }

    /**
     * The scale rises by 0.001 per frame until it passes 1, then falls until below 0.97, then
     * rises again: about 30 frames each way once the gate has opened.
     */
    public void btn_state() {
        if(System.currentTimeMillis() > game.cloud_state_time + 350) {
            if(buy_menu_btn_up_down == 1) {
                if(buy_menu_btn_scale > 1) {
                    buy_menu_btn_up_down = 0;
                } else {
                    buy_menu_btn_scale += .001f;
                }
            } else {
                if(buy_menu_btn_scale < .97) {
                    buy_menu_btn_up_down = 1;
                } else {
                    buy_menu_btn_scale -= .001f;
                }
            }
        }
    }

    /**
     * Back button drawn centred with the pulsing scale.
     */
    public void draw_menu_btn() {
        int x = (int)(buy_menu_btn_x - Assets.texture_back_btn.getWidth()*buy_menu_btn_scale/2);
        int y = (int)(buy_menu_btn_y - Assets.texture_back_btn.getHeight()*buy_menu_btn_scale/2);
        batch.draw(Assets.texture_back_btn,x,y,Assets.texture_back_btn.getWidth()*buy_menu_btn_scale,Assets.texture_back_btn.getHeight()*buy_menu_btn_scale);
    }

    /**
     * Draws the LEVEL title and three stars from the level's three thresholds, compared in order:
     * none when over threshold 0, overflowed or not cleared, one when over threshold 1, two when
     * over threshold 2, three otherwise. Example: thresholds 20000, 15000 and 10000 with a time of
     * 12000 give two stars.
     */
    public void draw_stars() {
        float center_right = 640;
        float center_left = 310;
        float center_center = 460;
        float y = 860;
        float center_y = y + 20;

        // Title centred like print_level, but at y 1100.
        temp = String.format("LEVEL " + level );
        Assets.score_board_font.draw(batch,temp,(1080f - Assets.score_board_font.getBounds(temp).width)/2,1100);

        if(time_played > game.levels_high_score_threshold[level - 1][0] || check_board_full() || check_board_cleared() == 0) {// no stars
            batch.draw(Assets.texture_l_star_blank, center_left, y);
            batch.draw(Assets.texture_c_star_blank, center_center, center_y);
            batch.draw(Assets.texture_r_star_blank, center_right, y);
        } else if(time_played > game.levels_high_score_threshold[level - 1][1]) {// one star
            batch.draw(Assets.texture_l_star, center_left, y);
            batch.draw(Assets.texture_c_star_blank, center_center, center_y);
            batch.draw(Assets.texture_r_star_blank, center_right, y);
        } else if(time_played > game.levels_high_score_threshold[level - 1][2]) {// two stars
            batch.draw(Assets.texture_l_star, center_left, y);
            batch.draw(Assets.texture_c_star, center_center, center_y);
            batch.draw(Assets.texture_r_star_blank, center_right, y);
        } else {// three stars
            batch.draw(Assets.texture_l_star, center_left, y);
            batch.draw(Assets.texture_c_star, center_center, center_y);
            batch.draw(Assets.texture_r_star, center_right, y);
        }
    }

    // draws the button and handles its touch
    public int check_menu_btn(float x_key, float y_key, boolean just_touched) {
        // Same press sequence for the back button.
        int clicked = 0;
        float x = buy_menu_btn_x;
        float y = buy_menu_btn_y;
        float width =  Assets.texture_back_btn.getWidth();
        float height = Assets.texture_back_btn.getHeight();

        if(buy_menu_btn_state == 0) {
            draw_menu_btn();
            if (x_key >= x - width / 2 && x_key <= x + width / 2 && y_key <= y + height / 2 && y_key >= y - height / 2) {
                if (just_touched) {
                    play_buttonpressedsound();
                    buy_menu_btn_state = 1;
                }
            }
        } else if (buy_menu_btn_state == 1) {
            x = (int)(buy_menu_btn_x - Assets.texture_back_btn.getWidth()*button_pressed_scale/2);
            y = (int)(buy_menu_btn_y - Assets.texture_back_btn.getHeight()*button_pressed_scale/2);
            batch.draw(Assets.texture_back_btn,x,y, (float)(Assets.texture_back_btn.getWidth()*button_pressed_scale), (float)(Assets.texture_back_btn.getHeight()*button_pressed_scale));
            buy_menu_btn_time = System.currentTimeMillis();
            buy_menu_btn_state = 2;
        } else if(buy_menu_btn_state == 2) {
            x = (int)(buy_menu_btn_x - Assets.texture_back_btn.getWidth()*button_pressed_scale/2);
            y = (int)(buy_menu_btn_y - Assets.texture_back_btn.getHeight()*button_pressed_scale/2);
            batch.draw(Assets.texture_back_btn,x,y,(float)(Assets.texture_back_btn.getWidth()*button_pressed_scale),(float)(Assets.texture_back_btn.getHeight()*button_pressed_scale));
            if(buy_menu_btn_time + button_time < System.currentTimeMillis()) {
                buy_menu_btn_state = 0;
                clicked = 1;
            }
        }
        return clicked;
    }

    public void draw_start_btn() {
        int x = (int)(buy_start_btn_x - Assets.texture_start_btn.getWidth()*buy_menu_btn_scale/2);
        int y = (int)(buy_start_btn_y - Assets.texture_start_btn.getHeight()*buy_menu_btn_scale/2);
        batch.draw(Assets.texture_start_btn,x,y,Assets.texture_start_btn.getWidth()*buy_menu_btn_scale,Assets.texture_start_btn.getHeight()*buy_menu_btn_scale);
    }

    // draws the button and handles its touch
    public int check_start_btn(float x_key, float y_key, boolean just_touched) {
        // Same press sequence for the start button.
        int clicked = 0;
        float x = buy_start_btn_x;
        float y = buy_start_btn_y;
        float width =  Assets.texture_start_btn.getWidth();
        float height = Assets.texture_start_btn.getHeight();

        if(buy_start_btn_state == 0) {
            draw_start_btn();
            if (x_key >= x - width / 2 && x_key <= x + width / 2 && y_key <= y + height / 2 && y_key >= y - height / 2) {
                if (just_touched) {
                    play_buttonpressedsound();
                    buy_start_btn_state = 1;
                }
            }
        } else if (buy_start_btn_state == 1) {
            x = (int)(buy_start_btn_x - Assets.texture_start_btn.getWidth()*button_pressed_scale/2);
            y = (int)(buy_start_btn_y - Assets.texture_start_btn.getHeight()*button_pressed_scale/2);
            batch.draw(Assets.texture_start_btn,x,y, (float)(Assets.texture_start_btn.getWidth()*button_pressed_scale), (float)(Assets.texture_start_btn.getHeight()*button_pressed_scale));
            buy_start_btn_time = System.currentTimeMillis();
            buy_start_btn_state = 2;
        } else if(buy_start_btn_state == 2) {
            x = (int)(buy_start_btn_x - Assets.texture_start_btn.getWidth()*button_pressed_scale/2);
            y = (int)(buy_start_btn_y - Assets.texture_start_btn.getHeight()*button_pressed_scale/2);
            batch.draw(Assets.texture_start_btn,x,y,(float)(Assets.texture_start_btn.getWidth()*button_pressed_scale),(float)(Assets.texture_start_btn.getHeight()*button_pressed_scale));
            if(buy_start_btn_time + button_time < System.currentTimeMillis()) {
                buy_start_btn_state = 0;
                clicked = 1;
            }
        }
        return clicked;
    }

    /**
     * Coin count with Locale.US grouping, e.g. 1234567 as 1,234,567.
     */
    public void draw_coin() {
        batch.draw(Assets.texture_coin,350,1260,100,127);
        Assets.coin_font.draw(batch,": " + NumberFormat.getNumberInstance(Locale.US).format(game.coins),470,1350);
    }

    public void draw_super_marble_buy() {
        int x = (int)(buy_super_orb_btn_x - Assets.texture_super_ball_buy_icon.getWidth()*buy_menu_btn_scale/2);
        int y = (int)(buy_super_orb_btn_y - Assets.texture_super_ball_buy_icon.getHeight()*buy_menu_btn_scale/2);
        batch.draw(Assets.texture_super_ball_buy_icon,x,y,Assets.texture_super_ball_buy_icon.getWidth()*buy_menu_btn_scale,Assets.texture_super_ball_buy_icon.getHeight()*buy_menu_btn_scale);
    }

    // draws the button and handles its touch
    public int check_draw_super_marble_buy(float x_key, float y_key, boolean just_touched) {
        // Buying variant of the press sequence: a coin sound on the tap, 1.05 scale, and
        // buying_button_time (150 ms) before the click is reported.
        int clicked = 0;

        float x = buy_super_orb_btn_x;
        float y = buy_super_orb_btn_y;
        float width =  Assets.texture_super_ball_buy_icon.getWidth();
        float height = Assets.texture_super_ball_buy_icon.getHeight();

        if(buy_super_orb_btn_state == 0) {
            draw_super_marble_buy();
            if (x_key >= x - width / 2 && x_key <= x + width / 2 && y_key <= y + height / 2 && y_key >= y - height / 2) {
                if (just_touched) {
                    play_coinsound();
                    buy_super_orb_btn_state = 1;
                }
            }
        } else if (buy_super_orb_btn_state == 1) {
            x = (int)(buy_super_orb_btn_x - Assets.texture_super_ball_buy_icon.getWidth()*buying_pressed_scale/2);
            y = (int)(buy_super_orb_btn_y - Assets.texture_super_ball_buy_icon.getHeight()*buying_pressed_scale/2);
            batch.draw(Assets.texture_super_ball_buy_icon,x,y, (float)(Assets.texture_super_ball_buy_icon.getWidth()*buying_pressed_scale), (float)(Assets.texture_super_ball_buy_icon.getHeight()*buying_pressed_scale));
            buy_super_orb_btn_time = System.currentTimeMillis();
            buy_super_orb_btn_state = 2;
        } else if(buy_super_orb_btn_state == 2) {
            x = (int)(buy_super_orb_btn_x - Assets.texture_super_ball_buy_icon.getWidth()*buying_pressed_scale/2);
            y = (int)(buy_super_orb_btn_y - Assets.texture_super_ball_buy_icon.getHeight()*buying_pressed_scale/2);
            batch.draw(Assets.texture_super_ball_buy_icon,x,y,(float)(Assets.texture_super_ball_buy_icon.getWidth()*buying_pressed_scale),(float)(Assets.texture_super_ball_buy_icon.getHeight()*buying_pressed_scale));
            if(buy_super_orb_btn_time + buying_button_time < System.currentTimeMillis()) {
                buy_super_orb_btn_state = 0;
                clicked = 1;
            }
        }
        return clicked;
    }

    public void draw_color_killer_marble_buy() {
        int x = (int)(buy_lightning_orb_btn_x - Assets.texture_color_killer_buy_icon.getWidth()*buy_menu_btn_scale/2);
        int y = (int)(buy_lightning_orb_btn_y - Assets.texture_color_killer_buy_icon.getHeight()*buy_menu_btn_scale/2);
        batch.draw(Assets.texture_color_killer_buy_icon,x,y,Assets.texture_color_killer_buy_icon.getWidth()*buy_menu_btn_scale,Assets.texture_color_killer_buy_icon.getHeight()*buy_menu_btn_scale);
    }

    // draws the button and handles its touch
    public int check_color_killer_marble_buy(float x_key, float y_key, boolean just_touched) {
        // Same buying variant for the color-killer purchase button.
        int clicked = 0;

        float x = buy_lightning_orb_btn_x;
        float y = buy_lightning_orb_btn_y;
        float width =  Assets.texture_color_killer_buy_icon.getWidth();
        float height = Assets.texture_color_killer_buy_icon.getHeight();

        if(buy_lightning_orb_btn_state == 0) {
            draw_color_killer_marble_buy();
            if (x_key >= x - width / 2 && x_key <= x + width / 2 && y_key <= y + height / 2 && y_key >= y - height / 2) {
                if (just_touched) {
                    play_coinsound();
                    buy_lightning_orb_btn_state = 1;
                }
            }
        } else if (buy_lightning_orb_btn_state == 1) {
            x = (int)(buy_lightning_orb_btn_x - Assets.texture_color_killer_buy_icon.getWidth()*buying_pressed_scale/2);
            y = (int)(buy_lightning_orb_btn_y - Assets.texture_color_killer_buy_icon.getHeight()*buying_pressed_scale/2);
            batch.draw(Assets.texture_color_killer_buy_icon,x,y, (float)(Assets.texture_color_killer_buy_icon.getWidth()*buying_pressed_scale), (float)(Assets.texture_color_killer_buy_icon.getHeight()*buying_pressed_scale));
            buy_lightning_orb_btn_time = System.currentTimeMillis();
            buy_lightning_orb_btn_state = 2;
        } else if(buy_lightning_orb_btn_state == 2) {
            x = (int)(buy_lightning_orb_btn_x - Assets.texture_color_killer_buy_icon.getWidth()*buying_pressed_scale/2);
            y = (int)(buy_lightning_orb_btn_y - Assets.texture_color_killer_buy_icon.getHeight()*buying_pressed_scale/2);
            batch.draw(Assets.texture_color_killer_buy_icon,x,y,(float)(Assets.texture_color_killer_buy_icon.getWidth()*buying_pressed_scale),(float)(Assets.texture_color_killer_buy_icon.getHeight()*buying_pressed_scale));
            if(buy_lightning_orb_btn_time + buying_button_time < System.currentTimeMillis()) {
                buy_lightning_orb_btn_state = 0;
                clicked = 1;
            }
        }
        return clicked;
    }

    ///// ========================== Post Scores and Scoreboard =========================
    public void print_world_scores() {
        // Expects game.world_score to hold at least three lines, each with at least five
        // space-separated fields; field 4 with commas removed is the score drawn, e.g. 12,345 as
        // 12345, in red when it equals the local best. While the text is CONNECTING nothing is
        // drawn. Shorter input throws IndexOutOfBoundsException, and the handler draws the whole
        // text centred at y 1020, after any lines already drawn.
        try {
            int world_score_y = 700;
            int world_score_spacing = 65;
            int world_score_x = 400;
            if(!game.world_score.equals("CONNECTING")) {
                String world_score_string[] = game.world_score.split("\n");
                if(world_score_string != null) {
                    // Always reads exactly three lines; fewer jumps to the handler.
                    for(int i = 0; i < 3; i++) {
                        String temp[] = world_score_string[i].split(" ");
                        temp[2] = temp[2].replace(":","");
                        temp[4] = temp[4].replace(",","");
                        String temp_name[] = game.user_name.split(" ");
                        String score = Integer.toString(game.levels_high_score[level - 1][0]);
                        // A text comparison, so a match needs the local best's digits to equal the
                        // field exactly.
                        if(temp[4].equals(score)) {
                            Assets.score_board_font_red.draw(batch, (i+1) + ": " + temp[4],world_score_x,world_score_y - i*world_score_spacing);
                        } else {
                            Assets.score_board_font.draw(batch, (i+1) + ": " + temp[4],world_score_x,world_score_y - i*world_score_spacing);
                        }
                    }
                }
            }
        } catch(java.lang.IndexOutOfBoundsException e) {
            float fontx = Assets.score_board_font.getBounds(game.world_score).width;
            Assets.score_board_font.draw(batch, game.world_score,(1080f - fontx)/2,1020);
        }
    }

    public void print_score_settings() {
        // places the next free floating score at the scored marble
        if (points > 0) {
            // Uses the first free of the three floating-score slots; when all three are busy the
            // score is not shown.
            System.out.println("Points: " + points);
            if (score_state1 == 0) {
                score_state1 = 1;
                // Grid cell to pixel centre: cell times marble_pixels plus the offset plus half a
                // cell, e.g. column 2 with 96-unit cells and offset 60 gives 300.
                score_x_position1 = score_x_position * game.marble_pixels + game.grid_x_offset + game.marble_pixels / 2;
                score_y_position1 = score_y_position * game.marble_pixels + game.grid_y_offset + game.marble_pixels / 2;
            } else if (score_state2 == 0) {
                score_state2 = 1;
                score_x_position2 = score_x_position * game.marble_pixels + game.grid_x_offset + game.marble_pixels / 2;
                score_y_position2 = score_y_position * game.marble_pixels + game.grid_y_offset + game.marble_pixels / 2;
            } else if (score_state3 == 0) {
                score_state3 = 1;
                score_x_position3 = score_x_position * game.marble_pixels + game.grid_x_offset + game.marble_pixels / 2;
                score_y_position3 = score_y_position * game.marble_pixels + game.grid_y_offset + game.marble_pixels / 2;
            }
        }
    }

    /**
     * Announces super-ball gains: when game.super_ball_count rises above the last seen value it
     * draws SUPER BALLS: n centred at y 1200, plays a sound and keeps the message up for 1000 ms
     * after the latest rise. A change made together with an update of previous_super_ball_count,
     * as remove_super_ball does, produces no announcement.
     */
    public void combination_controller() {
        switch(combination_state) {
            // Step 0 already shows the message on the frame of the rise.
            case 0:// reset super marble count for combinations
                if(game.super_ball_count > previous_super_ball_count)  {
                    combination_state_time = System.currentTimeMillis();
                    combination_state++;
                    float fontx = Assets.score_font.getBounds("SUPER BALLS: " + game.super_ball_count).width;
                    Assets.score_font.draw(batch, "SUPER BALLS: " + (game.super_ball_count), (1080f - fontx) / 2, 1200);
                    previous_super_ball_count = game.super_ball_count;
                    play_superballsound();
                }
                break;
            // Further rises restart the 1000 ms window.
            case 1:// shows the super ball count for a short time
                if(game.super_ball_count > previous_super_ball_count) {
                    previous_super_ball_count = game.super_ball_count;
                    combination_state_time = System.currentTimeMillis();
                    play_superballsound();
                }
                // After 1000 ms without a rise the message goes away and step 0 watches again.
                if(System.currentTimeMillis() >= combination_state_time + 1000) {
                    combination_state = 0;
                } else {
                    float fontx = Assets.score_font.getBounds("SUPER BALLS: " + (previous_super_ball_count)).width;
                    Assets.score_font.draw(batch, "SUPER BALLS: " + (previous_super_ball_count), (1080f - fontx) / 2, 1200);
                }
                break;
        }
    }

    /**
     * Spends one super ball to make the next marble a super marble; does nothing with no balls
     * left or when the next marble already is one. previous_super_ball_count is updated in step
     * with the count.
     */
    public void remove_super_ball() {
        if(game.super_ball_count > 0 && game.next_marble[0] != super_marble) {
            game.super_ball_count--;
            previous_super_ball_count = game.super_ball_count;
            game.next_marble[0] = super_marble;
        }
    }
}
