package com.bravaza.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector3;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.NumberFormat;
import java.util.Arrays;
import java.util.Locale;

public class Gamescreen implements Screen {
    MyGame game;
    OrthographicCamera camera;
    SpriteBatch batch;
    // Test
    int test = 0;
    long test_time;
    long test_drop_time = 600;
    // Parameters
    int start_add_ball_time = 11000;
    long ball_removal_time = 50;
    int current_ball_time = start_add_ball_time;
    int pause_on = 0;
    int score_x = 600;
    int score_y = 1500;
    int high_score_x = 600;
    int high_score_y = 1450;
    int scoreboard_x = 1350;
    // Background sound
    int background_sound_on = 0;
    // Core Game
    int game_state = 0;
    int key_pressed_state;
    int score;
    int level = 1;
    long last_update_time = 0;
    long update_marble_time = 0;
    long paused_update_marble_time = 0;
    int points;
    long time_played = 0;
    long last_update = 0;
    long elapsed_time = 0;
    long elapsed_time_start = 0;
    int super_marble_score = 0;
    int ball_drops = 0;
    long game_over_state_time = 0;
    int game_over_state = 0;
    long play_again_state_time = 0;
    int play_again_state = 0;
    long main_to_play_state_time = 0;
    int main_to_play_state = 0;
    int previous_score = 0;
    int previous_super_ball_count = 0;

    int combination_counter = 0;
    int color_killer_ball_count = 0;
    int ready_set_go_noise_flag = 0;

    // Pause button
    int pause_icon_x = 900;
    int pause_icon_y = 1408;

    // Score Counter Setup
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

    // World Score Grabbers
    long get_high_score_timer;
    long get_high_score_timer_delta = 10000;
    long world_high_score = 0;

    // Touch Input
    Vector3 touch;
    int previous_coins;
    int coin_increase = 10;

