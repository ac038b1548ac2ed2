/*
 * Draws a settings page over an animated backdrop of the marble board, a bird and clouds, and
 * turns taps into changes to the music, sound and mute levels kept on MyGame, saving them after
 * each change. Each render call first polls the back key and the music and sound hit boxes, then
 * clears the screen and draws the whole scene in one batch pass. The Done button is drawn and
 * hit-tested inside that pass by a three-state press animation. When Done finishes, or Back is
 * held, control returns to the screen that game.previous_screen names. Bird, cloud and board state
 * live on MyGame rather than on this screen.
 */
package com.bravaza.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector3;

import java.util.Random;

public class SettingsScreen implements Screen {
	
	/**
	 * Shared generator; draw_bird uses it to pick a new flight height each time the bird wraps
	 * around.
	 */
	public static Random random = new Random();

	/**
	 * Time stamp taken when the Done press moves from state 1 to state 2; the press ends
	 * button_time ms later.
	 */
	long done_btn_time;
	
	boolean isExtFree;
	boolean isLocFree;
	
	//SFX and Music buttons/settings
	
	int previous_previous_screen = 0;
	
	int facebook_btn_x = 0;
	int facebook_btn_y = 0;
	
	/**
	 * Bottom-left corner of the mute sprite, which is also the corner of its hit box in
	 * check_mute_button.
	 */
	int mute_x = 25;
	int mute_y = 110;
	int music_x = 25;
	int music_y = 40;
	int music_1_x = 200;
	int music_1_y = 750;
	int sfx_1_x = 260;
	int sfx_1_y = 600;
	int settings_page_x = 0;
	int settings_page_y = 0;
	/**
	 * Bottom-left corners of the sound and music level sprites; the touch checks build their hit
	 * boxes from these corners, so moving a sprite here also moves where it reacts.
	 */
	int sfx_btn_x = 650;
	int sfx_btn_y = 600; 
	int music_btn_x = 650;
	int music_btn_y = 750;
	
	/**
	 * Nothing in this class assigns this field, so while it holds 0 the 350 ms gate in
	 * draw_done_btn passes on every frame.
	 */
	int cloud_state_time = 0;
	
	/**
	 * Idle Done scale that swings between about 0.97 and 1.0; done_btn_up_down is 1 while it grows
	 * and 0 while it shrinks.
	 */
	float done_btn_scale = 1.0f;
	int done_btn_up_down = 1;
	/**
	 * Unlike the other button positions, this is the centre of the Done button, and both drawing
	 * and hit-testing are centred on it.
	 */
	int done_btn_x = 740;
	int done_btn_y = 125;
	/**
	 * Done press state: 0 idle and touchable, 1 just pressed, 2 showing the enlarged button until
	 * button_time ms have passed.
	 */
	int done_btn_state = 0;
	int button_time = 350;
	double button_pressed_scale = 1.25;
	
	float main_fb_btn_scale = 1.0f;
	int main_fb_btn_up_down = 1;
	int main_fb_btn_x = 540;
	int main_fb_btn_y = 400;
	
	byte[] settings = new byte[100];
	
	int back_button_pressed = 0;
	
	MyGame game;
    OrthographicCamera camera;
    SpriteBatch batch;
   
    Vector3 touch;
    
    /** external data file and high score screenshot file **/
    FileHandle FileManagement;
    FileHandle Screenshotfile;
    
    /**
     * Sets no field, so game, camera, batch and touch stay null after this constructor.
     */
    public SettingsScreen(com.bravaza.game.IActivityRequestHandler handler) {

    }

    
    /**
     * The camera is y-up (false) over a 1080 by 1920 virtual area, so every position in this class
     * is in those units with the origin at the bottom left.
     */
    public SettingsScreen(MyGame game) {
        /** get reference to game **/
        this.game = game;
        /** here we create camera **/
        camera = new OrthographicCamera();
        /** setting height and width for the camera viewport (virtual viewport = viewing the game on so many pixels) **/
        camera.setToOrtho(false,1080, 1920);/** this is virtual resolution viewport. This is the resolution portrait style that should be designed with
        and can later on be scaled for different screen sizes. LibGDX handles this so you can access the visitble_height and visible _widith
        variables at any time **/
        /** here we create a spritebatch **/
        batch = new SpriteBatch();
        /** here we initiaate a vector object **/
        touch = new Vector3();
        
        // Handles are created here; nothing in this class reads from or writes to them.
        FileManagement = Gdx.files.external("\\slimy\\Data.team");
        Screenshotfile = Gdx.files.external("\\slimy\\high_score.png");
    }

