/*
 * Runs the whole marble game on one libGDX screen. Each frame render reads at most one fresh touch
 * and unprojects it into a 1080 by 1920 world with y pointing up, then lets game_state pick one
 * phase: setup (0, 1), store (21), countdown (20), play (2), settle and run check (3, 4),
 * end-of-game bookkeeping and the game-over card (5, 6), replay (8) or the pause menu (10). In
 * play a touch picks a column, check_key_pressed_test2 drops the front of game.next_marble there
 * and flags the cell in game.moved_piece. States 3 and 4 then alternate a short wait with
 * check_marbles until no flagged cell remains; each removal drops columns toward index 0 and flags
 * what fell. A timer makes add_marbles push a new row in at index 0, and a drop into a full column
 * or a column that reaches the top when a row is due ends the game. The press-animated check
 * methods draw their own buttons and keep per-button state, so they must be called on every frame
 * of their phase for a press to complete.
 */
package com.bravaza.game;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector3;
import java.util.Random;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.graphics.GL20;
import java.text.NumberFormat;
import java.util.Arrays;
import java.util.Locale;
import com.badlogic.gdx.Input.Keys;

/**
 * Single screen holding the layout coordinates, button animation states and timers for the menus,
 * play, pause, game-over and buying views.
 *
 * It turns touches into drops on game.game_board and refills the two-marble queue in
 * game.next_marble. It also removes runs, and hit-tests and draws the buttons, the finger pointer,
 * the clouds, the bird, the score display, the strategy selector and the star ratings.
 *
 * Every draw goes through batch, so the drawing methods must run between batch.begin() and
 * batch.end().
 */
public class Gamescreen implements Screen {





    /**
     * Shared owner of the board arrays (game_board, moved_piece, game_board_temp), the queue
     * next_marble, coins, scores, settings and the other screens. Only the MyGame constructor sets
     * it, and nearly every method here reads through it, so it must not be null when render runs.
     */
    MyGame game;
    /**
     * Static, so one generator is shared by every Gamescreen instance and by any code reaching it
     * through the class.
     * Shared by all instances; every queued color comes from it.
     * One static generator shared by all instances, used for the bird's height.
     */
    public static Random random =  new Random();
    /**
     * Set up in the MyGame constructor as a 1080 by 1920 world with y pointing up, so the layout
     * coordinates below are in that space and a larger y is higher on screen.
     */
    OrthographicCamera camera;
    //	Render object
    SpriteBatch batch;
    // Touch Input
    Vector3 touch;

    //For printing the level
    int level = 1;

    /*TEST VARIABLES*/
    // Test
    int test = 0;
    /**
     * Time of the last automatic drop when test is 1. render compares it with test_drop_time, so
     * test drops come at most once every 600 ms.
     */
    long test_time;

    /*Added balls variables*/
    long test_drop_time = 600;
    // Parameters
    int start_add_ball_time = 11000;
    /**
     * Milliseconds that state 3 waits after a drop before state 4 checks for runs. After a
     * removal, state 4 sets update_marble_time 200 ms ahead, so each later step of a chain waits
     * 250 ms in all.
     */
    long ball_removal_time = 50;
    /**
     * Interval in milliseconds between the rows that add_marbles pushes in. It starts at
     * start_add_ball_time, shrinks as level rises in render, and goes back to start_add_ball_time
     * at each game start and when the store is left for the menu.
     */
    int current_ball_time = start_add_ball_time;

    int last_x_touch = 0;
    int last_y_touch = 0;
    boolean key_pressed_flag = false;
    /**
     * Result of check_key_pressed_test2 for this frame. Below 8 it is the column that received a
     * marble, 8 means no drop, and 10 means the chosen column was already full, which ends the
     * game.
     */
    int key_pressed_state = 0;

    /*1080 x 1920*/
    int play_btn_x = 100;
    int play_btn_y = 1000;
    int settings_btn_x = 440;
    int settings_btn_y = 850;
    int high_score_btn_x = 150;
    int high_score_btn_y = 600;
    int facebook_btn_x = 440;
    int facebook_btn_y = 400;

    /**
     * pause() sets this to 1 and resume() sets it back to 0. While it is 1, render skips the whole
     * state machine: nothing is cleared or drawn and no game logic runs.
     */
    int pause_on = 0;

    int pixels  = 96;

    int score_x = 600;
    int score_y = 1500;

    int high_score_x = 600;
    int high_score_y = 1450;

    int high_scores_x = 225;
    int high_scores_y = 1050;

    /**
     * Baseline for the game-over tally rows. render draws them at scoreboard_y minus 400, 460 and
     * 520, that is at y 950, 890 and 830.
     */
    int scoreboard_y = 1350;

    int directional_pad_x = 290;
    int directional_pad_y = 0;

    int menu_play_btn_x = 25;
    int menu_play_btn_y = 60;
    int options_play_btn_x = 810;
    int options_play_btn_y = 60;

    /*pause game button*/
    int pause_x = 440;
    int pause_y = 625;
    int paused_x = 318;
    int paused_y = 1323;

    /*game over screen*/
    int game_over_spacing = 200;
    int play_game_over_x = 340;
    int play_game_over_y = 600;
    int menu_game_over_x = play_game_over_x;
    /**
     * Derived from the play button. With a spacing of 200 the menu row sits at 600 - 200 = 400,
     * settings at 200 and share at 0.
     */
    int menu_game_over_y = play_game_over_y - game_over_spacing;
    int settings_game_over_x = play_game_over_x;
    int settings_game_over_y = play_game_over_y - 2*game_over_spacing;
    int share_game_over_x = play_game_over_x;
    int share_game_over_y = play_game_over_y - 3*game_over_spacing;
    int game_over_x = -70;
    int game_over_y = 1075;

    /*timer*/
    double timer_percentage = 1;

    /*high score page*/
    int high_score_page_x = 0;
    int high_score_page_y = 0;

    int play_x = 340;
    int play_y = 650;

    /*post score button*/
    int post_btn_x = 340;
    int post_btn_y = 50;

    // Background sound
    int background_sound_on = 0;
    int play_background_sound_on = 0;
    int play_start_sound_on = 0;
    // Core Game
    int game_state = 0;
    //Button press animation timing and scale
    /**
     * Milliseconds a pressed round button stays enlarged before its action is reported.
     * In milliseconds, compared against System.currentTimeMillis().
     * Time in ms a pressed button stays enlarged before its check method reports the press.
     */
    int button_time = 250; // the pressed button delta for visualization the released
    int buying_button_time = 150;
    /**
     * Size factor for a pressed button. A 200-pixel texture is drawn 230 pixels wide, recentred on
     * the same point, for button_time milliseconds before the check method returns 1.
     */
    double button_pressed_scale = 1.15; // if someone press the button, it is getting bigger
    /**
     * The store's buy icons use this smaller 1.05 factor and the 150 ms buying_button_time, in
     * place of button_pressed_scale and button_time.
     */
    double buying_pressed_scale = 1.05;
    int game_mode = 0;
    int back_button_pressed = 0;
    int rendered_state = 0;
    /**
     * Step of get_score_board: 0 starts a request, 1 polls it, 2 reads the result, 3 moves on, and
     * 5 waits out the 30 second refresh. 4, set on an error or without a login, matches no case
     * and leaves the machine idle.
     */
    int scoreboard_updating_state = 0;
    /**
     * Pixel offset used by animate_start_drop. Each call adds 25 to it until it reaches max_grid_y
     * times 96.
     */
    int animate_drop_state = 0;
    /**
     * last_update_time marks when the current row interval began; the row timer and
     * draw_count_down read it. update_marble_time marks the last drop or removal for states 3 and
     * 4. paused_update_marble_time holds how far into the row interval a pause came, so resuming
     * can rebase last_update_time.
     */
    long last_update_time = 0, update_marble_time = 0, paused_update_marble_time = 0;
    /**
     * time_played adds up play time frame by frame, measured from last_update, and drives level.
     * elapsed_time and elapsed_time_start track wall time since the game began; a pause keeps the
     * elapsed part and later rebases the start, so pauses are left out.
     */
    long time_played = 0, last_update = 0, elapsed_time = 0, elapsed_time_start = 0;
    /**
     * same_color_count counts how many times in a row the queue generator repeated the colour
     * before. check_key_pressed_test2 forces a new colour once this count is 1, so its draws never
     * give the same colour three times running.
     */
    int move_marble_state = 0, same_color_count = 0;
    /**
     * Marble codes 4, 5, 6 and 10 must stay distinct. previous_color starts at color_blank, so
     * nothing counts as a previous colour until one is set.
     * Board cells at or above this value count as empty, and placed colours come from 0 to 3.
     * Value stored in empty board cells. Regular colors are 0 to 3 (random.nextInt(4)); 4, 5 and 6
     * are the special marbles.
     * draw_finger treats grid values below this as the trigger for showing the pointer.
     */
    int color_blank = 10;
    /**
     * check_marbles looks for these three codes before any run matching and, when it finds one,
     * takes its special clearing branch instead. Run matching itself only follows colours below 4.
     */
    int super_marble = 4;
    int color_killer_marble = 5;
    int lightning_marble = 6;
    int previous_color = color_blank;
    /**
     * Running total of marbles cleared this game; every removal path adds to it. Once it reaches
     * super_marble_threshold, check_key_pressed_test2 sets it back to 0 and queues a free super
     * marble.
     */
    int super_marble_score = 0;
    /**
     * Threshold that super_marble_score is compared against.
     * Cleared marbles needed before a super marble is queued in check_key_pressed_test2.
     */
    int super_marble_threshold = 65;
    int ball_drops = 0;
    /**
     * Last super_ball_count that combination_controller has announced. Code that spends or resets
     * super balls without wanting the banner sets it equal to game.super_ball_count.
     */
    int previous_super_ball_count = 0;

    /*sound coordinates for start of music*/
    float background_sound_location, play_start_sound_location, background_play_sound_location;

    /**
     * Start time of the current game-over sub-state. Each sub-state compares it with the clock and
     * stamps it again when it advances.
     */
    long game_over_state_time = 0;
    int game_over_state = 0;
    long play_again_state_time = 0;
    int play_again_state = 0;
    /**
     * Time the countdown sub-state last changed. Sub-states 1 and 2 each wait 250 ms from it.
     */
    long main_to_play_state_time = 0;
    int main_to_play_state = 0;
    /**
     * Current game score. Removals add to it, using the chain multiplier, and case 5 of render
     * folds it into the best score, the history and the coins.
     */
    int score;
    int previous_score = 0;
    int print_score_state = 0;
    long print_score_state_time = 0;
    //Level and super ball display state
    int previous_level = 0;
    int print_level_state = 0;
    long print_level_state_time = 0;
    int level_x = 600;
    int level_y = 1450;

    /**
     * Number of removal passes so far in the current chain. render's state 4 raises it when
     * check_marbles clears something and sets it back to 0 when the chain ends. remove_marbles_x
     * and remove_marbles_y multiply their points by it plus one.
     */
    int combination_counter = 0;
    /**
     * 0 while no banner is shown, 1 while combination_controller shows the super ball count for
     * one second.
     */
    int combination_state = 0;
    long combination_state_time = 0;

    int combination_counter_last_count = 0;

    /*marble for color killer*/
    int color_killer_ball_count = 0;
    /**
     * Bottom-left corner of the colour killer icon. draw_marbles draws it 96 pixels square, and
     * check_color_killer_marble_btn hit-tests a 152-pixel box that starts 24 pixels left of and
     * below this corner.
     */
    int color_killer_marble_x = 285;
    int color_killer_marble_y = 1408;
    int color_killer_marble_scale = 1;
    /**
     * Colour of the cell the last drop landed on, recorded by check_key_pressed_test2. When a
     * colour killer is on the board, check_marbles removes every marble of this colour.
     */
    int color_killer_previous_marble = 10;
    long color_killer_marble_state_time;

    /*
    main menu buttons
     */
    /*play button*/
    float main_play_btn_scale = 1;
    int main_play_btn_up_down = 1;
    int main_play_btn_x = 540;
    int main_play_btn_y = 1200;
    /**
     * Press state used by the animated buttons. 0 is idle: the button is drawn at the pulsing
     * scale and hit-tested. 1 means just touched: drawn enlarged, with the time stamped. 2 means
     * held enlarged until button_time has passed; the check method then returns 1 and goes back to
     * 0.
     */
    int main_play_btn_state = 0;

    /*settings button*/
    float main_settings_btn_scale = 1;
    int main_settings_btn_up_down = 1;
    int main_settings_btn_x = 540;
    int main_settings_btn_y = 1000;
    int main_settings_btn_state = 0;

    /*high score button*/
    float main_hs_btn_scale = 1;
    int main_hs_btn_up_down = 1;
    int main_hs_btn_x = 540;
    int main_hs_btn_y = 800;
    int main_hs_btn_state = 0;

    /*Facebook button*/
    float main_fb_btn_scale = 1;
    int main_fb_btn_up_down = 1;
    int main_fb_btn_x = 540;
    int main_fb_btn_y = 400;
    int main_fb_btn_state = 0;

    /*help button*/
    float help_btn_scale = 1;
    int help_btn_up_down = 1;
    int help_btn_x = 540;
    int help_btn_y = 600;
    int help_btn_state = 0;

    /*
    * game over buttons
    * */
    /*Replay button*/
    float play_btn_scale = 1;
    int play_btn_up_down = 1;
    int game_over_play_btn_x = 325;
    int game_over_play_btn_y = 300;
    int game_over_play_btn_state = 0;

    /*settings*/
    float game_over_settings_btn_scale = 1;
    int game_over_settings_btn_up_down = 1;
    int game_over_settings_btn_x = 765;
    int game_over_settings_btn_y = 300;
    int game_over_settings_btn_state = 0;

    /*high score button*/
    float game_over_hs_btn_scale = 1;
    int game_over_hs_btn_up_down = 1;
    int game_over_hs_btn_x = 540;
    int game_over_hs_btn_y = 300;
    int game_over_hs_btn_state = 0;

    int game_over_rate_me_btn_x = 540;
    int game_over_rate_me_btn_y = 550;

    int game_over_share_btn_x = 365;
    int game_over_share_btn_y = 250;

    /*
    * pause menu buttons
    * */
    /*resume button*/
    float resume_btn_scale = 1;
    int resume_btn_up_down = 1;
    int resume_btn_x = 325;
    int resume_btn_y = 950;
    int resume_btn_state = 0;

    /*high score button*/
    float pause_hs_btn_scale = 1;
    int pause_hs_btn_up_down = 1;
    int pause_hs_btn_x = 650;
    int pause_hs_btn_y = 750;
    int pause_hs_btn_state = 0;

    /*settings button*/
    float pause_settings_btn_scale = 1;
    int pause_settings_btn_up_down = 1;
    int pause_settings_btn_x = 765;
    int pause_settings_btn_y = 950;
    int pause_settings_btn_state = 0;

    /*restart button*/
    float pause_restart_btn_scale = 1;
    int pause_restart_btn_up_down = 1;
    int pause_restart_btn_x = 540;
    int pause_restart_btn_y = 950;
    int pause_restart_btn_state = 0;

    /*setup icons*/
    int ready_set_go_noise_flag = 0;
    int settings_icon_x = 370;
    int settings_icon_y = 1398;
    // Pause button
    int pause_icon_x = 900;
    int pause_icon_y = 1408;


    /*Image when dropping a marble*/
    int pointer_x = 10;
    int pointer_y = 1390;
    /**
     * Keeps the starting x (10) so the pointer can return to it. It is copied at initialisation
     * and does not follow later changes to pointer_x.
     * Captured from pointer_x when the object is built, so it stays the centre of the pointer
     * swing after pointer_x moves.
     */
    int pointer_x_initial = pointer_x;
    /**
     * Last time draw_finger moved the pointer by one pixel; it moves at most once every 30 ms.
     */
    long pointer_state_time;
    /**
     * get_place stores in People the lines split from high_scores.
     */
    String[] data, People;

    /**
     * Half-width of the pointer's sideways swing around pointer_x_initial. With 5 and a start of
     * 10, the pointer travels between 4 and 16, passing one pixel beyond each bound before it is
     * snapped back.
     */
    int pointer_x_max = 5;
    /**
     * Direction of the pointer swing: 0 moves it right, 1 moves it left.
     */
    int pointer_up_down = 0;

    /*buying screen button locations*/
    int buy_y_button = 600;

    /*start button*/
    float buy_start_btn_scale = 1;
    int buy_start_btn_up_down = 1;
    int buy_start_btn_x = 540;
    int buy_start_btn_y = 600;
    int buy_start_btn_state = 0;

    /*main menu button*/
    float buy_menu_btn_scale = 1;
    int buy_menu_btn_up_down = 1;
    int buy_menu_btn_x = 440;
    int buy_menu_btn_y = 150;
    int buy_menu_btn_state = 0;

    /*super orb button*/
    float buy_super_orb_btn_scale = 1;
    int buy_super_orb_btn_up_down = 1;
    int buy_super_orb_btn_x = 540;
    int buy_super_orb_btn_y = 950;
    int buy_super_orb_btn_state = 0;

    /*lightning orb button*/
    float buy_lightning_orb_btn_scale = 1;
    int buy_lightning_orb_btn_up_down = 1;
    int buy_lightning_orb_btn_x = 540;
    int buy_lightning_orb_btn_y = 800;
    int buy_lightning_orb_btn_state = 0;

    /*buy data coordinates*/
    int strategy1_btn_x = 540;
    int strategy1_btn_y = 560;

    /*Score with increasing number*/
    // Score Counter Setup
    //For score animation
    int score_previous = 0;
    /**
     * The floating score labels use numbered groups of these fields. A state of 1 means
     * print_score_settings has just claimed the slot, 2 means the label is rising, and 0 means the
     * slot is free.
     */
    int score_counter1 = 0;
    int score_state1 = 0;
    long score_state_time1 = 0;
    int score_last_count1 = 0;
    int score_counter2 = 0;
    int score_state2 = 0;
    long score_state_time2 = 0;
    int score_last_count2 = 0;
    int score_counter3 = 0;
    int score_state3 = 0;
    long score_state_time3 = 0;
    int score_last_count3 = 0;
    /**
     * score_x_position and score_y_position hold the grid cell of the latest removal. The numbered
     * fields hold the pixel centre that each label slot stored when it was claimed.
     */
    int score_x_position, score_x_position1, score_x_position2, score_x_position3;
    int score_y_position, score_y_position1, score_y_position2, score_y_position3;
    // World Score Grabbers
    long get_high_score_timer, get_high_score_timer_delta = 10000, temp_time;
    /**
     * Points of the latest removal, left by check_marbles for the floating label. render sets it
     * back to 0 after print_score_controller has copied it.
     */
    int points, speed;
    /**
     * Coin total before this game's payout. The game-over tally counts the on-screen figure up
     * from here to game.coins.
     */
    int previous_coins;
    /**
     * high_scores holds the raw score board text from the activity request handler, one entry per
     * line; get_place splits it.
     */
    String temp, fb_user_id, high_scores;
    /**
     * Coins added to the displayed tally per frame in game-over sub-state 6; it is never less than
     * 10.
     */
    int coin_increase = 10;
    /**
     * Time at which each button entered press state 2. The check methods compare it with
     * button_time or buying_button_time.
     */
    long buy_start_btn_time;
    long buy_menu_btn_time;
    long buy_super_orb_btn_time;
    long buy_lightning_orb_btn_time;
    long main_play_btn_time;
    long main_settings_btn_time;
    long main_hs_btn_time;
    long main_fb_btn_time;
    long help_btn_time;
    long resume_btn_time;
    long pause_hs_btn_time;
    long pause_settings_btn_time;
    long pause_restart_btn_time;
    long game_over_play_btn_time;
    long game_over_settings_btn_time;
    long game_over_hs_btn_time;
    long music_ID;
    /**
     * Start time of the last score board request; get_score_board starts a new one 30 seconds
     * later.
     */
    long high_score_update_time;
    /**
     * Top world score, parsed by grab_world_score. 0 means none has been read yet, and the
     * game-over card then shows Not Connected.
     */
    long world_high_score = 0;


    /**
     * Sets none of the fields that need setup: game, camera, batch and touch stay null. A screen
     * that is going to render must therefore come from the MyGame constructor.
     */
    public Gamescreen(IActivityRequestHandler iActivityRequestHandler) {

    }

    /**
     * Builds the camera, the batch and the touch vector that render and the draw helpers use. The
     * batch belongs to this screen, and dispose() releases it.
     */
    public Gamescreen(MyGame game)
    {
        this.game = game;

        camera = new OrthographicCamera();
        // false keeps y pointing up, so (0,0) is the bottom-left corner of the 1080 by 1920 world,
        // and touches must be unprojected before any comparison.
        camera.setToOrtho(false, 1080, 1920);
        batch = new SpriteBatch();
        touch = new Vector3();

    }
    /**
     * Sets the stored best score to 0, sends that 0 through upload_fb_score when the handler
     * reports a login, and keeps the change with save_settings.
     */
    public void reset_high_score(){
        game.high_score = 0;
        System.out.println("RESETING");
        if(MyGame.iActivityRequestHandler.is_facebook_login()){
            System.out.println("Reset Scores");
            MyGame.iActivityRequestHandler.upload_fb_score(game.high_score);
        }
        // Saved last, so the stored settings hold the 0 even when no upload happened.
        game.save_settings();
    }

