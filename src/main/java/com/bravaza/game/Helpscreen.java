/*
 * Runs an eleven-page tutorial (help_screen_state 0 to 10) as a libGDX Screen. Each render frame
 * clears to a sky colour and draws the animated backdrop: tree, bird, cloud, grid border and
 * tutorial panel. It then handles the Done button, rebuilds the current page's demo board with
 * make_game_board, draws it with draw_marbles, prints centred text and polls the page's back and
 * forward buttons. Every button goes through the same press cycle: draw and test for a tap, show
 * enlarged, then return 1 once the hold time has passed. The board, next-orb, bird, cloud and
 * super-orb animation values all live on MyGame, so showing the tutorial overwrites the game's own
 * board arrays. Done, or forward on the last page, resets the page to 0 and switches to
 * game.game_screen.
 */
package com.bravaza.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector3;

import java.util.Random;

/**
 * The Screen callbacks drive the lifecycle: render once per frame, show and hide when the screen
 * is swapped in or out, and dispose at teardown.
 */
public class Helpscreen implements Screen
{
	/**
	 * Created in show from an internal file and released in hide, so it is only valid while this
	 * screen is shown.
	 */
	public static Sprite sprite_background;
	public static Texture texture_background;
	
	MyGame game;

	/**
	 * Shared generator that draw_bird uses to pick a new base height each time the bird wraps off
	 * the right edge.
	 */
	public static Random random=new Random();


	/**
	 * Each *_btn_time holds the moment its button went from state 1 to 2; the press completes
	 * button_time ms later.
	 */
	long back_btn_time;
	long done_btn_time;
	long forward_btn_time;

	/**
	 * Bottom-left corner of the pointer image; each page that shows a finger sets this before
	 * calling draw_finger.
	 */
	int pointer_x,pointer_y;
	
	long color_killer_marble_state_time;
	
	long startup_time;
	int screen_state=0;
	
	int title_page_x=0;
	int title_page_y=0;
	
	int high_score_y=1000;
	int forward_score_y=950;
	int forward_score_spacing=55;
	int facebook_score_y=950;
	int facebook_score_spacing=55;
	int max_scores=9;
	
	int delay_time=500;
	long previous_time=System.currentTimeMillis();
	
	int state=0;
	
	int back_button_pressed=0;
	

	/**
	 * Number printed beside the lightning orb stock icon by draw_marbles; render rewrites it every
	 * frame before choosing the page.
	 */
	int color_killer_ball_count=1;
	/**
	 * Stock icon position: 540-255 = 285 across, 1280+128 = 1408 up, in camera units.
	 */
	int color_killer_marble_x=540-255;
	int color_killer_marble_y=1280+128;
	int color_killer_marble_scale=1;
	
	
	/**
	 * Pulse factor for all three buttons in their idle state and for the incoming orb on pages 1
	 * and 3; button_scale keeps it roughly between 0.97 and 1.
	 */
	float btn_scale=1;
	
	
	int back_btn_up_down=1;
	/**
	 * Button positions are centres, not corners: drawing and hit testing both offset by half the
	 * texture size.
	 */
	int back_btn_x=190;
	int back_btn_y=1300;
	int back_btn_state=0;
	
	int forward_btn_up_down=1;
	int forward_btn_x=890;
	int forward_btn_y=1300;
	int forward_btn_state=0;
	
	
	/**
	 * Direction flag that button_scale uses for the shared btn_scale pulse (1 growing, 0
	 * shrinking), even though the name points at the Done button.
	 */
	int done_btn_up_down=1;
	int done_btn_x=840;
	int done_btn_y=500;
	int done_btn_state=0;
	
	/**
	 * Milliseconds a pressed button stays enlarged before its check method reports the press.
	 */
	int button_time=350;
	/**
	 * Pressed buttons are drawn 17% larger than the texture, e.g. a 200-unit-wide button becomes
	 * 234 wide, still centred on the same point.
	 */
	double button_pressed_scale=1.17;
	
	/**
	 * Current tutorial page; render's switch covers 0 to 10, and back and forward change it by one
	 * per completed press.
	 */
	int help_screen_state=0;

	OrthographicCamera camera;
	SpriteBatch batch;

	Vector3 touch;

	
	
	
	
	/**
	 * Builds the camera and batch once; textures come from the static Assets holder, so that
	 * holder must be loaded before render runs.
	 */
	public Helpscreen(final MyGame game) 
	{
		
	
		this.game = game;

		camera = new OrthographicCamera();
		// Fixed 1080x1920 world with y growing upward; every coordinate in this class, including
		// touch tests after unproject, is in these units whatever the window size.
		camera.setToOrtho(false, 1080,1920);
		
		batch = new SpriteBatch();

		touch = new Vector3();
		
		
		// The tutorial always opens on the first page for a new instance.
		help_screen_state=0;

	}
	
	
	
	
	
	
	
	
	
	
	/**
	 * Draws the pointer at its natural size; it must run between batch.begin and batch.end.
	 */
	public void draw_finger()
	{
		float width=Assets.texture_pointer2.getWidth();
		float height=Assets.texture_pointer2.getHeight();
		
		
		batch.draw(Assets.texture_pointer2,pointer_x,pointer_y);
		
	}
	
	
	
	
	
	

