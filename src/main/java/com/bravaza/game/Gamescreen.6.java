package com.bravaza.game;

import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * Holds positions, press states and the draw and hit logic for the main menu, pause and game over
 * buttons. Every draw goes through batch, so these methods must run between batch.begin() and
 * batch.end().
 */
public class Gamescreen implements Screen {
	/**
	 * In milliseconds, compared against System.currentTimeMillis().
	 */
	int button_time = 250; // the pressed button delta for visualization the released
	/**
	 * Applied only in states 1 and 2; the hit box keeps the unscaled size.
	 */
	double button_pressed_scale = 1.15; // if someone press the button, it is getting bigger

	/**
	 * Button positions are center points in the same coordinate space as the touch values passed
	 * to the check methods; no conversion happens here.
	 */
	int main_play_btn_x= 540; int main_play_btn_y=1200;
	/**
	 * Press states used by every button: 0 is idle and clickable, 1 is touched this frame, 2 is
	 * shown enlarged while waiting out button_time.
	 */
	int main_play_btn_state = 0;
	int main_settings_btn_x=540; int main_settings_btn_y = 1000; int main_settings_btn_state = 0;
	int main_hs_btn_x=540; int main_hs_btn_y = 800; int main_hs_btn_state = 0;
	int main_fb_btn_x=540; int main_fb_btn_y = 400; int main_fb_btn_state = 0;

	int game_over_settings_btn_x=765; int game_over_settings_btn_y = 300; int game_over_settings_btn_state = 0;
	int resume_btn_x=325; int resume_btn_y = 950; int resume_btn_state = 0;
	int pause_hs_btn_x=650; int pause_hs_btn_y = 750; int pause_hs_btn_state = 0;
	int pause_settings_btn_x=765; int pause_settings_btn_y = 950; int pause_settings_btn_state = 0;
	
	/**
	 * Scale for the idle drawing of every button; 1 draws textures at their own size.
	 */
	float buy_menu_btn_scale = 1f;
	/**
	 * Per-button timestamps in milliseconds, set when the button moves from state 1 to 2 and read
	 * only in state 2.
	 */
	long main_play_btn_time = 0;
	long main_settings_btn_time = 0;
	long main_hs_btn_time = 0;
	long main_fb_btn_time = 0;
	long game_over_settings_btn_time= 0;
	long resume_btn_time = 0;
	long pause_hs_btn_time = 0;
	long pause_settings_btn_time = 0;
//	Render object
	SpriteBatch batch;
	