	@Override
	public void render(float delta) {
		// These run before the batch begins; check_back_button may switch screens, yet its result
		// is ignored and the rest of this frame is still drawn.
		check_back_button();
		check_music_touch();
		check_sound_touch();
		
        // Clears to a fixed sky colour, so anything the backdrop leaves uncovered shows as sky.
        Gdx.gl.glClearColor(0.52f, 0.8f, 0.92f, 0.95f);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        /** telling the camera to update its logical matrices **/
        camera.update();
        /** telling spritebatch to render in hte coordinate system specified by the camera **/
        batch.setProjectionMatrix(camera.combined);
        /** here we start spritebatch **/
        batch.begin();
        // Draw order sets the layers: backdrop, bird and clouds first, then marbles, then the
        // board frame over them, then the settings page on top.
        draw_tree();
        draw_bird();
        draw_clouds();
        draw_marbles();
        draw_border();
        batch.draw(Assets.texture_settings_page, 140, 100);
        
        batch.draw(Assets.texture_music_1, music_1_x, music_1_y);
        batch.draw(Assets.texture_sfx_1, sfx_1_x, sfx_1_y);
        draw_sfx();
        draw_music();
        // Centres the text across the 1080-wide view; a 400-wide string starts at (1080 - 400) / 2
        // = 340.
        float fontx = Assets.score_board_font.getBounds("WELCOME").width;
        Assets.score_board_font.draw(batch, "WELCOME", (1080 - fontx) / 2, 1100);
        Assets.score_board_font.draw(batch, "Version: " + game.version_string, 200, 230);
        // check_done_button draws the button as well, so it must be called between begin and end;
        // it returns 1 once, at the end of a press.
        if(check_done_button() == 1) {
        	// dispose has an empty body in this class, so this call releases nothing, not even the
        	// batch.
        	game.settingsscreen.dispose();
        	// return to the screen that opened the settings
        	switch(game.previous_screen) {
        	// Only 2, 5 and 6 are handled; any other previous_screen leaves this screen showing
        	// even though the press has finished.
        	case 2:
        		game.setScreen(game.game_screen);
        		break;
        	case 5:
        		game.setScreen(game.timechallenge);
        		break;
        	case 6:
        		game.setScreen(game.startscreen);
        		break;
        	}
        }
        // Closes the batch even on the frame where setScreen was called above.
        batch.end();
	}

	/**
	 * Background sits 20 units below the origin; the tree is scaled by 1.5 and placed at the
	 * board's vertical offset.
	 */
	public void draw_tree() {
		float w = (float) (Assets.texture_tree.getWidth() * 1.5);
		float h = (float) (Assets.texture_tree.getHeight() * 1.5);
		batch.draw(Assets.texture_background, 0, -20);
		batch.draw(Assets.texture_tree, 100, game.grid_y_offset, w, h);
	}
	