	/**
	 * Advances btn_scale by 0.001 per call, but only once game.cloud_state_time is more than 350
	 * ms in the past. Growing from 1.0 it passes 1 on the next step and turns around; shrinking,
	 * it turns around once it falls below 0.97. That gives about 30 steps each way, so one full
	 * pulse is roughly 60 frames.
	 */
	public void button_scale()
	{
		if(System.currentTimeMillis()>game.cloud_state_time+350)
		{
		
			if(done_btn_up_down==1)
			{
				if(btn_scale>1)
					done_btn_up_down=0;
				else
					btn_scale=btn_scale+.001f;		
			}
			else
				if(btn_scale<.97)
					done_btn_up_down=1;
				else
					btn_scale=btn_scale-.001f;
		}			
		
	}
	
	
	
	
	
	
	
	
	/**
	 * Centres the pulsing texture on the button point, e.g. a 200-wide texture at scale 0.98 gives
	 * x = 190 - 98 = 92.
	 */
	public void draw_back_btn()
	{
		int x,y;
		x=(int)(back_btn_x-Assets.texture_back_btn.getWidth()*btn_scale/2);
		y=(int)(back_btn_y-Assets.texture_back_btn.getHeight()*btn_scale/2);
		
		batch.draw(Assets.texture_back_btn, x,y,Assets.texture_back_btn.getWidth()*btn_scale,Assets.texture_back_btn.getHeight()*btn_scale);
	}
	
	
	
	
	
	
	/**
	 * Called once per frame inside the batch; it both draws the button and advances its press
	 * cycle. It returns 1 on the single frame that completes a press and 0 otherwise, so callers
	 * change the page exactly once per tap.
	 */
	public int check_back_button()
	{

		int x,y;

		x=back_btn_x;
		y=back_btn_y;
		
	
		float width=Assets.texture_back_btn.getWidth();
		float height=Assets.texture_back_btn.getHeight();
			
		
		// The hit box uses the unscaled texture size around the centre, so the pulse does not
		// change where a tap counts.
		if(back_btn_state==0)
		{
			draw_back_btn();
			// justTouched is true only on the first frame of a touch, so holding a finger down
			// cannot re-trigger the button.
			if(Gdx.input.justTouched()) 
			{
				touch.set(Gdx.input.getX(), Gdx.input.getY(), 0);
				// Converts screen pixels, whose y grows downward, into the y-up world that the
				// button centres use.
				camera.unproject(touch);	
	
				if(touch.x>=x-width/2 && touch.x<=width/2+x && touch.y<=height/2+y && touch.y>=y-height/2)
				{
					play_buttonpressedsound();
					// The press is reported later, from state 2; a tap only starts the cycle here.
					back_btn_state=1;
				}
			}
		}
		else if(back_btn_state==1)
		{
			// Recompute the corner so the enlarged image stays centred on the same point.
			x=(int)(back_btn_x-Assets.texture_back_btn.getWidth()*button_pressed_scale/2);
			y=(int)(back_btn_y-Assets.texture_back_btn.getHeight()*button_pressed_scale/2);
			
			batch.draw(Assets.texture_back_btn, x,y,(float)(Assets.texture_back_btn.getWidth()*button_pressed_scale),(float)(Assets.texture_back_btn.getHeight()*button_pressed_scale));
			// Timestamp taken on the frame the enlarged image first appears; state 2 measures the
			// hold from here.
			back_btn_time=System.currentTimeMillis();
			back_btn_state=2;
		}
		else if(back_btn_state==2)
		{
			x=(int)(back_btn_x-Assets.texture_back_btn.getWidth()*button_pressed_scale/2);
			y=(int)(back_btn_y-Assets.texture_back_btn.getHeight()*button_pressed_scale/2);
			
			batch.draw(Assets.texture_back_btn, x,y,(float)(Assets.texture_back_btn.getWidth()*button_pressed_scale),(float)(Assets.texture_back_btn.getHeight()*button_pressed_scale));
			// Strictly greater: with button_time 350, a press stamped at t reports on the first
			// frame after t + 350. Reset to 0 so the button can be pressed again.
			if(back_btn_time+button_time<System.currentTimeMillis())
			{
				back_btn_state=0;
				return 1;
			}
		}
		return 0;
	}
	
	
	
	
	
	
	
	
	
	
	
	
	public void draw_done_btn()
	{
		int x,y;
		x=(int)(done_btn_x-Assets.texture_done_btn.getWidth()*btn_scale/2);
		y=(int)(done_btn_y-Assets.texture_done_btn.getHeight()*btn_scale/2);
		
		batch.draw(Assets.texture_done_btn, x,y,Assets.texture_done_btn.getWidth()*btn_scale,Assets.texture_done_btn.getHeight()*btn_scale);
	}


	

	
	
