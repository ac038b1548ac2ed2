/*
 * Draws a high-score page over the same animated scene the game uses, and lets the player switch
 * between a local history list and a world list fetched over HTTP. libGDX calls render each frame.
 * It clears the screen, advances and draws the shared scenery stored on the MyGame instance, draws
 * the page, then lists scores for the current screen_state. Each of the three buttons is drawn and
 * hit-tested by its own check method, which runs a small idle, pressed, waiting state machine and
 * returns 1 once the press delay ends. Network callbacks write game.world_score, which
 * print_world_scores parses on a later frame; show creates the background texture that dispose
 * frees.
 */
package com.bravaza.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.List;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import java.text.NumberFormat;
import java.util.Locale;
import java.util.Random;

/**
 * A libGDX Screen with no score data of its own: it keeps layout, timing and button state, and
 * reads and changes the shared MyGame instance for scenery positions, scores and the world score
 * text.
 */
public class Highscorescreen implements Screen  {
	MyGame game;
	OrthographicCamera camera;
	SpriteBatch batch;
	Vector3 touch;
	/**
	 * Shared by every instance; draw_bird uses it to choose a new flight height each time the bird
	 * wraps.
	 */
	public static Random random = new Random();
	public static Sprite sprite_background;
	/**
	 * Created anew in every show call and freed in dispose, so show must have run before dispose
	 * is called.
	 */
	public static Texture texture_background;

    private Stage stage;
    private Table table;
    private Skin skin;
    private TextureAtlas atlas;
    private List list;
    private ScrollPane scrollpane;
    
	String high_scores;
	String []People;
	String []data;
	/**
	 * 0 lists history and 2 lists world scores; render's switch has no other case, so any other
	 * value lists nothing. It starts at 2, so the world list shows first.
	 */
	int screen_state = 2;
	long startup_time;
	/**
	 * Starts at 0, so on the first render 0 + 10000 is already in the past and a world score fetch
	 * fires at once.
	 */
	long get_high_score_timer;
	
	int title_page_x 		= 0;
	int title_page_y 		= 0;
	/**
	 * Title baseline; score rows are laid out downward from history_score_y, so row 1 sits at 1050
	 * - 65 = 985 and row 10 at 1050 - 650 = 400.
	 */
	int high_score_y		= 1100;
	int history_score_y	    = 1050;
	int history_score_spacing = 65;
	int facebook_score_y    = 1100;
	int facebook_score_spacing = 65;
	int max_scores          = 11;
	int delay_time			= 500;
	long previous_time 		= System.currentTimeMillis();
	int state				= 0;
	int facebook_loading_state = 0;
	int back_button_pressed = 0;
	/**
	 * Message drawn when parsing the world list hits an index error; it is this screen's own
	 * field, separate from game.world_score.
	 */
	String world_score="NOT CONNECTED";
	
	boolean request_facebook_login = false;
	
	/**
	 * One pulse factor shared by all three idle buttons; only draw_back_btn changes it, keeping it
	 * near 0.97 to 1.0.
	 */
	float btn_scale   = 1.0f;
	/**
	 * Pulse direction: 1 grows btn_scale and 0 shrinks it.
	 */
	int done_btn_up_down = 1;
	/**
	 * Button centre in camera units; the draw and hit-test code both offset from this point by
	 * half the texture size.
	 */
	int done_btn_x = 440, done_btn_y = 100;
	/**
	 * 0 idle, 1 just pressed, 2 holding the enlarged look until button_time has passed.
	 */
	int done_btn_state = 0;
	long done_btn_time;
	
	int history_btn_up_down = 1;
	int history_btn_x = 300, history_btn_y = 250;
	int history_btn_state = 0;
	long history_btn_time;
	
	int friends_btn_up_down = 1;
	int friends_btn_x = 540, friends_btn_y = 250;
	int friends_btn_state = 0;
	long friends_btn_time;
	
