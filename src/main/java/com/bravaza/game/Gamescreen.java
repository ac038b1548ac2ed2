package com.bravaza.game;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector3;
import java.util.Random;

/**
 * Single screen holding the layout coordinates, button animation states and timers for the menus,
 * play, pause, game-over and buying views.
 */
public class Gamescreen implements Screen {





    MyGame game;
    /**
     * Static, so one generator is shared by every Gamescreen instance and by any code reaching it
     * through the class.
     */
    public static Random random =  new Random();
    OrthographicCamera camera;
    SpriteBatch batch;
    Vector3 touch;

    int level = 1;

    /*TEST VARIABLES*/
    int test = 0;
    long test_time;

    /*Added balls variables*/
    long test_drop_time = 600;
    int start_add_ball_time = 11000;
    long ball_removal_time = 50;
    /**
     * Copied from start_add_ball_time once, when the field is initialised (11000). Changing
     * start_add_ball_time later does not change this value.
     */
    int current_ball_time = start_add_ball_time;

    int last_x_touch = 0;
    int last_y_touch = 0;
    boolean key_pressed_flag = false;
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

    int pause_on = 0;

    int pixels  = 96;

    int score_x = 600;
    int score_y = 1500;

    int high_score_x = 600;
    int high_score_y = 1450;

    int high_scores_x = 225;
    int high_scores_y = 1050;

    int scoreboard_x = 1350;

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
     * Game-over buttons stack downward from play_game_over_y in steps of game_over_spacing: 600 -
     * 200 = 400 here, then 200 for settings and 0 for share. These lines must stay below the
     * fields they read, since Java rejects forward references in field initialisers.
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

    int background_sound_on = 0;
    int play_background_sound_on = 0;
    int play_start_sound_on = 0;
    int game_state = 0;
    int button_time = 250;
    int buying_button_time = 150;
    double button_pressed_scale = 1.15;
    double buying_pressed_scale = 1.05;
    int game_mode = 0;
    int back_button_pressed = 0;
    int rendered_state = 0;
    int scoreboard_updating_state = 0;
    int animate_drop_state = 0;
    long last_update_time = 0, update_marble_time = 0, paused_update_marble_time = 0;
    long time_played = 0, last_update = 0, elapsed_time = 0, elapsed_time_start = 0;
    int move_marble_state = 0, same_color_count = 0;
    /**
     * Marble codes 4, 5, 6 and 10 must stay distinct. previous_color starts at color_blank, so
     * nothing counts as a previous colour until one is set.
     */
    int color_blank = 10;
    int super_marble = 4;
    int color_killer_marble = 5;
    int lightning_marble = 6;
    int previous_color = color_blank;
    int super_marble_score = 0;
    /**
     * Threshold that super_marble_score is compared against.
     */
    int super_marble_threshold = 65;
    int ball_drops = 0;
    int previous_super_ball_count = 0;

    /*sound coordinates for start of music*/
    float background_sound_location, play_start_sound_location, background_play_sound_location;

    long game_over_state_time = 0;
    int game_over_state = 0;
    long play_again_state_time = 0;
    int play_again_state = 0;
    long main_to_play_state_time = 0;
    int main_to_play_state = 0;
    int score;
    int previous_score = 0;
    int print_score_state = 0;
    long print_score_state_time = 0;
    int previous_level = 0;
    int print_level_state = 0;
    long print_level_state_time = 0;
    int level_x = 600;
    int level_y = 1450;

    int combination_counter = 0;
    int combination_state = 0;
    long combination_state_time = 0;

    int combination_counter_last_count = 0;

    /*marble for color killer*/
    int color_killer_ball_count = 0;
    int color_killer_marble_x = 285;
    int color_killer_marble_y = 1408;
    int color_killer_marble_scale = 1;
    /**
     * Starts at the same value as color_blank (10), without referring to it.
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
    int pause_icon_x = 900;
    int pause_icon_y = 1408;


    /*Image when dropping a marble*/
    int pointer_x = 10;
    int pointer_y = 1390;
    /**
     * Keeps the starting x (10) so the pointer can return to it. It is copied at initialisation
     * and does not follow later changes to pointer_x.
     */
    int pointer_x_initial = pointer_x;
    long pointer_state_time;
    String[] data, People;

    int pointer_x_max = 5;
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
    int score_previous = 0;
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
    int score_x_position, score_x_position1, score_x_position2, score_x_position3;
    int score_y_position, score_y_position1, score_y_position2, score_y_position3;
    /**
     * get_high_score_timer_delta is 10000, in the same units as the other *_time fields.
     */
    long get_high_score_timer, get_high_score_timer_delta = 10000, temp_time;
    int points, speed;
    int previous_coins;
    String temp, fb_user_id, high_scores;
    int coin_increase = 10;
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
    long high_score_update_time;
    long world_high_score = 0;


    public Gamescreen(IActivityRequestHandler iActivityRequestHandler) {

    }

    public Gamescreen(MyGame game)
    {
        this.game = game;

        camera = new OrthographicCamera();
        camera.setToOrtho(false, 1080, 1920);
        batch = new SpriteBatch();
        touch = new Vector3();

    }
    /**
     * Sets the stored high score to zero. When a Facebook login is active, it pushes that zero as
     * the user's score, then persists settings whether or not the upload ran.
     */
    public void reset_high_score(){
        game.high_score = 0;
        System.out.println("RESETING");
        if(MyGame.iActivityRequestHandler.is_facebook_login()){
            System.out.println("Reset Scores");
            // Sends game.high_score after it has been zeroed, so the remote score becomes 0 rather
            // than the previous best.
            MyGame.iActivityRequestHandler.upload_fb_score(game.high_score);
        }
        // Saved last so the stored settings match the zeroed in-memory value even when the login
        // check fails.
        game.save_settings();
    }


}