	/**
	 * Runs once per frame and both draws the button and handles its input, so skipping a frame's
	 * call also skips drawing it. Returns 1 exactly once per press, on the first frame more than
	 * button_time ms after the enlarged state began; every other call returns 0. The click is
	 * therefore reported about 250 ms after the touch, not at the touch itself.
	 */
	public int check_gamve_over_settings_button(float x_key , float y_key , boolean just_touched) {
		float x= game_over_settings_btn_x;
		float y = game_over_settings_btn_y;
		// Full texture width and height; the tests below use half of each.
		float rx = Assets.texture_round_options_btn.getWidth();
		float ry = Assets.texture_round_options_btn.getHeight();
		
		if(game_over_settings_btn_state ==0) { // The button is not pressed
			draw_game_over_settings_btn();
				// The hit box is centered on the button position, uses the unscaled texture size
				// and has inclusive edges. For a 200 px wide texture at x 765 it spans 665 to 865.
				// It follows neither buy_menu_btn_scale nor the enlarged size.
				if(x_key>=x-(rx/2) && x_key<=rx/2+x){ // Kollision X
					if(y_key<=ry/2+y && y_key>=y-ry/2){ // Kollision Y Finger
						// A touch already in progress does not start a press, as long as
						// just_touched is true only on its first frame.
						if(just_touched){
							play_buttonpressedsoundsound();
							game_over_settings_btn_state = 1;
						}
					}
				}
		}else if(game_over_settings_btn_state ==1){ // The button is pressed right now has to be drawn bigger
			// Position fields are centers, while SpriteBatch.draw takes the lower-left corner, so
			// half the scaled size is subtracted. With a 200 px texture at 1.15 the drawn width is
			// 230 and the left edge is 765 - 115 = 650. The int cast drops any fraction.
			x = (int) (game_over_settings_btn_x - Assets.texture_round_options_btn.getWidth()*button_pressed_scale/2);
			y = (int) (game_over_settings_btn_y - Assets.texture_round_options_btn.getHeight()*button_pressed_scale/2);
			batch.draw(Assets.texture_round_options_btn,x, y , (float)(Assets.texture_round_options_btn.getWidth()*button_pressed_scale),(float) (Assets.texture_round_options_btn.getHeight()*button_pressed_scale));
			// The delay is measured from the frame after the touch, because the timestamp is taken
			// here in state 1 rather than where the touch was detected.
			game_over_settings_btn_time = System.currentTimeMillis();
			game_over_settings_btn_state = 2;
		}else if(game_over_settings_btn_state ==2){ // The button was pressed, is still pressed, has to be time waited and then back to not pressed logic
			x = (int) (game_over_settings_btn_x - Assets.texture_round_options_btn.getWidth()*button_pressed_scale/2);
			y = (int) (game_over_settings_btn_y - Assets.texture_round_options_btn.getHeight()*button_pressed_scale/2);
			batch.draw(Assets.texture_round_options_btn,x, y , (float)(Assets.texture_round_options_btn.getWidth()*button_pressed_scale),(float)(Assets.texture_round_options_btn.getHeight()*button_pressed_scale));
			// Strictly more than button_time ms must pass. Touches during states 1 and 2 are
			// ignored, since only state 0 tests input.
			if(game_over_settings_btn_time + button_time < System.currentTimeMillis()){
				game_over_settings_btn_state = 0;
				// Reset to 0 before returning, so the next frame draws the idle button and can
				// accept a new touch.
				return 1;
			}
		}
		// Also returned while idle with no touch, on the touch frame, on the frame entering state
		// 2 and during the wait.
		return 0;
	}
	/**
	 * Draws the idle settings button centered on its position at buy_menu_btn_scale; its check
	 * method calls it only in state 0.
	 */
	public void draw_main_settings_btn(){
		int x = (int) (main_settings_btn_x - Assets.texture_options_btn.getWidth()*buy_menu_btn_scale/2);
		int y = (int) (main_settings_btn_y - Assets.texture_options_btn.getHeight()*buy_menu_btn_scale/2);
		batch.draw(Assets.texture_options_btn,x, y , Assets.texture_options_btn.getWidth()*buy_menu_btn_scale,Assets.texture_options_btn.getHeight()*buy_menu_btn_scale);
	}
	
	/**
	 * Same three-state press cycle as the game over settings button, for the main menu settings
	 * button; returns 1 once per completed press.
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
							play_buttonpressedsoundsound();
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
	 * Same press cycle for the main menu high score button; returns 1 once per completed press.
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
							play_buttonpressedsoundsound();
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
	 * Same press cycle for the login button, whose hit box is the full size of its texture.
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
							play_buttonpressedsoundsound();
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
	 * Same press cycle for the play button; returns 1 once per completed press.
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
							play_buttonpressedsoundsound();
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
	 * Same press cycle for the resume button; returns 1 once per completed press.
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
							play_buttonpressedsoundsound();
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
	
	/**
	 * Uses the same texture as the main menu high score button but its own position and state, so
	 * presses on the two never affect each other.
	 */
	public void draw_pause_hs_btn(){
		int x = (int) (pause_hs_btn_x - Assets.texture_high_score_btn.getWidth()*buy_menu_btn_scale/2);
		int y = (int) (pause_hs_btn_y - Assets.texture_high_score_btn.getHeight()*buy_menu_btn_scale/2);
		batch.draw(Assets.texture_high_score_btn ,x, y , Assets.texture_high_score_btn.getWidth()*buy_menu_btn_scale,Assets.texture_high_score_btn.getHeight()*buy_menu_btn_scale);
	}

	/**
	 * Same press cycle for the pause screen high score button; returns 1 once per completed press.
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
							play_buttonpressedsoundsound();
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
	 * Same press cycle for the pause screen settings button, with its own state and timestamp,
	 * separate from the other two settings buttons.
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
							play_buttonpressedsoundsound();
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
}