	int world_btn_up_down = 1;
	int world_btn_x = 780, world_btn_y = 250;
	int world_btn_state = 0;
	long world_btn_time;
	
	
	/**
	 * Milliseconds a pressed button stays enlarged before its check method reports the press.
	 */
	int button_time = 350;
	
	/**
	 * Scale of a button while it is in the pressed or waiting state.
	 */
	double button_pressed_scale 		= 1.17;	
	
	/**
	 * Milliseconds between periodic world score fetches in render.
	 */
	long get_high_score_timer_delta = 10000;
	long world_high_score = 0;
	
	String fb_user_id;
	
	public Highscorescreen(final MyGame game) {
		this.game   = game;
		camera      = new OrthographicCamera();
		
		// Fixed 1080 by 1920 virtual space with y pointing up; all positions here are in these
		// units, and touches are unprojected into the same space.
		camera.setToOrtho(false, 1080, 1920);
		batch   = new SpriteBatch();
		touch   = new Vector3();
	}
	
	@Override
	public void render(final float delta) {
	
		//clear screen
		Gdx.gl.glClearColor(0.52f, 0.8f, 0.92f, 0.95f);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		camera.update();
		batch.setProjectionMatrix(camera.combined);
		
		// Every draw below needs the batch open, and the button checks draw too, so they run
		// before batch.end.
		batch.begin();

		//scenery
		draw_tree();
		draw_bird();
		draw_clouds();
		draw_marbles();
		draw_border();
		
		//background
		batch.draw(Assets.texture_high_score_page,140,100);
		
		// History scores come from game.score_history; world scores come from the text in
		// game.world_score.
		switch(screen_state){
			case 0:	//Local(history)
				print_history_scores();
				break;
			case 2: //World
				print_world_scores();
				break;
		}

		//draw buttons
		if(check_back_button() == 1){
			// Disposing here frees texture_background before the game screen takes over; show
			// recreates it if this screen is shown again.
			game.highscorescreen.dispose();
			game.setScreen(game.game_screen);
		}
		
		if(check_history_button() == 1){
			screen_state = 0;
		}
		// The list switches at once, but the fetched text only appears once the callback has
		// stored it.
		if(check_world_button() == 1){
			screen_state = 2;
			
			Net.HttpRequest httpGet = new Net.HttpRequest(Net.HttpMethods.GET);
			httpGet.setUrl("http://scores.example/zenvivia/scoreget.php");
			httpGet.setTimeOut(2000);
			// libGDX runs these callbacks off the render thread; the string they store is read by
			// print_world_scores on a later frame.
			Gdx.net.sendHttpRequest(httpGet, new Net.HttpResponseListener() {
			    @Override
			    public void handleHttpResponse(Net.HttpResponse httpResponse) {
			        game.world_score = httpResponse.getResultAsString();
			        System.out.println(game.world_score);
			    }
			     
			    @Override
			    public void failed(Throwable t) {
			    	// This text has two words, so parsing it in print_world_scores hits an index
			    	// error and the screen shows its own world_score message instead.
			    	game.world_score = "NO CONNECTION";
			    }

			    @Override
			    public void cancelled() {
			    }
			});
		}	
		// The periodic fetch below draws nothing, so the batch can be closed first.
		batch.end();
		// Example: a fetch sent at t = 50000 allows the next one only on the first frame after t =
		// 60000.
		if(get_high_score_timer + get_high_score_timer_delta < System.currentTimeMillis()){

			Net.HttpRequest httpGet = new Net.HttpRequest(Net.HttpMethods.GET);
			httpGet.setUrl("http://scores.example/zenvivia/scoreget.php");
			httpGet.setTimeOut(2000);
			// The timer is reset when the request is sent, not when the reply arrives, so a slow
			// or failed reply does not hold off the next attempt.
			get_high_score_timer = System.currentTimeMillis();
			Gdx.net.sendHttpRequest(httpGet, new Net.HttpResponseListener() {
			    @Override
			    public void handleHttpResponse(Net.HttpResponse httpResponse) {
			        System.out.println("Got High Scores");
			        game.world_score = httpResponse.getResultAsString();
			    }
			     
			    @Override
			    public void failed(Throwable t) {
			    	//Do Nothing
			    }

			    @Override
			    public void cancelled() {
			    }
			});
		}
    }
	
