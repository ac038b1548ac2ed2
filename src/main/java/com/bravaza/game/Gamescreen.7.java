package com.bravaza.game;

import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import java.util.Random;

// This file is one part of the Gamescreen class. It holds the drawing and
// touch-check code for the buttons, the finger pointer, the clouds, the bird,
// the score display, the strategy selector and the star ratings.
// Members used here but declared in other parts of the class:
//   public void play_buttonpressedsoundsound()
public class Gamescreen implements Screen
{

    MyGame game;

	/**
	 * One static generator shared by all instances, used for the bird's height.
	 */
	public static Random random = new Random();

    SpriteBatch batch;

    int score_x = 600;
    int score_y = 1500;
    long game_over_play_btn_time;
    long pause_restart_btn_time;
    /**
     * Time in ms a pressed button stays enlarged before its check method reports the press.
     */
    int button_time = 250;
    double button_pressed_scale = 1.15;
    /**
     * draw_finger treats grid values below this as the trigger for showing the pointer.
     */
    int color_blank = 10;
    int previous_score = 0;
    int score;
    long pointer_state_time;
    int print_score_state = 0;
    long print_score_state_time = 0;
    int game_over_play_btn_x = 325, game_over_play_btn_y = 300;
    int game_over_play_btn_state = 0;
    int pause_restart_btn_x = 540, pause_restart_btn_y = 950;
    int pause_restart_btn_state = 0;
    int pointer_x = 10, pointer_y = 1390;
    /**
     * Captured from pointer_x when the object is built, so it stays the centre of the pointer
     * swing after pointer_x moves.
     */
    int pointer_x_initial = pointer_x;
    int pointer_x_max = 5;
    int pointer_up_down = 0;
    float buy_menu_btn_scale = 1;
    int buy_menu_btn_up_down = 1;
    int buy_menu_btn_x = 440, buy_menu_btn_y = 150;
    int strategy1_btn_x = 540, strategy1_btn_y = 560;


    public void draw_pause_restart_btn(){
        // Centred on the button point and scaled by the shared pulse. The cast truncates toward
        // zero.
        int x = (int) (pause_restart_btn_x - Assets.texture_pause_restart_btn.getWidth() * buy_menu_btn_scale / 2);
        int y = (int) (pause_restart_btn_y - Assets.texture_pause_restart_btn.getHeight() * buy_menu_btn_scale / 2);
        batch.draw(Assets.texture_pause_restart_btn, x, y, Assets.texture_pause_restart_btn.getWidth() * buy_menu_btn_scale, Assets.texture_pause_restart_btn.getHeight() * buy_menu_btn_scale);
    }