	/**
	 * Bird position, direction and flap state live on MyGame, so this method advances them as well
	 * as drawing the bird.
	 */
	public void draw_bird() {
		
		float w = Assets.texture_bird1.getWidth() * game.bird_scale;
		float h = Assets.texture_bird1.getHeight() * game.bird_scale;
		
		/** time for bird movement **/
		if(System.currentTimeMillis() > game.cloud_state_time + 350) {
			// Once the bird passes the right edge it restarts one scaled width left of the origin,
			// fully off screen, and gets a new base height from 900 to 1199.
			if(game.bird_x > game.resolution_x) {
				game.bird_x = (int) (Assets.texture_bird1.getWidth() * game.bird_scale * -1f);
				game.bird_y_initial = random.nextInt(300) + 900;
			}
			else {
				game.bird_x++;
			}
			
			// Bobs between base plus and minus bird_y_max, clamping at each turn. With base 1000
			// and max 20, it rises to 1021, flips and is set to 1020, then falls to 979, flips and
			// is set to 980.
			if(game.bird_y > game.bird_y_initial + game.bird_y_max && game.bird_fly_up_down == 0) {
				game.bird_fly_up_down = 1;
				game.bird_y = game.bird_y_initial + game.bird_y_max;
			}
			else if(game.bird_y < game.bird_y_initial - game.bird_y_max && game.bird_fly_up_down == 1) {
				game.bird_fly_up_down = 0;
				game.bird_y = game.bird_y_initial - game.bird_y_max;
			}
			else if(game.bird_fly_up_down == 1){
				game.bird_y -= 1;
			}
			else {
				game.bird_y++;
			}
			
		}

		// Flips between the two bird frames every 500 ms and restamps the timer, giving the flap.
		if(System.currentTimeMillis() > game.bird_flap_state_time + 500) {
			if(game.bird_up_down == 0) {
				game.bird_up_down = 1;
			}
			else {
				game.bird_up_down = 0;
			}
			game.bird_flap_state_time = System.currentTimeMillis();
		}
		
		if(game.bird_up_down == 0) {
			batch.draw(Assets.texture_bird1, game.bird_x, game.bird_y, w, h);
		}
		else {
			batch.draw(Assets.texture_bird2, game.bird_x, game.bird_y, w, h);
		}
	}
	
	/**
	 * Moves one unit left on each frame that passes the gate, and wraps to the right edge only
	 * once its right side is past x = 0, so it never pops out of view while visible.
	 */
	public void draw_clouds() {
		if(System.currentTimeMillis() > game.cloud_state_time + 350) {
			if(game.cloud_x_position + Assets.texture_cloud.getWidth() < 0) {
				game.cloud_x_position = game.resolution_x;
			}
			else {
				game.cloud_x_position--;
			}
		}
		batch.draw(Assets.texture_cloud, game.cloud_x_position, game.cloud_y_position);
		// The two background clouds have fixed positions and do not move.
		batch.draw(Assets.texture_bg_cloud, 400, 1500);
		batch.draw(Assets.texture_bg_cloud, 100, 1600);
	}
	
	/**
	 * Each cell is drawn as a marble_pixels square at offset plus index times size; with size 100
	 * and x offset 40, column 3 starts at 340.
	 */
	public void draw_marbles() {
    	for(int y = 0; y < game.max_grid_y; y++) {
            for(int x = 0; x < game.max_grid_x; x++) {
            // Codes 0 to 3 are plain colours, 4 the super marble, 5 the colour-killer; any other
            // code leaves the cell empty.
            switch(game.game_board[x][y])
            {
            	case 0:
            		batch.draw(Assets.texture_blue_marble, game.marble_pixels * x + game.grid_x_offset, y * game.marble_pixels + game.grid_y_offset, game.marble_pixels, game.marble_pixels);
            		break;
            	case 1:
            		batch.draw(Assets.texture_red_marble, game.marble_pixels * x + game.grid_x_offset, y * game.marble_pixels + game.grid_y_offset, game.marble_pixels, game.marble_pixels);
            		break;
            	case 2:
            		batch.draw(Assets.texture_green_marble, game.marble_pixels * x + game.grid_x_offset, y * game.marble_pixels + game.grid_y_offset, game.marble_pixels, game.marble_pixels);
            		break;
            	case 3:
            		batch.draw(Assets.texture_lavendar_marble, game.marble_pixels * x + game.grid_x_offset, y * game.marble_pixels + game.grid_y_offset, game.marble_pixels, game.marble_pixels);
            		break;
            	// The colour comes from one shared counter that steps after each super marble
            	// drawn, so several in one frame show different colours. With the counter at 2 and
            	// two super marbles, they draw green then lavender and the counter ends at 0.
            	case 4:
            		// super marble cycles through the four colours
            		switch (game.super_marble_state) {
            		case 0:
                		batch.draw(Assets.texture_blue_marble, game.marble_pixels * x + game.grid_x_offset, y * game.marble_pixels + game.grid_y_offset, game.marble_pixels, game.marble_pixels);

            			break;
            		case 1:
                		batch.draw(Assets.texture_red_marble, game.marble_pixels * x + game.grid_x_offset, y * game.marble_pixels + game.grid_y_offset, game.marble_pixels, game.marble_pixels);

            			break;
            		case 2:
                		batch.draw(Assets.texture_green_marble, game.marble_pixels * x + game.grid_x_offset, y * game.marble_pixels + game.grid_y_offset, game.marble_pixels, game.marble_pixels);

            			break;
            		case 3:
                		batch.draw(Assets.texture_lavendar_marble, game.marble_pixels * x + game.grid_x_offset, y * game.marble_pixels + game.grid_y_offset, game.marble_pixels, game.marble_pixels);

            			break;
            		}
            		game.super_marble_state++;
            		if(game.super_marble_state == 4) {
            			game.super_marble_state = 0;
            		}
            		
            		break;
            	case 5:
            		batch.draw(Assets.texture_color_killer_marble, game.marble_pixels * x + game.grid_x_offset, y * game.marble_pixels + game.grid_y_offset, game.marble_pixels, game.marble_pixels);
            		break;
            	default:
            		break;
            }
            }
    	}
}
	