	/**
	 * Animates btn_scale and draws the back button centred on its point. Pulsing only advances
	 * once game.cloud_state_time + 350 has passed.
	 */
	public void draw_back_btn(){
		//pulses the button size
		if(System.currentTimeMillis() > game.cloud_state_time + 350){
			//increase size
			if(done_btn_up_down == 1){
				if(btn_scale > 1.0){
					done_btn_up_down = 0;
				}else{
					btn_scale = btn_scale + .001f;
				}
			//decrease size
			}else{
				if(btn_scale < .97){
					done_btn_up_down = 1;
				}else{
					btn_scale = btn_scale - .001f;
				}
			}
		}	
		
		// Centring example: a 200-wide texture at scale 1.0 gives x = 440 - 100 = 340.
		int x = (int) (done_btn_x - (Assets.texture_back_btn.getWidth() * btn_scale/2));
		int y = (int) (done_btn_y - (Assets.texture_back_btn.getHeight() * btn_scale/2));
		
		//draw button
		batch.draw(Assets.texture_back_btn,x,y,
				Assets.texture_back_btn.getWidth() * btn_scale,
				Assets.texture_back_btn.getHeight() * btn_scale);
	}
	
	/**
	 * Called once per frame. It draws the button in whatever state it is in and returns 1 only on
	 * the frame the pressed delay runs out, then resets to idle.
	 */
	public int check_back_button(){
		
		float x = done_btn_x;
		float y = done_btn_y;
		float texture_width = Assets.texture_back_btn.getWidth();
		float texture_height = Assets.texture_back_btn.getHeight();
		
		
		//draw and check for button press
		if(done_btn_state == 0){
			draw_back_btn();
			
			if (Gdx.input.justTouched()) {
				touch.set(Gdx.input.getX(), Gdx.input.getY(), 0);
				camera.unproject(touch);
				// The hit box uses the unscaled texture size around the centre, so the current
				// pulse scale does not change where a touch counts.
				if (touch.x >= x-texture_width/2 && touch.x <= x+texture_width/2) {
					if(touch.y <= y+texture_height/2 && touch.y >= y-texture_height/2){
						//play sound
						play_buttonpressedsound();
						done_btn_state = 1;
					}
				}      
			}
		} else if(done_btn_state == 1){
			// Drawn enlarged for this frame. The press time is recorded and the state moves to 2
			// at once, so the delay is measured from here.
			x = (int) (done_btn_x - (Assets.texture_back_btn.getWidth() *  button_pressed_scale/2));
			y = (int) (done_btn_y - (Assets.texture_back_btn.getHeight() *  button_pressed_scale/2));
			batch.draw(Assets.texture_back_btn,x,y,
					(float) (Assets.texture_back_btn.getWidth() * button_pressed_scale),
					(float) (Assets.texture_back_btn.getHeight() * button_pressed_scale));
			done_btn_time = System.currentTimeMillis();
			done_btn_state = 2;
		} else if(done_btn_state == 2){
			x = (int) (done_btn_x - (Assets.texture_back_btn.getWidth() *  button_pressed_scale/2));
			y = (int) (done_btn_y - (Assets.texture_back_btn.getHeight() *  button_pressed_scale/2));
			batch.draw(Assets.texture_back_btn,x,y,
					(float) (Assets.texture_back_btn.getWidth() * button_pressed_scale),
					(float) (Assets.texture_back_btn.getHeight() * button_pressed_scale));
			 
			// Example: a press recorded at t = 1000 returns 1 on the first frame after t = 1350.
			if(done_btn_time+button_time<System.currentTimeMillis()){
				done_btn_state = 0;
				return 1;
			}
		}
		return 0;
	}
	