    /**
     * Three-state press cycle, advanced once per call. State 0 draws the pulsing button and waits
     * for a touch. State 1 draws it enlarged and starts the timer. State 2 keeps it enlarged until
     * more than button_time ms have passed. Returns 1 on that one call, otherwise 0.
     */
    private int check_pause_restart_button(float x_key, float y_key, boolean just_touched) {

        float x_initial = pause_restart_btn_x;
        float y_initial = pause_restart_btn_y;

        float height = Assets.texture_pause_restart_btn.getHeight();
        float width = Assets.texture_pause_restart_btn.getWidth();

        // On the frame of the touch the button is still drawn at idle size. The enlarged image
        // first appears on the next call.
        if (pause_restart_btn_state == 0) {
            draw_pause_restart_btn();
            // The hit box is the unscaled texture centred on the button point, even though the
            // idle image is drawn with buy_menu_btn_scale. For example, a 200 px wide texture at x
            // 540 accepts x 440..640.
            if (x_key >= x_initial - width / 2 && x_key <= width / 2 + x_initial && y_key <= height / 2 + y_initial && y_key >= y_initial - height / 2) {
                if (just_touched) {
                    play_buttonpressedsoundsound();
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

            // Strict comparison, so the press returns 1 only after at least 251 ms, and resets to
            // state 0 in the same call.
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
     * Same three-state cycle as check_pause_restart_button, using the round play texture at the
     * game-over button position.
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
                    play_buttonpressedsoundsound();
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
     * This button shares game_over_play_btn_state and game_over_play_btn_time with
     * check_buying_play_button, so a press started through either method finishes through
     * whichever of the two is called next. Only the texture differs.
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
                    play_buttonpressedsoundsound();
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


    public void draw_clouds(){
        // Moves one pixel per call once game.cloud_state_time is more than 350 ms in the past.
        // This method never updates that time.
        if (System.currentTimeMillis() > game.cloud_state_time + 350) {
            // Wraps to the right edge only after the whole cloud has left the screen on the left.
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


    public void draw_finger() {
        float width =  Assets.texture_pointer.getWidth();
        float height =  Assets.texture_pointer.getHeight();
        // Moves one pixel per call at most once every 30 ms, swinging between pointer_x_initial -
        // pointer_x_max and pointer_x_initial + pointer_x_max. With 10 and 5 that is 5..15. The
        // step past a bound is clamped back onto it before the direction flips.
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
        // The pointer shows only when some cell in the top row, max_grid_y - 1, holds a value
        // below color_blank and at least one super ball remains.
        int flag = 0;
        for(int x = 0; x < game.max_grid_x; x++) {
            if(game.game_board[x][game.max_grid_y-1] < color_blank) {
                flag = 1;
            }
        }
        if(flag == 1 && game.super_ball_count > 0) {
            // Drawn at a fixed 75 by 65, whatever the texture size.
            batch.draw(Assets.texture_pointer,pointer_x,pointer_y,75, 65);
        }
    }


    public void draw_tree() {

        float x = (float) (Assets.texture_tree.getWidth()*1.5);
        float y = (float) (Assets.texture_tree.getHeight()*1.5);

        batch.draw(Assets.texture_background, 0, -20);
        // The tree is drawn at 1.5 times its texture size and follows the grid's vertical offset.
        // The background is drawn first so the tree sits on top.
        batch.draw(Assets.texture_tree,100,0+game.grid_y_offset,x,y);

    }

    public void draw_bird() {

        float x = Assets.texture_bird1.getWidth()*game.bird_scale;
        float y = Assets.texture_bird1.getHeight()*game.bird_scale;

        // Gated by the same cloud timestamp as draw_clouds.
        if(System.currentTimeMillis() > game.cloud_state_time + 350) {
            if(game.bird_x > game.resolution_x  ) {
                // Restarts one scaled bird width left of 0 so it enters fully off-screen. The new
                // base height is random in 900..1199.
                game.bird_x = (int) (Assets.texture_bird1.getWidth()*game.bird_scale*-1);
                game.bird_y_initial = random.nextInt(300)+900;
            }else {
                game.bird_x = game.bird_x+1;
            }
            // Bobs one pixel per call between bird_y_initial - bird_y_max and bird_y_initial +
            // bird_y_max, clamping the overshoot and flipping direction.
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

        // Alternates the two wing frames every 500 ms.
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
     * Normally draws the small score. When score differs from previous_score, it shows a large
     * centred copy as well for 750 ms, then adopts the new score. No score is drawn on the call
     * that detects the change or on the call that ends the display.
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
                // Changes that arrive during the 750 ms are shown at once, and are absorbed into
                // previous_score when it ends, so they do not start another display.
                if(System.currentTimeMillis() >= print_score_state_time +750) {
                    print_score_state = 0;
                    previous_score = score;
                    break;
                } else {
                    float fontx = Assets.score_font2.getBounds("" +"SCORE: " + score).width; // for centering the font
                    Assets.score_font.draw(batch, "SCORE: " + score, score_x, score_y);
                    // Centring assumes a 1080 px wide screen. For example, text 400 px wide is
                    // drawn from x 340.
                    Assets.score_font2.draw(batch, "" +"SCORE: " + score, (1080 - fontx) / 2, 1000);
                }
                break;
        }
    }

    /**
     * There is no just_touched check here. Every call whose point lies inside the box plays the
     * sound and returns 1, so the caller decides how often to call.
     */
    public int check_strategy_btn(float x_key, float y_key) {
        float x_initial = strategy1_btn_x;
        float y_initial = strategy1_btn_y;

        float height = 0;
        float width = 0;
        int strategy_btn_pressed = 0;
        // The box size follows whichever strategy texture is current. For a strategy outside 0..7,
        // width and height stay 0 and only the exact centre point counts as a hit.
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
            play_buttonpressedsoundsound();
            strategy_btn_pressed = 1;
        }
        return strategy_btn_pressed;
    }


    public void draw_strategy() {

        // Values of 7 or more are written back to game.strategy as 0 before drawing. Negative
        // values match no case and draw nothing.
        if(game.strategy >= 7) {
            game.strategy = 0;
        }

        switch(game.strategy) {
            case 0:
                // Every strategy image is centred on the same point,
                // strategy1_btn_x/strategy1_btn_y, at its natural size.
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
     * Pulses buy_menu_btn_scale by 0.001 per call, gated by the cloud timestamp, between about
     * 0.97 and just over 1. Every idle button drawn with this scale breathes together.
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
     * The field score sets the stars: below 500 none, 500..999 one, 1000..1999 two, 2000 and above
     * three. The centre star sits 20 px higher than the side stars.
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

}