	/**
	 * Drawn after the marbles, so the frame covers their edges.
	 */
	public void draw_border() {
		batch.draw(Assets.texture_game_screen, game.grid_x_offset, game.grid_y_offset);
	}
	
	/**
	 * The sound level reuses the music level sprites; levels outside 0 to 3 draw nothing.
	 */
	public void draw_sfx() {
		int the_x = sfx_btn_x;
		int the_y = sfx_btn_y;
		switch(game.sound) {
		case 0:
			batch.draw(Assets.sprite_music_mute_btn, the_x, the_y);
			break;
		case 1:
			batch.draw(Assets.sprite_music_low_btn, the_x, the_y);
			break;
		case 2:
			batch.draw(Assets.sprite_music_med_btn, the_x, the_y);
			break;
		case 3:
			batch.draw(Assets.sprite_music_high_btn, the_x, the_y);
			break;
		}
	}
	
	public void draw_mute() {
		int the_x = mute_x;
		int the_y = mute_y;
		if(game.mute == 0)
			batch.draw(Assets.sprite_play_sound, the_x, the_y);
		else
			batch.draw(Assets.sprite_play_mute, the_x, the_y);
	}
	
	public void draw_music() {
		int the_x = music_btn_x;
		int the_y = music_btn_y;
		switch(game.music) {
		case 0:
			batch.draw(Assets.sprite_music_mute_btn, the_x, the_y);
			break;
		case 1:
			batch.draw(Assets.sprite_music_low_btn, the_x, the_y);
			break;
		case 2:
			batch.draw(Assets.sprite_music_med_btn, the_x, the_y);
			break;
		case 3:
			batch.draw(Assets.sprite_music_high_btn, the_x, the_y);
			break;
		}
	}
	
	/**
	 * Toggles mute between 0 and 1 on a tap inside the sprite's box; the box edges are exclusive,
	 * so a tap exactly on the border is ignored.
	 */
	public void check_mute_button() {

		float the_x = mute_x;
		float the_y = mute_y;
		float touch_x, touch_y;
		float width = Assets.texture_play_mute.getWidth();
		float height = Assets.texture_play_mute.getHeight();
		    
        if(Gdx.input.justTouched()) {
            touch.set(Gdx.input.getX(), Gdx.input.getY(), 0);
            camera.unproject(touch);
            touch_x = touch.x;
            touch_y = touch.y;

            // Screen coordinates are y-down, so the touch is unprojected into the y-up virtual
            // space before it is compared with the box.
            if((touch_x > the_x) && (touch_x < the_x + width) && (touch_y > the_y) && (touch_y < the_y + height)) {
            		if(game.mute == 1) {
            			game.mute = 0;
            		}
            		else {
            			game.mute = 1;
            		}
            		game.save_settings();
            } 
        }
	}
	