	/**
	 * Shows the highlighted texture while the world list is chosen. The offset uses the plain
	 * texture's size, so the highlighted one is centred only when both textures have the same
	 * size.
	 */
	public void draw_world_btn(){		
		int x = (int) (world_btn_x - (Assets.texture_world_btn.getWidth() * btn_scale/2));
		int y = (int) (world_btn_y - (Assets.texture_world_btn.getHeight() * btn_scale/2));
		
		if(screen_state == 2){
			batch.draw(Assets.texture_world_chosen_btn,x,y,
					Assets.texture_world_chosen_btn.getWidth() * btn_scale,
					Assets.texture_world_chosen_btn.getHeight() * btn_scale);
		}else{
			batch.draw(Assets.texture_world_btn,x,y,
					Assets.texture_world_btn.getWidth() * btn_scale,
					Assets.texture_world_btn.getHeight() * btn_scale);
		}
	}
	
	/**
	 * Same three-state press cycle as check_back_button. screen_state changes only after this
	 * returns 1, so the highlight shown during the press reflects the list chosen before it.
	 */
	public int check_world_button(){
		
		float x = world_btn_x;
		float y = world_btn_y;
		float texture_width = Assets.texture_world_btn.getWidth();
		float texture_height = Assets.texture_world_btn.getHeight();
		
		//draw and check for button press
		if(world_btn_state == 0){
			draw_world_btn();
			
			if (Gdx.input.justTouched()) {
				touch.set(Gdx.input.getX(), Gdx.input.getY(), 0);
				camera.unproject(touch);
				if (touch.x >= x-texture_width/2 && touch.x <= x+texture_width/2) {
					if(touch.y <= y+texture_height/2 && touch.y >= y-texture_height/2){
						//play sound
						play_buttonpressedsound();
						world_btn_state = 1;
					}
				}      
			}
		} else if(world_btn_state == 1){
			// These values are replaced in both branches below, which pick the offset from
			// whichever texture is drawn.
			x =  (int) (world_btn_x - (Assets.texture_world_btn.getWidth() *  button_pressed_scale/2));
			y =  (int) (world_btn_y - (Assets.texture_world_btn.getHeight() *  button_pressed_scale/2));
			if(screen_state == 2){
				x = (int) (world_btn_x - (Assets.texture_world_chosen_btn.getWidth() *  button_pressed_scale/2));
				y = (int) (world_btn_y - (Assets.texture_world_chosen_btn.getHeight() *  button_pressed_scale/2));
				batch.draw(Assets.texture_world_chosen_btn,x,y,
						(float) (Assets.texture_world_chosen_btn.getWidth() * button_pressed_scale),
						(float) (Assets.texture_world_chosen_btn.getHeight() * button_pressed_scale));
			}else{
				x = (int) (world_btn_x - (Assets.texture_world_btn.getWidth() *  button_pressed_scale/2));
				y = (int) (world_btn_y - (Assets.texture_world_btn.getHeight() *  button_pressed_scale/2));
				batch.draw(Assets.texture_world_btn,x,y,
						(float) (Assets.texture_world_btn.getWidth() * button_pressed_scale),
						(float) (Assets.texture_world_btn.getHeight() * button_pressed_scale));
			}
			world_btn_time = System.currentTimeMillis();
			world_btn_state = 2;
		} else if(world_btn_state == 2){
			x =  (int) (world_btn_x - (Assets.texture_world_btn.getWidth() *  button_pressed_scale/2));
			y =  (int) (world_btn_y - (Assets.texture_world_btn.getHeight() *  button_pressed_scale/2));
			if(screen_state == 2){
				x = (int) (world_btn_x - (Assets.texture_world_chosen_btn.getWidth() *  button_pressed_scale/2));
				y = (int) (world_btn_y - (Assets.texture_world_chosen_btn.getHeight() *  button_pressed_scale/2));
				batch.draw(Assets.texture_world_chosen_btn,x,y,
						(float) (Assets.texture_world_chosen_btn.getWidth() * button_pressed_scale),
						(float) (Assets.texture_world_chosen_btn.getHeight() * button_pressed_scale));
			}else{
				x = (int) (world_btn_x - (Assets.texture_world_btn.getWidth() *  button_pressed_scale/2));
				y = (int) (world_btn_y - (Assets.texture_world_btn.getHeight() *  button_pressed_scale/2));
				batch.draw(Assets.texture_world_btn,x,y,
						(float) (Assets.texture_world_btn.getWidth() * button_pressed_scale),
						(float) (Assets.texture_world_btn.getHeight() * button_pressed_scale));
			}
			// Returning 1 here makes render switch to the world list and send a fetch.
			if(world_btn_time+button_time<System.currentTimeMillis()){
				world_btn_state = 0;
				return 1;
			}
		}
		return 0;
	}
	