	/**
	 * Same three-state press cycle as check_back_button, applied to the Done button at (840, 500).
	 */
	public int check_done_button()
	{

		int x,y;

		x=done_btn_x;
		y=done_btn_y;
		
	
		float width=Assets.texture_done_btn.getWidth();
		float height=Assets.texture_done_btn.getHeight();
			
		
		if(done_btn_state==0)
		{
			draw_done_btn();
			
			if(Gdx.input.justTouched()) 
			{
				touch.set(Gdx.input.getX(), Gdx.input.getY(), 0);
				camera.unproject(touch);	
	
				// Hit box of full texture width and height centred on (840, 500), tested in world
				// units after unproject.
				if(touch.x>=x-width/2 && touch.x<=width/2+x && touch.y<=height/2+y && touch.y>=y-height/2)
				{
					play_buttonpressedsound();
					done_btn_state=1;
				}
			}
		}
		else if(done_btn_state==1)
		{
			x=(int)(done_btn_x-Assets.texture_done_btn.getWidth()*button_pressed_scale/2);
			y=(int)(done_btn_y-Assets.texture_done_btn.getHeight()*button_pressed_scale/2);
			
			batch.draw(Assets.texture_done_btn, x,y,(float)(Assets.texture_done_btn.getWidth()*button_pressed_scale),(float)(Assets.texture_done_btn.getHeight()*button_pressed_scale));
			done_btn_time=System.currentTimeMillis();
			done_btn_state=2;
		}
		else if(done_btn_state==2)
		{
			x=(int)(done_btn_x-Assets.texture_done_btn.getWidth()*button_pressed_scale/2);
			y=(int)(done_btn_y-Assets.texture_done_btn.getHeight()*button_pressed_scale/2);
			
			batch.draw(Assets.texture_done_btn, x,y,(float)(Assets.texture_done_btn.getWidth()*button_pressed_scale),(float)(Assets.texture_done_btn.getHeight()*button_pressed_scale));
			// Reports one completed press after the 350 ms hold, then returns to the idle pulsing
			// state.
			if(done_btn_time+button_time<System.currentTimeMillis())
			{
				done_btn_state=0;
				return 1;
			}
		}
		return 0;
	}
	
	
	
	
	
	
	
	
	
	
	public void draw_forward_btn()
	{
		int x,y;
		x=(int)(forward_btn_x-Assets.texture_forward_btn.getWidth()*btn_scale/2);		
		y=(int)(forward_btn_y-Assets.texture_forward_btn.getHeight()*btn_scale/2);
		
		batch.draw(Assets.texture_forward_btn, x,y,Assets.texture_forward_btn.getWidth()*btn_scale,Assets.texture_forward_btn.getHeight()*btn_scale);
		
	}

	
	

	
	/**
	 * Same press cycle for the forward button at (890, 1300), opposite the back button at (190,
	 * 1300) on the same row.
	 */
	public int check_forward_button()
	{
		int x,y;
		
		x=forward_btn_x;
		y=forward_btn_y;
		
		float width=Assets.texture_forward_btn.getWidth();
		float height=Assets.texture_forward_btn.getHeight();
		
		if(forward_btn_state==0)
		{
			draw_forward_btn();
			if(Gdx.input.justTouched()) 
			{
				touch.set(Gdx.input.getX(), Gdx.input.getY(), 0);
				camera.unproject(touch);	
	
				if(touch.x>=x-width/2 && touch.x<=width/2+x && touch.y<=height/2+y && touch.y>=y-height/2)
				{
					play_buttonpressedsound();
					forward_btn_state=1;
				}
			}
		}
		else if(forward_btn_state==1)
		{
			x=(int)(forward_btn_x-Assets.texture_forward_btn.getWidth()*button_pressed_scale/2);
			y=(int)(forward_btn_y-Assets.texture_forward_btn.getHeight()*button_pressed_scale/2);
			batch.draw(Assets.texture_forward_btn, x,y,(float)(Assets.texture_forward_btn.getWidth()*button_pressed_scale),(float)(Assets.texture_forward_btn.getHeight()*button_pressed_scale));
			forward_btn_time=System.currentTimeMillis();
			forward_btn_state=2;
			
		}
		else if(forward_btn_state==2)
		{
			x=(int)(forward_btn_x-Assets.texture_forward_btn.getWidth()*button_pressed_scale/2);
			y=(int)(forward_btn_y-Assets.texture_forward_btn.getHeight()*button_pressed_scale/2);
			
			batch.draw(Assets.texture_forward_btn, x,y,(float)(Assets.texture_forward_btn.getWidth()*button_pressed_scale),(float)(Assets.texture_forward_btn.getHeight()*button_pressed_scale));
			// Returns 1 once; render advances the page or, on the last page, leaves the tutorial.
			if(forward_btn_time+button_time<System.currentTimeMillis())
			{
				forward_btn_state=0;
				return 1;
			}
		}
		return 0;
	}
	
	
	
	
	
	
	
	
	
	
	
	
	/**
	 * Paints the full background with its corner at (0, -20), then the tree at 1.5 times its
	 * texture size with its base at the grid's vertical offset.
	 */
	public void draw_tree()
	{
		float w,h;
		w=(float)(Assets.texture_tree.getWidth()*1.5);
		h=(float)(Assets.texture_tree.getHeight()*1.5);
		
		// Drawn first in each frame's batch, so everything drawn afterwards appears over it.
		batch.draw(Assets.texture_background, 0, -20);
		batch.draw(Assets.texture_tree, 100,game.grid_y_offset+0,w,h);
	}
	
	
	
	
	/**
	 * Moves and animates the shared bird stored on MyGame, then draws it. Motion runs only when
	 * game.cloud_state_time is more than 350 ms old; the flap toggle has its own 500 ms timer.
	 */
	public void draw_bird()
	{
		
		float w=Assets.texture_bird1.getWidth()*game.bird_scale;
		float h=Assets.texture_bird1.getHeight()*game.bird_scale;
		
		if(System.currentTimeMillis()>game.cloud_state_time+350)
		{
			// Past the right edge, the bird restarts one scaled width left of the screen so it
			// slides in, with a new base height of 900 to 1199 (nextInt(300) gives 0..299).
			if(game.bird_x>game.resolution_x)
			{
				game.bird_x=(int)(Assets.texture_bird1.getWidth()*game.bird_scale)*-1;	
				game.bird_y_initial=random.nextInt(300)+900;
			}
			else
				game.bird_x=game.bird_x+1;
			
			// Bobs between bird_y_initial - bird_y_max and bird_y_initial + bird_y_max one unit
			// per frame. Overshooting either bound clamps to it and reverses the direction flag.
			if(game.bird_y>game.bird_y_initial+game.bird_y_max && game.bird_fly_up_down==0)
			{
				game.bird_fly_up_down=1;
				game.bird_y=game.bird_y_initial+game.bird_y_max;
			}
			else if (game.bird_y<game.bird_y_initial-game.bird_y_max && game.bird_fly_up_down==1)
			{
				game.bird_fly_up_down=0;
				game.bird_y=game.bird_y_initial-game.bird_y_max;	
			}
			else if (game.bird_fly_up_down==1)
				game.bird_y=game.bird_y-1;
			
			else
				game.bird_y=game.bird_y+1;
		}
		

		// Swaps between the two wing frames every 500 ms; the timestamp is reset on each swap so
		// the period stays fixed.
		if(System.currentTimeMillis()>game.bird_flap_state_time+500)
		{
			if(game.bird_up_down==0)
			{
				game.bird_up_down=1;
				
			}
			else
			{
				game.bird_up_down=0;
				
			}
			game.bird_flap_state_time=System.currentTimeMillis();
		}
		if(game.bird_up_down==0)
		{
			batch.draw(Assets.texture_bird1, game.bird_x,game.bird_y, w,h);
		}
		else
		{	
			batch.draw(Assets.texture_bird2, game.bird_x,game.bird_y, w,h);
		}
	}
	
	
	
	
	
	
	
	
	/**
	 * Scrolls the foreground cloud left one unit per frame, gated by the same cloud_state_time
	 * delay, and draws two fixed background clouds.
	 */
	public void draw_clouds()
		{
		
		if(System.currentTimeMillis()>game.cloud_state_time+350)
		{
			
			// Only once the cloud's right edge is off the left side does it jump back to x =
			// resolution_x and re-enter from the right.
			if(game.cloud_x_position+Assets.texture_cloud.getWidth()<0)
			{
				
				game.cloud_x_position=game.resolution_x;	
			}
			
			else
				game.cloud_x_position=game.cloud_x_position-1;
		}
		
		batch.draw(Assets.texture_cloud, game.cloud_x_position, game.cloud_y_position);
		batch.draw(Assets.texture_bg_cloud, 400, 1500);
		batch.draw(Assets.texture_bg_cloud, 100, 1600);
	}
	
	
	
	
	
	
	
	
	/**
	 * Draws the board from game.game_board, then the super and lightning orb stock icons with
	 * counts, then the two incoming orbs. Cell (x, y) is drawn at x*marble_pixels + grid_x_offset
	 * across and y*marble_pixels + grid_y_offset up, so row 0 is the bottom row. Values 0-3 are
	 * blue, red, green and lavender, 4 cycles through those colours, and 5 is the lightning orb;
	 * values with no case, such as the 10 and 6 written by make_game_board, leave the cell empty.
	 */
	public void draw_marbles()
	{
		// Anchor of the lower incoming-orb slot; the upper slot sits one 96-unit orb above it at
		// 1494.
		int x_1=492;
		int y_1=1398;
		int y_2=y_1+96;
		int x,y;
		
		
		for(y=0;y<game.max_grid_y;y++)
		{
			for(x=0;x<game.max_grid_x;x++)
			{
				switch(game.game_board[x][y])
				{
					case(0):
						batch.draw(Assets.texture_blue_marble, x*game.marble_pixels+game.grid_x_offset, (y*game.marble_pixels)+game.grid_y_offset, game.marble_pixels, game.marble_pixels);
						break;
						
					case(1):
						batch.draw(Assets.texture_red_marble, x*game.marble_pixels+game.grid_x_offset, (y*game.marble_pixels)+game.grid_y_offset, game.marble_pixels, game.marble_pixels);
						break;
						
					case(2):
						batch.draw(Assets.texture_green_marble, x*game.marble_pixels+game.grid_x_offset, (y*game.marble_pixels)+game.grid_y_offset, game.marble_pixels, game.marble_pixels);
						break;
						
					case(3):
						batch.draw(Assets.texture_lavendar_marble, x*game.marble_pixels+game.grid_x_offset, (y*game.marble_pixels)+game.grid_y_offset, game.marble_pixels, game.marble_pixels);
						break;
						
						
					case(4):
						// super_marble_state advances after every value-4 cell, so with two such
						// cells in a frame each shows a different colour.
						switch(game.super_marble_state)
						{
							case(0):
								batch.draw(Assets.texture_blue_marble, x*game.marble_pixels+game.grid_x_offset, (y*game.marble_pixels)+game.grid_y_offset, game.marble_pixels, game.marble_pixels);
								break;
							case(1):
								batch.draw(Assets.texture_red_marble, x*game.marble_pixels+game.grid_x_offset, (y*game.marble_pixels)+game.grid_y_offset, game.marble_pixels, game.marble_pixels);
								break;
							case(2):
								batch.draw(Assets.texture_green_marble, x*game.marble_pixels+game.grid_x_offset, (y*game.marble_pixels)+game.grid_y_offset, game.marble_pixels, game.marble_pixels);
								break;
							case(3):
								batch.draw(Assets.texture_lavendar_marble, x*game.marble_pixels+game.grid_x_offset, (y*game.marble_pixels)+game.grid_y_offset, game.marble_pixels, game.marble_pixels);
								break;
						}
						game.super_marble_state++;
						if(game.super_marble_state==4)
							game.super_marble_state=0;
						break;
						
					case(5):
						batch.draw(Assets.texture_color_killer_marble, x*game.marble_pixels+game.grid_x_offset, (y*game.marble_pixels)+game.grid_y_offset, game.marble_pixels, game.marble_pixels);
						break;
						
				}
			}
		}
		
		
		// Stock icons are drawn at a fixed 96x96 with the count text 100 units to the right and 72
		// units up, level with the icon.
		batch.draw(Assets.texture_super_marble, game.super_marble_x, game.super_marble_y,96,96);
		Assets.super_marble_font.draw(batch, "x"+game.super_ball_count, game.super_marble_x+100, game.super_marble_y+72);
		
		batch.draw(Assets.texture_color_killer_marble, color_killer_marble_x, color_killer_marble_y,96,96);
		Assets.super_marble_font.draw(batch, "x"+color_killer_ball_count, color_killer_marble_x+100, color_killer_marble_y+72);


		// Advances the colour cycle once more per call, so super orbs change colour every frame
		// even when none are on the board; >= 4 wraps it back to 0.
		game.super_marble_state++;
		if(game.super_marble_state>=4)
			game.super_marble_state=0;
		
		
		float x_scale,y_scale;
		
		// the incoming orb pulses on the pages that explain dropping it
		if(help_screen_state==1 || help_screen_state==3)
		{
			// Keeps the pulsing orb centred on its 96-unit slot: at btn_scale 0.97, x = 492 -
			// 46.56 + 48 = 493.44, truncated to 493, so it shrinks about its middle.
			x=(int)(x_1-96*btn_scale/2+48);
			y=(int)(y_1-96*btn_scale/2+48);
			x_scale=96*btn_scale;
			y_scale=96*btn_scale;
		}
		else
		{
			x=x_1;
			y=y_1;
			x_scale=96;
			y_scale=96;
		}
		
		// Only plain colours 0-3 use the pulsed position and size; the super and lightning cases
		// below draw at the fixed slot and size.
		switch(game.next_marble[0])
		{
			case(0):
				batch.draw(Assets.texture_blue_marble, x,y, x_scale, y_scale);
				break;
			case(1):
				batch.draw(Assets.texture_red_marble, x,y, x_scale, y_scale);
				break;
			case(2):
				batch.draw(Assets.texture_green_marble, x,y, x_scale, y_scale);
				break;
			case(3):
				batch.draw(Assets.texture_lavendar_marble, x,y, x_scale, y_scale);
				break;
			case(4):
				switch(game.super_marble_state)
				{
					case(0):
						batch.draw(Assets.texture_blue_marble, x_1,y_1, 96,96);
						break;
					case(1):
						batch.draw(Assets.texture_red_marble, x_1,y_1, 96,96);
						break;
					case(2):
						batch.draw(Assets.texture_green_marble, x_1,y_1, 96,96);
						break;
					case(3):
						batch.draw(Assets.texture_lavendar_marble, x_1,y_1, 96,96);
						break;
				}
				break;
				
			// The lightning orb is shown as a colour-cycling orb with an 80x80 lightning overlay
			// offset 8 units into the slot.
			case(5):
				switch(game.super_marble_state)
				{
					case(0):
						batch.draw(Assets.texture_blue_marble, x_1,y_1, 96,96);
						break;
					case(1):
						batch.draw(Assets.texture_red_marble, x_1,y_1, 96,96);
						break;
					case(2):
						batch.draw(Assets.texture_green_marble, x_1,y_1, 96,96);
						break;
					case(3):
						batch.draw(Assets.texture_lavendar_marble, x_1,y_1, 96,96);
						break;
				}
				
				batch.draw(Assets.texture_lightning, 500,1406, 80,80);
				break;
				
				
		}
		
		// The upper slot never pulses and always uses 96x96 at (492, 1494).
		switch(game.next_marble[1])
		{
			case(0):
				batch.draw(Assets.texture_blue_marble, x_1,y_2, 96, 96);
				break;
			case(1):
				batch.draw(Assets.texture_red_marble, x_1,y_2, 96, 96);
				break;
			case(2):
				batch.draw(Assets.texture_green_marble, x_1,y_2, 96, 96);
				break;
			case(3):
				batch.draw(Assets.texture_lavendar_marble, x_1,y_2, 96, 96);
				break;
			case(4):
				switch(game.super_marble_state)
				{
					case(0):
						batch.draw(Assets.texture_blue_marble, x_1,y_2, 96,96);
						break;
					case(1):
						batch.draw(Assets.texture_red_marble, x_1,y_2, 96,96);
						break;
					case(2):
						batch.draw(Assets.texture_green_marble, x_1,y_2, 96,96);
						break;
					case(3):
						batch.draw(Assets.texture_lavendar_marble, x_1,y_2, 96,96);
						break;
				}
				break;
			
		}
	}
	
	
	
	
	
	
	/**
	 * Draws the grid frame with its bottom-left corner at the grid offsets, so it lines up with
	 * the marbles drawn at the same origin.
	 */
	public void draw_border()
	{
		batch.draw(Assets.texture_game_screen, game.grid_x_offset, game.grid_y_offset);
	}
	
	
	
	
	@Override
	public void render(float delta) 
	{
		// The alpha value has no visible effect on the cleared colour unless the framebuffer is
		// blended later.
		Gdx.gl.glClearColor(0.52f, 0.8f, 0.92f, 0.95f);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		camera.update();

		int text_pixels=20;
		
		// Pulse is advanced before drawing so all buttons drawn this frame share one scale value.
		button_scale();
		
		// The projection must be set before begin so batch coordinates match the 1080x1920 camera.
		batch.setProjectionMatrix(camera.combined);
		batch.begin();
		
		// Backdrop order matters: each later draw covers the earlier ones, ending with the border
		// and the tutorial panel.
		draw_tree();
		draw_bird();
		draw_clouds();
		draw_border();
		
		
		// Panel centred horizontally: x = (1080 - panel width) / 2, bottom edge at 500.
		batch.draw(Assets.texture_tutorial_screen, (1080-Assets.texture_tutorial_screen.getWidth())/2, 500);
		
		
		// Done is polled on every page before the page content. After setScreen returns, the rest
		// of this frame still runs, including batch.end.
		if(check_done_button()==1)
		{
			help_screen_state=0;
			game.setScreen(game.game_screen);
		}
		
		String temp;
		float fontx;

		
		// Pages before 7 show one lightning orb in stock; the later pages set it to 0.
		color_killer_ball_count=1;
		// Each page rebuilds its demo board every frame, so the board always shows the page's
		// fixed layout regardless of what the game or other pages left in it.
		switch(help_screen_state)
		{
			case(0):
				make_game_board(0);
				draw_marbles();
				
				
				// Each text line is centred by measuring its width: x = (1080 - width) / 2. Lines
				// step down by text_pixels * 3 = 60 units, so page 0 runs from y 1100 to 1100 -
				// 480 = 620.
				temp="The objective is to clear";
				fontx=Assets.coin_font.getBounds(temp).width;
				Assets.coin_font.draw(batch, temp, (1080-fontx)/2, 1100);
				
				temp="the orbs at the bottom of";
				fontx=Assets.coin_font.getBounds(temp).width;
				Assets.coin_font.draw(batch, temp, (1080-fontx)/2, 1100-text_pixels*3);
				
				temp="the screen using incoming";
				fontx=Assets.coin_font.getBounds(temp).width;
				Assets.coin_font.draw(batch, temp, (1080-fontx)/2, 1100-text_pixels*6);
				

				temp="orbs from the top.  Every so";
				fontx=Assets.coin_font.getBounds(temp).width;
				Assets.coin_font.draw(batch, temp, (1080-fontx)/2, 1100-text_pixels*9);
				
				temp="many seconds, a new row of";
				fontx=Assets.coin_font.getBounds(temp).width;
				Assets.coin_font.draw(batch, temp, (1080-fontx)/2, 1100-text_pixels*12);
				
				temp="orbs will appear from the";
				fontx=Assets.coin_font.getBounds(temp).width;
				Assets.coin_font.draw(batch, temp, (1080-fontx)/2, 1100-text_pixels*15);
				
				
				
				temp="bottom.  Once the orbs";
				fontx=Assets.coin_font.getBounds(temp).width;
				Assets.coin_font.draw(batch, temp, (1080-fontx)/2, 1100-text_pixels*18);
				

				temp="reach the top...";
				fontx=Assets.coin_font.getBounds(temp).width;
				Assets.coin_font.draw(batch, temp, (1080-fontx)/2, 1100-text_pixels*21);
				
				temp="GAME OVER!!!";
				fontx=Assets.coin_font.getBounds(temp).width;
				Assets.coin_font.draw(batch, temp, (1080-fontx)/2, 1100-text_pixels*24);
				
				
				// Page 0 has no back button; forward is its only navigation.
				if(check_forward_button()==1)
					help_screen_state++;

				
				break;
				
			case(1):
				make_game_board(0);
				
				draw_marbles();
				
				
				temp="The orbs at the bottom";
				fontx=Assets.coin_font.getBounds(temp).width;
				Assets.coin_font.draw(batch, temp, (1080-fontx)/2, 1100-text_pixels*2);
				
				temp="can be cleared by";
				fontx=Assets.coin_font.getBounds(temp).width;
				Assets.coin_font.draw(batch, temp, (1080-fontx)/2, 1100-text_pixels*5);
				
				temp="placing incoming orbs";
				fontx=Assets.coin_font.getBounds(temp).width;
				Assets.coin_font.draw(batch, temp, (1080-fontx)/2, 1100-text_pixels*8);
				

				temp="to match 3 or more of";
				fontx=Assets.coin_font.getBounds(temp).width;
				Assets.coin_font.draw(batch, temp, (1080-fontx)/2, 1100-text_pixels*11);
				
				temp="the same color in a";
				fontx=Assets.coin_font.getBounds(temp).width;
				Assets.coin_font.draw(batch, temp, (1080-fontx)/2, 1100-text_pixels*14);
				
				temp="row or column.";
				fontx=Assets.coin_font.getBounds(temp).width;
				Assets.coin_font.draw(batch, temp, (1080-fontx)/2, 1100-text_pixels*17);

				if(check_forward_button()==1)
					help_screen_state++;
				
				if(check_back_button()==1)
					help_screen_state--;
				
				break;
				
			case(2):
				make_game_board(0);
				
				// The finger is drawn before the marbles here, so any orb drawn at the same spot
				// covers it; later pages draw the finger last.
				pointer_x=450;
				pointer_y=400;
				
				draw_finger();
				
				draw_marbles();
				

				temp="Drop the incoming orb";
				fontx=Assets.coin_font.getBounds(temp).width;
				Assets.coin_font.draw(batch, temp, (1080-fontx)/2, 1100-text_pixels*2);
				
				temp="shown on top to the";
				fontx=Assets.coin_font.getBounds(temp).width;
				Assets.coin_font.draw(batch, temp, (1080-fontx)/2, 1100-text_pixels*5);
				
				temp="column you want by";
				fontx=Assets.coin_font.getBounds(temp).width;
				Assets.coin_font.draw(batch, temp, (1080-fontx)/2, 1100-text_pixels*8);
				
				
				
				temp="tapping the screen.";
				fontx=Assets.coin_font.getBounds(temp).width;
				Assets.coin_font.draw(batch, temp, (1080-fontx)/2, 1100-text_pixels*11);

				if(check_forward_button()==1)
					help_screen_state++;
				
				if(check_back_button()==1)
					help_screen_state--;
				
				break;
				
				
		// Layout 1 opens a gap in column 3; the pulsing green incoming orb points at where to drop
		// it.
		case(3):
			make_game_board(1);
			
			pointer_x=450;
			pointer_y=200;
			
			draw_finger();
			
			draw_marbles();
			

			temp="Make combinations to earn";
			fontx=Assets.coin_font.getBounds(temp).width;
			Assets.coin_font.draw(batch, temp, (1080-fontx)/2, 1100-text_pixels*2);
			
			temp="more points.";
			fontx=Assets.coin_font.getBounds(temp).width;
			Assets.coin_font.draw(batch, temp, (1080-fontx)/2, 1100-text_pixels*5);
			
			// Skipping from multiplier 5 to 11 leaves a blank band of two line heights between the
			// paragraphs.
			temp="You will also receive";
			fontx=Assets.coin_font.getBounds(temp).width;
			Assets.coin_font.draw(batch, temp, (1080-fontx)/2, 1100-text_pixels*11);
			
			temp="a super orb for each";
			fontx=Assets.coin_font.getBounds(temp).width;
			Assets.coin_font.draw(batch, temp, (1080-fontx)/2, 1100-text_pixels*14);
			
			temp="combination.";
			fontx=Assets.coin_font.getBounds(temp).width;
			Assets.coin_font.draw(batch, temp, (1080-fontx)/2, 1100-text_pixels*17);
			
			if(check_back_button()==1)
				help_screen_state--;
			if(check_forward_button()==1)
				help_screen_state++;


			break;
			
			
			
		case(4):
			make_game_board(1);
			
			pointer_x=450;
			pointer_y=200;
			
			draw_marbles();
			draw_finger();
			

			temp="EXAMPLE";
			fontx=Assets.coin_font.getBounds(temp).width;
			Assets.coin_font.draw(batch, temp, (1080-fontx)/2, 1100-text_pixels*2);
			
			temp="Place the green orb here,";
			fontx=Assets.coin_font.getBounds(temp).width;
			Assets.coin_font.draw(batch, temp, (1080-fontx)/2, 1100-text_pixels*8);
			
			temp="this will clear the 3 greens.";
			fontx=Assets.coin_font.getBounds(temp).width;
			Assets.coin_font.draw(batch, temp, (1080-fontx)/2, 1100-text_pixels*11);
			
			temp="The blue will then drop";
			fontx=Assets.coin_font.getBounds(temp).width;
			Assets.coin_font.draw(batch, temp, (1080-fontx)/2, 1100-text_pixels*14);
			
			temp="and clear the 3 blues.";
			fontx=Assets.coin_font.getBounds(temp).width;
			Assets.coin_font.draw(batch, temp, (1080-fontx)/2, 1100-text_pixels*17);
			
			if(check_back_button()==1)
				help_screen_state--;
			if(check_forward_button()==1)
				help_screen_state++;


			break;
			
			
			
		case(5):
			// Layouts 2 and 3 put a super orb (value 4) in the lower incoming slot and stack
			// column 0 eight cells high. The finger at (105, 1350) points at the super orb stock
			// icon.
			make_game_board(2);
			
			pointer_x=105;
			pointer_y=1350;
			draw_marbles();
			draw_finger();
			

			temp="Super orbs are used";
			fontx=Assets.coin_font.getBounds(temp).width;
			Assets.coin_font.draw(batch, temp, (1080-fontx)/2, 1100-text_pixels*2);
			
			temp="to clear an entire column.";
			fontx=Assets.coin_font.getBounds(temp).width;
			Assets.coin_font.draw(batch, temp, (1080-fontx)/2, 1100-text_pixels*5);
			
			temp="Tap the super orb";
			fontx=Assets.coin_font.getBounds(temp).width;
			Assets.coin_font.draw(batch, temp, (1080-fontx)/2, 1100-text_pixels*11);
			
			temp="to make it the next";
			fontx=Assets.coin_font.getBounds(temp).width;
			Assets.coin_font.draw(batch, temp, (1080-fontx)/2, 1100-text_pixels*14);
			
			temp="incoming orb.";
			fontx=Assets.coin_font.getBounds(temp).width;
			Assets.coin_font.draw(batch, temp, (1080-fontx)/2, 1100-text_pixels*17);
			
			
			if(check_back_button()==1)
				help_screen_state--;
			if(check_forward_button()==1)
				help_screen_state++;


			break;
			
			
			
		case(6):
			make_game_board(3);
			
			pointer_x=110;
			pointer_y=950;
			
			draw_marbles();
			draw_finger();
			

			temp="Place the super orb by";
			fontx=Assets.coin_font.getBounds(temp).width;
			Assets.coin_font.draw(batch, temp, (1080-fontx)/2, 1100-text_pixels*2);
			
			temp="tapping on the column";
			fontx=Assets.coin_font.getBounds(temp).width;
			Assets.coin_font.draw(batch, temp, (1080-fontx)/2, 1100-text_pixels*5);
			
			temp="you want to clear.";
			fontx=Assets.coin_font.getBounds(temp).width;
			Assets.coin_font.draw(batch, temp, (1080-fontx)/2, 1100-text_pixels*8);
			
			
			
			if(check_back_button()==1)
				help_screen_state--;
			if(check_forward_button()==1)
				help_screen_state++;

			break;
			
			
			
		// Pages 7 to 10 override the lightning stock count to 0 after render set it to 1.
		case(7):
			// Layout 4 loads a lightning orb (value 5) as the next incoming orb, so the slot shows
			// the cycling colour with the lightning overlay.
			make_game_board(4);
			pointer_x=300;
			pointer_y=1350;
			color_killer_ball_count=0;
			draw_marbles();
			draw_finger();
			

			temp="The lightning orb is";
			fontx=Assets.coin_font.getBounds(temp).width;
			Assets.coin_font.draw(batch, temp, (1080-fontx)/2, 1100-text_pixels*2);
			
			temp="used to clear all orbs";
			fontx=Assets.coin_font.getBounds(temp).width;
			Assets.coin_font.draw(batch, temp, (1080-fontx)/2, 1100-text_pixels*5);
			
			temp="of the same color.";
			fontx=Assets.coin_font.getBounds(temp).width;
			Assets.coin_font.draw(batch, temp, (1080-fontx)/2, 1100-text_pixels*8);
			
			temp="Purchase lightning orbs";
			fontx=Assets.coin_font.getBounds(temp).width;
			Assets.coin_font.draw(batch, temp, (1080-fontx)/2, 1100-text_pixels*14);
			
			temp="at the beginning of the";
			fontx=Assets.coin_font.getBounds(temp).width;
			Assets.coin_font.draw(batch, temp, (1080-fontx)/2, 1100-text_pixels*17);
			
			temp="game with your coins.";
			fontx=Assets.coin_font.getBounds(temp).width;
			Assets.coin_font.draw(batch, temp, (1080-fontx)/2, 1100-text_pixels*20);
			
			if(check_back_button()==1)
				help_screen_state--;
			if(check_forward_button()==1)
				help_screen_state++;

			break;
			
			
			
		case(8):
			// Same board as page 7; only the finger moves, to (338, 400) over the grid.
			make_game_board(4);
			pointer_x=338;
			pointer_y=400;
			color_killer_ball_count=0;
			draw_marbles();
			draw_finger();
			

			temp="Place lightning orb on";
			fontx=Assets.coin_font.getBounds(temp).width;
			Assets.coin_font.draw(batch, temp, (1080-fontx)/2, 1100-text_pixels*2);
			
			temp="the color you want to";
			fontx=Assets.coin_font.getBounds(temp).width;
			Assets.coin_font.draw(batch, temp, (1080-fontx)/2, 1100-text_pixels*5);
			
			temp="clear.";
			fontx=Assets.coin_font.getBounds(temp).width;
			Assets.coin_font.draw(batch, temp, (1080-fontx)/2, 1100-text_pixels*8);
			

			if(check_back_button()==1)
				help_screen_state--;
			if(check_forward_button()==1)
				help_screen_state++;

			break;
			
			
			
			
			
		// Layout 5 is a sparser board with green then red incoming; pages 9 and 10 show no
		// pointer.
		case(9):
			make_game_board(5);
			
			color_killer_ball_count=0;

			draw_marbles();
			

			temp="Coins are earned by the";
			fontx=Assets.coin_font.getBounds(temp).width;
			Assets.coin_font.draw(batch, temp, (1080-fontx)/2, 1100-text_pixels*2);
			
			temp="amount of points you get.";
			fontx=Assets.coin_font.getBounds(temp).width;
			Assets.coin_font.draw(batch, temp, (1080-fontx)/2, 1100-text_pixels*5);
			
			temp="Coins can be used to";
			fontx=Assets.coin_font.getBounds(temp).width;
			Assets.coin_font.draw(batch, temp, (1080-fontx)/2, 1100-text_pixels*11);
			
			temp="purchase super and";
			fontx=Assets.coin_font.getBounds(temp).width;
			Assets.coin_font.draw(batch, temp, (1080-fontx)/2, 1100-text_pixels*14);
			
			temp="lightnig orbs at the";
			fontx=Assets.coin_font.getBounds(temp).width;
			Assets.coin_font.draw(batch, temp, (1080-fontx)/2, 1100-text_pixels*17);
			
			temp="beginning of each game.";
			fontx=Assets.coin_font.getBounds(temp).width;
			Assets.coin_font.draw(batch, temp, (1080-fontx)/2, 1100-text_pixels*20);
			
			if(check_back_button()==1)
				help_screen_state--;
			if(check_forward_button()==1)
				help_screen_state++;

			break;
			
			
			
		case(10):
			make_game_board(5);
			
			color_killer_ball_count=0;

			draw_marbles();
			
			temp="Login to facebook";
			fontx=Assets.coin_font.getBounds(temp).width;
			Assets.coin_font.draw(batch, temp, (1080-fontx)/2, 1100-text_pixels*2);
			
			temp="to see your friends'";
			fontx=Assets.coin_font.getBounds(temp).width;
			Assets.coin_font.draw(batch, temp, (1080-fontx)/2, 1100-text_pixels*5);
			
			temp="scores.";
			fontx=Assets.coin_font.getBounds(temp).width;
			Assets.coin_font.draw(batch, temp, (1080-fontx)/2, 1100-text_pixels*8);
		
			temp="HAVE FUN!!!";
			fontx=Assets.coin_font.getBounds(temp).width;
			Assets.coin_font.draw(batch, temp, (1080-fontx)/2, 1100-text_pixels*14);
			
			
			
			if(check_back_button()==1)
				help_screen_state--;
			// Forward on the last page leaves the tutorial and resets the page so the next visit
			// starts at page 0.
			if(check_forward_button()==1)
			{
				help_screen_state=0;
				game.setScreen(game.game_screen);
			}

			break;
			
			
			

			
		}

		batch.end();
	}
	
	
	
	
	
		
	/**
	 * Writes one of six fixed demo layouts (0 to 5) into game.game_board and game.next_marble.
	 * Each layout first fills every cell with 10, which draw_marbles leaves empty, then sets
	 * individual cells; any other state value changes nothing. Indices reach [7][7], so game_board
	 * must be at least 8x8 or the writes throw ArrayIndexOutOfBoundsException.
	 */
	public void make_game_board(int state)
	{
		switch(state)
		{
		
		//# 0 #
		case(0):
			
			
			for(int y=0;y<game.max_grid_y;y++)
			{
				for(int x=0;x<game.max_grid_x;x++)
				{
					game.game_board[x][y]=10;
				}
			}

			
			// Row 0 is the bottom row on screen; rows 0-2 form the base three-row stack shared,
			// with changes, by the later layouts.
			game.game_board[0][0]=1;
			game.game_board[1][0]=3;
			game.game_board[2][0]=2;
			game.game_board[3][0]=3;
			game.game_board[4][0]=1;
			game.game_board[5][0]=0;
			game.game_board[6][0]=3;
			game.game_board[7][0]=2;
			

			game.game_board[0][1]=2;
			game.game_board[1][1]=3;
			game.game_board[2][1]=2;
			game.game_board[3][1]=1;
			game.game_board[4][1]=2;
			game.game_board[5][1]=0;
			game.game_board[6][1]=0;
			game.game_board[7][1]=1;
			

			game.game_board[0][2]=2;
			game.game_board[1][2]=2;
			game.game_board[2][2]=1;	
			game.game_board[3][2]=1;
			game.game_board[4][2]=0;
			game.game_board[5][2]=2;
			game.game_board[6][2]=3;
			game.game_board[7][2]=1;
			
			
			// Incoming orbs: red in the lower slot, green above it (colour codes as in
			// draw_marbles).
			game.next_marble[0]=1;
			game.next_marble[1]=2;
			
			break;
		
		//# 1 #
		case(1):
			
			
			for(int y=0;y<game.max_grid_y;y++)
			{
				for(int x=0;x<game.max_grid_x;x++)
				{
					game.game_board[x][y]=10;
				}
			}

			
			game.game_board[0][0]=1;
			game.game_board[1][0]=3;
			game.game_board[2][0]=2;
			game.game_board[3][0]=3;
			game.game_board[4][0]=1;
			game.game_board[5][0]=0;
			game.game_board[6][0]=3;
			game.game_board[7][0]=2;
			

			game.game_board[0][1]=2;
			game.game_board[1][1]=3;
			game.game_board[2][1]=2;
			// Setting [3][1] to 10 and [3][2] and [3][3] to 6 leaves column 3 empty from row 1 up,
			// since 6 also matches no draw case.
			game.game_board[3][1]=10;
			game.game_board[4][1]=2;
			game.game_board[5][1]=0;
			game.game_board[6][1]=0;
			game.game_board[7][1]=1;
			

			game.game_board[0][2]=2;
			game.game_board[1][2]=2;
			game.game_board[2][2]=1;	
			game.game_board[3][2]=6;
			game.game_board[4][2]=0;
			game.game_board[5][2]=2;
			game.game_board[6][2]=3;
			game.game_board[7][2]=1;
			
			game.game_board[3][3]=6;
			
			
			// Both incoming orbs are green, matching the page 4 example of dropping a green into
			// the gap.
			game.next_marble[0]=2;
			game.next_marble[1]=2;
			
			break;
			
			
			//# 2 #
		case(2):
			for(int y=0;y<game.max_grid_y;y++)
			{
				for(int x=0;x<game.max_grid_x;x++)
				{
					game.game_board[x][y]=10;
				}
			}
			
			game.game_board[0][0]=1;
			game.game_board[1][0]=3;
			game.game_board[2][0]=2;
			game.game_board[3][0]=3;
			game.game_board[4][0]=1;
			game.game_board[5][0]=0;
			game.game_board[6][0]=3;
			game.game_board[7][0]=2;
			
			// Only some row 1 and row 2 cells are set in this layout; [4][1], [2][2], [4][2],
			// [5][2] and [6][2] keep the cleared 10 and show as empty.
			game.game_board[0][1]=2;
			game.game_board[1][1]=3;
			game.game_board[3][1]=10;
			game.game_board[7][1]=1;
			
			game.game_board[0][2]=2;
			game.game_board[1][2]=2;
			// This write lands in row 1, not row 2, so [2][1] ends up red.
			game.game_board[2][1]=1;	
			game.game_board[3][2]=6;
			game.game_board[5][1]=2;
			game.game_board[6][1]=3;
			game.game_board[7][2]=1;
			
			// Column 0 is stacked from row 0 to row 7, giving the tall column that the super orb
			// pages point at.
			game.game_board[0][3]=3;
			game.game_board[0][4]=2;
			game.game_board[0][5]=2;
			game.game_board[0][6]=1;
			game.game_board[0][7]=3;
			
			// Value 4 in the lower slot makes it a colour-cycling super orb, with lavender waiting
			// above.
			game.next_marble[0]=4;
			game.next_marble[1]=3;
			
			break;
			
			
			
		//# 3 #
			
		case(3):
			// Writes exactly the same cells and incoming orbs as layout 2, so pages 5 and 6 show
			// identical boards.
			for(int y=0;y<game.max_grid_y;y++)
			{
				for(int x=0;x<game.max_grid_x;x++)
				{
					game.game_board[x][y]=10;
				}
			}
			
			game.game_board[0][0]=1;
			game.game_board[1][0]=3;
			game.game_board[2][0]=2;
			game.game_board[3][0]=3;
			game.game_board[4][0]=1;
			game.game_board[5][0]=0;
			game.game_board[6][0]=3;
			game.game_board[7][0]=2;
			
			game.game_board[0][1]=2;
			game.game_board[1][1]=3;
			game.game_board[3][1]=10;
			game.game_board[7][1]=1;
			
			game.game_board[0][2]=2;
			game.game_board[1][2]=2;
			game.game_board[2][1]=1;	
			game.game_board[3][2]=6;
			game.game_board[5][1]=2;
			game.game_board[6][1]=3;
			game.game_board[7][2]=1;
			
			game.game_board[0][3]=3;
			game.game_board[0][4]=2;
			game.game_board[0][5]=2;
			game.game_board[0][6]=1;
			game.game_board[0][7]=3;
			
			game.next_marble[0]=4;
			game.next_marble[1]=3;
			
			break;
		
			
			
		//# 4 #
		case(4):
			
			for(int y=0;y<game.max_grid_y;y++)
			{
				for(int x=0;x<game.max_grid_x;x++)
				{
					game.game_board[x][y]=10;
				}
			}
			
			// Layout 4 leaves column 0 fully empty by never writing column 0 after the clear.
			game.game_board[1][0]=3;
			game.game_board[2][0]=2;
			game.game_board[3][0]=3;
			game.game_board[4][0]=1;
			game.game_board[5][0]=0;
			game.game_board[6][0]=3;
			game.game_board[7][0]=2;
			
			game.game_board[1][1]=3;
			game.game_board[3][1]=10;
			game.game_board[7][1]=1;
			
			game.game_board[1][2]=2;
			game.game_board[2][1]=1;	
			game.game_board[3][2]=6;
			game.game_board[5][1]=2;
			game.game_board[6][1]=3;
			game.game_board[7][2]=1;
			
			// A lightning orb (value 5) is next, with green waiting above.
			game.next_marble[0]=5;
			game.next_marble[1]=2;
			
			
			break;
		
			
			
		//# 5 #
		case(5):
			
			for(int y=0;y<game.max_grid_y;y++)
			{
				for(int x=0;x<game.max_grid_x;x++)
				{
					game.game_board[x][y]=10;
				}
			}
			
			// Layout 5 keeps only eleven cells near the bottom, mostly 0-3 colours and one 6 that
			// shows as empty.
			game.game_board[1][0]=3;
			game.game_board[2][0]=2;
			game.game_board[3][0]=3;
			game.game_board[5][0]=0;
			game.game_board[6][0]=3;
			game.game_board[7][0]=2;
			
			game.game_board[1][1]=3;
			game.game_board[1][2]=2;
			game.game_board[3][2]=6;
			game.game_board[5][1]=2;
			game.game_board[6][1]=3;
			
			
			
			game.next_marble[0]=2;
			game.next_marble[1]=1;
			
			
			break;
		
			
			
			
		}

	}
	
	

	