	public void check_sound_touch() {

		float the_x = sfx_btn_x;
		float the_y = sfx_btn_y;
		float touch_x, touch_y;
		// The hit box takes its size from the mute-level texture, so all four level sprites are
		// assumed to share one size.
		float width = Assets.texture_music_mute_btn.getWidth();
		float height = Assets.texture_music_mute_btn.getHeight();
		    
        if(Gdx.input.justTouched()) {
            touch.set(Gdx.input.getX(), Gdx.input.getY(), 0);
            camera.unproject(touch);
            touch_x = touch.x;
            touch_y = touch.y;

            if((touch_x > the_x) && (touch_x < the_x + width) && (touch_y > the_y) && (touch_y < the_y + height)) {
            	// The level cycles 0, 1, 2, 3, 0. Level 0 silences the button thump in
            	// play_buttonpressedsound.
            	game.sound++;
            	if(game.sound > 3) {
            		game.sound = 0;
            	}
            	game.save_settings();
            } 
        }		
	}
	
	/**
	 * Each tap advances the music level 0 to 3, wraps to 0, and applies it at once to whichever
	 * background track is playing.
	 */
	public void check_music_touch() {

		float the_x = music_btn_x;
		float the_y = music_btn_y;
		float touch_x, touch_y;
		float width = Assets.texture_music_mute_btn.getWidth();
		float height = Assets.texture_music_mute_btn.getHeight();
		    
        if(Gdx.input.justTouched()) {
            touch.set(Gdx.input.getX(), Gdx.input.getY(), 0);
            camera.unproject(touch);
            touch_x = touch.x;
            touch_y = touch.y;

            if((touch_x > the_x) && (touch_x < the_x + width) && (touch_y > the_y) && (touch_y < the_y + height)) {
            	game.music++;
            	if(game.music > 3) {
            		game.music = 0;
            	}
            	// The two tracks use different scales: level 2 gives 0.8 here but 0.2 on the main
            	// track, and level 0 mutes both.
            	if(Assets.play_background_sound.isPlaying()) {
            		switch(game.music) {
            		case 0:
            			Assets.play_background_sound.setVolume(0.0f);
            			break;
            		case 1:
            			Assets.play_background_sound.setVolume(0.4f);
            			break;
            		case 2:
            			Assets.play_background_sound.setVolume(0.8f);
            			break;
            		case 3:
            			Assets.play_background_sound.setVolume(1.0f);
            			break;
            		}
            	}

            	
            	if(Assets.main_background_sound.isPlaying()) {
            		switch(game.music) {
            		case 0:
            			Assets.main_background_sound.setVolume(0.0f);
            			break;
            		case 1:
            			Assets.main_background_sound.setVolume(0.125f);
            			break;
            		case 2:
            			Assets.main_background_sound.setVolume(0.2f);
            			break;
            		case 3:
            			Assets.main_background_sound.setVolume(0.3f);
            			break;
            		}
            	}
            	// Saved only after both volumes are set, so the stored level matches what is
            	// heard.
            	game.save_settings();
            } 
        }		
	}
	
	int check_back_button() {
		// isKeyPressed is true on every frame the key is held, not just the first. This path
		// goes back to the screen that opened the settings, like Done, and the method returns 0
		// either way.
		if(Gdx.input.isKeyPressed(Keys.BACK)){
			            game.settingsscreen.dispose();
			            // Maps 5 to the time challenge, 6 to the start screen and every other
			            // value to the game screen, unlike Done, which does nothing for values
			            // outside 2, 5 and 6.
			            game.setScreen(game.previous_screen == 5 ? game.timechallenge : game.previous_screen == 6 ? game.startscreen : game.game_screen);
		    			return 0;
		}
		return 0;
	}
	
	/**
	 * Plays only when mute is 0; the sound level sets the volume to 0.15, 0.30 or 0.60.
	 */
	public void play_buttonpressedsound() {
		
		if(game.mute == 0) {
			switch(game.sound) {
				case 1:
					Assets.thump_sound.play(.15f);
					break;
				case 2:
					Assets.thump_sound.play(.30f);
					break;
				case 3:
					Assets.thump_sound.play(.60f);
					break;
			}
		}
	}
	