	/**
	 * History counterpart of draw_world_btn, highlighted when screen_state is 0.
	 */
	public void draw_history_btn(){		
		int x = (int) (history_btn_x - (Assets.texture_history_btn.getWidth() * btn_scale/2));
		int y = (int) (history_btn_y - (Assets.texture_history_btn.getHeight() * btn_scale/2));
		
		if(screen_state == 0){
			batch.draw(Assets.texture_history_chosen_btn,x,y,
					Assets.texture_history_chosen_btn.getWidth() * btn_scale,
					Assets.texture_history_chosen_btn.getHeight() * btn_scale);
		}else{
			batch.draw(Assets.texture_history_btn,x,y,
					Assets.texture_history_btn.getWidth() * btn_scale,
					Assets.texture_history_btn.getHeight() * btn_scale);
		}
	}
	
	/**
	 * Same press cycle as the other buttons. In states 1 and 2 the offset always comes from
	 * texture_history_btn, even when the highlighted texture is drawn.
	 */
	public int check_history_button(){
		
		float x = history_btn_x;
		float y = history_btn_y;
		float texture_width = Assets.texture_history_btn.getWidth();
		float texture_height = Assets.texture_history_btn.getHeight();
		
		
		//draw and check for button press
		if(history_btn_state == 0){
			draw_history_btn();
			
			if (Gdx.input.justTouched()) {
				touch.set(Gdx.input.getX(), Gdx.input.getY(), 0);
				camera.unproject(touch);
				if (touch.x >= x-texture_width/2 && touch.x <= x+texture_width/2) {
					if(touch.y <= y+texture_height/2 && touch.y >= y-texture_height/2){
						//play sound
						play_buttonpressedsound();
						history_btn_state = 1;
					}
				}      
			}
		} else if(history_btn_state == 1){
			x =  (int) (history_btn_x - (Assets.texture_history_btn.getWidth() *  button_pressed_scale/2));
			y =  (int) (history_btn_y - (Assets.texture_history_btn.getHeight() *  button_pressed_scale/2));
			if(screen_state == 0){
				batch.draw(Assets.texture_history_chosen_btn,x,y,
						(float) (Assets.texture_history_chosen_btn.getWidth() * button_pressed_scale),
						(float) (Assets.texture_history_chosen_btn.getHeight() * button_pressed_scale));
			}else{
				batch.draw(Assets.texture_history_btn,x,y,
						(float) (Assets.texture_history_btn.getWidth() * button_pressed_scale),
						(float) (Assets.texture_history_btn.getHeight() * button_pressed_scale));
			}
			history_btn_time = System.currentTimeMillis();
			history_btn_state = 2;
		} else if(history_btn_state == 2){
			x =  (int) (history_btn_x - (Assets.texture_history_btn.getWidth() *  button_pressed_scale/2));
			y =  (int) (history_btn_y - (Assets.texture_history_btn.getHeight() *  button_pressed_scale/2));
			if(screen_state == 0){
				batch.draw(Assets.texture_history_chosen_btn,x,y,
						(float) (Assets.texture_history_chosen_btn.getWidth() * button_pressed_scale),
						(float) (Assets.texture_history_chosen_btn.getHeight() * button_pressed_scale));
			}else{
				batch.draw(Assets.texture_history_btn,x,y,
						(float) (Assets.texture_history_btn.getWidth() * button_pressed_scale),
						(float) (Assets.texture_history_btn.getHeight() * button_pressed_scale));
			}
			// Returning 1 makes render switch screen_state to 0 on this frame.
			if(history_btn_time+button_time<System.currentTimeMillis()){
				history_btn_state = 0;
				return 1;
			}
		}
		return 0;
	}
	