    @Override
    public void render(float delta) {
        check_back_button();
        btn_state();
        // Touch Input
        boolean just_touched;
        float x_key;
        float y_key;

        if (Gdx.input.justTouched()) {
            touch.set(Gdx.input.getX(), Gdx.input.getY(), 0);
            camera.unproject(touch);
            x_key = touch.x;
            y_key = touch.y;
            just_touched = true;
        }
        else{
            x_key = 0;
            y_key = 0;
            just_touched = false;
        }

        // World score grabber
        if (get_high_score_timer + get_high_score_timer_delta < System.currentTimeMillis()){
            Net.HttpRequest httpGet = new Net.HttpRequest(Net.HttpMethods.GET);
            httpGet.setUrl("http://www.marble-scores.example/zenvivia/scoreget.php");
            httpGet.setTimeOut(2000);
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
            switch(game_state) {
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
                    main_to_play_state = 0;
                    build_game();
                    game_state = 21;

                    batch.end();
                    break;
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

                    temp_delta = System.currentTimeMillis()-last_update;
                    time_played = time_played + temp_delta;
                    last_update = System.currentTimeMillis();
                    check_super_marble_btn(x_key, y_key,just_touched);
                    check_color_killer_marble_btn(x_key, y_key,just_touched);
                    points = 0;
                    // Check for pase button check
                    if(check_pause_icon_button(x_key, y_key,just_touched) == 1){
                        play_background_sound();
                        background_sound_on = 0;
                        paused_update_marble_time = System.currentTimeMillis() - last_update_time;
                        game_state = 10;
                        elapsed_time = System.currentTimeMillis() - elapsed_time_start;
                    }
                    // Input Check
                    if(test==1){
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
                        long compare_type = time_played;
                        if (compare_type >= time_temp + (level-1) * time_increase){
                            level++;
                            if (level < 10) {
                                current_ball_time = current_ball_time -ball_time_increase;
                            }
                            else if(level <28){
                                current_ball_time = current_ball_time - 250;
                            }

                            System.out.println("Level: " + level);
                        }
                        if (System.currentTimeMillis() > last_update_time + current_ball_time) {
                            if(add_marbles()==1){
                                game_state = 5;
                            }
                            last_update_time = System.currentTimeMillis();
                        }
                    }
                    break;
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
                    points = 0;
                    if (System.currentTimeMillis() > update_marble_time+ball_removal_time) {
                        game_state=4;
                    }
                    break;
                case 4:
                    int count = check_marbles();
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

                    if (check_moved_marbles()==1) {
                        update_marble_time = System.currentTimeMillis() + 200;
                        game_state = 3;
                    }
                    else{
                        combination_counter = 0;
                        game_state = 2;
                    }
                    break;
                case 5:
                    Assets.play_background_sound.stop();
                    if(score> game.high_score){
                        if(test==0){
                            game.high_score = score;
                            System.out.println("Sending High Score");
                            // Send facebook high score
                            if(game.facebook_login==1){
                                MyGame.iActivityRequestHandler.upload_fb_score(game.high_score);
                            }

                            game.high_score_sent = 0;
                            String first_name = game.user_name.split(" ")[0];
                            try {
                                first_name = URLEncoder.encode(first_name, "UTF-8");
                            } catch (UnsupportedEncodingException e) {
                                // UTF-8 is always available
                            }
                            Net.HttpRequest httpGet = new Net.HttpRequest(Net.HttpMethods.POST);
                            httpGet.setUrl("http://www.marble-scores.example/zenvivia/scoresave.php?name=" + first_name + "&score=" + game.high_score);
                            httpGet.setTimeOut(1000);
                            Gdx.net.sendHttpRequest(httpGet, new Net.HttpResponseListener() {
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
                            play_high_score_sound();
                        }

                    }
                    else{
                        play_die_sound();

                    }

                    game.score_history[0] = score;
                    Arrays.sort(game.score_history,0,11);


                    previous_coins = game.coins;
                    game.coins = game.coins + score + game.super_ball_count*100+color_killer_ball_count*3000;
                    game.games_played++;
                    System.out.println("Games Played"+game.games_played);
                    game.save_settings();
                    game_over_state_time=System.currentTimeMillis();
                    elapsed_time = System.currentTimeMillis() - elapsed_time_start;
                    game_over_state = 0;
                    game_state = 6;
                    break;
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
                            y_placement = (System.currentTimeMillis()-game_over_state_time)*2 - 1000;
                            if (y_placement > 100){
                                y_placement = 100;
                            }
                            batch.draw(Assets.texture_game_over,140, (int)y_placement);
                            print_level();
                            Assets.score_font4.draw(batch, "SCORE: " + score, score_x, score_y);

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
                            Assets.score_font.draw(batch, "Your Score:", 200, scoreboard_x - 400);
                            Assets.score_font.draw(batch, NumberFormat.getNumberInstance(Locale.US).format(score) , 525, scoreboard_x -400);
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
                            Assets.score_font.draw(batch, "Your Score:", 200, scoreboard_x - 400);
                            Assets.score_font.draw(batch, NumberFormat.getNumberInstance(Locale.US).format(score) , 525, scoreboard_x -400);
                            // best score on line
                            Assets.score_font.draw(batch, "Your Best:", 200, scoreboard_x - 460);
                            Assets.score_font.draw(batch, NumberFormat.getNumberInstance(Locale.US).format(game.high_score), 525, scoreboard_x -460);

                            if(System.currentTimeMillis() > game_over_state_time + 500){
                                game_over_state++;
                                game_over_state_time = System.currentTimeMillis();
                                // play stamp
                                thump_sound();
                            }
                            break;
                        case 5:
                            draw_border();
                            batch.draw(Assets.texture_game_over,140, 100);
                            draw_stars();
                            print_level();
                            Assets.score_font4.draw(batch, "SCORE: " + score, score_x, score_y);
                            // score tally
                            Assets.score_font.draw(batch, "Your Score:", 200, scoreboard_x - 400);
                            Assets.score_font.draw(batch, NumberFormat.getNumberInstance(Locale.US).format(score) , 525, scoreboard_x -400);
                            // best score on line
                            Assets.score_font.draw(batch, "Your Best:", 200, scoreboard_x - 460);
                            Assets.score_font.draw(batch, NumberFormat.getNumberInstance(Locale.US).format(game.high_score), 525, scoreboard_x -460);
                            // Worlds record on line
                            Assets.score_font.draw(batch, "Worlds Best:", 200, scoreboard_x - 520);
                            if(world_high_score!=0){
                                Assets.score_font.draw(batch, NumberFormat.getNumberInstance(Locale.US).format(world_high_score), 525, scoreboard_x -520);
                            }
                            else{
                                Assets.score_font.draw(batch, "Not Connected", 525, scoreboard_x -520);
                            }


                            if(System.currentTimeMillis() > game_over_state_time + 500){
                                game_over_state++;
                                game_over_state_time = System.currentTimeMillis();
                                coin_increase = (game.coins - previous_coins )/100;
                                if(coin_increase<10){
                                    coin_increase = 10;
                                }
                            }
                            break;
                        case 6:
                            draw_border();
                            batch.draw(Assets.texture_game_over,140, 100);
                            draw_stars();
                            print_level();
                            Assets.score_font4.draw(batch, "SCORE: " + score, score_x, score_y);

                            // Decreasing Scoreboard
                            Assets.score_font.draw(batch, "Your Score:", 200, scoreboard_x - 400);
                            Assets.score_font.draw(batch, NumberFormat.getNumberInstance(Locale.US).format(score) , 525, scoreboard_x -400);
                            // best score on line
                            Assets.score_font.draw(batch, "Your Best:", 200, scoreboard_x - 460);
                            Assets.score_font.draw(batch, NumberFormat.getNumberInstance(Locale.US).format(game.high_score), 525, scoreboard_x -460);
                            // Worlds record on line
                            Assets.score_font.draw(batch, "Worlds Best:", 200, scoreboard_x - 520);
                            if(world_high_score!=0){
                                Assets.score_font.draw(batch, NumberFormat.getNumberInstance(Locale.US).format(world_high_score), 525, scoreboard_x -520);
                            }
                            else{
                                Assets.score_font.draw(batch, "Not Connected", 525, scoreboard_x -520);
                            }

                            // Tally up coins and play sound
                            if(previous_coins < game.coins){
                                if(System.currentTimeMillis() > game_over_state_time + 100) {
                                    play_coinsound();
                                    game_over_state_time = System.currentTimeMillis();
                                }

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
                        case 7:
                            // Final Score card
                            draw_border();
                            batch.draw(Assets.texture_game_over,140, 100);
                            draw_stars();
                            print_level();
                            Assets.score_font4.draw(batch, "SCORE: " + score, score_x, score_y);
                            // Decreasing Scoreboard
                            Assets.score_font.draw(batch, "Your Score:", 200, scoreboard_x - 400);
                            Assets.score_font.draw(batch, NumberFormat.getNumberInstance(Locale.US).format(score) , 525, scoreboard_x -400);
                            // best score on line
                            Assets.score_font.draw(batch, "Your Best:", 200, scoreboard_x - 460);
                            Assets.score_font.draw(batch, NumberFormat.getNumberInstance(Locale.US).format(game.high_score), 525, scoreboard_x -460);
                            // Worlds record on line
                            Assets.score_font.draw(batch, "Worlds Best:", 200, scoreboard_x - 520);
                            if(world_high_score!=0){
                                Assets.score_font.draw(batch, NumberFormat.getNumberInstance(Locale.US).format(world_high_score), 525, scoreboard_x -520);
                            }
                            else{
                                Assets.score_font.draw(batch, "Not Connected", 525, scoreboard_x -520);
                            }
                            batch.draw(Assets.texture_coin, 200,660,80,100);
                            Assets.coin_font.draw(batch, ": " + NumberFormat.getNumberInstance(Locale.US).format(game.coins) , 300, 740);

                            if (System.currentTimeMillis() > game_over_state_time + 500) {
                                game_over_state_time = System.currentTimeMillis();
                            }

                            // Touches on buttons active
                            if (check_game_over_play_button(x_key, y_key,just_touched) == 1){
                                game_state = 8;
                            }
                            if (check_gamve_over_settings_button(x_key, y_key,just_touched) == 1){
                                game.previous_screen = 2;
                                game.setScreen(game.settingsscreen);
                            }
                            if (check_menu_game_over_high_score_button(x_key, y_key,just_touched) == 1){
                                game.previous_screen = 1;
                                game.highscorescreen.facebook_loading_state = 0;
                                game.setScreen(game.highscorescreen);
                                Gdx.graphics.requestRendering();
                            }
                            // Check for rating trigger
                            if(game.rate_flag == 0 && game.games_played >4){
                                draw_game_over_rate_me_btn();
                                int temp_button_press = check_game_over_rate_me_button(x_key, y_key,just_touched);
                                if(temp_button_press == 2){
                                    // Switch to URL
                                    // Open the market for the rating
                                    if(MyGame.iActivityRequestHandler.platform() == 1){
                                        Gdx.net.openURI("https://play.google.com/store/apps/details?id=YOUR_APP_PACKAGE");

                                    }
                                    else if (MyGame.iActivityRequestHandler.platform() == 2){
                                        Gdx.net.openURI("itms-apps://itunes.apple.com/WebObjects/MZStore.woa/wa/viewContentsUserReviews?type=Purple+Software&id=YOUR_APP_STORE_ID");
                                    }
                                    game.coins = game.coins + 30000;
                                    game.rate_flag=1;
                                    game.save_settings();
                                    System.out.println("Going to rating screen");
                                }
                                else if(temp_button_press == 1){
                                    System.out.println("Rejected");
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
                            Assets.score_font.draw(batch, "Your Score:", 200, scoreboard_x - 400);
                            Assets.score_font.draw(batch, NumberFormat.getNumberInstance(Locale.US).format(score) , 525, scoreboard_x -400);
                            // best score on line
                            Assets.score_font.draw(batch, "Your Best:", 200, scoreboard_x - 460);
                            Assets.score_font.draw(batch, NumberFormat.getNumberInstance(Locale.US).format(game.high_score), 525, scoreboard_x -460);
                            // Worlds record on line
                            Assets.score_font.draw(batch, "Worlds Best:", 200, scoreboard_x - 520);
                            if(world_high_score!=0){
                                Assets.score_font.draw(batch, NumberFormat.getNumberInstance(Locale.US).format(world_high_score), 525, scoreboard_x -520);
                            }
                            else{
                                Assets.score_font.draw(batch, "Not Connected", 525, scoreboard_x -520);
                            }

                            break;
                        case 1:
                            play_again_state++;
                            draw_border();
                            batch.draw(Assets.texture_game_over,140, 100);
                            draw_stars();
                            int rate_flag = game.rate_flag;
                            Assets.score_font4.draw(batch, "SCORE: " + score, score_x, score_y);
                            // Decreasing Scoreboard
                            Assets.score_font.draw(batch, "Your Score:", 200, scoreboard_x - 400);
                            Assets.score_font.draw(batch, NumberFormat.getNumberInstance(Locale.US).format(score) , 525, scoreboard_x -400);
                            // best score on line
                            Assets.score_font.draw(batch, "Your Best:", 200, scoreboard_x - 460);
                            Assets.score_font.draw(batch, NumberFormat.getNumberInstance(Locale.US).format(game.high_score), 525, scoreboard_x -460);
                            // Worlds record on line
                            Assets.score_font.draw(batch, "Worlds Best:", 200, scoreboard_x - 520);
                            if(world_high_score!=0){
                                Assets.score_font.draw(batch, NumberFormat.getNumberInstance(Locale.US).format(world_high_score), 525, scoreboard_x -520);
                            }
                            else{
                                Assets.score_font.draw(batch, "Not Connected", 525, scoreboard_x -520);
                            }
                            break;
                        case 2:
                            draw_border();
                            batch.draw(Assets.texture_game_over,140, 100);
                            draw_stars();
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
                            game_state = 21;

                            break;
                        default:
                            break;
                    }

                    batch.end();
                    break;
                // Pause Case
                case 10:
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
                        last_update_time = System.currentTimeMillis() - paused_update_marble_time;
                        elapsed_time_start = System.currentTimeMillis() - elapsed_time;
                        play_background_play_sound();
                        last_update = System.currentTimeMillis();
                        game_state = 2;
                    }
                    if (check_pause_settings_button(x_key, y_key,just_touched) == 1){
                        game.previous_screen = 2;
                        game.setScreen(game.settingsscreen);
                    }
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
                            if (Assets.play_ready_set_go_sound_sound.isPlaying()!= true){
                                score = 0;
                                previous_score = 0;
                                ball_drops=0;
                                super_marble_score = 0;
                                time_played = 0;
                                level = 1;
                                previous_super_ball_count = game.super_ball_count;
                                last_update = System.currentTimeMillis();
                                last_update_time = System.currentTimeMillis();
                                elapsed_time_start = System.currentTimeMillis();
                                Assets.play_ready_set_go_sound_sound.stop();
                                play_background_play_sound();
                                main_to_play_state = 0;
                                game_state = 2;
                                ready_set_go_noise_flag = 0;

                                // Reset the times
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
                                if (Assets.play_ready_set_go_sound_sound.getPosition()<1){
                                    if(ready_set_go_noise_flag==0){
                                        ready_set_go_noise_flag = 1;
                                    }
                                    fontx = Assets.score_font2.getBounds("READY!!!").width;
                                    Assets.score_font2.draw(batch, "READY!!!", (1080 - fontx)/2 , 1000);
                                } else if (Assets.play_ready_set_go_sound_sound.getPosition()<2) {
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
                        game_state = 20;
                        if (game.sound_choice == 1){
                            game.sound_choice = 1;
                        }
                        else{
                            game.sound_choice = 1;
                        }
                    }
                    // Other button controls
                    if (check_gamve_over_settings_button(x_key, y_key,just_touched) == 1){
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
}