	/**
	 * Steps the scale by 0.001 per gated frame, turning once past 1.0 or below 0.97, so each swing
	 * takes about 30 steps.
	 */
	public void draw_done_btn() {
		
		if(System.currentTimeMillis() > cloud_state_time + 350) {
			if(done_btn_up_down == 1) {
				if(done_btn_scale > 1.0) {
					done_btn_up_down = 0;
				}
				else {
					done_btn_scale += .001f;
				}
			}
			else {
				if(done_btn_scale < .97) {
					done_btn_up_down = 1;
				}
				else {
					done_btn_scale -= .001f;
				}
			}
		}
		// Keeps the button centred as it scales: a 200-wide texture at scale 1.0 starts at 740 -
		// 100 = 640.
		int x = (int) (done_btn_x - (Assets.texture_back_btn.getWidth() * done_btn_scale / 2));
		int y = (int) (done_btn_y - (Assets.texture_back_btn.getHeight() * done_btn_scale / 2));
		batch.draw(Assets.texture_back_btn, x, y, Assets.texture_back_btn.getWidth() * done_btn_scale, Assets.texture_back_btn.getHeight() * done_btn_scale);
	
	}
	
	/**
	 * Runs one step of the press state machine per frame and returns 1 only on the frame the press
	 * animation ends, else 0.
	 */
	public int check_done_button() {
		
			float the_x = done_btn_x;
			float the_y = done_btn_y;
			float touch_x, touch_y;
			float width = Assets.texture_back_btn.getWidth();
			float height = Assets.texture_back_btn.getHeight();
			    
	        // Taps count only in state 0, so a second tap during the animation is ignored.
	        if(done_btn_state == 0) {
	        	 draw_done_btn();
		         if(Gdx.input.justTouched()) {
		                touch.set(Gdx.input.getX(), Gdx.input.getY(), 0);
		                camera.unproject(touch);
		                touch_x = touch.x;
		                touch_y = touch.y;
		                // Uses the unscaled size centred on the button; for a 200-wide texture, x
		                // from 640 to 840 counts, edges included.
		                if((touch_x >= the_x - (width / 2)) && (touch_x <= the_x + width / 2) && (touch_y <= the_y + height / 2) && (touch_y >= the_y - height / 2)) {
	                		play_buttonpressedsound();
	                		done_btn_state = 1;
		                } 
		            }
		        }
		        else if(done_btn_state == 1) {
		        	/** draw the pressed (enlarged) button and start the press timer **/
		        	the_x = (int) (done_btn_x - (Assets.texture_back_btn.getWidth() * button_pressed_scale / 2));
		        	// The pressed button is drawn at 1.25 times its size, centred on the same
		        	// point; a 200-wide texture becomes 250 wide and starts at 615.
		        	the_y = (int) (done_btn_y - (Assets.texture_back_btn.getHeight() * button_pressed_scale / 2));
		            batch.draw(Assets.texture_back_btn, the_x, the_y, (float) (Assets.texture_back_btn.getWidth() * button_pressed_scale), (float) (Assets.texture_back_btn.getHeight() * button_pressed_scale));
		            // State 1 lasts one frame; it stamps the time and hands over to state 2.
		            done_btn_time = System.currentTimeMillis();
		            done_btn_state = 2;
		        }
		    	else if(done_btn_state == 2) {
		        	the_x = (int) (done_btn_x - (Assets.texture_back_btn.getWidth() * button_pressed_scale / 2));
		        	the_y = (int) (done_btn_y - (Assets.texture_back_btn.getHeight() * button_pressed_scale / 2));
		        	batch.draw(Assets.texture_back_btn, the_x, the_y, (float) (Assets.texture_back_btn.getWidth() * button_pressed_scale), (float) (Assets.texture_back_btn.getHeight() * button_pressed_scale));
		            // After 350 ms the state returns to 0 so the button works again if the screen
		            // is shown later.
		            if(done_btn_time + button_time < System.currentTimeMillis()) {
		            	done_btn_state = 0;
		            	return 1;
		            }
		        	
		        }
		return 0;
	}
	
	@Override
	public void show() {
		
	}

	@Override
	public void resize(int width, int height) {
		
	}

	@Override
	public void pause() {
        // Stops only the play track; the main track is left as it is.
        Assets.play_background_sound.stop();
	}

	@Override
	public void resume() {
		
	}

	@Override
	public void hide() {
		
	}

	/**
	 * Empty, so the screen keeps its batch and press state and can be set again after leaving.
	 */
	@Override
	public void dispose() {
		
	}

	/**
	 * No body; render does not call it.
	 */
	public void check_touch(Vector3 touch2, OrthographicCamera camera2) {
		
	}
}