	/**
	 * The background goes down first so the tree, drawn at 1.5 times its size, covers it. The
	 * tree's base follows the board's vertical offset.
	 */
	public void draw_tree(){
		float w = (float) (Assets.texture_tree.getWidth()*1.5);
		float h = (float) (Assets.texture_tree.getHeight()*1.5);
		batch.draw(Assets.texture_background, 0, -20);
		batch.draw(Assets.texture_tree, 100, game.grid_y_offset,w,h);
	}
	/**
	 * Moves the bird one unit right per frame once game.cloud_state_time + 350 has passed. The
	 * bird bobs up and down, and its wing texture toggles every 500 ms. All of this state lives on
	 * game, so it carries over between screens.
	 */
	public void draw_bird(){	
		float w = Assets.texture_bird1.getWidth()*game.bird_scale;
		float h = Assets.texture_bird1.getHeight()*game.bird_scale;
		
		if(System.currentTimeMillis() > game.cloud_state_time + 350){
			
			// After passing resolution_x the bird restarts just off the left edge, with a new base
			// height between 900 and 1199.
			if(game.bird_x > game.resolution_x){
				//move the bird off screen to the left
				game.bird_x = (int) (Assets.texture_bird1.getWidth()*game.bird_scale*-1);
				
				//randomize new y_position
				game.bird_y_initial =  random.nextInt(300) +900;
			}else{
				//move bird right
				game.bird_x = game.bird_x + 1;
			}
			
			//move the bird up and down
			if(game.bird_y > (game.bird_y_initial + game.bird_y_max) && game.bird_fly_up_down == 0){
				game.bird_fly_up_down = 1;
				game.bird_y = game.bird_y_initial + game.bird_y_max;
			}else if(game.bird_y < (game.bird_y_initial - game.bird_y_max) && game.bird_fly_up_down == 1){
				game.bird_fly_up_down = 0;
				game.bird_y = game.bird_y_initial - game.bird_y_max;
			}else if(game.bird_fly_up_down == 1){
				game.bird_y = game.bird_y - 1;
			}else{
				game.bird_y = game.bird_y + 1;
			}
		}
		
		//flap the wings
		if(System.currentTimeMillis() > game.bird_flap_state_time + 500){
			
			if(game.bird_up_down == 0){
				game.bird_up_down = 1;
			}else{
				game.bird_up_down = 0;
			}
			
			game.bird_flap_state_time = System.currentTimeMillis();
		}
		
		//draw the bird
		if(game.bird_up_down == 0){
			batch.draw(Assets.texture_bird1,game.bird_x,game.bird_y,w,h);		
		}else{
			batch.draw(Assets.texture_bird2,game.bird_x,game.bird_y,w,h);
		}
		
	}
	/**
	 * The cloud drifts left one unit per gated frame. Once its right edge passes x = 0 it jumps to
	 * resolution_x, and the two background clouds stay fixed.
	 */
	public void draw_clouds(){
		if(System.currentTimeMillis() > game.cloud_state_time + 350){
			
			if(game.cloud_x_position + Assets.texture_cloud.getWidth() < 0){
				game.cloud_x_position = game.resolution_x;
			}else{
				game.cloud_x_position = game.cloud_x_position - 1;
			}
		}
		batch.draw(Assets.texture_cloud, game.cloud_x_position, game.cloud_y_position);
		batch.draw(Assets.texture_bg_cloud, 400, 1500);
		batch.draw(Assets.texture_bg_cloud, 100, 1600);
	}
	/**
	 * Draws the board from game.game_board, indexed [x][y], with each cell at marble_pixels *
	 * index + offset. For example, x = 2 with 100-pixel marbles and an offset of 40 lands at 240.
	 * Codes 0 to 3 are colours, 4 cycles colours, 5 has its own texture, and other codes draw
	 * nothing.
	 */
	public void draw_marbles(){
		for (int y = 0; y < game.max_grid_y; y++) {
			for (int x = 0; x < game.max_grid_x; x++) {
				//draw the marbles
				
				switch(game.game_board[x][y]){
					case 0:
						batch.draw(Assets.texture_blue_marble,game.marble_pixels*x+game.grid_x_offset, game.marble_pixels*y+game.grid_y_offset, game.marble_pixels, game.marble_pixels);
						break;
					case 1:
						batch.draw(Assets.texture_red_marble,game.marble_pixels*x+game.grid_x_offset, game.marble_pixels*y+game.grid_y_offset, game.marble_pixels, game.marble_pixels); 
						break;
					case 2:
						batch.draw(Assets.texture_green_marble,game.marble_pixels*x+game.grid_x_offset, game.marble_pixels*y+game.grid_y_offset, game.marble_pixels, game.marble_pixels); 
						break;
					case 3:
						batch.draw(Assets.texture_lavendar_marble,game.marble_pixels*x+game.grid_x_offset, game.marble_pixels*y+game.grid_y_offset, game.marble_pixels, game.marble_pixels); 
						break;
					case 4:
						switch(game.super_marble_state){
							case 0:
								batch.draw(Assets.texture_blue_marble,game.marble_pixels*x+game.grid_x_offset, game.marble_pixels*y+game.grid_y_offset, game.marble_pixels, game.marble_pixels);
								break;
							case 1:
								batch.draw(Assets.texture_red_marble,game.marble_pixels*x+game.grid_x_offset, game.marble_pixels*y+game.grid_y_offset, game.marble_pixels, game.marble_pixels); 
								break;
							case 2:
								batch.draw(Assets.texture_green_marble,game.marble_pixels*x+game.grid_x_offset, game.marble_pixels*y+game.grid_y_offset, game.marble_pixels, game.marble_pixels); 
								break;
							case 3:
								batch.draw(Assets.texture_lavendar_marble,game.marble_pixels*x+game.grid_x_offset, game.marble_pixels*y+game.grid_y_offset, game.marble_pixels, game.marble_pixels); 
								break;						
						}
						// The state advances once per code-4 cell drawn, not once per frame, so
						// several such cells in one frame show different colours.
						game.super_marble_state++;
						if(game.super_marble_state ==4 ){
							game.super_marble_state = 0;
						}
						break;
					case 5:
						batch.draw(Assets.texture_color_killer_marble,game.marble_pixels*x+game.grid_x_offset, game.marble_pixels*y+game.grid_y_offset, game.marble_pixels, game.marble_pixels);
						break;
				}
			}
		}
	}
	/**
	 * Drawn after the marbles so the frame texture sits over the board edges.
	 */
	public void draw_border(){
		batch.draw(Assets.texture_game_screen, game.grid_x_offset, game.grid_y_offset);
	}
	