    /**
     * Called by libGDX once per frame. The touch is read once and passed to every check in the
     * frame as (x_key, y_key, just_touched). game_state then selects one phase, and most phases
     * redraw the whole scene before they handle buttons or timers.
     */
    @Override
    public void render(float delta) {
        check_back_button();
        // Steps the shared idle button scale once per frame, before any phase draws, and also
        // while pause_on is set.
        btn_state();
        // Touch Input
        boolean just_touched;
        float x_key;
        float y_key;

        // A touch is taken only on the frame it starts; holding a finger down does not repeat it.
        if (Gdx.input.justTouched()) {
            touch.set(Gdx.input.getX(), Gdx.input.getY(), 0);
            // Turns window pixels, where y points down, into world coordinates, where y points up,
            // so they can be compared with the layout fields.
            camera.unproject(touch);
            x_key = touch.x;
            y_key = touch.y;
            just_touched = true;
        }
        else{
            // With no new touch the coordinates are 0,0, which lies inside the leftmost column's
            // area. The checks below therefore start an action only when just_touched is true.
            x_key = 0;
            y_key = 0;
            just_touched = false;
        }

        // World score grabber
        if (get_high_score_timer + get_high_score_timer_delta < System.currentTimeMillis()){
            // Runs at most once every get_high_score_timer_delta milliseconds, even while pause_on
            // is set. The reply is stored in game.world_score and parsed by grab_world_score.
            Net.HttpRequest httpGet = new Net.HttpRequest(Net.HttpMethods.GET);
            httpGet.setUrl("http://www.marble-scores.example/zenvivia/scoreget.php");
            // Gives up after two seconds. failed and cancelled leave game.world_score and
            // world_high_score as they were.
            httpGet.setTimeOut(2000);
            // Stamped before sending, so a failed or slow request still waits the full ten seconds
            // before the next one.
            get_high_score_timer = System.currentTimeMillis();
            Gdx.net.sendHttpRequest(httpGet, new Net.HttpResponseListener() {
                public void handleHttpResponse(Net.HttpResponse httpResponse) {
                    game.world_score = httpResponse.getResultAsString();
                    grab_world_score();
                }

                public void failed(Throwable t) {
                }

                @Override
                public void cancelled() {

                }
            });

        }

        // Main App Menu Mode
        if(pause_on==0){
            // Phases: 0 first setup, 1 rebuild, 21 store, 20 countdown, 2 play, 3 wait after a
            // move, 4 run check, 5 end-of-game bookkeeping, 6 game-over card, 8 replay reset, 10
            // pause menu. A value without a case neither clears nor draws the screen.
            switch(game_state) {
                // Builds a board and starts the looping menu music; state 1 follows on the next
                // frame.
                case 0:
                    build_game();
                    Assets.main_background_sound.setLooping(true);
                    play_background_sound();
                    game_state=1;
                    break;
                case 1:
                    Gdx.gl.glClearColor(0.52f, 0.8f, 0.92f, 0.95f);
                    Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
                    camera.update();
                    batch.setProjectionMatrix(camera.combined);
                    batch.begin();
                    // Background things
                    draw_tree();
                    draw_bird();
                    draw_clouds();
                    draw_marbles();
                    draw_border();
                    draw_finger();
                    // High Score Writer
                    Assets.score_font.draw(batch, "HIGH SCORE", score_x, score_y);
                    Assets.score_font.draw(batch, NumberFormat.getNumberInstance(Locale.US).format(game.high_score), score_x, score_y-45);
                    // Makes the next countdown start from its first sub-state.
                    main_to_play_state = 0;
                    build_game();
                    // State 1 lasts a single frame: it draws the scene once, rebuilds the board
                    // and hands over to the store in state 21.
                    game_state = 21;

                    batch.end();
                    break;
                // Main play phase. It draws the scene, then handles, in this order, the two
                // special-marble icons, the pause icon, a drop, and finally the level and row
                // timers.
                case 2:
                    Gdx.gl.glClearColor(0.52f, 0.8f, 0.92f, 0.95f);
                    Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
                    camera.update();
                    batch.setProjectionMatrix(camera.combined);
                    batch.begin();
                    draw_tree();
                    draw_bird();
                    draw_clouds();
                    Assets.score_font.draw(batch, "SCORE", score_x, score_y);
                    Assets.score_font.draw(batch, NumberFormat.getNumberInstance(Locale.US).format(score), score_x, score_y-45);
                    batch.draw(Assets.texture_pause_icon,pause_icon_x,pause_icon_y,84,84);
                    draw_border();
                    draw_marbles();
                    draw_finger();
                    print_level();
                    combination_controller();
                    draw_count_down();
                    print_score_controller();
                    batch.end();

                    // Update times
                    long temp_delta;

                    // Adds the time since the previous frame to time_played. last_update is
                    // rebased whenever play resumes; without that, the whole pause would count as
                    // play time.
                    temp_delta = System.currentTimeMillis()-last_update;
                    time_played = time_played + temp_delta;
                    last_update = System.currentTimeMillis();
                    // The icon checks run before the drop check, so a touch on an icon changes the
                    // front marble before check_key_pressed_test2 reads it. check_column_pressed
                    // ignores touches at or above game.super_marble_y, so an icon touch does not
                    // also drop a marble there.
                    check_super_marble_btn(x_key, y_key,just_touched);
                    check_color_killer_marble_btn(x_key, y_key,just_touched);
                    // Cleared only after print_score_controller, called during the draw above, has
                    // copied the last removal's points into a label.
                    points = 0;
                    // Check for pase button check
                    if(check_pause_icon_button(x_key, y_key,just_touched) == 1){
                        // Pausing from the icon switches back to the menu music and records how
                        // far into the row interval play was, so the resume button can continue
                        // the same interval.
                        play_background_sound();
                        background_sound_on = 0;
                        paused_update_marble_time = System.currentTimeMillis() - last_update_time;
                        game_state = 10;
                        // Keeps the elapsed game time so that resuming can rebase
                        // elapsed_time_start.
                        elapsed_time = System.currentTimeMillis() - elapsed_time_start;
                    }
                    // A pause keeps its state: no drop or new row follows it on this frame.
                    if (game_state == 10) break;
                    // Input Check
                    if(test==1){
                        // In test mode a drop is tried only every test_drop_time ms; the frames in
                        // between report 8, which the check below treats as no drop.
                        if (System.currentTimeMillis() > test_time + test_drop_time){
                            key_pressed_state  = check_key_pressed_test2(x_key, y_key,just_touched);
                            test_time = System.currentTimeMillis();
                        }
                        else{
                            key_pressed_state = 8;
                        }
                    }
                    else {
                        key_pressed_state  = check_key_pressed_test2(x_key, y_key,just_touched);
                    }

                    if(key_pressed_state < 8){
                        play_place_sound();
                        // State 3 waits ball_removal_time from this time before state 4 looks for
                        // runs, so the dropped marble is shown in place first.
                        update_marble_time = System.currentTimeMillis();
                        game_state = 3; // Same state of adding marble and marble removal
                        ball_drops++;
                    }
                    else if(key_pressed_state ==10 ){
                        game_state = 5;
                        ball_drops++;
                    }
                    else {
                        // Check time to increase ball playing ball
                        long time_temp = 20000;
                        long time_increase = 20000;
                        int ball_time_increase = 500;
                        // Each level lasts 20 seconds of play time: level 1 ends at 20 000 ms and
                        // level 2 at 40 000 ms. At most one level passes per frame, and only on
                        // frames without a drop.
                        if (time_played >= time_temp + (level-1) * time_increase){
                            level++;
                            // Levels 2 to 9 each take 500 ms off the interval and levels 10 to 27
                            // each take 250 ms. The interval therefore falls from 11 000 to 7 000
                            // ms at level 9 and to 2 500 ms at level 27, then stays there.
                            if (level < 10) {
                                current_ball_time = current_ball_time -ball_time_increase;
                            }
                            else if(level <28){
                                current_ball_time = current_ball_time - 250;
                            }

                            System.out.println("Level: " + level);
                        }
                        // When the interval has run out, add_marbles pushes a new row in. A result
                        // of 1 means some column already reached the top; the row is not added and
                        // the game ends.
                        if (System.currentTimeMillis() > last_update_time + current_ball_time) {
                            if(add_marbles()==1){
                                game_state = 5;
                            }
                            // Restarts the interval whether or not the row was added, which also
                            // keeps draw_count_down in step.
                            last_update_time = System.currentTimeMillis();
                        }
                    }
                    break;
                // Same scene as state 2 but without input. It only waits for ball_removal_time, or
                // for the longer delay state 4 set, before the next run check.
                case 3:
                    Gdx.gl.glClearColor(0.52f, 0.8f, 0.92f, 0.95f);
                    Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
                    camera.update();
                    batch.setProjectionMatrix(camera.combined);
                    batch.begin();
                    draw_tree();
                    draw_bird();
                    draw_clouds();
                    Assets.score_font.draw(batch, "SCORE", score_x, score_y);
                    Assets.score_font.draw(batch, NumberFormat.getNumberInstance(Locale.US).format(score), score_x, score_y-45);
                    draw_border();
                    draw_marbles();
                    draw_finger();
                    print_level();
                    combination_controller();
                    draw_count_down();
                    print_score_controller();
                    batch.draw(Assets.texture_pause_icon,pause_icon_x,pause_icon_y,84,84);
                    batch.end();
                    // Cleared after print_score_controller has read it during the draw above.
                    points = 0;
                    if (System.currentTimeMillis() > update_marble_time+ball_removal_time) {
                        game_state=4;
                    }
                    break;
                // Runs one removal pass and draws nothing. The count it returns decides the super
                // ball reward, and the moved flags then decide whether the chain goes on in state
                // 3 or ends.
                case 4:
                    int count = check_marbles();
                    // Runs of 3 or 4 give a super ball only from the second pass of a chain
                    // onward. The first pass raises combination_counter from 0 to 1 and gives
                    // nothing; the next raises it from 1 to 2 and gives one.
                    if (count==3 || count ==4){
                        combination_counter++;
                        if (combination_counter > 1){
                            game.super_ball_count++;
                        }
                    }
                    else if (count == 5 || count ==6 ) {
                        combination_counter++;
                        game.super_ball_count++;
                    }
                    else if (count> 6){
                        combination_counter++;
                        game.super_ball_count = game.super_ball_count + 2;
                    }

                    // Removals flag the marbles that fell in moved_piece, so a flagged cell means
                    // the chain must be checked again.
                    if (check_moved_marbles()==1) {
                        // Set 200 ms ahead, so state 3 waits 250 ms in all before the next pass
                        // and the fallen marbles are seen.
                        update_marble_time = System.currentTimeMillis() + 200;
                        game_state = 3;
                    }
                    else{
                        // No flagged cell is left, so the chain is over: the multiplier goes back
                        // to 0 and play continues.
                        combination_counter = 0;
                        game_state = 2;
                    }
                    break;
                // End-of-game bookkeeping, run for one frame: best score, upload, score history,
                // coin payout and save, then the game-over card in state 6.
                case 5:
                    Assets.play_background_sound.stop();
                    if(score> game.high_score){
                        // Test mode never records a best score.
                        if(test==0){
                            game.high_score = score;
                            System.out.println("Sending High Score");
                            // Send facebook high score
                            if(game.facebook_login==1){
                                MyGame.iActivityRequestHandler.upload_fb_score(game.high_score);
                            }

                            // Marked as unsent before the request. Only a response sets it to 1
                            // and saves, so a failure leaves it at 0.
                            game.high_score_sent = 0;
                            game.send_high_score(new Net.HttpResponseListener() {
                                public void handleHttpResponse(Net.HttpResponse httpResponse) {
                                    final String status = httpResponse.getResultAsString();
                                    System.out.println(status);
                                    game.high_score_sent = 1;
                                    game.save_settings();
                                }

                                public void failed(Throwable t) {
                                    String status = "failed";
                                    System.out.println(status);
                                }

                                @Override
                                public void cancelled() {

                                }
                            });
                            // The high score sound plays in place of the losing sound.
                            play_high_score_sound();
                        }

                    }
                    else{
                        play_die_sound();

                    }

                    // The new score overwrites slot 0, which holds the lowest value after the
                    // previous sort, and sorting indexes 0 to 10 in ascending order puts it in
                    // place. game.score_history needs at least 11 entries.
                    game.score_history[0] = score;
                    Arrays.sort(game.score_history,0,11);


                    previous_coins = game.coins;
                    // The payout is the score plus 100 per unused super ball and 3000 per unused
                    // colour killer. For example, a score of 1200 with 3 super balls and 1 killer
                    // left adds 1200 + 300 + 3000 = 4500.
                    game.coins = game.coins + score + game.super_ball_count*100+color_killer_ball_count*3000;
                    game.games_played++;
                    System.out.println("Games Played"+game.games_played);
                    // Saved before the card animates, so closing the app during the tally keeps
                    // the coins already paid.
                    game.save_settings();
                    game_over_state_time=System.currentTimeMillis();
                    elapsed_time = System.currentTimeMillis() - elapsed_time_start;
                    game_over_state = 0;
                    // previous_coins now holds the total before the payout, which the tally in
                    // sub-state 6 counts up from.
                    game_state = 6;
                    break;
                // Game-over card: a sub-state machine that adds one element about every 500 ms,
                // then tallies the coins, then enables the buttons in sub-state 7.
                case 6:
                    Gdx.gl.glClearColor(0.52f, 0.8f, 0.92f, 0.95f);
                    Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
                    camera.update();
                    batch.setProjectionMatrix(camera.combined);
                    batch.begin();
                    draw_tree();
                    draw_bird();
                    draw_clouds();
                    draw_marbles();
                    long y_placement;

                    switch(game_over_state){
                        case 0:
                            draw_border();
                            // The card rises 2 pixels per ms from y -1000 and reaches its resting
                            // y of 100 after 550 ms.
                            y_placement = (System.currentTimeMillis()-game_over_state_time)*2 - 1000;
                            if (y_placement > 100){
                                y_placement = 100;
                            }
                            batch.draw(Assets.texture_game_over,140, (int)y_placement);
                            print_level();
                            Assets.score_font4.draw(batch, "SCORE: " + score, score_x, score_y);

                            // Advances only once the clamp above has set the value to exactly 100.
                            if (y_placement==100){
                                game_over_state++;
                                game_over_state_time = System.currentTimeMillis();
                            }
                            break;
                        case 1:
                            draw_border();
                            batch.draw(Assets.texture_game_over,140, 100);
                            print_level();
                            Assets.score_font4.draw(batch, "SCORE: " + score, score_x, score_y);
                            // Sub-states 1 to 4 each last 500 ms and end with a thump as the next
                            // element appears: stars, then your score, then your best.
                            if(System.currentTimeMillis() > game_over_state_time + 500){
                                game_over_state++;
                                game_over_state_time = System.currentTimeMillis();
                                // play stamp
                                thump_sound();
                            }
                            break;
                        case 2:
                            draw_border();
                            batch.draw(Assets.texture_game_over,140, 100);
                            draw_stars();
                            print_level();
                            Assets.score_font4.draw(batch, "SCORE: " + score, score_x, score_y);
                            if(System.currentTimeMillis() > game_over_state_time + 500){
                                game_over_state++;
                                game_over_state_time = System.currentTimeMillis();
                                // play stamp
                                thump_sound();
                            }
                            break;
                        case 3:
                            draw_border();
                            batch.draw(Assets.texture_game_over,140, 100);
                            draw_stars();
                            print_level();
                            Assets.score_font4.draw(batch, "SCORE: " + score, score_x, score_y);
                            // score tally
                            Assets.score_font.draw(batch, "Your Score:", 200, scoreboard_y - 400);
                            Assets.score_font.draw(batch, NumberFormat.getNumberInstance(Locale.US).format(score) , 525, scoreboard_y -400);
                            if(System.currentTimeMillis() > game_over_state_time + 500){
                                game_over_state++;
                                game_over_state_time = System.currentTimeMillis();
                                // play stamp
                                thump_sound();
                            }
                            break;
                        case 4:
                            draw_border();
                            batch.draw(Assets.texture_game_over,140, 100);
                            draw_stars();
                            print_level();
                            Assets.score_font4.draw(batch, "SCORE: " + score, score_x, score_y);
                            // score tally
                            Assets.score_font.draw(batch, "Your Score:", 200, scoreboard_y - 400);
                            Assets.score_font.draw(batch, NumberFormat.getNumberInstance(Locale.US).format(score) , 525, scoreboard_y -400);
                            // best score on line
                            Assets.score_font.draw(batch, "Your Best:", 200, scoreboard_y - 460);
                            Assets.score_font.draw(batch, NumberFormat.getNumberInstance(Locale.US).format(game.high_score), 525, scoreboard_y -460);

                            if(System.currentTimeMillis() > game_over_state_time + 500){
                                game_over_state++;
                                game_over_state_time = System.currentTimeMillis();
                                // play stamp
                                thump_sound();
                            }
                            break;
                        // Adds the world best, or Not Connected while world_high_score is still 0.
                        case 5:
                            draw_border();
                            batch.draw(Assets.texture_game_over,140, 100);
                            draw_stars();
                            print_level();
                            Assets.score_font4.draw(batch, "SCORE: " + score, score_x, score_y);
                            // score tally
                            Assets.score_font.draw(batch, "Your Score:", 200, scoreboard_y - 400);
                            Assets.score_font.draw(batch, NumberFormat.getNumberInstance(Locale.US).format(score) , 525, scoreboard_y -400);
                            // best score on line
                            Assets.score_font.draw(batch, "Your Best:", 200, scoreboard_y - 460);
                            Assets.score_font.draw(batch, NumberFormat.getNumberInstance(Locale.US).format(game.high_score), 525, scoreboard_y -460);
                            // Worlds record on line
                            Assets.score_font.draw(batch, "Worlds Best:", 200, scoreboard_y - 520);
                            if(world_high_score!=0){
                                Assets.score_font.draw(batch, NumberFormat.getNumberInstance(Locale.US).format(world_high_score), 525, scoreboard_y -520);
                            }
                            else{
                                Assets.score_font.draw(batch, "Not Connected", 525, scoreboard_y -520);
                            }


                            if(System.currentTimeMillis() > game_over_state_time + 500){
                                game_over_state++;
                                game_over_state_time = System.currentTimeMillis();
                                // The tally step is a hundredth of the payout, and at least 10. A
                                // payout of 4500 coins counts up by 45 per frame, about 100
                                // frames.
                                coin_increase = (game.coins - previous_coins )/100;
                                if(coin_increase<10){
                                    coin_increase = 10;
                                }
                            }
                            break;
                        // Counts previous_coins up toward game.coins by one step per frame,
                        // playing a coin sound at most every 100 ms. When the two meet, the menu
                        // music starts and sub-state 7 follows.
                        case 6:
                            draw_border();
                            batch.draw(Assets.texture_game_over,140, 100);
                            draw_stars();
                            print_level();
                            Assets.score_font4.draw(batch, "SCORE: " + score, score_x, score_y);

                            // Decreasing Scoreboard
                            Assets.score_font.draw(batch, "Your Score:", 200, scoreboard_y - 400);
                            Assets.score_font.draw(batch, NumberFormat.getNumberInstance(Locale.US).format(score) , 525, scoreboard_y -400);
                            // best score on line
                            Assets.score_font.draw(batch, "Your Best:", 200, scoreboard_y - 460);
                            Assets.score_font.draw(batch, NumberFormat.getNumberInstance(Locale.US).format(game.high_score), 525, scoreboard_y -460);
                            // Worlds record on line
                            Assets.score_font.draw(batch, "Worlds Best:", 200, scoreboard_y - 520);
                            if(world_high_score!=0){
                                Assets.score_font.draw(batch, NumberFormat.getNumberInstance(Locale.US).format(world_high_score), 525, scoreboard_y -520);
                            }
                            else{
                                Assets.score_font.draw(batch, "Not Connected", 525, scoreboard_y -520);
                            }

                            // Tally up coins and play sound
                            if(previous_coins < game.coins){
                                if(System.currentTimeMillis() > game_over_state_time + 100) {
                                    play_coinsound();
                                    game_over_state_time = System.currentTimeMillis();
                                }

                                // The last step snaps to the exact total instead of going past it.
                                if(previous_coins + coin_increase< game.coins){
                                    previous_coins = previous_coins+coin_increase;
                                }
                                else{
                                    previous_coins = game.coins;
                                }
                            }
                            else{
                                game_over_state++;
                                game_over_state_time = System.currentTimeMillis();
                                play_background_sound();
                            }
                            batch.draw(Assets.texture_coin, 200,660,80,100);
                            Assets.coin_font.draw(batch, ": " + NumberFormat.getNumberInstance(Locale.US).format(previous_coins) , 300, 740);
                            break;
                        // Final card with live buttons. Each check runs on every frame, so its
                        // press animation can finish before it returns 1.
                        case 7:
                            // Final Score card
                            draw_border();
                            batch.draw(Assets.texture_game_over,140, 100);
                            draw_stars();
                            print_level();
                            Assets.score_font4.draw(batch, "SCORE: " + score, score_x, score_y);
                            // Decreasing Scoreboard
                            Assets.score_font.draw(batch, "Your Score:", 200, scoreboard_y - 400);
                            Assets.score_font.draw(batch, NumberFormat.getNumberInstance(Locale.US).format(score) , 525, scoreboard_y -400);
                            // best score on line
                            Assets.score_font.draw(batch, "Your Best:", 200, scoreboard_y - 460);
                            Assets.score_font.draw(batch, NumberFormat.getNumberInstance(Locale.US).format(game.high_score), 525, scoreboard_y -460);
                            // Worlds record on line
                            Assets.score_font.draw(batch, "Worlds Best:", 200, scoreboard_y - 520);
                            if(world_high_score!=0){
                                Assets.score_font.draw(batch, NumberFormat.getNumberInstance(Locale.US).format(world_high_score), 525, scoreboard_y -520);
                            }
                            else{
                                Assets.score_font.draw(batch, "Not Connected", 525, scoreboard_y -520);
                            }
                            batch.draw(Assets.texture_coin, 200,660,80,100);
                            Assets.coin_font.draw(batch, ": " + NumberFormat.getNumberInstance(Locale.US).format(game.coins) , 300, 740);

                            if (System.currentTimeMillis() > game_over_state_time + 500) {
                                game_over_state_time = System.currentTimeMillis();
                            }

                            // Touches on buttons active
                            if (check_game_over_play_button(x_key, y_key,just_touched) == 1){
                                // Replay goes through state 8, which resets the game and opens the
                                // store.
                                game_state = 8;
                            }
                            if (check_game_over_settings_button(x_key, y_key,just_touched) == 1){
                                // previous_screen is set before switching: 2 before the settings
                                // screen, 1 before the high score screen.
                                game.previous_screen = 2;
                                game.setScreen(game.settingsscreen);
                            }
                            if (check_menu_game_over_high_score_button(x_key, y_key,just_touched) == 1){
                                game.previous_screen = 1;
                                // Reset so the high score screen starts its loading again when it
                                // is shown.
                                game.highscorescreen.facebook_loading_state = 0;
                                game.setScreen(game.highscorescreen);
                                // Asks libGDX for a frame even when continuous rendering is off.
                                Gdx.graphics.requestRendering();
                            }
                            // Check for rating trigger
                            if(game.rate_flag == 0 && game.games_played >4){
                                // The rating offer appears once more than four games have been
                                // played, and only until the player answers it; rate_flag is set
                                // and saved for either answer.
                                draw_game_over_rate_me_btn();
                                // 1 is a touch on the left half of the button and 2 a touch on the
                                // right half, since check_game_over_rate_me_button splits at x
                                // 540.
                                int temp_button_press = check_game_over_rate_me_button(x_key, y_key,just_touched);
                                if(temp_button_press == 2){
                                    // Switch to URL
                                    // Open the market for the rating
                                    if(MyGame.iActivityRequestHandler.platform() == 1){
                                        // platform() equal to 1 opens this URI and 2 opens the
                                        // next one. Any other value opens nothing but still grants
                                        // the coins below.
                                        Gdx.net.openURI("https://play.google.com/store/apps/details?id=YOUR_APP_PACKAGE");

                                    }
                                    else if (MyGame.iActivityRequestHandler.platform() == 2){
                                        Gdx.net.openURI("itms-apps://itunes.apple.com/WebObjects/MZStore.woa/wa/viewContentsUserReviews?type=Purple+Software&id=YOUR_APP_STORE_ID");
                                    }
                                    // Accepting grants 30 000 coins, and rate_flag keeps the offer
                                    // from showing again.
                                    game.coins = game.coins + 30000;
                                    game.rate_flag=1;
                                    game.save_settings();
                                    System.out.println("Going to rating screen");
                                }
                                else if(temp_button_press == 1){
                                    System.out.println("Rejected");
                                    // A decline only sets the flag, without coins.
                                    game.rate_flag=1;
                                    game.save_settings();
                                }
                            }
                            break;
                        default:
                            break;
                    }

                    batch.end();
                    break;
                // Replay: sub-states 0 and 1 each redraw the final card for one frame, then
                // sub-state 2 resets the game and opens the store.
                case 8:
                    Gdx.gl.glClearColor(0.52f, 0.8f, 0.92f, 0.95f);
                    Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
                    camera.update();
                    batch.setProjectionMatrix(camera.combined);
                    batch.begin();
                    draw_tree();
                    draw_bird();
                    draw_clouds();
                    draw_marbles();
                    switch(play_again_state){
                        case 0: // First pull in score page
                            play_again_state_time = System.currentTimeMillis();
                            play_again_state++;
                            draw_border();
                            batch.draw(Assets.texture_game_over,140, 100);
                            draw_stars();
                            Assets.score_font4.draw(batch, "SCORE: " + score, score_x, score_y);
                            // Decreasing Scoreboard
                            Assets.score_font.draw(batch, "Your Score:", 200, scoreboard_y - 400);
                            Assets.score_font.draw(batch, NumberFormat.getNumberInstance(Locale.US).format(score) , 525, scoreboard_y -400);
                            // best score on line
                            Assets.score_font.draw(batch, "Your Best:", 200, scoreboard_y - 460);
                            Assets.score_font.draw(batch, NumberFormat.getNumberInstance(Locale.US).format(game.high_score), 525, scoreboard_y -460);
                            // Worlds record on line
                            Assets.score_font.draw(batch, "Worlds Best:", 200, scoreboard_y - 520);
                            if(world_high_score!=0){
                                Assets.score_font.draw(batch, NumberFormat.getNumberInstance(Locale.US).format(world_high_score), 525, scoreboard_y -520);
                            }
                            else{
                                Assets.score_font.draw(batch, "Not Connected", 525, scoreboard_y -520);
                            }

                            break;
                        case 1:
                            play_again_state++;
                            draw_border();
                            batch.draw(Assets.texture_game_over,140, 100);
                            draw_stars();
                            Assets.score_font4.draw(batch, "SCORE: " + score, score_x, score_y);
                            // Decreasing Scoreboard
                            Assets.score_font.draw(batch, "Your Score:", 200, scoreboard_y - 400);
                            Assets.score_font.draw(batch, NumberFormat.getNumberInstance(Locale.US).format(score) , 525, scoreboard_y -400);
                            // best score on line
                            Assets.score_font.draw(batch, "Your Best:", 200, scoreboard_y - 460);
                            Assets.score_font.draw(batch, NumberFormat.getNumberInstance(Locale.US).format(game.high_score), 525, scoreboard_y -460);
                            // Worlds record on line
                            Assets.score_font.draw(batch, "Worlds Best:", 200, scoreboard_y - 520);
                            if(world_high_score!=0){
                                Assets.score_font.draw(batch, NumberFormat.getNumberInstance(Locale.US).format(world_high_score), 525, scoreboard_y -520);
                            }
                            else{
                                Assets.score_font.draw(batch, "Not Connected", 525, scoreboard_y -520);
                            }
                            break;
                        case 2:
                            draw_border();
                            batch.draw(Assets.texture_game_over,140, 100);
                            draw_stars();
                            // Resets the counters for a new game: three super balls, no colour
                            // killers. previous_score and the row interval are reset later, in the
                            // last countdown sub-state.
                            score = 0;
                            game.super_ball_count = 3;
                            color_killer_ball_count = 0;
                            super_marble_score = 0;
                            // Synced so that setting the count back to 3 from a lower value does
                            // not trigger the super ball banner.
                            previous_super_ball_count = game.super_ball_count;
                            ball_drops=0;
                            time_played = 0;
                            level = 1;
                            last_update = System.currentTimeMillis();
                            last_update_time = System.currentTimeMillis();
                            elapsed_time_start = System.currentTimeMillis();
                            play_again_state = 0;

                            // Refills the board and the queue before the store opens; the store's
                            // play button then starts the countdown on this board.
                            build_game();
                            game_state = 21;

                            break;
                        default:
                            break;
                    }

                    batch.end();
                    break;
                // Pause Case
                case 10:
                    // Pause menu. The board stays visible under the pause page, and the row timer
                    // stays frozen because last_update_time is rebased only when play resumes.
                    Gdx.gl.glClearColor(0.52f, 0.8f, 0.92f, 0.95f);
                    Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
                    camera.update();
                    batch.setProjectionMatrix(camera.combined);
                    batch.begin();
                    // Draw the background
                    draw_tree();
                    draw_bird();
                    draw_clouds();
                    draw_marbles();
                    draw_border();
                    draw_resume_btn();
                    batch.draw(Assets.texture_pause_page, 140, 800);
                    // Draw Score
                    Assets.score_font4.draw(batch, "SCORE: " + NumberFormat.getNumberInstance(Locale.US).format(score), score_x, score_y);
                    Assets.score_font4.draw(batch, "HIGH SCORE: " + NumberFormat.getNumberInstance(Locale.US).format(game.high_score), high_score_x, high_score_y);
                    // Touches on buttons active
                    if (check_resume_button(x_key, y_key,just_touched) == 1){
                        // Rebases the row timer and the elapsed time by the amounts stored when
                        // pausing. If 4 000 ms of an 11 000 ms interval had passed, the next row
                        // comes 7 000 ms after resuming.
                        last_update_time = System.currentTimeMillis() - paused_update_marble_time;
                        elapsed_time_start = System.currentTimeMillis() - elapsed_time;
                        play_background_play_sound();
                        // Resets the frame-time base so the pause does not count toward
                        // time_played.
                        last_update = System.currentTimeMillis();
                        game_state = 2;
                    }
                    if (check_pause_settings_button(x_key, y_key,just_touched) == 1){
                        game.previous_screen = 2;
                        game.setScreen(game.settingsscreen);
                    }
                    // Restart resets the game as replay does, also stops the play music, and
                    // returns to the store.
                    if (check_pause_restart_button(x_key, y_key,just_touched) == 1){
                        // Restart
                        score = 0;
                        game.super_ball_count = 3;
                        color_killer_ball_count = 0;
                        super_marble_score = 0;
                        previous_super_ball_count = game.super_ball_count;
                        ball_drops=0;
                        time_played = 0;
                        level = 1;
                        last_update = System.currentTimeMillis();
                        last_update_time = System.currentTimeMillis();
                        elapsed_time_start = System.currentTimeMillis();
                        play_again_state = 0;
                        build_game();
                        Assets.play_background_sound.stop();
                        game_state = 21;
                    }

                    batch.end();
                    break;
                // Countdown into play. Sub-state 0 draws once and stamps the time, 1 and 2 wait
                // 250 ms each, 2 then starts the ready-set-go sound, and 3 waits for that sound to
                // finish.
                case 20: // Game Start case!!
                    switch(main_to_play_state) {
                        case 0: // First pull in High Score Page,
                            main_to_play_state_time = System.currentTimeMillis();
                            main_to_play_state++;
                            Gdx.gl.glClearColor(0.52f, 0.8f, 0.92f, 0.95f);
                            Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
                            camera.update();
                            batch.setProjectionMatrix(camera.combined);
                            batch.begin();
                            // Background things
                            draw_tree();
                            draw_bird();
                            draw_clouds();
                            draw_marbles();
                            draw_border();
                            if(game.facebook_login ==1){
                            }
                            // High Score Writer
                            Assets.score_font.draw(batch, "HIGH SCORE", score_x, score_y);
                            Assets.score_font.draw(batch, NumberFormat.getNumberInstance(Locale.US).format(game.high_score), score_x, score_y-45);


                            batch.end();
                            break;
                        case 1: // "Loading" case
                            // This wait only draws; it holds the board on screen before the sound
                            // starts.
                            if (System.currentTimeMillis() > main_to_play_state_time+250){
                                main_to_play_state = 2;
                                main_to_play_state_time = System.currentTimeMillis();
                            }
                            Gdx.gl.glClearColor(0.52f, 0.8f, 0.92f, 0.95f);
                            Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
                            camera.update();
                            batch.setProjectionMatrix(camera.combined);
                            batch.begin();
                            // Background things
                            draw_tree();
                            draw_bird();
                            draw_clouds();
                            draw_marbles();
                            draw_border();
                            if(game.facebook_login ==1){
                            }
                            // High Score Writer
                            Assets.score_font.draw(batch, "HIGH SCORE", score_x, score_y);
                            Assets.score_font.draw(batch, NumberFormat.getNumberInstance(Locale.US).format(game.high_score), score_x, score_y-45);
                            batch.end();

                            break;
                        case 2: // Start the ready-set-go sound after a short wait
                            // After this 250 ms wait the sound starts, and sub-state 3 polls it on
                            // every frame.
                            if (System.currentTimeMillis() > main_to_play_state_time+250){
                                play_background_play_start_sound();
                                main_to_play_state = 3;
                            }
                            Gdx.gl.glClearColor(0.52f, 0.8f, 0.92f, 0.95f);
                            Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
                            camera.update();
                            batch.setProjectionMatrix(camera.combined);
                            batch.begin();
                            // Background things
                            draw_tree();
                            draw_bird();
                            draw_clouds();
                            draw_marbles();
                            draw_border();
                            // High Score Writer
                            Assets.score_font.draw(batch, "HIGH SCORE", score_x, score_y);
                            Assets.score_font.draw(batch, NumberFormat.getNumberInstance(Locale.US).format(game.high_score), score_x, score_y-45);
                            batch.end();

                            break;
                        case 3: // Set sound playing and go
                            // If the sound is not playing, as when game.mute is set and
                            // play_background_play_start_sound skipped play(), the game starts at
                            // once.
                            if (Assets.play_ready_set_go_sound.isPlaying()!= true){
                                score = 0;
                                previous_score = 0;
                                ball_drops=0;
                                super_marble_score = 0;
                                time_played = 0;
                                level = 1;
                                // Matches the count bought in the store, so those purchases do not
                                // fire the banner.
                                previous_super_ball_count = game.super_ball_count;
                                last_update = System.currentTimeMillis();
                                last_update_time = System.currentTimeMillis();
                                elapsed_time_start = System.currentTimeMillis();
                                Assets.play_ready_set_go_sound.stop();
                                play_background_play_sound();
                                main_to_play_state = 0;
                                // From here play starts in state 2 with fresh timers, so the first
                                // row arrives a full interval later.
                                game_state = 2;
                                ready_set_go_noise_flag = 0;

                                // Reset the times
                                current_ball_time = start_add_ball_time;

                                // Clears the floating label slots so that no label from the last
                                // game appears.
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
                            else{
                                Gdx.gl.glClearColor(0.52f, 0.8f, 0.92f, 0.95f);
                                Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
                                camera.update();
                                batch.setProjectionMatrix(camera.combined);
                                batch.begin();
                                // Background things
                                draw_tree();
                                draw_bird();
                                draw_clouds();
                                draw_marbles();
                                draw_border();
                                float fontx;
                                // The sound's position in seconds picks the word: below 1 s READY,
                                // below 2 s SET, otherwise GO.
                                if (Assets.play_ready_set_go_sound.getPosition()<1){
                                    if(ready_set_go_noise_flag==0){
                                        ready_set_go_noise_flag = 1;
                                    }
                                    // Width of the rendered text, used to centre it in the
                                    // 1080-wide world.
                                    fontx = Assets.score_font2.getBounds("READY!!!").width;
                                    Assets.score_font2.draw(batch, "READY!!!", (1080 - fontx)/2 , 1000);
                                } else if (Assets.play_ready_set_go_sound.getPosition()<2) {
                                    if(ready_set_go_noise_flag==1){
                                        ready_set_go_noise_flag = 2;
                                    }
                                    fontx = Assets.score_font2.getBounds("SET!!!").width;
                                    Assets.score_font2.draw(batch, "SET!!!", (1080 - fontx)/2 , 1000);
                                } else {
                                    if(ready_set_go_noise_flag==2){
                                        ready_set_go_noise_flag = 3;
                                    }
                                    fontx = Assets.score_font2.getBounds("GO!!!").width;
                                    Assets.score_font2.draw(batch, "GO!!!", (1080 - fontx)/2 , 1000);
                                }
                                // High Score Writer
                                Assets.score_font.draw(batch, "HIGH SCORE", score_x, score_y);
                                Assets.score_font.draw(batch, NumberFormat.getNumberInstance(Locale.US).format(game.high_score), score_x, score_y-45);
                                batch.end();

                            }


                            break;
                        default:
                            break;
                    }
                    break;
                // Store: shows the coins and the buy icons, spends coins on special marbles, and
                // leads to the countdown, help, settings, high scores or the menu.
                case 21:
                    Gdx.gl.glClearColor(0.52f, 0.8f, 0.92f, 0.95f);
                    Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
                    camera.update();
                    batch.setProjectionMatrix(camera.combined);
                    batch.begin();
                    // Background things
                    draw_tree();
                    draw_bird();
                    draw_clouds();
                    draw_marbles();
                    draw_border();

                    // store pop up:
                    batch.draw(Assets.texture_store, 140,100);
                    Assets.coin_font.draw(batch, ": "+NumberFormat.getNumberInstance(Locale.US).format( game.coins) , 470, 1115);
                    // High Score Writer
                    Assets.score_font.draw(batch, "HIGH SCORE", score_x, score_y);
                    Assets.score_font.draw(batch, NumberFormat.getNumberInstance(Locale.US).format(game.high_score), score_x, score_y-45);

                    if(check_color_killer_marble_buy(x_key, y_key,just_touched) == 1){
                        // A purchase needs the full price. With fewer coins the button still
                        // animates, but nothing changes.
                        if(game.coins >= 3000) {
                            color_killer_ball_count++;
                            game.coins = game.coins - 3000;
                        }
                    }
                    if(check_draw_super_marble_buy(x_key, y_key,just_touched) == 1){
                        if(game.coins >= 1000) {
                            game.super_ball_count++;
                            game.coins = game.coins - 1000;
                        }
                    }
                    if (check_buying_play_button(x_key, y_key,just_touched) == 1) {
                        Assets.main_background_sound.stop();
                        main_to_play_state = 0;
                        game.strategy++;
                        // Each game start moves game.strategy on by one, and the countdown begins
                        // at its first sub-state.
                        game_state = 20;
                        if (game.sound_choice == 1){
                            game.sound_choice = 1;
                        }
                        else{
                            game.sound_choice = 1;
                        }
                    }
                    // The tutorial changes the board, so the way back goes through state 1, which
                    // builds it again.
                    if (check_help_button(x_key, y_key,just_touched) == 1){
                        game_state = 1;
                        game.setScreen(game.helpscreen);
                    }
                    // Other button controls
                    if (check_game_over_settings_button(x_key, y_key,just_touched) == 1){
                        game.previous_screen = 2;
                        game.setScreen(game.settingsscreen);
                    }
                    if (check_menu_game_over_high_score_button(x_key, y_key,just_touched) == 1){
                        game.previous_screen = 1;
                        game.highscorescreen.facebook_loading_state = 0;
                        game.setScreen(game.highscorescreen);
                        Gdx.graphics.requestRendering();
                    }
                    if (check_menu_btn(x_key, y_key,just_touched) == 1){
                        // Leaving for the menu refunds at purchase prices. With 5 super balls and
                        // 1 killer, 2 * 1000 + 3000 = 5000 coins come back, and the counts go back
                        // to 3 and 0.
                        game.coins = game.coins + (game.super_ball_count - 3)*1000+ color_killer_ball_count*3000;
                        game.super_ball_count = 3;
                        color_killer_ball_count = 0;
                        game_state = 1;
                        current_ball_time = start_add_ball_time;
                        game.setScreen(game.startscreen);
                    }
                    batch.end();

                    break;
                default:
                    break;

            }
        }

    }


	/**
	 * Draws the row timer as 37 dots along y 20: a centre dot and 18 mirrored pairs, which vanish
	 * from the centre outward as the interval runs out.
	 */
	public void draw_count_down() {
		int ball_count = 37;


		// Milliseconds since last_update_time. Once this exceeds the interval the fraction below
		// goes negative and every dot is hidden.
		timer_percentage = System.currentTimeMillis() - last_update_time;

		// fraction of the current ball interval that is still left
		timer_percentage = 1 - (timer_percentage / (current_ball_time));


		// The centre dot, at x 18 * 23 + 123 = 537, shows only during the first thirty-seventh of
		// the interval.
		if (timer_percentage > (1 - (1.00/ball_count))) {

			batch.draw(Assets.texture_blue_circle, 537, 20, 15, 15);
		}


		// Pair i shows while the fraction left is above 2i/37. With half the interval gone, pairs
		// 0 to 9 show, which is 20 dots.
		for (int i = 0; i < (ball_count / 2); i++) {
			if (timer_percentage > i * (1.0/ball_count) * 2) {


				batch.draw(Assets.texture_blue_circle, i * 23 + 123, 20, 15, 15);
			}
			if (timer_percentage > i * (1.0/ball_count) * 2) {


				// Mirror of dot i: index 36 - i puts the two dots of a pair at equal distances
				// either side of x 537.
				batch.draw(Assets.texture_blue_circle, (ball_count - i - 1) * 23 + 123, 20, 15, 15);
			}
		}
	}

	/**
	 * Stops the menu music, then starts the play music at the volume set by game.music: 0 silent,
	 * 0.4, 0.8 or 1. Nothing plays while game.mute is not 0.
	 */
	public void play_background_play_sound() {
		Assets.main_background_sound.stop();
		if (game.mute == 0) {
			switch (game.music) {
				case 0:
					Assets.play_background_sound.setVolume(0);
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
	}



	/**
	 * Same volume ladder, applied to the ready-set-go sound; the countdown in render waits for it
	 * to stop playing.
	 */
	public void play_background_play_start_sound() {
		Assets.main_background_sound.stop();
		if (game.mute == 0) {
			switch (game.music) {
				case 0:
					Assets.play_ready_set_go_sound.setVolume(0);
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
	}


	/**
	 * Restarts the menu music at the menu volume ladder without touching the play music.
	 */
	public void play_background_sound_pause() {
		if (game.mute == 0) {
			switch (game.music) {
				case 0:
					Assets.main_background_sound.setVolume(0);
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
	}

	/**
	 * Pauses the play music, then starts the menu music at a quieter ladder than the play music,
	 * 0.3 at most.
	 */
	public void play_background_sound() {
		Assets.play_background_sound.pause();
		if (game.mute == 0) {
			switch (game.music) {
				case 0:
					Assets.main_background_sound.setVolume(0);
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
	}

	/**
	 * Press click: the thump sample at 0.15, 0.3 or 0.6 for game.sound 1 to 3. Level 0, or
	 * game.mute set, plays nothing.
	 */
	public void play_buttonpressedsound() {
		switch (game.sound) {
			case 0:
				break;
			case 1:
				if (game.mute == 0) {
					Assets.thump_sound.play(.15f);
				}
				break;
			case 2:
				if (game.mute == 0) {
					Assets.thump_sound.play(.3f);
				}
				break;
			case 3:
				if (game.mute == 0) {
					Assets.thump_sound.play(.6f);
				}
				break;
		}
	}
	/**
	 * Coin sample at 0.25, 0.5 or 1 for game.sound 1 to 3, and silent when muted; the tally calls
	 * it at most every 100 ms.
	 */
	public void play_coinsound() {
		switch (game.sound) {
			case 0:
				break;
			case 1:
				if (game.mute == 0) {
					Assets.coinsound.play(.25f);
				}
				break;
			case 2:
				if (game.mute == 0) {
					Assets.coinsound.play(.5f);
				}
				break;
			case 3:
				if (game.mute == 0) {
					Assets.coinsound.play(1f);
				}
				break;
		}
	}
	/**
	 * Played when a super ball banner starts or restarts and when a special marble clears.
	 */
	public void play_superballsound() {
		switch (game.sound) {
			case 0:
				break;
			case 1:
				if (game.mute == 0) {
					Assets.superballsound.play(.15f);
				}
				break;
			case 2:
				if (game.mute == 0) {
					Assets.superballsound.play(.3f);
				}
				break;
			case 3:
				if (game.mute == 0) {
					Assets.superballsound.play(.6f);
				}
				break;
		}
	}

	/**
	 * Played in place of the losing sound when a game beats the stored best outside test mode.
	 */
	public void play_high_score_sound() {
		switch (game.sound) {
			case 0:
				break;
			case 1:
				if (game.mute == 0) {
					Assets.high_score_sound.play(.25f);
				}
				break;
			case 2:
				if (game.mute == 0) {
					Assets.high_score_sound.play(.5f);
				}
				break;
			case 3:
				if (game.mute == 0) {
					Assets.high_score_sound.play(1f);
				}
				break;
		}
	}
	/**
	 * Losing sound, with a narrower volume ladder (0.25 to 0.5) than the other effects.
	 */
	public void play_die_sound() {
		switch (game.sound) {
			case 0:
				break;
			case 1:
				if (game.mute == 0) {
					Assets.diesound.play(.25f);
				}
				break;
			case 2:
				if (game.mute == 0) {
					Assets.diesound.play(.4f);
				}
				break;
			case 3:
				if (game.mute == 0) {
					Assets.diesound.play(.5f);
				}
				break;
		}
	}
	/**
	 * Played on each drop during play.
	 */
	public void play_place_sound() {
		switch (game.sound) {
			case 0:
				break;
			case 1:
				if (game.mute == 0) {
					Assets.placesound.play(.25f);
				}
				break;
			case 2:
				if (game.mute == 0) {
					Assets.placesound.play(.4f);
				}
				break;
			case 3:
				if (game.mute == 0) {
					Assets.placesound.play(.75f);
				}
				break;
		}
	}
	/**
	 * Played when check_marbles removes a normal run.
	 */
	public void play_eat_sound() {
		switch (game.sound) {
			case 0:
				break;
			case 1:
				if (game.mute == 0) {
					Assets.eatsound.play(.25f);
				}
				break;
			case 2:
				if (game.mute == 0) {
					Assets.eatsound.play(.5f);
				}
				break;
			case 3:
				if (game.mute == 0) {
					Assets.eatsound.play(1f);
				}
				break;
		}
	}

	/**
	 * Stamp sound for each element of the game-over card, softer (0.1 to 0.3) than the press click
	 * that uses the same sample.
	 */
	public void thump_sound() {
		System.out.println("IMER HERE");
		switch (game.sound) {
			case 0:
				break;
			case 1:
				if (game.mute == 0) {
					Assets.thump_sound.play(.1f);
				}
				break;
			case 2:
				if (game.mute == 0) {
					Assets.thump_sound.play(.2f);
				}
				break;
			case 3:
				if (game.mute == 0) {
					Assets.thump_sound.play(.3f);
				}
				break;
		}
	}

	/**
	 * Follows the same ladder as thump_sound, using its own sample.
	 */
	public void ready_set_go_sound() {
		switch (game.sound) {
			case 0:
				break;
			case 1:
				if (game.mute == 0) {
					Assets.start_bump_sound.play(.1f);
				}
				break;
			case 2:
				if (game.mute == 0) {
					Assets.start_bump_sound.play(.2f);
				}
				break;
			case 3:
				if (game.mute == 0) {
					Assets.start_bump_sound.play(.3f);
				}
				break;
		}
	}


	public void print_high_score() {

	}

	/**
	 * Centre-based hit test on the menu play texture. It returns 1 on the touch frame itself,
	 * without a press animation.
	 */
	public int check_menu_button(float x_key, float y_key, boolean just_touched) {
		float x_text = menu_play_btn_x;
		float y_text = menu_play_btn_x;
		float x_image_width = Assets.texture_menu_play_btn.getWidth();
		float y_image_height = Assets.texture_menu_play_btn.getHeight();


		if ((x_key >= (x_text - (x_image_width / 2)) && (x_key <= (x_image_width / 2) + x_text) && (y_key <= (y_image_height / 2) + y_text) && (y_key >= y_text - (y_image_height / 2)))) {
			if (just_touched == true) {
				play_buttonpressedsound();
				return 1;
			}
		}

		return 0;
	}

	/**
	 * A touch on the super marble icon spends one super ball on the front of the queue, unless a
	 * colour killer is already queued there.
	 */
	public int check_super_marble_btn(float x_key, float y_key, boolean just_touched) {
		int fluff = 96;
		float x_text = game.super_marble_x;
		float y_text = game.super_marble_y;
		float x_image_width = 128;
		float y_image_height = 128;


		// The box runs from fluff pixels left of and below the icon's corner to 128 pixels right
		// of and above it, so from x-96 to x+128, which makes the lower-left side more forgiving.
		if ((x_key >= (x_text - fluff) && (x_key <= x_image_width + x_text) && (y_key <= y_image_height + y_text) && (y_key >= y_text - fluff))) {
			if (just_touched == true) {
				System.out.println("1");

				if (game.next_marble[0] != 5) {
					remove_super_ball();
				}
			}
		}

		// Always returns 0; the effect is the change to the queue.
		return 0;
	}

	/**
	 * Touch on the colour killer icon. With a killer in stock and no special already at the front,
	 * the front marble becomes a killer (code 5).
	 */
	public int check_color_killer_marble_btn(float x_key, float y_key, boolean just_touched) {
		int fluff = 24;
		float x_text = color_killer_marble_x;
		float y_text = color_killer_marble_y;
		float x_image_width = 128;
		float y_image_height = 128;


		if ((x_key >= (x_text - fluff) && (x_key <= x_image_width + x_text) && (y_key <= y_image_height + y_text) && (y_key >= y_text - fluff))) {
			if (just_touched == true) {
				System.out.println("2");


				if (color_killer_ball_count > 0) {
					if (game.next_marble[0] != 5 && game.next_marble[0] != 4) {
						color_killer_ball_count--;
						// Synced so that spending does not look to combination_controller like a
						// new super ball.
						previous_super_ball_count = game.super_ball_count;
						game.next_marble[0] = 5;
					}
				}
			}
		}

		return 0;
	}


	/**
	 * Reads the BACK key state without acting on it, and always returns 0.
	 */
	int check_back_button() {

		Gdx.input.isKeyPressed(Keys.BACK);

		return 0;
	}

	public void check_touch(Vector3 touch, OrthographicCamera camera) {

	}




	/**
	 * Returns entry x (counted from 0) of the score board text, or null when no text has arrived
	 * or there are fewer than x + 1 lines.
	 */
	public String get_place(int x) {

		String place = null;

		if (high_scores != null) {

			// Splits the whole text again on every call and keeps the lines in People.
			People = high_scores.split("\n");

			if (People.length > x) {
				place = People[x];
			}

			return place;
		}

		return place;
	}


	/**
	 * Score board refresh that never blocks, one step per call: the handler fetches in the
	 * background and later calls poll its status.
	 */
	public void get_score_board() {
		switch (scoreboard_updating_state) {

			case 0:
				System.out.println("Geting Scores");
				high_score_update_time = System.currentTimeMillis();

				// Only a player the handler reports as logged in requests the board; otherwise
				// state 4 leaves the machine idle.
				if (game.facebook_login == 1) {
					MyGame.iActivityRequestHandler.initiate_get_scoreboard();
					scoreboard_updating_state = 1;
				} else {
					scoreboard_updating_state = 4;
				}
				break;

			case 1:
				// Status 2 moves on to reading the data, 10 is treated as an error and leads to
				// state 4, and any other value keeps polling.
				if (MyGame.iActivityRequestHandler.get_scoreboard_status() == 2) {
					scoreboard_updating_state = 2;

				} else if (MyGame.iActivityRequestHandler.get_scoreboard_status() == 10) {
					System.out.println("ERROR");
					scoreboard_updating_state = 4;
				}
				break;

			// Takes the board text and the player's id from the handler once the status allowed
			// it.
			case 2:
				high_scores = MyGame.iActivityRequestHandler.score_board_data();
				fb_user_id = MyGame.iActivityRequestHandler.get_fb_id();
				System.out.println(high_scores);
				scoreboard_updating_state = 3;
				break;


			case 3:
				scoreboard_updating_state = 5;
				break;

			// Restarts 30 s after the last request began, not after it finished.
			case 5:
				// refresh the score board every 30 seconds
				if (System.currentTimeMillis() > high_score_update_time + 30000) {
					scoreboard_updating_state = 0;
				}
				break;


		}


	}

	@Override
	public void show() {
	}

	/**
	 * Called by libGDX when the app loses focus. Outside test mode it records the sound positions,
	 * silences all three tracks, freezes the timers and sets pause_on so render stops.
	 */
	@Override
	public void pause() {
		if (test==0) {
			play_start_sound_location = Assets.play_ready_set_go_sound.getPosition();
			background_play_sound_location = Assets.play_background_sound.getPosition();
			background_sound_location = Assets.main_background_sound.getPosition();

			Assets.play_background_sound.pause();
			Assets.main_background_sound.stop();
			Assets.play_ready_set_go_sound.pause();

			background_sound_on = 0;

			pause_on = 1;


			// Part of the row interval already used, in ms, kept for the pause menu's resume
			// button.
			paused_update_marble_time = System.currentTimeMillis() - last_update_time;

			// Adds the time since the last frame to time_played and rebases, so the time spent
			// away is not counted.
			time_played += (System.currentTimeMillis() - (last_update));
			last_update = System.currentTimeMillis();

		}
		// State 6 keeps the elapsed_time set when the game ended.
		if(game_state != 6) {
			elapsed_time = System.currentTimeMillis() - elapsed_time_start;
		}
	}

	/**
	 * Clears pause_on and, outside test mode, sends any play phase (2 to 4) to the pause menu, so
	 * play continues only from the resume button; then restarts the music that suits the state.
	 */
	@Override
	public void resume() {
		if (test==0) {
			pause_on = 0;


			if (game_state >= 2 && game_state <= 4) {
				game_state = 10;
			}

			if (game_state == 5) {

			}
		}
		if(game_state != 6) {
			elapsed_time_start = System.currentTimeMillis() - elapsed_time;
		}
		// Because states 2 to 4 have just become 10 unless test is 1, they get play music here
		// only in test mode. The countdown restarts its sound, and every other state gets the menu
		// music.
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
				play_background_sound_pause();
				break;

		}
	}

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
	 * Draws the board frame with its corner at the grid offset, the same origin draw_marbles uses
	 * for cell (0,0).
	 */
	public void draw_border() {
		batch.draw(Assets.texture_game_screen, game.grid_x_offset, game.grid_y_offset);
	}

	// Shifts the board down one row and fills the top row with new marbles;
	// returns 1 without changes when the last row is already occupied.
	public int add_marbles() {

		// Index max_grid_y - 1 is the top row, and index 0 is drawn lowest because y points up. If
		// any column already reaches the top, the board stays untouched and 1 is returned, which
		// render treats as game over.
		for (int row = 0; row < game.max_grid_x; row++) {
			if (game.game_board[row][game.max_grid_y - 1] < color_blank)
				return 1;
		}
		// Moves every column up by one index, working from the top down so no cell is overwritten
		// before it is copied; row 0 is then free for the new marbles.
		for (int i = (game.max_grid_y - 1); i > 0; i--) {
			for (int j = 0; j < game.max_grid_x; j++) {
				game.game_board[j][i] = game.game_board[j][(i - 1)];
			}
		}

		int i = 0;

		// avoid three equal marbles in a row or column
		for (int j = 0; j < game.max_grid_x; j++) {
			// Rerolls until the new marble would not make three equal in its column (with rows 1
			// and 2) and, from the third column on, in row 0 (with the two columns to its left).
			// Reading row 2 requires at least three rows.
			switch (j) {
				case 0:
				case 1:
					game.game_board[j][i] = random.nextInt(4);
					// For example, if rows 1 and 2 of this column both hold 3, a roll of 3 is
					// drawn again. Blank cells (10) never equal a colour, so on an empty board
					// nothing is rerolled.
					while (game.game_board[j][i] == game.game_board[j][1] && game.game_board[j][i] == game.game_board[j][2]) {
						game.game_board[j][i] = random.nextInt(4);
					}
					break;
				default:
					game.game_board[j][i] = random.nextInt(4);
					// Columns j-1 and j-2 of row 0 were filled earlier in this loop, so the row
					// test sees the new row.
					while ((game.game_board[j][i] == game.game_board[j][1] && game.game_board[j][i] == game.game_board[j][2]) || (game.game_board[j][i] == game.game_board[j - 1][i] && game.game_board[j][i] == game.game_board[j - 2][i])) {
						game.game_board[j][i] = random.nextInt(4);
					}
					break;
			}
		}
		return 0;
	}

	/**
	 * Starts a fresh board: every cell blank, three random rows pushed in at the bottom, and two
	 * random colours in the queue. Scores and counters are left alone.
	 */
	public void build_game() {
		for (int y = 0; y < game.max_grid_y; y++) {
			for (int x = 0; x < game.max_grid_x; x++) {
				game.game_board[x][y] = color_blank;
			}
		}

		// Each call pushes the earlier rows up, so the three rows end at indexes 0 to 2.
		add_marbles();
		add_marbles();
		add_marbles();

		game.next_marble[0] = random.nextInt(4);
		game.next_marble[1] = random.nextInt(4);

	}
	
	
	/**
	 * Draws each board cell by its code at its cell position offset by the grid origin, then the
	 * two stock icons with their counts, then the two queued marbles at x 492. Codes 6 and above,
	 * including blank, draw nothing on the board.
	 */
	public void draw_marbles() {
		int x_1 = 492;
		int y_1 = 1398;
		int y_2 = y_1+96;
		
		
		for (int y = 0; y< game.max_grid_y; y++){
			for(int x = 0; x < game.max_grid_x; x++) {
				switch(game.game_board[x][y]) {
					case 0 : batch.draw(Assets.texture_blue_marble, x*game.marble_pixels + game.grid_x_offset, 
								 y*game.marble_pixels + game.grid_y_offset, game.marble_pixels, game.marble_pixels);
							 break;
					case 1 : batch.draw(Assets.texture_red_marble, x*game.marble_pixels + game.grid_x_offset, 
									 y*game.marble_pixels + game.grid_y_offset, game.marble_pixels, game.marble_pixels);
								 break;
					case 2 : batch.draw(Assets.texture_green_marble, x*game.marble_pixels + game.grid_x_offset, 
											 y*game.marble_pixels + game.grid_y_offset, game.marble_pixels, game.marble_pixels);
										 break;
					case 3 : batch.draw(Assets.texture_lavendar_marble, x*game.marble_pixels  + game.grid_x_offset, 
											y*game.marble_pixels + game.grid_y_offset, game.marble_pixels, game.marble_pixels);
							break;
					// A super marble cycles through the four colour textures.
					// game.super_marble_state advances once for each super marble drawn and once
					// more per call.
					case 4 : switch(game.super_marble_state){
							case 0: batch.draw(Assets.texture_blue_marble, x*game.marble_pixels  + game.grid_x_offset, 
									y*game.marble_pixels + game.grid_y_offset, game.marble_pixels, game.marble_pixels); break;
							case 1: batch.draw(Assets.texture_red_marble, x*game.marble_pixels  + game.grid_x_offset, 
									y*game.marble_pixels + game.grid_y_offset, game.marble_pixels, game.marble_pixels);break;
							case 2: batch.draw(Assets.texture_green_marble, x*game.marble_pixels  + game.grid_x_offset, 
									y*game.marble_pixels + game.grid_y_offset, game.marble_pixels, game.marble_pixels); break;
							case 3: batch.draw(Assets.texture_lavendar_marble, x*game.marble_pixels  + game.grid_x_offset, 
									y*game.marble_pixels + game.grid_y_offset, game.marble_pixels, game.marble_pixels);break;
						}
							game.super_marble_state++;
							if (game.super_marble_state == 4) game.super_marble_state = 0;
							break;
							
					case 5 : batch.draw(Assets.texture_color_killer_marble, x*game.marble_pixels  + game.grid_x_offset, 
							 y*game.marble_pixels + game.grid_y_offset, game.marble_pixels, game.marble_pixels);
						break;
				}
			}
		}
	

	batch.draw(Assets.texture_super_marble, game.super_marble_x,game.super_marble_y, 96, 96);
	Assets.super_marble_font.draw(batch, "x"+game.super_ball_count, game.super_marble_x+100, game.super_marble_y + 72);
	
	batch.draw(Assets.texture_color_killer_marble, color_killer_marble_x, color_killer_marble_y, 96, 96);
	Assets.super_marble_font.draw(batch, "x"+color_killer_ball_count, color_killer_marble_x+100, color_killer_marble_y + 72);
	
	game.super_marble_state++;
	if (game.super_marble_state >=4) game.super_marble_state = 0;
	
		// The queue preview is hidden on the menu phases (0 and 1) and during the countdown (20).
		if (game_state > 1 && game_state != 20) {
			switch (game.next_marble[0]) {
				case 0: batch.draw(Assets.texture_blue_marble, x_1, y_1, 96, 96); break;
				case 1: batch.draw(Assets.texture_red_marble, x_1, y_1, 96, 96); break;
				case 2: batch.draw(Assets.texture_green_marble, x_1, y_1, 96, 96); break;
				case 3: batch.draw(Assets.texture_lavendar_marble, x_1, y_1, 96, 96); break;
				case 4: switch(game.super_marble_state){
						case 0: batch.draw(Assets.texture_blue_marble, x_1, y_1, 96, 96); break;
						case 1: batch.draw(Assets.texture_red_marble, x_1, y_1, 96, 96); break;
						case 2: batch.draw(Assets.texture_green_marble, x_1, y_1, 96, 96); break;
						case 3: batch.draw(Assets.texture_lavendar_marble, x_1, y_1, 96, 96); break;
						}
						break;
				// A queued colour killer cycles through the kill textures and gets a lightning
				// overlay; slot 1 has no case for code 5.
				case 5: switch(game.super_marble_state){
						case 0: batch.draw(Assets.texture_blue_kill_marble, x_1, y_1, 96, 96); break;
						case 1: batch.draw(Assets.texture_red_kill_marble, x_1, y_1, 96, 96); break;
						case 2: batch.draw(Assets.texture_green_kill_marble, x_1, y_1, 96, 96); break;
						case 3: batch.draw(Assets.texture_lavendar_kill_marble, x_1, y_1, 96, 96); break;
						}
						batch.draw(Assets.texture_lightning, 500 , 1406, 80, 80);
						break;
			}
			
			
			switch (game.next_marble[1]) {
				case 0: batch.draw(Assets.texture_blue_marble, x_1, y_2, 96, 96); break;
				case 1: batch.draw(Assets.texture_red_marble, x_1, y_2, 96, 96); break;
				case 2: batch.draw(Assets.texture_green_marble, x_1, y_2, 96, 96); break;
				case 3: batch.draw(Assets.texture_lavendar_marble, x_1, y_2, 96, 96); break;
				case 4: 	switch(game.super_marble_state){
				case 0: batch.draw(Assets.texture_blue_marble, x_1, y_2, 96, 96); break;
				case 1: batch.draw(Assets.texture_red_marble, x_1, y_2, 96, 96); break;
				case 2: batch.draw(Assets.texture_green_marble, x_1, y_2, 96, 96); break;
				case 3: batch.draw(Assets.texture_lavendar_marble, x_1, y_2, 96, 96); break;
				}
				break;
			}

		}
	}
	
	/**
	 * Draws the board shifted up by max_grid_y rows minus animate_drop_state, so repeated calls
	 * slide it down 25 pixels each, and returns 1 once animate_drop_state reaches max_grid_y * 96.
	 * It opens and closes its own batch, so it must not be called inside another begin/end.
	 */
	public int animate_start_drop(){
		Gdx.gl.glClearColor(0.52f,0.8f, 0.92f, 0.95f);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		camera.update();
		batch.setProjectionMatrix(camera.combined);
		batch.begin();
		for (int y = 0; y< game.max_grid_y; y++){
			for(int x = 0; x < game.max_grid_x; x++) {
				switch(game.game_board[x][y]) {
				case 0 : batch.draw(Assets.texture_blue_marble, x*game.marble_pixels + game.grid_x_offset,
					y*game.marble_pixels + (game.max_grid_y * game.marble_pixels - animate_drop_state), game.marble_pixels, game.marble_pixels);
				 break;
				case 1 : batch.draw(Assets.texture_red_marble, x*game.marble_pixels + game.grid_x_offset,
						y*game.marble_pixels + (game.max_grid_y * game.marble_pixels - animate_drop_state), game.marble_pixels, game.marble_pixels);
					 break;
				case 2 : batch.draw(Assets.texture_green_marble, x*game.marble_pixels + game.grid_x_offset,
							y*game.marble_pixels + (game.max_grid_y * game.marble_pixels - animate_drop_state), game.marble_pixels, game.marble_pixels);
						 break;
				case 3 : batch.draw(Assets.texture_lavendar_marble, x*game.marble_pixels + game.grid_x_offset,
							y*game.marble_pixels + (game.max_grid_y * game.marble_pixels - animate_drop_state), game.marble_pixels, game.marble_pixels);
						 break;
				}
			}
		}
		batch.end();
			animate_drop_state += 25;
			if (animate_drop_state >= (game.max_grid_y*96)){
				return 1;
		}
		return 0;
	}
	
	/**
	 * Returns 1 if any cell is flagged in moved_piece; render's state 4 uses it to decide whether
	 * the chain goes on.
	 */
	public int check_moved_marbles(){
		for (int x=0;x<game.max_grid_x;x++) 
			for (int y=0;y<game.max_grid_y;y++)
				if (game.moved_piece[x][y] == 1) return 1;
		return 0;
	}
	
	/**
	 * Length minus one of the horizontal run of one colour through (x, y). With colour 2 at x 1 to
	 * 3, a call at x 2 gives 3 - 1 = 2. Specials and blanks give 0.
	 */
	public int check_x_same_marbles(int x, int y) {
		int end_x = x;
		int start_x = x;
		int color = game.game_board[x][y];
		if (color < 4) {
		// Walks left while the colour matches, keeping the leftmost match; the first test always
		// passes, since it is the cell's own colour.
		while (game.game_board[x][y] == color) {
			if (x >= 0) start_x = x;
			x--;
			if (x < 0) break;
		}
		x = end_x;
		// Walks right from the start until the colour changes or the row ends.
		do {
			if (game.game_board[x][y] == color) {
				if (x < game.max_grid_x) end_x = x;
				}
			else break;
			x++;
		} while (x != game.max_grid_x);
	}
	return end_x - start_x;
	}
	
	/**
	 * Vertical counterpart of check_x_same_marbles, along column x.
	 */
	public int check_y_same_marbles(int x, int y) {
		int end_y = y;
		int start_y = y;
		int color = game.game_board[x][y];
		if (color < 4) {
			while (game.game_board[x][y] == color) {
				if (y >= 0) start_y = y;
				y--;
				if (y < 0) break;
			}
			y = end_y;
			do {
				if (game.game_board[x][y] == color) {
					if (x < game.max_grid_y) end_y = y;
					}
				else break;
				y++;
			} while (y != game.max_grid_y);
		}
		return end_y - start_y; 			// length of the run minus one
	}
	
	/*
	 * checks for normal or super marbles
	 * Normal marbles have a color tag below 4
	 * Super marble has color tag of 4
	 */
	
	public int check_marbles() {
		// One removal pass. A special marble anywhere on the board takes priority; otherwise the
		// flagged cell with the longest run is chosen and its horizontal and vertical runs of
		// three or more are removed. It returns the number removed for normal runs, 3 for a colour
		// killer and 0 for super or lightning marbles, and it sets points and claims a floating
		// label.
		int start_x = 0;
		int start_y = 0;
		int end_x = 0;
		int end_y = 0;
		int xx = 0;
		int yy = 0;
		boolean remove_flag = false;
		int temp_count = 0;
		int count = 0;
		boolean super_ball_flag = false;
		int max_count = 0;
		// Scans the whole board. With more than one special present, the last in scan order is
		// used: highest x, then highest y.
		for (int x=0;x<game.max_grid_x;x++)
			for (int y=0;y<game.max_grid_y;y++)
				if(game.game_board[x][y] == super_marble || game.game_board[x][y] == color_killer_marble ||
					game.game_board[x][y] == lightning_marble){
					xx = x;yy=y;
					super_ball_flag = true;
				}
		if (!super_ball_flag) {
			for (int x=0;x<game.max_grid_x;x++)
				for (int y=0;y<game.max_grid_y;y++)
					if(game.moved_piece[x][y] == 1){
						// Measures both directions for every flagged cell and keeps the first cell
						// with the largest run. If every run has length one, max_count stays 0 and
						// the cell used below is (0,0).
						temp_count = check_x_same_marbles(x,y);
						if (temp_count > max_count) {
							max_count = temp_count;
							xx = x;
							yy=y;
						}
						temp_count = check_y_same_marbles(x,y);
						if (temp_count > max_count) {
							max_count = temp_count;
							xx = x;
							yy=y;
						}
					}
			// Without flagged cells nothing is checked, and count stays 0.
			if (check_moved_marbles() == 1) {
				score_x_position = xx;
				score_y_position = yy;
				int color = game.game_board[xx][yy];
				start_x = xx;
				end_x = xx;
				// Measures both runs again through the chosen cell to get their ends, not just
				// their lengths.
				if (color < 4) {
					int x = xx;
					while (game.game_board[x][yy] == color) {
						if (x >= 0) start_x = x;
						x--;
						if (x < 0) break;
					}
					x = xx;
					do {
						if (game.game_board[x][yy] == color) {
							if (x < game.max_grid_x) end_x = x;
							}
						else break;
						x++;
					} while (x != game.max_grid_x);
				}
				color = game.game_board[xx][yy];
				start_y = yy;
				end_y = yy;
				if (color < 4) {
					int y = yy;
					while (game.game_board[xx][y] == color) {
						if (y >= 0) start_y = y;
						y--;
						if (y < 0) break;
					}
					y = yy;
					do {
						if (game.game_board[xx][y] == color) {
							if (y < game.max_grid_y) end_y = y;
							}
						else break;
						y++;
					} while (y != game.max_grid_y);
				}
				// The longer run is removed first, whole. Example: a row from x 1 to 4 and a
				// column from y 0 to 2 crossing at (3,0). The row goes first (4 marbles), then the
				// column loses its other 2, so count is 6.
				if (end_x - start_x >= end_y - start_y) {
					// A difference of 2 means three marbles, the shortest run that is removed.
					if (end_x-start_x >= 2) {
						// Flags are cleared before the removal, because remove_marbles_x then
						// flags the marbles that fall.
						clear_moved_marbles_x(start_x,end_x,yy);
						remove_marbles_x(start_x,end_x,yy);
						remove_flag = true;
						count = count + end_x-start_x+1;
					}
					if (end_y-start_y >= 2) {
						// The row's removal took the shared marble and dropped this column by one,
						// so the rest of the vertical run now ends a row lower.
						clear_moved_marbles_y(start_y,end_y,xx);
						remove_marbles_y(start_y,end_y-1,xx);
						remove_flag = true;
						count = count + end_y-start_y;
					}
				} else if (end_x - start_x < end_y - start_y) {
					// The column is longer: it is removed whole, then the row without the shared
					// cell.
					if (end_y-start_y >= 2) {
						clear_moved_marbles_y(start_y,end_y,xx);
						remove_marbles_y(start_y,end_y,xx);
						remove_flag = true;
						count = count + end_y-start_y+1;
					}
					if (end_x-start_x >= 2) {
						clear_moved_marbles_x(start_x,end_x,yy);
						// The column's removal already took the shared marble at xx, so only the
						// marbles either side of it go.
						remove_marbles_x(start_x,xx-1,yy);
						remove_marbles_x(xx+1,end_x,yy);
						remove_flag = true;
						count = count + end_x-start_x;
					}
				}
				// Nothing was long enough: every flag is dropped, which lets state 4 end the
				// chain.
				if (remove_flag) {
					play_eat_sound();
					}
				else {
					clear_moved_marbles();
				}
			}
			// Matches the score just added, since each removed marble counted combination_counter
			// + 1 times. On the second pass of a chain, a run of 3 gives 3 * 2 = 6.
			points = (combination_counter+1) * count;
			
			// Claims a label slot only when points is above 0.
			print_score_settings();
			return count;
		}
		if (super_ball_flag) {
			int y = 0;
			if(game.game_board[xx][yy] == super_marble){
				clear_moved_marbles();
				// Clears the super marble's column from row 0 up to the first blank cell, ending
				// with the super marble that just landed on the stack. A stack of 5 with the super
				// marble on top clears 6 cells for 6 points, without the chain multiplier.
				while (game.game_board[xx][y] < color_blank) {
					game.game_board[xx][y] = color_blank;
					y++;
					if (y == game.max_grid_y) break;
				}
				score = score + y;
				super_marble_score = super_marble_score + y;
				score_x_position = xx;
				// The label starts from the first blank row, just above where the stack was.
				score_y_position = y;
				points = y;
				print_score_settings();
				play_superballsound();
				// Returns 0 and leaves no flags, so render's state 4 then ends the chain.
				return 0;
			}
			if(game.game_board[xx][yy] == color_killer_marble){
				int score_temp = 0;
				clear_moved_marbles();
				// The colour under the killer's landing cell, recorded by check_key_pressed_test2.
				int color_picked = color_killer_previous_marble;
				game.game_board[xx][yy] = color_blank;
				for(int x=0;x<game.max_grid_x;x++)
				{
					for(y=0;y<game.max_grid_y;y++)
					{
						// Each match is removed by shifting its column down by one and flagging
						// the moved cells; y-- makes the loop look at the same index again, which
						// now holds the cell that was above.
						if(game.game_board[x][y] == color_picked){
							if(y<game.max_grid_y-1){
							// shift the column down and recheck the same cell
							for(int y_temp = y;y_temp < game.max_grid_y-1;y_temp++)
							{
								game.game_board[x][y_temp] = game.game_board[x][y_temp+1];
								game.moved_piece[x][y_temp] = 1;
							}
							y--;
						} else {
							// A match in the top row has nothing above it, so it is simply
							// blanked.
							game.game_board[x][y] = color_blank;
						}
							game.game_board[x][game.max_grid_y-1]  = color_blank;
							// One point per marble removed, with no multiplier; super_marble_score
							// gets the same total after the loop.
							score++;
							score_temp++;
						}
					}
				}
				super_marble_score = super_marble_score + score_temp;
				score_y_position = game.max_grid_y-1;
				points = score_temp;
				print_score_settings();
				play_superballsound();
				// 3 lets render's state 4 count the blast as a run of three, and the flags set
				// above send the chain through another pass.
				return 3;
			}
			// Lightning clears its column the same way as a super marble.
			if(game.game_board[xx][yy] == lightning_marble){
				clear_moved_marbles();
				while (game.game_board[xx][y] < color_blank) {
					game.game_board[xx][y] = color_blank;
					y++;
					if (y == game.max_grid_y) break;
				}
				score = score + y;
				super_marble_score = super_marble_score + y;
				play_superballsound();
				points = y;
				print_score_settings();
				
				return 0;
			}
		}
		return 0;
	}
	
	/*
	 * marks in game_board_temp the marbles that the next check would remove
	 */
	
	public int check_marbles_going_to_move() {
		// Dry run of the normal branch of check_marbles. Instead of removing anything, it writes 1
		// into game.game_board_temp for each cell of the chosen runs and changes nothing else. It
		// always returns 0, and with a special on the board it marks nothing.
		int start_x = 0;
		int start_y = 0;
		int end_x = 0;
		int end_y = 0;
		int xx = 0;
		int yy = 0;
		int temp_count = 0;
		int count = 0;
		boolean super_ball_flag = false;
		int max_count = 0;
		for (int x=0;x<game.max_grid_x;x++)
			for (int y=0;y<game.max_grid_y;y++)
				if(game.game_board[x][y] == super_marble || game.game_board[x][y] == color_killer_marble ||
					game.game_board[x][y] == lightning_marble){
					xx = x;yy=y;
					super_ball_flag = true;
				}
		if (!super_ball_flag) {
			for (int x=0;x<game.max_grid_x;x++)
				for (int y=0;y<game.max_grid_y;y++)
					if(game.moved_piece[x][y] == 1){
						temp_count = check_x_same_marbles(x,y);
						if (temp_count > max_count) {
							max_count = temp_count;
							xx = x;
							yy=y;
						}
						temp_count = check_y_same_marbles(x,y);
						if (temp_count > max_count) {
							max_count = temp_count;
							xx = x;
							yy=y;
						}
					}
			if (check_moved_marbles() == 1) {
				score_x_position = xx;
				score_y_position = yy;
				int color = game.game_board[xx][yy];
				start_x = xx;
				end_x = xx;
				if (color < 4) {
					int x = xx;
					while (game.game_board[x][yy] == color) {
						if (x >= 0) start_x = x;
						x--;
						if (x < 0) break;
					}
					x = xx;
					do {
						if (game.game_board[x][yy] == color) {
							if (x < game.max_grid_x) end_x = x;
							}
						else break;
						x++;
					} while (x != game.max_grid_x);
				}
				color = game.game_board[xx][yy];
				start_y = yy;
				end_y = yy;
				if (color < 4) {
					int y = yy;
					while (game.game_board[xx][y] == color) {
						if (y >= 0) start_y = y;
						y--;
						if (y < 0) break;
					}
					y = yy;
					do {
						if (game.game_board[xx][y] == color) {
							if (y < game.max_grid_y) end_y = y;
							}
						else break;
						y++;
					} while (y != game.max_grid_y);
				}
				// Unlike check_marbles, both loops mark the crossing cell, so it gets the same 1
				// twice.
				if (end_x - start_x >= end_y - start_y) {
					if (end_x-start_x >= 2) {
						for(int x = start_x;x <= end_x;x++)
							game.game_board_temp[x][yy] = 1;
					}
					if (end_y-start_y >= 2) {
						for(int y = start_y;y <= end_y;y++)
							game.game_board_temp[xx][y] = 1;
					}
				} else if (end_x - start_x < end_y - start_y) {
					if (end_y-start_y >= 2) {
						for(int y = start_y;y <= end_y;y++)
							game.game_board_temp[xx][y] = 1;
					}
					if (end_x-start_x >= 2) {
						for(int x = start_x;x <= end_x;x++)
							game.game_board_temp[x][yy] = 1;
					}
				}
			}
			
			return count;
		}
		return 0;
	}
	/**
	 * Drops every moved flag on the board.
	 */
	public void clear_moved_marbles(){
			for (int x=0;x<game.max_grid_x;x++) 
				for (int y=0;y<game.max_grid_y;y++)
					game.moved_piece[x][y] = 0;
		}
		/**
		 * Clears the flags for x from start up to, but not including, stop in row y.
		 */
		public void clear_moved_marbles_x(int start,int stop,int y){
			for (int x=start;x<stop;x++)
					game.moved_piece[x][y] = 0;
		}
		public void clear_moved_marbles_y(int start,int stop,int x){
			for (int y=start;y<stop;y++)
					game.moved_piece[x][y] = 0;
		}
		
		/**
		 * Removes the horizontal run start..stop in row y by dropping each of those columns by one
		 * from y upward. The score gains the run length times (combination_counter + 1), and
		 * super_marble_score gains the plain length. Always returns 1.
		 */
		public int remove_marbles_x(int start,int stop,int y){
			score+= (stop-start+1) * (combination_counter+1);
			super_marble_score = super_marble_score + (stop-start+1);
			for (int x=start;x<stop+1;x++) {
			  // gravity: shift the column down over the removed marble
			  for (int y_temp=y;y_temp < game.max_grid_y;y_temp++) {
				if (y_temp+1 == game.max_grid_y) {
					game.game_board[x][y_temp] = color_blank;
				} else {
					game.game_board[x][y_temp] = game.game_board[x][y_temp+1];
					// Falling colour marbles are flagged so the next pass checks them; specials
					// and blanks are not flagged.
					if (game.game_board[x][y_temp] < 4) game.moved_piece[x][y_temp] = 1;
				}
			  }
			}
			return 1;
		}


    /**
     * Removes cells start..stop of column x in one move: everything above stop drops by stop -
     * start + 1. With start 2 and stop 4, cell 5 moves to 2 and cell 6 to 3, and the top three
     * cells end blank. Scoring matches remove_marbles_x. Always returns 1.
     */
    public int remove_marbles_y(int start, int stop, int x) {

        int i;
        score = score + (stop - start + 1) * (combination_counter + 1);
        super_marble_score = super_marble_score + stop - start + 1;
        for (i = 0; start + i < game.max_grid_y; i = i + 1)
        {
            // The source cell exists, and it is blanked after copying, so the top of the column
            // ends up empty.
            if (stop + 1 + i <= game.max_grid_y - 1)
            {
                game.game_board[x][start + i] = game.game_board[x][stop + 1 + i];
                game.game_board[x][stop + 1 + i] = color_blank;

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
     * Chooses the target column. In test mode the board decides; otherwise a fresh touch below
     * game.super_marble_y is mapped to a column by its x. Returns the column, max_grid_x when test
     * mode finds none, or 8 for no column.
     */
    public int check_column_pressed(float x_key, float y_key, boolean just_touched) {

        int x, y, column = game.max_grid_x;

        // test mode: the column is chosen automatically from the board
        if (test == 1)
        {
            // Test mode with a colour marble: the last cell in scan order that has the same colour
            // and a blank above it gives the column, so the marble lands on a match.
            if (game.next_marble[0] < 4)
            {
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
                // No match: the first blank cell in scan order, lowest row first and then lowest
                // x, gives the column. The loop always returns on its first pass.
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
                // Test mode with a special marble: the last cell in scan order with an occupied
                // cell above it picks the column, which favours the tallest stacks.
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
            key_pressed_flag = false;
            // A new touch clears every moved flag, even one that picks no column.
            for (x = 0; x < game.max_grid_x; x++)
            {
                for (y = 0; y < game.max_grid_y; y++)
                {
                    game.moved_piece[x][y] = 0;
                }
            }


            if (y_key < game.super_marble_y)
            {
                // Anything left of the second column's edge maps to column 0, and anything right
                // of the last column's edge maps to the last column; middle columns need x
                // strictly inside their band. For example, x = offset + 2.5 marble widths gives
                // column 2.
                if (x_key < game.grid_x_offset + game.marble_pixels)
                {
                    return 0;
                }
                else
                {
                    for (x = 1; x < game.max_grid_x - 1; x++)
                    {
                        // A touch exactly on a boundary between middle columns matches none of
                        // them and ends in 8.
                        if ((x_key > (game.grid_x_offset + game.marble_pixels * x)) && (x_key < (game.grid_x_offset + game.marble_pixels * (x + 1))))
                        {
                            return x;
                        }
                    }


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
     * Drops the front queued marble into the column chosen by check_column_pressed and refills the
     * queue. Returns the column, 10 if the column was full and the marble not special, or
     * check_column_pressed's own value when no column was chosen.
     */
    public int check_key_pressed_test2(float x_key, float y_key, boolean just_touched) {
        int x, y;
        int marble = 0;
        x = check_column_pressed(x_key, y_key, just_touched);
        if (x < game.max_grid_x)
        {
            y = 0;
            // Climbs from index 0 to the first blank cell, recording the colour of each cell
            // passed; the last one recorded is the cell the marble rests on.
            while (game.game_board[x][y] != color_blank)
            {
                if (y + 1 == game.max_grid_y)
                {
                    // A full column still takes a special marble: it replaces the top cell, and
                    // that cell's colour is kept for a colour killer.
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
            // Flagging the new cell is what makes render's state 4 check it.
            game.moved_piece[x][y] = 1;
            game.game_board[x][y] = game.next_marble[0];
            // The queue shifts: the second marble becomes the front, and slot 1 is refilled below.
            game.next_marble[0] = game.next_marble[1];

            // With 65 or more marbles cleared since the last reward, slot 1 gets a free super
            // marble and the counter restarts. previous_color and same_color_count stay as they
            // were.
            if (super_marble_score >= super_marble_threshold)
            {
                super_marble_score = 0;
                game.next_marble[1] = super_marble;
                return x;
            }
            else
            {
                int next_marble_temp = random.nextInt(4);
                if (next_marble_temp == previous_color)
                {
                    // Second repeat in a row: redraw until the colour differs. For example, after
                    // draws of 2 and 2 the count is 1, so a third 2 is drawn again and the count
                    // goes back to 0.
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
                        // A first repeat is allowed and counted.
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
     * Another drop variant. It allows up to five equal colours in a row (count above 3), puts an
     * earned super marble into the front slot instead of slot 1, and does not record the colour
     * under the drop.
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
                // The super marble replaces the marble just moved to the front, and this path
                // leaves slot 1 as it was.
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
            // The last column is handled on its own; any other value ends in 8.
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
     * Another drop variant that takes raw coordinates with no touch flag. It clears every flag,
     * maps x to a column as check_column_pressed does, drops the front marble and refills the
     * queue, allowing up to five equal colours in a row. Returns the column, 10 for a full column,
     * or 8 for no drop.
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


        // Converts the touch field in place; the mapping below reads the x_key and y_key
        // arguments.
        camera.unproject(touch);

        // A y_key of 0 or below, which is what render passes when nothing was touched, means no
        // drop.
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
     * Plain rectangle test on the pause icon from its bottom-left corner, strict on every edge. It
     * returns 1 on the touch frame itself, without a press animation.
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
                    play_buttonpressedsound();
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
     * Centre-based test on the rate-me texture. The left half (x below 540) answers 1 and the
     * right half answers 2, both on the touch frame; the split point is the button's centre x.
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
                        play_buttonpressedsound();
                        return 1;
                    }
                    else
                    {
                        play_buttonpressedsound();
                        return 2;
                    }
                }
            }
        }
        return 0;
    }

    /**
     * Draws the texture unscaled, centred on game_over_rate_me_btn_x and game_over_rate_me_btn_y.
     */
    public void draw_game_over_rate_me_btn() {
        int x, y;
        x = game_over_rate_me_btn_x - Assets.texture_rate_me_btn.getWidth() / 2;
        y = game_over_rate_me_btn_y - Assets.texture_rate_me_btn.getHeight() / 2;
        batch.draw(Assets.texture_rate_me_btn, x, y, Assets.texture_rate_me_btn.getWidth(), Assets.texture_rate_me_btn.getHeight());
    }


    /**
     * Same centre-based test, for the share texture; returns 1 on the touch frame.
     */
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
                    play_buttonpressedsound();
                    return 1;
                }
            }
        }
        return 0;
    }

    /**
     * Unscaled draw centred on the share button's position.
     */
    public void draw_share_btn() {
        int x, y;
        x = game_over_share_btn_x - Assets.texture_share_btn.getWidth() / 2;
        y = game_over_share_btn_y - Assets.texture_share_btn.getHeight() / 2;
        batch.draw(Assets.texture_share_btn, x, y, Assets.texture_share_btn.getWidth(), Assets.texture_share_btn.getHeight());
    }


    /**
     * Idle draw at the shared pulsing scale, kept centred on the button's position.
     */
    public void draw_game_over_hs_btn() {
        int x, y;
        x = (int)(game_over_hs_btn_x - buy_menu_btn_scale * Assets.texture_round_high_score_btn.getWidth() / 2);
        y = (int)(game_over_hs_btn_y - buy_menu_btn_scale * Assets.texture_round_high_score_btn.getHeight() / 2);
        batch.draw(Assets.texture_round_high_score_btn, x, y, buy_menu_btn_scale * Assets.texture_round_high_score_btn.getWidth(), buy_menu_btn_scale * Assets.texture_round_high_score_btn.getHeight());
    }

    /**
     * Draws and hit-tests the round high score button with the three-step press animation. A touch
     * only arms it; 1 comes back on the first frame more than button_time ms after the enlarged
     * draw, so the caller acts about 250 ms later. It must be called on every frame for its state
     * to advance.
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
            // The hit box uses the unscaled texture size, even though the idle draw pulses.
            if (x_key >= x - btn_width / 2 && x_key <= x + btn_width / 2)
            {
                if (y_key <= y + btn_height / 2 && y_key >= y - btn_height / 2)
                {
                    if (just_touched)
                    {
                        play_buttonpressedsound();
                        game_over_hs_btn_state = 1;
                    }
                }
            }
        }
        else if (game_over_hs_btn_state == 1)
        {
            // State 1 lasts one frame: it draws the button enlarged and stamps the time that state
            // 2 measures from.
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
     * Press-animated check like check_menu_game_over_high_score_button, for the round help button
     * centred at (540, 600).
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
                        play_buttonpressedsound();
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


    /**
     * Idle draw of the round options button at the shared pulsing scale.
     */
    public void draw_game_over_settings_btn() {
        int x, y;
        x = (int)(game_over_settings_btn_x - buy_menu_btn_scale * Assets.texture_round_options_btn.getWidth() / 2);
        y = (int)(game_over_settings_btn_y - buy_menu_btn_scale * Assets.texture_round_options_btn.getHeight() / 2);
        batch.draw(Assets.texture_round_options_btn, x, y, buy_menu_btn_scale * Assets.texture_round_options_btn.getWidth(), buy_menu_btn_scale * Assets.texture_round_options_btn.getHeight());
    }
	
	/**
	 * Same press animation, for the round options button at (765, 300); render uses it both on the
	 * game-over card and in the store.
	 */
	public int check_game_over_settings_button(float x_key , float y_key , boolean just_touched) {
		float x= game_over_settings_btn_x;
		float y = game_over_settings_btn_y;
		float rx = Assets.texture_round_options_btn.getWidth();
		float ry = Assets.texture_round_options_btn.getHeight();
		
		if(game_over_settings_btn_state ==0) { // The button is not pressed
			draw_game_over_settings_btn();
				if(x_key>=x-(rx/2) && x_key<=rx/2+x){ // Kollision X
					if(y_key<=ry/2+y && y_key>=y-ry/2){ // Kollision Y Finger
						if(just_touched){
							play_buttonpressedsound();
							game_over_settings_btn_state = 1;
						}
					}
				}
		}else if(game_over_settings_btn_state ==1){ // The button is pressed right now has to be drawn bigger
			x = (int) (game_over_settings_btn_x - Assets.texture_round_options_btn.getWidth()*button_pressed_scale/2);
			y = (int) (game_over_settings_btn_y - Assets.texture_round_options_btn.getHeight()*button_pressed_scale/2);
			batch.draw(Assets.texture_round_options_btn,x, y , (float)(Assets.texture_round_options_btn.getWidth()*button_pressed_scale),(float) (Assets.texture_round_options_btn.getHeight()*button_pressed_scale));
			game_over_settings_btn_time = System.currentTimeMillis();
			game_over_settings_btn_state = 2;
		}else if(game_over_settings_btn_state ==2){ // The button was pressed, is still pressed, has to be time waited and then back to not pressed logic
			x = (int) (game_over_settings_btn_x - Assets.texture_round_options_btn.getWidth()*button_pressed_scale/2);
			y = (int) (game_over_settings_btn_y - Assets.texture_round_options_btn.getHeight()*button_pressed_scale/2);
			batch.draw(Assets.texture_round_options_btn,x, y , (float)(Assets.texture_round_options_btn.getWidth()*button_pressed_scale),(float)(Assets.texture_round_options_btn.getHeight()*button_pressed_scale));
			if(game_over_settings_btn_time + button_time < System.currentTimeMillis()){
				game_over_settings_btn_state = 0;
				return 1;
			}
		}
		return 0;
	}
	public void draw_main_settings_btn(){
		int x = (int) (main_settings_btn_x - Assets.texture_options_btn.getWidth()*buy_menu_btn_scale/2);
		int y = (int) (main_settings_btn_y - Assets.texture_options_btn.getHeight()*buy_menu_btn_scale/2);
		batch.draw(Assets.texture_options_btn,x, y , Assets.texture_options_btn.getWidth()*buy_menu_btn_scale,Assets.texture_options_btn.getHeight()*buy_menu_btn_scale);
	}
	
	/**
	 * Same press animation, for the main options button at (540, 1000).
	 */
	public int check_settings_button(float x_key , float y_key , boolean just_touched){
		float x= main_settings_btn_x;
		float y = main_settings_btn_y;
		float rx = Assets.texture_options_btn.getWidth();
		float ry = Assets.texture_options_btn.getHeight();
		if(main_settings_btn_state ==0){ // The button is not pressed
			draw_main_settings_btn();
				if(x_key>=x-(rx/2) && x_key<=rx/2+x){ // Kollision X
					if(y_key<=ry/2+y && y_key>=y-ry/2){ // Kollision Y Finger
						if(just_touched){
							play_buttonpressedsound();
							main_settings_btn_state = 1;
						}
					}
				}
			
		}else if(main_settings_btn_state ==1){ // The button is pressed right now has to be drawn bigger
			x = (int) (main_settings_btn_x - Assets.texture_options_btn.getWidth()*button_pressed_scale/2);
			y = (int) (main_settings_btn_y - Assets.texture_options_btn.getHeight()*button_pressed_scale/2);
			batch.draw(Assets.texture_options_btn,x, y , (float)(Assets.texture_options_btn.getWidth()*button_pressed_scale),(float)(Assets.texture_options_btn.getHeight()*button_pressed_scale));
			main_settings_btn_time = System.currentTimeMillis();
			main_settings_btn_state = 2;
		}else if(main_settings_btn_state ==2){ // The button was pressed, is still pressed, has to be time waited and then back to not pressed logic
			x = (int) (main_settings_btn_x - Assets.texture_options_btn.getWidth()*button_pressed_scale/2);
			y = (int) (main_settings_btn_y - Assets.texture_options_btn.getHeight()*button_pressed_scale/2);
			batch.draw(Assets.texture_options_btn,x, y , (float)(Assets.texture_options_btn.getWidth()*button_pressed_scale),(float)(Assets.texture_options_btn.getHeight()*button_pressed_scale));
			if(main_settings_btn_time + button_time < System.currentTimeMillis()){
				main_settings_btn_state = 0;
				return 1;
			}
		}
		return 0;
	}
	
	public void draw_main_hs_btn(){
		int x = (int) (main_hs_btn_x - Assets.texture_high_score_btn.getWidth()*buy_menu_btn_scale/2);
		int y = (int) (main_hs_btn_y - Assets.texture_high_score_btn.getHeight()*buy_menu_btn_scale/2);
		batch.draw(Assets.texture_high_score_btn,x, y , Assets.texture_high_score_btn.getWidth()*buy_menu_btn_scale,Assets.texture_high_score_btn.getHeight()*buy_menu_btn_scale);
	}
	
	/**
	 * Same press animation, for the main high score button at (540, 800).
	 */
	public int check_menu_high_score_button(float x_key , float y_key , boolean just_touched){
		float x= main_hs_btn_x;
		float y = main_hs_btn_y;
		float rx = Assets.texture_high_score_btn.getWidth();
		float ry = Assets.texture_high_score_btn.getHeight();
		if(main_hs_btn_state ==0){ // The button is not pressed
			draw_main_hs_btn();
				if(x_key>=x-(rx/2) && x_key<=rx/2+x){ // Kollision X
					if(y_key<=ry/2+y && y_key>=y-ry/2){ // Kollision Y Finger
						if(just_touched){
							play_buttonpressedsound();
							main_hs_btn_state = 1;
						}
					}
				}
			
		}else if(main_hs_btn_state ==1){ // The button is pressed right now has to be drawn bigger
			 x = (int) (main_hs_btn_x - Assets.texture_high_score_btn.getWidth()*button_pressed_scale/2);
			 y = (int) (main_hs_btn_y - Assets.texture_high_score_btn.getHeight()*button_pressed_scale/2);
			batch.draw(Assets.texture_high_score_btn,x, y , (float)(Assets.texture_high_score_btn.getWidth()*button_pressed_scale),(float)(Assets.texture_high_score_btn.getHeight()*button_pressed_scale));
			main_hs_btn_time = System.currentTimeMillis();
			main_hs_btn_state = 2;
		}else if(main_hs_btn_state ==2){ // The button was pressed, is still pressed, has to be time waited and then back to not pressed logic
			x = (int) (main_hs_btn_x - Assets.texture_high_score_btn.getWidth()*button_pressed_scale/2);
			y = (int) (main_hs_btn_y - Assets.texture_high_score_btn.getHeight()*button_pressed_scale/2);
			batch.draw(Assets.texture_high_score_btn,x, y , (float)(Assets.texture_high_score_btn.getWidth()*button_pressed_scale),(float)(Assets.texture_high_score_btn.getHeight()*button_pressed_scale));
			if(main_hs_btn_time + button_time < System.currentTimeMillis()){
				main_hs_btn_state = 0;
				return 1;
			}
		}
		return 0;
	}
	
	public void draw_main_fb_btn(){
		int x = (int) (main_fb_btn_x - Assets.texture_facebook_login.getWidth()*buy_menu_btn_scale/2);
		int y = (int) (main_fb_btn_y - Assets.texture_facebook_login.getHeight()*buy_menu_btn_scale/2);
		batch.draw(Assets.texture_facebook_login,x, y , Assets.texture_facebook_login.getWidth()*buy_menu_btn_scale,Assets.texture_facebook_login.getHeight()*buy_menu_btn_scale);
	}
	
	/**
	 * Same press animation, for the login button at (540, 400).
	 */
	public int check_facebook_button(float x_key , float y_key , boolean just_touched){
		float x= main_fb_btn_x;
		float y = main_fb_btn_y;
		float rx = Assets.texture_facebook_login.getWidth();
		float ry = Assets.texture_facebook_login.getHeight();
		if(main_fb_btn_state ==0){ // The button is not pressed
			draw_main_fb_btn();
				if(x_key>=x-(rx/2) && x_key<=rx/2+x){ // Kollision X
					if(y_key<=ry/2+y && y_key>=y-ry/2){ // Kollision Y Finger
						if(just_touched){
							play_buttonpressedsound();
							main_fb_btn_state = 1;
						}
					}
				}
			
		}else if(main_fb_btn_state == 1){ // The button is pressed right now has to be drawn bigger
			x = (int) (main_fb_btn_x - Assets.texture_facebook_login.getWidth()*button_pressed_scale/2);
			y = (int) (main_fb_btn_y - Assets.texture_facebook_login.getHeight()*button_pressed_scale/2);
			batch.draw(Assets.texture_facebook_login,x, y , (float)(Assets.texture_facebook_login.getWidth()*button_pressed_scale),(float)(Assets.texture_facebook_login.getHeight()*button_pressed_scale));
			main_fb_btn_time = System.currentTimeMillis();
			main_fb_btn_state = 2;
		}else if(main_fb_btn_state == 2){ // The button was pressed, is still pressed, has to be time waited and then back to not pressed logic
			x = (int) (main_fb_btn_x - Assets.texture_facebook_login.getWidth()*button_pressed_scale/2);
			y = (int) (main_fb_btn_y - Assets.texture_facebook_login.getHeight()*button_pressed_scale/2);
			batch.draw(Assets.texture_facebook_login,x, y , (float)(Assets.texture_facebook_login.getWidth()*button_pressed_scale),(float)(Assets.texture_facebook_login.getHeight()*button_pressed_scale));
			if(main_fb_btn_time + button_time < System.currentTimeMillis()){
				main_fb_btn_state = 0;
				return 1;
			}
		}
		return 0;
	}
	
	public void draw_main_play_btn(){
		int x = (int) (main_play_btn_x - Assets.texture_play_btn.getWidth()*buy_menu_btn_scale/2);
		int y = (int) (main_play_btn_y- Assets.texture_play_btn.getHeight()*buy_menu_btn_scale/2);
		batch.draw(Assets.texture_play_btn,x, y , (float)Assets.texture_play_btn.getWidth()*buy_menu_btn_scale,(float)Assets.texture_play_btn.getHeight()*buy_menu_btn_scale);
	}
	
	/**
	 * Same press animation, for the main play button at (540, 1200).
	 */
	private int check_play_button(float x_key , float y_key , boolean just_touched){
		float x= main_play_btn_x;
		float y = main_play_btn_y;
		float ry = Assets.texture_play_btn.getHeight();
		float rx = Assets.texture_play_btn.getWidth();
		if(main_play_btn_state ==0){ // The button is not pressed
			draw_main_play_btn();
				if(x_key>=x-(rx/2) && x_key<=rx/2+x){ // Kollision X
					if(y_key<=ry/2+y && y_key>=y-ry/2){ // Kollision Y Finger
						if(just_touched){
							play_buttonpressedsound();
							main_play_btn_state = 1;
						}
					}
				}
			
		}else if(main_play_btn_state ==1){ // The button is pressed right now has to be drawn bigger
			x = (int) (main_play_btn_x - Assets.texture_play_btn.getWidth()*button_pressed_scale/2);
			y = (int) (main_play_btn_y - Assets.texture_play_btn.getHeight()*button_pressed_scale/2);
			batch.draw(Assets.texture_play_btn,x, y , (float)(Assets.texture_play_btn.getWidth()*button_pressed_scale),(float)(Assets.texture_play_btn.getHeight()*button_pressed_scale));
			main_play_btn_time = System.currentTimeMillis();
			main_play_btn_state = 2;
		}else if(main_play_btn_state ==2){ // The button was pressed, is still pressed, has to be time waited and then back to not pressed logic
			x = (int) (main_play_btn_x - Assets.texture_play_btn.getWidth()*button_pressed_scale/2);
			y = (int) (main_play_btn_y - Assets.texture_play_btn.getHeight()*button_pressed_scale/2);
			batch.draw(Assets.texture_play_btn,x, y , (float)(Assets.texture_play_btn.getWidth()*button_pressed_scale),(float)(Assets.texture_play_btn.getHeight()*button_pressed_scale));
			if(main_play_btn_time + button_time < System.currentTimeMillis()){
				main_play_btn_state = 0;
				return 1;
			}
		}
		return 0;
	}

	public void draw_resume_btn(){
		int x = (int) (resume_btn_x - Assets.texture_pause_play_btn.getWidth()*buy_menu_btn_scale/2);
		int y = (int) (resume_btn_y - Assets.texture_pause_play_btn.getHeight()*buy_menu_btn_scale/2);
		batch.draw(Assets.texture_pause_play_btn ,x, y , (float)Assets.texture_pause_play_btn.getWidth()*buy_menu_btn_scale,(float)Assets.texture_pause_play_btn.getHeight()*buy_menu_btn_scale);
	}
	
	/**
	 * Same press animation, for the pause menu's resume button at (325, 950).
	 */
	private int check_resume_button(float x_key , float y_key , boolean just_touched){
		float x= resume_btn_x;
		float y = resume_btn_y;
		float ry = Assets.texture_pause_play_btn.getHeight();
		float rx = Assets.texture_pause_play_btn.getWidth();
		if(resume_btn_state ==0){ // The button is not pressed
			draw_resume_btn();
				if(x_key>=x-(rx/2) && x_key<=rx/2+x){ // Kollision X
					if(y_key<=ry/2+y && y_key>=y-ry/2){ // Kollision Y Finger
						if(just_touched){
							play_buttonpressedsound();
							resume_btn_state = 1;
						}
					}
				}
			
		}else if(resume_btn_state ==1){ // The button is pressed right now has to be drawn bigger
			x = (int) (resume_btn_x - Assets.texture_pause_play_btn.getWidth()*button_pressed_scale/2);
			y = (int) (resume_btn_y - Assets.texture_pause_play_btn.getHeight()*button_pressed_scale/2);
			batch.draw(Assets.texture_pause_play_btn,x, y , (float)(Assets.texture_pause_play_btn.getWidth()*button_pressed_scale),(float)(Assets.texture_pause_play_btn.getHeight()*button_pressed_scale));
			resume_btn_time = System.currentTimeMillis();
			resume_btn_state = 2;
		}else if(resume_btn_state ==2){ // The button was pressed, is still pressed, has to be time waited and then back to not pressed logic
			x = (int) (resume_btn_x - Assets.texture_pause_play_btn.getWidth()*button_pressed_scale/2);
			y = (int) (resume_btn_y - Assets.texture_pause_play_btn.getHeight()*button_pressed_scale/2);
			batch.draw(Assets.texture_pause_play_btn,x, y , (float)(Assets.texture_pause_play_btn.getWidth()*button_pressed_scale),(float)(Assets.texture_pause_play_btn.getHeight()*button_pressed_scale));
			if(resume_btn_time + button_time < System.currentTimeMillis()){
				resume_btn_state = 0;
				return 1;
			}
		}
		return 0;
	}
	
	public void draw_pause_hs_btn(){
		int x = (int) (pause_hs_btn_x - Assets.texture_high_score_btn.getWidth()*buy_menu_btn_scale/2);
		int y = (int) (pause_hs_btn_y - Assets.texture_high_score_btn.getHeight()*buy_menu_btn_scale/2);
		batch.draw(Assets.texture_high_score_btn ,x, y , Assets.texture_high_score_btn.getWidth()*buy_menu_btn_scale,Assets.texture_high_score_btn.getHeight()*buy_menu_btn_scale);
	}

	/**
	 * Same press animation, for the pause menu's high score button at (650, 750).
	 */
	private int check_pause_hs_button(float x_key , float y_key , boolean just_touched){
		float x= pause_hs_btn_x;
		float y = pause_hs_btn_y;
		float ry = Assets.texture_high_score_btn.getHeight();
		float rx = Assets.texture_high_score_btn.getWidth();
		if(pause_hs_btn_state ==0){ // The button is not pressed
			draw_pause_hs_btn();
				if(x_key>=x-(rx/2) && x_key<=rx/2+x){ // Kollision X
					if(y_key<=ry/2+y && y_key>=y-ry/2){ // Kollision Y Finger
						if(just_touched){
							play_buttonpressedsound();
							pause_hs_btn_state = 1;
						}
					}
				}
			
		}else if(pause_hs_btn_state ==1){ // The button is pressed right now has to be drawn bigger
			x = (int) (pause_hs_btn_x - Assets.texture_high_score_btn.getWidth()*button_pressed_scale/2);
			y = (int) (pause_hs_btn_y - Assets.texture_high_score_btn.getHeight()*button_pressed_scale/2);
			batch.draw(Assets.texture_high_score_btn,x, y , (float)(Assets.texture_high_score_btn.getWidth()*button_pressed_scale),(float)(Assets.texture_high_score_btn.getHeight()*button_pressed_scale));
			pause_hs_btn_time = System.currentTimeMillis();
			pause_hs_btn_state = 2;
		}else if(pause_hs_btn_state ==2){ // The button was pressed, is still pressed, has to be time waited and then back to not pressed logic
			x = (int) (pause_hs_btn_x - Assets.texture_high_score_btn.getWidth()*button_pressed_scale/2);
			y = (int) (pause_hs_btn_y - Assets.texture_high_score_btn.getHeight()*button_pressed_scale/2);
			batch.draw(Assets.texture_high_score_btn,x, y , (float)(Assets.texture_high_score_btn.getWidth()*button_pressed_scale),(float)(Assets.texture_high_score_btn.getHeight()*button_pressed_scale));
			if(pause_hs_btn_time + button_time < System.currentTimeMillis()){
				pause_hs_btn_state = 0;
				return 1;
			}
		}
		return 0;
	}
	public void draw_pause_settings_btn(){
		int x = (int) (pause_settings_btn_x - Assets.texture_pause_settings_btn.getWidth()*buy_menu_btn_scale/2);
		int y = (int) (pause_settings_btn_y - Assets.texture_pause_settings_btn.getHeight()*buy_menu_btn_scale/2);
		batch.draw(Assets.texture_pause_settings_btn ,x, y , Assets.texture_pause_settings_btn.getWidth()*buy_menu_btn_scale,Assets.texture_pause_settings_btn.getHeight()*buy_menu_btn_scale);
	}
	
	/**
	 * Same press animation, for the pause menu's settings button at (765, 950).
	 */
	private int check_pause_settings_button(float x_key , float y_key , boolean just_touched){
		float x= pause_settings_btn_x;
		float y = pause_settings_btn_y;
		float ry = Assets.texture_pause_settings_btn.getHeight();
		float rx = Assets.texture_pause_settings_btn.getWidth();
		if(pause_settings_btn_state ==0){ // The button is not pressed
			draw_pause_settings_btn();
				if(x_key>=x-(rx/2) && x_key<=rx/2+x){ // Kollision X
					if(y_key<=ry/2+y && y_key>=y-ry/2){ // Kollision Y Finger
						if(just_touched) {
							play_buttonpressedsound();
							pause_settings_btn_state = 1;
						}
					}
				}
			
		}else if(pause_settings_btn_state ==1){ // The button is pressed right now has to be drawn bigger
			x = (int) (pause_settings_btn_x - Assets.texture_pause_settings_btn.getWidth()*button_pressed_scale/2);
			y = (int) (pause_settings_btn_y - Assets.texture_pause_settings_btn.getHeight()*button_pressed_scale/2);
			batch.draw(Assets.texture_pause_settings_btn,x, y , (float)(Assets.texture_pause_settings_btn.getWidth()*button_pressed_scale),(float)(Assets.texture_pause_settings_btn.getHeight()*button_pressed_scale));
			pause_settings_btn_time = System.currentTimeMillis();
			pause_settings_btn_state = 2;
		}else if(pause_settings_btn_state ==2){ // The button was pressed, is still pressed, has to be time waited and then back to not pressed logic
			x = (int) (pause_settings_btn_x - Assets.texture_pause_settings_btn.getWidth()*button_pressed_scale/2);
			y = (int) (pause_settings_btn_y - Assets.texture_pause_settings_btn.getHeight()*button_pressed_scale/2);
			batch.draw(Assets.texture_pause_settings_btn,x, y , (float)(Assets.texture_pause_settings_btn.getWidth()*button_pressed_scale),(float)(Assets.texture_pause_settings_btn.getHeight()*button_pressed_scale));
			if(pause_settings_btn_time + button_time < System.currentTimeMillis()){
				pause_settings_btn_state = 0;
				return 1;
			}
		}
		return 0;
	}


    public void draw_pause_restart_btn(){
        int x = (int) (pause_restart_btn_x - Assets.texture_pause_restart_btn.getWidth() * buy_menu_btn_scale / 2);
        int y = (int) (pause_restart_btn_y - Assets.texture_pause_restart_btn.getHeight() * buy_menu_btn_scale / 2);
        batch.draw(Assets.texture_pause_restart_btn, x, y, Assets.texture_pause_restart_btn.getWidth() * buy_menu_btn_scale, Assets.texture_pause_restart_btn.getHeight() * buy_menu_btn_scale);
    }

    /**
     * Same press animation, for the pause menu's restart button at (540, 950).
     */
    private int check_pause_restart_button(float x_key, float y_key, boolean just_touched) {

        float x_initial = pause_restart_btn_x;
        float y_initial = pause_restart_btn_y;

        float height = Assets.texture_pause_restart_btn.getHeight();
        float width = Assets.texture_pause_restart_btn.getWidth();

        if (pause_restart_btn_state == 0) {
            draw_pause_restart_btn();
            if (x_key >= x_initial - width / 2 && x_key <= width / 2 + x_initial && y_key <= height / 2 + y_initial && y_key >= y_initial - height / 2) {
                if (just_touched) {
                    play_buttonpressedsound();
                    pause_restart_btn_state = 1;
                }
            }
        } else if (pause_restart_btn_state == 1) {

            int x = (int) (pause_restart_btn_x - Assets.texture_pause_restart_btn.getWidth() * button_pressed_scale / 2);
            int y = (int) (pause_restart_btn_y - Assets.texture_pause_restart_btn.getHeight() * button_pressed_scale / 2);
            batch.draw(Assets.texture_pause_restart_btn, x, y, (float) (Assets.texture_pause_restart_btn.getWidth() * button_pressed_scale), (float) (Assets.texture_pause_restart_btn.getHeight() * button_pressed_scale));

            pause_restart_btn_time = System.currentTimeMillis();
            pause_restart_btn_state = 2;

        } else if (pause_restart_btn_state == 2) {

            int x = (int) (pause_restart_btn_x - Assets.texture_pause_restart_btn.getWidth() * button_pressed_scale / 2);
            int y = (int) (pause_restart_btn_y - Assets.texture_pause_restart_btn.getHeight() * button_pressed_scale / 2);
            batch.draw(Assets.texture_pause_restart_btn, x, y, (float) (Assets.texture_pause_restart_btn.getWidth() * button_pressed_scale), (float) (Assets.texture_pause_restart_btn.getHeight() * button_pressed_scale));

            if (pause_restart_btn_time + button_time < System.currentTimeMillis()) {
                pause_restart_btn_state = 0;
                return 1;
            }
        }
        return 0;
    }

    public void draw_buying_play_btn(){
        int x = (int) (game_over_play_btn_x - Assets.texture_round_play_btn.getWidth() * buy_menu_btn_scale / 2);
        int y = (int) (game_over_play_btn_y - Assets.texture_round_play_btn.getHeight() * buy_menu_btn_scale / 2);
        batch.draw(Assets.texture_round_play_btn, x, y, Assets.texture_round_play_btn.getWidth() * buy_menu_btn_scale, Assets.texture_round_play_btn.getHeight() * buy_menu_btn_scale);
    }

    /**
     * Store's play button: the same animation at (325, 300). It shares game_over_play_btn_state
     * and its time with check_game_over_play_button, which draws a different texture in the same
     * place.
     */
    public int check_buying_play_button(float x_key, float y_key, boolean just_touched) {

        float x_initial = game_over_play_btn_x;
        float y_initial = game_over_play_btn_y;

        float height = Assets.texture_round_play_btn.getHeight();
        float width = Assets.texture_round_play_btn.getWidth();

        if (game_over_play_btn_state == 0) {
            draw_buying_play_btn();
            if (x_key >= x_initial - width / 2 && x_key <= width / 2 + x_initial && y_key <= height / 2 + y_initial && y_key >= y_initial - height / 2) {
                if (just_touched) {
                    play_buttonpressedsound();
                    game_over_play_btn_state = 1;
                }
            }
        } else if (game_over_play_btn_state == 1) {

            int x = (int) (game_over_play_btn_x - Assets.texture_round_play_btn.getWidth() * button_pressed_scale / 2);
            int y = (int) (game_over_play_btn_y - Assets.texture_round_play_btn.getHeight() * button_pressed_scale / 2);
            batch.draw(Assets.texture_round_play_btn, x, y, (float) (Assets.texture_round_play_btn.getWidth() * button_pressed_scale), (float) (Assets.texture_round_play_btn.getHeight() * button_pressed_scale));

            game_over_play_btn_time = System.currentTimeMillis();
            game_over_play_btn_state = 2;
        } else if (game_over_play_btn_state == 2) {
            int x = (int) (game_over_play_btn_x - Assets.texture_round_play_btn.getWidth() * button_pressed_scale / 2);
            int y = (int) (game_over_play_btn_y - Assets.texture_round_play_btn.getHeight() * button_pressed_scale / 2);
            batch.draw(Assets.texture_round_play_btn, x, y, (float) (Assets.texture_round_play_btn.getWidth() * button_pressed_scale), (float) (Assets.texture_round_play_btn.getHeight() * button_pressed_scale));
            if (game_over_play_btn_time + button_time < System.currentTimeMillis()) {
                game_over_play_btn_state = 0;
                return 1;
            }
        }
        return 0;
    }

    public void draw_game_over_play_btn(){
        int x = (int) (game_over_play_btn_x - Assets.texture_pause_restart_btn.getWidth() * buy_menu_btn_scale / 2);
        int y = (int) (game_over_play_btn_y - Assets.texture_pause_restart_btn.getHeight() * buy_menu_btn_scale / 2);
        batch.draw(Assets.texture_pause_restart_btn, x, y, Assets.texture_pause_restart_btn.getWidth() * buy_menu_btn_scale, Assets.texture_pause_restart_btn.getHeight() * buy_menu_btn_scale);
    }

    /**
     * Game-over replay button at (325, 300), drawn with the restart texture; it shares its press
     * state with the store's play button.
     */
    private int check_game_over_play_button(float x_key, float y_key, boolean just_touched) {

        float x_initial = game_over_play_btn_x;
        float y_initial = game_over_play_btn_y;

        float height = Assets.texture_pause_restart_btn.getHeight();
        float width = Assets.texture_pause_restart_btn.getWidth();

        if (game_over_play_btn_state == 0) {
            draw_game_over_play_btn();
            if (x_key >= x_initial - width / 2 && x_key <= width / 2 + x_initial && y_key <= height / 2 + y_initial && y_key >= y_initial - height / 2) {
                if (just_touched) {
                    play_buttonpressedsound();
                    game_over_play_btn_state = 1;
                }
            }
        } else if (game_over_play_btn_state == 1) {

            int x = (int) (game_over_play_btn_x - Assets.texture_pause_restart_btn.getWidth() * button_pressed_scale / 2);
            int y = (int) (game_over_play_btn_y - Assets.texture_pause_restart_btn.getHeight() * button_pressed_scale / 2);
            batch.draw(Assets.texture_pause_restart_btn, x, y, (float) (Assets.texture_pause_restart_btn.getWidth() * button_pressed_scale), (float) (Assets.texture_pause_restart_btn.getHeight() * button_pressed_scale));

            game_over_play_btn_time = System.currentTimeMillis();
            game_over_play_btn_state = 2;
        } else if (game_over_play_btn_state == 2) {
            int x = (int) (game_over_play_btn_x - Assets.texture_pause_restart_btn.getWidth() * button_pressed_scale / 2);
            int y = (int) (game_over_play_btn_y - Assets.texture_pause_restart_btn.getHeight() * button_pressed_scale / 2);
            batch.draw(Assets.texture_pause_restart_btn, x, y, (float) (Assets.texture_pause_restart_btn.getWidth() * button_pressed_scale), (float) (Assets.texture_pause_restart_btn.getHeight() * button_pressed_scale));
            if (game_over_play_btn_time + button_time < System.currentTimeMillis()) {
                game_over_play_btn_state = 0;
                return 1;
            }
        }
        return 0;
    }


    /**
     * Moves the one drifting cloud a pixel left per call once the shared game.cloud_state_time
     * gate has passed, and wraps it to resolution_x when it is fully off the left edge. The two
     * background clouds do not move.
     */
    public void draw_clouds(){
        if (System.currentTimeMillis() > game.cloud_state_time + 350) {
            if (game.cloud_x_position + Assets.texture_cloud.getWidth() < 0) {
                game.cloud_x_position = game.resolution_x;
		    }
            else {
                game.cloud_x_position = game.cloud_x_position - 1;
		    }
		}

        batch.draw(Assets.texture_cloud,game.cloud_x_position,game.cloud_y_position);
        batch.draw(Assets.texture_bg_cloud,400,1500);
        batch.draw(Assets.texture_bg_cloud,100,1600);
    }


    /**
     * Swings the pointer one pixel every 30 ms around pointer_x_initial, and draws it only when
     * some column reaches the top row and a super ball is in stock.
     */
    public void draw_finger() {
        float width =  Assets.texture_pointer.getWidth();
        float height =  Assets.texture_pointer.getHeight();
        if(System.currentTimeMillis() > pointer_state_time + 30) {
            if(pointer_up_down == 0) {
                if(pointer_x > pointer_x_initial + pointer_x_max) {
                    pointer_x = pointer_x_initial + pointer_x_max;
                    pointer_up_down = 1;
                }else {
                    pointer_x = pointer_x + 1;
                }
            }else {
                if(pointer_x < pointer_x_initial - pointer_x_max) {
                    pointer_x = pointer_x_initial - pointer_x_max;
                    pointer_up_down = 0;
                }else {
                    pointer_x = pointer_x - 1;
                }
            }
            pointer_state_time = System.currentTimeMillis();
        }
        int flag = 0;
        for(int x = 0; x < game.max_grid_x; x++) {
            if(game.game_board[x][game.max_grid_y-1] < color_blank) {
                flag = 1;
            }
        }
        // Both conditions must hold: with no super balls the pointer stays hidden even when a
        // column is full.
        if(flag == 1 && game.super_ball_count > 0) {
            batch.draw(Assets.texture_pointer,pointer_x,pointer_y,75, 65);
        }
    }


    /**
     * Draws the sky background slightly below the origin and the tree at 1.5 times its size, with
     * its base at the grid's y offset.
     */
    public void draw_tree() {

        float w = (float) (Assets.texture_tree.getWidth()*1.5);
        float h = (float) (Assets.texture_tree.getHeight()*1.5);

        batch.draw(Assets.texture_background, 0, -20);
        batch.draw(Assets.texture_tree,100,game.grid_y_offset,w,h);

    }

    /**
     * Once the cloud gate has passed, moves the bird one pixel right and one pixel up or down per
     * call; its wing texture changes every 500 ms.
     */
    public void draw_bird() {

        float x = Assets.texture_bird1.getWidth()*game.bird_scale;
        float y = Assets.texture_bird1.getHeight()*game.bird_scale;

        if(System.currentTimeMillis() > game.cloud_state_time + 350) {
            // Past the right edge, the bird starts again one width left of the screen at a new
            // base height from 900 to 1199.
            if(game.bird_x > game.resolution_x  ) {
                game.bird_x = (int) (Assets.texture_bird1.getWidth()*game.bird_scale*-1);
                game.bird_y_initial = random.nextInt(300)+900;
            }else {
                game.bird_x = game.bird_x+1;
            }
            // Vertical bob: the bird turns at bird_y_initial plus or minus bird_y_max, snapping to
            // that bound.
            if(game.bird_y > game.bird_y_initial+game.bird_y_max && game.bird_fly_up_down == 0) {
                game.bird_fly_up_down = 1;
                game.bird_y = game.bird_y_initial + game.bird_y_max;
            }else if(game.bird_y < game.bird_y_initial-game.bird_y_max && game.bird_fly_up_down == 1) {
                game.bird_fly_up_down = 0;
                game.bird_y = game.bird_y_initial - game.bird_y_max;
            }else {
                if(game.bird_fly_up_down == 1) {
                    game.bird_y = game.bird_y - 1;
                }else {
                    game.bird_y = game.bird_y + 1;
                }
            }
        }

        if(System.currentTimeMillis() > game.bird_flap_state_time + 500) {
            if (game.bird_up_down == 0) {
                game.bird_up_down = 1;
            } else {
                game.bird_up_down = 0;
            }
            game.bird_flap_state_time = System.currentTimeMillis();
        }

        if (game.bird_up_down == 0) {
            batch.draw(Assets.texture_bird1, game.bird_x, game.bird_y, x, y);
        } else {
            batch.draw(Assets.texture_bird2, game.bird_x, game.bird_y, x, y);
        }
    }


    /**
     * Draws the score small at score_x and score_y. When the value changes, it also shows the
     * score large and centred at y 1000 for 750 ms, then takes the new value as the one to compare
     * with.
     */
    public void print_score(int score) {

        switch(print_score_state) {
            case 0:
                if(previous_score != score) {
                    print_score_state++;
                    print_score_state_time = System.currentTimeMillis();
                }else {
                    Assets.score_font.draw(batch,"SCORE: " + score, score_x, score_y);
                }
                break;
            case 1:
                if(System.currentTimeMillis() >= print_score_state_time +750) {
                    print_score_state = 0;
                    previous_score = score;
                    break;
                } else {
                    float fontx = Assets.score_font2.getBounds("SCORE: " + score).width; // for centering the font
                    Assets.score_font.draw(batch, "SCORE: " + score, score_x, score_y);
                    Assets.score_font2.draw(batch, "SCORE: " + score, (1080 - fontx) / 2, 1000);
                }
                break;
        }
    }

    /**
     * Hit test for the strategy picture selected by game.strategy, centred at (540, 560). It
     * clicks and returns 1 for any coordinates inside, with no touch flag, so callers must pass
     * only fresh touches. A strategy outside 0 to 7 shrinks the box to the single point (540,
     * 560).
     */
    public int check_strategy_btn(float x_key, float y_key) {
        float x_initial = strategy1_btn_x;
        float y_initial = strategy1_btn_y;

        float height = 0;
        float width = 0;
        int strategy_btn_pressed = 0;
        switch(game.strategy) {
            case 0:
                width = Assets.texture_strategy1.getWidth();
                height = Assets.texture_strategy1.getHeight();
                break;
            case 1:
                width = Assets.texture_strategy2.getWidth();
                height = Assets.texture_strategy2.getHeight();
                break;
            case 2:
                width = Assets.texture_strategy3.getWidth();
                height = Assets.texture_strategy3.getHeight();
                break;
            case 3:
                width = Assets.texture_strategy4.getWidth();
                height = Assets.texture_strategy4.getHeight();
                break;
            case 4:
                width = Assets.texture_strategy5.getWidth();
                height = Assets.texture_strategy5.getHeight();
                break;
            case 5:
                width = Assets.texture_strategy6.getWidth();
                height = Assets.texture_strategy6.getHeight();
                break;
            case 6:
                width = Assets.texture_strategy7.getWidth();
                height = Assets.texture_strategy7.getHeight();
                break;
            case 7:
                width = Assets.texture_strategy8.getWidth();
                height = Assets.texture_strategy8.getHeight();
                break;
        }

        if (x_key >= x_initial - width / 2 && x_key <= width / 2 + x_initial && y_key <= height / 2 + y_initial && y_key >= y_initial - height / 2) {
            play_buttonpressedsound();
            strategy_btn_pressed = 1;
        }
        return strategy_btn_pressed;
    }


    /**
     * Draws the selected strategy picture unscaled, centred on (strategy1_btn_x, strategy1_btn_y).
     */
    public void draw_strategy() {

        // Values above 7 are written back to game.strategy as 0 before drawing. Negative
        // values match no case and draw nothing.
        if(game.strategy > 7) {
            game.strategy = 0;
        }

        switch(game.strategy) {
            case 0:
                int x0 = (int) (strategy1_btn_x - Assets.texture_strategy1.getWidth() / 2);
                int y0 = (int) (strategy1_btn_y - Assets.texture_strategy1.getHeight() / 2);
                batch.draw(Assets.texture_strategy1, x0, y0, Assets.texture_strategy1.getWidth(), Assets.texture_strategy1.getHeight());
                break;
            case 1:
                int x1 = (int) (strategy1_btn_x - Assets.texture_strategy2.getWidth() / 2);
                int y1 = (int) (strategy1_btn_y - Assets.texture_strategy2.getHeight() / 2);
                batch.draw(Assets.texture_strategy2, x1, y1, Assets.texture_strategy2.getWidth(), Assets.texture_strategy2.getHeight());
                break;
            case 2:
                int x2 = (int) (strategy1_btn_x - Assets.texture_strategy3.getWidth() / 2);
                int y2 = (int) (strategy1_btn_y - Assets.texture_strategy3.getHeight() / 2);
                batch.draw(Assets.texture_strategy3, x2, y2, Assets.texture_strategy3.getWidth(), Assets.texture_strategy3.getHeight());
                break;
            case 3:
                int x3 = (int) (strategy1_btn_x - Assets.texture_strategy4.getWidth() / 2);
                int y3 = (int) (strategy1_btn_y - Assets.texture_strategy4.getHeight() / 2);
                batch.draw(Assets.texture_strategy4, x3, y3, Assets.texture_strategy4.getWidth(), Assets.texture_strategy4.getHeight());
                break;
            case 4:
                int x4 = (int) (strategy1_btn_x - Assets.texture_strategy5.getWidth() / 2);
                int y4 = (int) (strategy1_btn_y - Assets.texture_strategy5.getHeight() / 2);
                batch.draw(Assets.texture_strategy5, x4, y4, Assets.texture_strategy5.getWidth(), Assets.texture_strategy5.getHeight());
                break;
            case 5:
                int x5 = (int) (strategy1_btn_x - Assets.texture_strategy6.getWidth() / 2);
                int y5 = (int) (strategy1_btn_y - Assets.texture_strategy6.getHeight() / 2);
                batch.draw(Assets.texture_strategy6, x5, y5, Assets.texture_strategy6.getWidth(), Assets.texture_strategy6.getHeight());
                break;
            case 6:
                int x6 = (int) (strategy1_btn_x - Assets.texture_strategy7.getWidth() / 2);
                int y6 = (int) (strategy1_btn_y - Assets.texture_strategy7.getHeight() / 2);
                batch.draw(Assets.texture_strategy7, x6, y6, Assets.texture_strategy7.getWidth(), Assets.texture_strategy7.getHeight());
                break;
            case 7:
                int x7 = (int) (strategy1_btn_x - Assets.texture_strategy8.getWidth() / 2);
                int y7 = (int) (strategy1_btn_y - Assets.texture_strategy8.getHeight() / 2);
                batch.draw(Assets.texture_strategy8, x7, y7, Assets.texture_strategy8.getWidth(), Assets.texture_strategy8.getHeight());
                break;
        }
    }

    /**
     * Pulses the shared idle button scale. It grows by 0.001 per call until it is above 1, then
     * shrinks until it is below 0.97, about 30 calls each way. It moves only after
     * game.cloud_state_time + 350 ms, the same gate the clouds and the bird use.
     */
    public void btn_state(){
        if(System.currentTimeMillis() > game.cloud_state_time + 350) {
            if(buy_menu_btn_up_down == 1) {
                if(buy_menu_btn_scale > 1) {
                    buy_menu_btn_up_down = 0;
                }
                else {
                    buy_menu_btn_scale = buy_menu_btn_scale+0.001f;
                }
            }else {
                if(buy_menu_btn_scale < 0.97 ) {
                    buy_menu_btn_up_down = 1;
                }else{
                    buy_menu_btn_scale = buy_menu_btn_scale-0.001f;
                }
            }
        }
    }

    public void draw_menu_btn(){
        int x = (int) (buy_menu_btn_x - Assets.texture_back_btn.getWidth() * buy_menu_btn_scale / 2);
        int y = (int) (buy_menu_btn_y - Assets.texture_back_btn.getHeight() * buy_menu_btn_scale / 2);
        batch.draw(Assets.texture_back_btn, x, y, Assets.texture_back_btn.getWidth() * buy_menu_btn_scale, Assets.texture_back_btn.getHeight() * buy_menu_btn_scale);
    }

    /**
     * Stars by score: below 500 none is lit, 500 to 999 lights the left one, 1000 to 1999 the left
     * and centre ones, 2000 or more all three. A score of 1500 lights two.
     */
    public void draw_stars(){
        if(score < 500) {
            batch.draw(Assets.texture_l_star_blank,310,1000);
            batch.draw(Assets.texture_c_star_blank,460,1020);
            batch.draw(Assets.texture_r_star_blank,640,1000);
        }
        else if(score < 1000) {
            batch.draw(Assets.texture_l_star,310,1000);
            batch.draw(Assets.texture_c_star_blank,460,1020);
            batch.draw(Assets.texture_r_star_blank,640,1000);
        }
        else if(score < 2000) {
            batch.draw(Assets.texture_l_star,310,1000);
            batch.draw(Assets.texture_c_star,460,1020);
            batch.draw(Assets.texture_r_star_blank,640,1000);
        }else {
            batch.draw(Assets.texture_l_star,310,1000);
            batch.draw(Assets.texture_c_star,460,1020);
            batch.draw(Assets.texture_r_star,640,1000);
        }
    }

	/**
	 * Back button (texture_back_btn at 440, 150) with the press animation. It returns 0 on the
	 * touch frame and 1 once button_time has passed.
	 */
	public int check_menu_btn(float x_key,float y_key,boolean just_touched){
		float x,y, width, height;
		x=buy_menu_btn_x; y=buy_menu_btn_y; 
		width=Assets.texture_back_btn.getWidth(); height=Assets.texture_back_btn.getHeight();
		if(buy_menu_btn_state==0){
			draw_menu_btn();
			if(x_key>=x-width/2 && x_key<=width/2+x && y_key<=height/2+y && y_key>=y-height/2){
				if(just_touched){
					play_buttonpressedsound();
					buy_menu_btn_state=1;
					return 0;
				}
			}
		}else{
			if(buy_menu_btn_state==1){
				x=(int)(buy_menu_btn_x-Assets.texture_back_btn.getWidth()*button_pressed_scale/2);
				y=(int)(buy_menu_btn_y-Assets.texture_back_btn.getHeight()*button_pressed_scale/2);
				batch.draw(Assets.texture_back_btn,x,y,
						(float)(Assets.texture_back_btn.getWidth()*button_pressed_scale),
						(float)(Assets.texture_back_btn.getHeight()*button_pressed_scale));
				buy_menu_btn_time=System.currentTimeMillis();
				buy_menu_btn_state=2;
			}else{
				if(buy_menu_btn_state==2){
					x=(int)(buy_menu_btn_x-Assets.texture_back_btn.getWidth()*button_pressed_scale/2);
					y=(int)(buy_menu_btn_y-Assets.texture_back_btn.getHeight()*button_pressed_scale/2);
					batch.draw(Assets.texture_back_btn,x,y,
							(float)(Assets.texture_back_btn.getWidth()*button_pressed_scale),
							(float)(Assets.texture_back_btn.getHeight()*button_pressed_scale));
					if(buy_menu_btn_time+button_time<System.currentTimeMillis()){
						buy_menu_btn_state=0;
						return 1;
					}
				}
			}
		}
		return 0;
	}
	public void draw_start_btn(){
		int x=(int)(buy_start_btn_x-Assets.texture_start_btn.getWidth()*buy_menu_btn_scale/2);
		int y=(int)(buy_start_btn_y-Assets.texture_start_btn.getHeight()*buy_menu_btn_scale/2);
		batch.draw(Assets.texture_start_btn,x,y,
				Assets.texture_start_btn.getWidth()*buy_menu_btn_scale,Assets.texture_start_btn.getHeight()*buy_menu_btn_scale);
	}
	
	/**
	 * Start button at (540, 600), with the same animation and the same return values.
	 */
	public int check_start_btn(float x_key,float y_key,boolean just_touched){
		float x,y, width, height;
		x=buy_start_btn_x; y=buy_start_btn_y; 
		width=Assets.texture_start_btn.getWidth(); height=Assets.texture_start_btn.getHeight();
		if(buy_start_btn_state==0){
			draw_start_btn();
			if(x_key>=x-width/2 && x_key<=width/2+x && y_key<=height/2+y && y_key>=y-height/2){
				if(just_touched){
					play_buttonpressedsound();
					buy_start_btn_state=1;
					return 0;
				}
			}
		}else{
			if(buy_start_btn_state==1){
				x=(int)(buy_start_btn_x-Assets.texture_start_btn.getWidth()*button_pressed_scale/2);
				y=(int)(buy_start_btn_y-Assets.texture_start_btn.getHeight()*button_pressed_scale/2);
				batch.draw(Assets.texture_start_btn,x,y,
						(float)(Assets.texture_start_btn.getWidth()*button_pressed_scale),
						(float)(Assets.texture_start_btn.getHeight()*button_pressed_scale));
				buy_start_btn_time=System.currentTimeMillis();
				buy_start_btn_state=2;
			}else{
				if(buy_start_btn_state==2){
					x=(int)(buy_start_btn_x-Assets.texture_start_btn.getWidth()*button_pressed_scale/2);
					y=(int)(buy_start_btn_y-Assets.texture_start_btn.getHeight()*button_pressed_scale/2);
					batch.draw(Assets.texture_start_btn,x,y,
							(float)(Assets.texture_start_btn.getWidth()*button_pressed_scale),
							(float)(Assets.texture_start_btn.getHeight()*button_pressed_scale));
					if(buy_start_btn_time+button_time<System.currentTimeMillis()){
						buy_start_btn_state=0;
						return 1;
					}
				}
			}
		}
		return 0;
	}
	
	/**
	 * Coin icon and the formatted coin total near the top of the screen.
	 */
	public void draw_coin(){
			batch.draw(Assets.texture_coin,350,1260,100,127);
			Assets.coin_font.draw(batch,": "+NumberFormat.getNumberInstance(Locale.US).format(game.coins),470,1350);
	}
	
	//Super marble
	public void draw_super_marble_buy(){
			int x=(int)(buy_super_orb_btn_x-Assets.texture_super_ball_buy_icon.getWidth()*buy_menu_btn_scale/2);
			int y=(int)(buy_super_orb_btn_y-Assets.texture_super_ball_buy_icon.getHeight()*buy_menu_btn_scale/2);
			batch.draw(Assets.texture_super_ball_buy_icon,x,y,
					Assets.texture_super_ball_buy_icon.getWidth()*buy_menu_btn_scale,
					Assets.texture_super_ball_buy_icon.getHeight()*buy_menu_btn_scale);
	}
	
	/**
	 * Store button for a super marble at (540, 950): a coin sound on touch, a 1.05 enlargement and
	 * a 150 ms hold before it returns 1. The price check is done in render.
	 */
	public int check_draw_super_marble_buy(float x_key,float y_key,boolean just_touched){
		float x,y, width, height;
		x=buy_super_orb_btn_x; y=buy_super_orb_btn_y; 
		width=Assets.texture_super_ball_buy_icon.getWidth(); height=Assets.texture_super_ball_buy_icon.getHeight();
		if(buy_super_orb_btn_state==0){
			draw_super_marble_buy();
			if(x_key>=x-width/2 && x_key<=width/2+x && y_key<=height/2+y && y_key>=y-height/2){
				if(just_touched){
					play_coinsound();
					buy_super_orb_btn_state=1;
					return 0;
				}
			}
		}else{
			if(buy_super_orb_btn_state==1){
				x=(int)(buy_super_orb_btn_x-Assets.texture_super_ball_buy_icon.getWidth()*buying_pressed_scale/2);
				y=(int)(buy_super_orb_btn_y-Assets.texture_super_ball_buy_icon.getHeight()*buying_pressed_scale/2);
				batch.draw(Assets.texture_super_ball_buy_icon,x,y,
						(float)(Assets.texture_super_ball_buy_icon.getWidth()*buying_pressed_scale),
						(float)(Assets.texture_super_ball_buy_icon.getHeight()*buying_pressed_scale));
				buy_super_orb_btn_time=System.currentTimeMillis();
				buy_super_orb_btn_state=2;
			}else{
				if(buy_super_orb_btn_state==2){
					x=(int)(buy_super_orb_btn_x-Assets.texture_super_ball_buy_icon.getWidth()*buying_pressed_scale/2);
					y=(int)(buy_super_orb_btn_y-Assets.texture_super_ball_buy_icon.getHeight()*buying_pressed_scale/2);
					batch.draw(Assets.texture_super_ball_buy_icon,x,y,
							(float)(Assets.texture_super_ball_buy_icon.getWidth()*buying_pressed_scale),
							(float)(Assets.texture_super_ball_buy_icon.getHeight()*buying_pressed_scale));
					if(buy_super_orb_btn_time+buying_button_time<System.currentTimeMillis()){
						buy_super_orb_btn_state=0;
						return 1;
					}
				}
			}
		}
		return 0;
	}
	
	//color killer marble
	public void draw_color_killer_marble_buy(){
			int x=(int)(buy_lightning_orb_btn_x-Assets.texture_color_killer_buy_icon.getWidth()*buy_menu_btn_scale/2);
			int y=(int)(buy_lightning_orb_btn_y-Assets.texture_color_killer_buy_icon.getHeight()*buy_menu_btn_scale/2);
			batch.draw(Assets.texture_color_killer_buy_icon,x,y,
					Assets.texture_color_killer_buy_icon.getWidth()*buy_menu_btn_scale,
					Assets.texture_color_killer_buy_icon.getHeight()*buy_menu_btn_scale);
	}
	
	/**
	 * Same for the colour killer icon at (540, 800); it uses the buy_lightning_orb_btn fields for
	 * its position and state.
	 */
	public int check_color_killer_marble_buy(float x_key,float y_key,boolean just_touched){
		float x,y, width, height;
		x=buy_lightning_orb_btn_x; y=buy_lightning_orb_btn_y; 
		width=Assets.texture_color_killer_buy_icon.getWidth(); 
		height=Assets.texture_color_killer_buy_icon.getHeight();
		if(buy_lightning_orb_btn_state==0){
			draw_color_killer_marble_buy();
			if(x_key>=x-width/2 && x_key<=width/2+x && y_key<=height/2+y && y_key>=y-height/2){
				if(just_touched){
					play_coinsound();
					buy_lightning_orb_btn_state=1;
					return 0;
				}
			}
		}else{
			if(buy_lightning_orb_btn_state==1){
				x=(int)(buy_lightning_orb_btn_x-Assets.texture_color_killer_buy_icon.getWidth()*buying_pressed_scale/2);
				y=(int)(buy_lightning_orb_btn_y-Assets.texture_color_killer_buy_icon.getHeight()*buying_pressed_scale/2);
				batch.draw(Assets.texture_color_killer_buy_icon,x,y,
						(float)(Assets.texture_color_killer_buy_icon.getWidth()*buying_pressed_scale),
						(float)(Assets.texture_color_killer_buy_icon.getHeight()*buying_pressed_scale));
				buy_lightning_orb_btn_time=System.currentTimeMillis();
				buy_lightning_orb_btn_state=2;
			}else{
				if(buy_lightning_orb_btn_state==2){
					x=(int)(buy_lightning_orb_btn_x-Assets.texture_color_killer_buy_icon.getWidth()*buying_pressed_scale/2);
					y=(int)(buy_lightning_orb_btn_y-Assets.texture_color_killer_buy_icon.getHeight()*buying_pressed_scale/2);
					batch.draw(Assets.texture_color_killer_buy_icon,x,y,
							(float)(Assets.texture_color_killer_buy_icon.getWidth()*buying_pressed_scale),
							(float)(Assets.texture_color_killer_buy_icon.getHeight()*buying_pressed_scale));
					if(buy_lightning_orb_btn_time+buying_button_time<System.currentTimeMillis()){
						buy_lightning_orb_btn_state=0;
						return 1;
					}
				}
			}
		}
		return 0;
	}
	
	/**
	 * Shows SPEED with the level, large and centred at y 1300, for 3 seconds after the level
	 * changes; the frame that notices the change draws nothing. Because previous_level starts at
	 * 0, level 1 is announced at the first call.
	 */
	public void print_level(){
		switch(print_level_state){
			case 0:
				if(previous_level!=level){
					print_level_state++;
					print_level_state_time=System.currentTimeMillis();
				}
				break;
			case 1:
				if(System.currentTimeMillis()>=print_level_state_time+3000){
					print_level_state=0;
					previous_level=level;
					break;
				}
				float fontx=Assets.score_font2.getBounds("SPEED: "+level).width;
				Assets.score_font2.draw(batch,"SPEED: "+level, (1080-fontx)/2, 1300);
				break;
		}	
	}
	/**
	 * Claims the first free slot of three for the latest points and stores the pixel centre of
	 * cell (score_x_position, score_y_position): x * marble_pixels + grid_x_offset + half a
	 * marble, so column 2 lands 2.5 marble widths right of the grid's edge. When all slots are
	 * busy, the points get no label.
	 */
	public void print_score_settings(){
		if(points>0){
		System.out.println("Points: "+points);
			if(score_state1==0){
				score_state1=1;
				score_x_position1=score_x_position*game.marble_pixels+game.grid_x_offset+game.marble_pixels/2;
				score_y_position1=score_y_position*game.marble_pixels+game.grid_y_offset+game.marble_pixels/2;
			}
			else if(score_state2==0){
				score_state2=1;
				score_x_position2=score_x_position*game.marble_pixels+game.grid_x_offset+game.marble_pixels/2;
				score_y_position2=score_y_position*game.marble_pixels+game.grid_y_offset+game.marble_pixels/2;
			}
			else if(score_state3==0){
				score_state3=1;
				score_x_position3=score_x_position*game.marble_pixels+game.grid_x_offset+game.marble_pixels/2;
				score_y_position3=score_y_position*game.marble_pixels+game.grid_y_offset+game.marble_pixels/2;
			}
		}
	}
	/**
	 * Animates label slots 1 and 2. On the frame after a slot is claimed it copies points and
	 * draws the number at the cell; the number then rises 0.4 pixels per ms for 400 ms, 160 pixels
	 * in all, and the slot is freed.
	 */
	public void print_score_controller(){
		switch(score_state1){
			case 1:
				// points is copied here, before render sets it back to 0 later in the same frame.
				score_last_count1=points;
				score_state_time1=System.currentTimeMillis();
				score_state1++;
				String text=Integer.toString(score_last_count1);
				float fontx=Assets.score_font3.getBounds(text).width;
				Assets.score_font3.draw(batch,text,score_x_position1-fontx/2,score_y_position1);
				score_previous=score;
				break;
			case 2:
				if(score_state_time1+400<System.currentTimeMillis()){
					score_state1=0;
					break;
				}
				text=Integer.toString(score_last_count1);
				fontx=Assets.score_font3.getBounds(text).width;
				Assets.score_font3.draw(batch,text,score_x_position1-fontx/2,
						(float)(score_y_position1+(System.currentTimeMillis()-score_state_time1)*.4));
				break;
		}
		switch(score_state2){
			case 1:
				score_last_count2=points;
				score_state_time2=System.currentTimeMillis();
				score_state2++;
				String text=Integer.toString(score_last_count2);
				float fontx=Assets.score_font3.getBounds(text).width;
				Assets.score_font3.draw(batch,text,score_x_position2-fontx/2,score_y_position2);
				score_previous=score;
				break;
			case 2:
				if(score_state_time2+400<System.currentTimeMillis()){
					score_state2=0;
					break;
				}
				text=Integer.toString(score_last_count2);
				fontx=Assets.score_font3.getBounds(text).width;
				Assets.score_font3.draw(batch,text,score_x_position2-fontx/2,
						(float)(score_y_position2+(System.currentTimeMillis()-score_state_time2)*.4));
				break;
		}
	}
	
	//for combination
	public void combination_controller(){
		// Shows SUPER BALLS with the new count, centred at y 1200, for one second whenever
		// game.super_ball_count rises above previous_super_ball_count, and plays the super ball
		// sound. Another rise while the banner is up restarts the second.
		switch(combination_state){
			case 0:
				if(game.super_ball_count>previous_super_ball_count){
					//Grab moment
					combination_state_time=System.currentTimeMillis();
					//Enter state 1
					combination_state++;
					//print text
					float fontx=Assets.score_font.getBounds("SUPER BALLS: "+game.super_ball_count).width;
					Assets.score_font.draw(batch,"SUPER BALLS: "+game.super_ball_count, (1080-fontx)/2, 1200);
					//set count for comparison
					previous_super_ball_count=game.super_ball_count;
					play_superballsound();
				}
				break;
			case 1:
				if(game.super_ball_count>previous_super_ball_count){
					//Set super ball count, grab time, and replay sound
					previous_super_ball_count=game.super_ball_count;
					combination_state_time=System.currentTimeMillis();
					play_superballsound();
				}
				if(System.currentTimeMillis()>=combination_state_time+1000){
					combination_state=0;
					break;
				}
				float fontx1=Assets.score_font.getBounds("SUPER BALLS: "+previous_super_ball_count).width;
				Assets.score_font.draw(batch,"SUPER BALLS: "+previous_super_ball_count, (1080-fontx1)/2, 1200);
				break;
		}	
	}
	
	/**
	 * Spends one super ball by turning the front queued marble into a super marble (code 4). With
	 * no stock, or with a super marble already at the front, it does nothing.
	 */
	public void remove_super_ball(){
		if(game.super_ball_count>0 && game.next_marble[0]!=4){
			game.super_ball_count--;
			previous_super_ball_count=game.super_ball_count;
			game.next_marble[0]=4;
		}
	}
	/**
	 * Draws the top three lines of game.world_score. The fifth space-separated token of each line,
	 * with commas removed, is shown as the score, in red when it equals the player's best. With
	 * fewer than three lines or five tokens, the whole text is drawn centred instead; nothing is
	 * drawn while it reads CONNECTING.
	 */
	public void print_world_scores(){
		try{
			int world_score_y=700;
			int world_score_spacing=65;
			int world_score_x=400;
			if(!game.world_score.equals("CONNECTING")){
				String world_score_string[] = game.world_score.split("\n");
				if(world_score_string!=null){
					for(int i=0;i<3;i++){
						String temp[] = world_score_string[i].split(" ");
						temp[2]=temp[2].replace(":", "");
						temp[4]=temp[4].replace(",", "");
						game.user_name.split(" ");
						String score=Integer.toString(game.high_score);
						if(temp[4].equals(score))
							Assets.score_board_font_red.draw(batch,(i+1)+": "+temp[4],world_score_x,world_score_y-i*world_score_spacing);
						else
							Assets.score_board_font.draw(batch,(i+1)+": "+temp[4],world_score_x,world_score_y-i*world_score_spacing);
					}
					
				}
			}
		}catch(java.lang.IndexOutOfBoundsException e){
			float fontx=Assets.score_board_font.getBounds(game.world_score).width;
			Assets.score_board_font.draw(batch,game.world_score,(1080-fontx)/2, 1020);
		}
	}
	
	/**
	 * Reads the world best from the first line of game.world_score: the fifth space-separated
	 * token, with commas removed. Missing lines or tokens leave world_high_score unchanged.
	 */
	public void grab_world_score(){
		try{
			if(!game.world_score.equals("CONNECTING")){
				String world_score_string[] = game.world_score.split("\n");
				if(world_score_string!=null){
					String temp[] = world_score_string[0].split(" ");
					temp[2]=temp[2].replace(":", "");
					temp[4]=temp[4].replace(",", "");
					world_high_score=Integer.parseInt(temp[4]);
				}
			}
		}catch(IndexOutOfBoundsException e){}
		
	}
}