	/**
	 * Plays the shared thump at a volume chosen by game.sound: 1 is 0.15, 2 is 0.3, 3 is 0.6. Any
	 * other value, or a nonzero game.mute, plays nothing.
	 */
	public void play_buttonpressedsound()
	{
		if(game.mute==0)
		{
			switch(game.sound)
			{
				case(1):
					Assets.thump_sound.play(.15f);
					break;
				case(2):
					Assets.thump_sound.play(.3f);
					break;
				case(3):
					Assets.thump_sound.play(.6f);
					break;
			}
		}
	}
	
	
	
	
	
	
	
	
	
	
	/**
	 * No resize handling is needed: the fixed 1080x1920 camera stretches to whatever the window
	 * size is.
	 */
	@Override
	public void resize(int width, int height){}

	@Override
	public void show() 
	{
		// Loaded on every show and released in hide.
		texture_background = new Texture(Gdx.files.internal("menu/loadscreen-small.png")); 
		// The sprite wraps the texture rather than holding its own copy, so it becomes unusable
		// once hide disposes the texture.
		sprite_background = new Sprite(texture_background); 
	}

	@Override
	public void hide(){
		// Paired with show: each show creates a new texture and each hide releases it.
		texture_background.dispose();
	}

	@Override
	public void pause() 
	{
		// Stops the background music when the app is paused; resume does not restart it here.
		Assets.play_background_sound.stop();
	}

	@Override
	public void resume(){}

	@Override
	public void dispose()
	{
		texture_background.dispose(); 
		// Releases the batch created in the constructor; after this the screen cannot render
		// again.
		batch.dispose();
	}
}