	/**
	 * Centres the title using its measured width, (1080 - width) / 2. Row 1 shows
	 * score_history[10] and row 10 shows score_history[1], so the array needs at least 11 entries
	 * and index 0 is never shown.
	 */
	public void print_history_scores(){
		float font = Assets.score_board_font.getBounds("HISTORY").width;
		Assets.score_board_font.draw(batch, "HISTORY", (1080 - font)/2, high_score_y);
		for(int i=0;i<10;i++){			
			Assets.score_board_font.draw(batch,Integer.toString(i+1)+":", 350,history_score_y - ((i+1) * history_score_spacing));
			// US grouping turns 12345 into 12,345.
			Assets.score_board_font.draw(batch,NumberFormat.getNumberInstance(Locale.US).format(game.score_history[10-i]), 550,history_score_y - ((i+1) * history_score_spacing));
		}
	}	
	
	/**
	 * Lists game.world_score one line per row. Each line is split on single spaces, and the fifth
	 * token, with its commas removed, is the score. A score equal to game.high_score is drawn in
	 * red.
	 */
	public void print_world_scores(){
		float font = Assets.score_board_font.getBounds("WORLD").width;
		Assets.score_board_font.draw(batch, "WORLD", (1080 - font)/2, high_score_y);
		
		try{
			//still connecting
			if(game.world_score.equals("CONNECTING")){
				//Do Nothing
			}else{
				
				String []world_score_string;
				world_score_string = game.world_score.split("\n");
		
				if(world_score_string != null){
					for(int i=0;i<world_score_string.length;i++){	
						//clean output string
						String []temp;
						// A line needs at least five space-separated tokens. A fifth token of
						// "12,345" becomes "12345", which is drawn red when game.high_score is
						// 12345.
						temp = world_score_string[i].split(" ");
						temp[2] = temp[2].replace(":", "");
						temp[4] = temp[4].replace(",", "");
						
						String []user_name;
						user_name = game.user_name.split(" ");
						
						String score= Integer.toString(game.high_score);
						//Red Color for Your Score
						if(temp[4].equals(score)){
							Assets.score_board_font_red.draw(batch,Integer.toString(i+1)+":", 350,history_score_y - ((i+1) * history_score_spacing));
							Assets.score_board_font_red.draw(batch,NumberFormat.getNumberInstance(Locale.US).format(Integer.parseInt(temp[4])), 550,history_score_y - ((i+1) * history_score_spacing));
						//Regular Score
						}else{
							Assets.score_board_font.draw(batch,Integer.toString(i+1)+":", 350,history_score_y - ((i+1) * history_score_spacing));
							Assets.score_board_font.draw(batch,NumberFormat.getNumberInstance(Locale.US).format(Integer.parseInt(temp[4])), 550,history_score_y - ((i+1) * history_score_spacing));
						}
					}
				}
			}
		}catch(IndexOutOfBoundsException e){
			float fonts = Assets.score_board_font.getBounds(world_score).width;
			Assets.score_board_font.draw(batch, world_score, (1080 - fonts)/2, 1020);
		}
	}	
	/**
	 * Volume follows game.sound: level 1 plays at 0.15, 2 at 0.3 and 3 at 0.6. Any other level, or
	 * game.mute other than 0, stays silent.
	 */
	public void play_buttonpressedsound(){
		
		// 0 = mute    1,2,3 = sound levels
		if (game.mute == 0) {
			switch (game.sound) {
				case 1:
					Assets.thump_sound.play(0.15f);
					break;
				case 2:
					Assets.thump_sound.play(0.3f);
					break;
				case 3:
					Assets.thump_sound.play(0.6f);
					break;
			}
		}
	}
	
    @Override
    public void resize(int width, int height) {
    }
    
    @Override
    public void show() {
    	// A new texture is loaded on each show; dispose is what frees it.
    	texture_background = new Texture(Gdx.files.internal("menu/loadscreen-small.png"));
    	sprite_background = new Sprite(texture_background);
    }

    @Override
    public void hide() {
    }

    @Override
    public void pause() {
    	// Stops the background sound on pause; resume does not restart it.
    	Assets.play_background_sound.stop();
    }

    @Override
    public void resume() {
    }

    @Override
    public void dispose() {
    	// Frees only the texture created in show.
    	texture_background.dispose();
    }
}
