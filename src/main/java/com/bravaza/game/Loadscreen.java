/*
 * Shows the loading screen and prepares saved game state before handing over to the start screen.
 * Each render frame advances two independent state machines. login_state loads or creates the
 * settings file, uploads a pending high score through an asynchronous callback, then waits before
 * saving and switching screens. state cycles the number of dots in the "LOADING" text on a timer.
 * show loads a background texture that dispose releases.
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

public class Loadscreen implements Screen
{
	MyGame game;
	int title_page_x = 0;
	int title_page_y = 0;
	/**
	 * Milliseconds between steps of the dot animation, so the four steps repeat every 2000 ms.
	 */
	int delay_time = 500;
	long previous_time = System.currentTimeMillis();
	long start_time;
	long startup_time;
	long timeout_count;
	int state = 0;
	/**
	 * Progress of loading: 0 reads or creates settings, 1 starts an upload, 2 waits for its
	 * callback, and 20 waits out the delay and leaves this screen.
	 */
	int login_state = 0;
	boolean request_facebook_login = false;
	int temp_facebook_score;
	int load_file_state = 0;
	int snail_state = 0;
	int snail_delay_time = 100;
	long snail_previous_time = 0;
	int forward =0;
	OrthographicCamera camera;
	SpriteBatch batch;
		
	public static Texture texture_background;
	public static Sprite sprite_background;
	
	
	
	
	
	public Loadscreen(final MyGame game)
	{
		this.game = game;
		
		camera = new OrthographicCamera();
		// Fixed 1080x1920 portrait coordinates with y pointing up, so draw positions do not depend
		// on the device size.
		camera.setToOrtho(false, 1080f, 1920f);
		batch = new SpriteBatch();
	
	}
	
	@Override
	public void render(float delta) 
	{
		Gdx.gl.glClearColor(0.52f,0.80f, 0.92f, 0.95f);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		camera.update();
		batch.setProjectionMatrix(camera.combined);	
		float fontx;
		
		switch(login_state)
		{
		case 0:
			System.out.println("Opening File");
			// A missing settings file means a first run, so defaults are filled in and saved at
			// once, and the next launch reads them instead.
			if(game.FileManagement.exists() == false)
			{
				//Global High Score
				game.high_score = 0;
				//Facebook_Status
				game.facebook_login = 0;
				//Score History
				for(int i =0; i<10; i++ )
				{
					game.score_history[i] = 0;
				}
				//Level High Score
				for(int i=0; i<50; i++)
				{
					for(int j=0; j<10; j++)
					{
						game.levels_high_score[i][j] = 100000000;
						game.levels_played_flag[i] = 0;
						game.levels_high_score_sent_flag[i] = 0;
					}
				}
				
				//Coins
				game.coins = 30000; 
				//Games Completed
				game.games_played = 0; 
				//Rate Me
				game.rate_flag = 0;
				//UserName
				game.user_name = "";
				//High score sent flag
				game.high_score_sent = 1;
				//Music and sound
				game.music = 2;
				game.sound = 2;
				game.save_settings();
			}
			else
			{
				game.get_settings();
			}
			// The one-second delay in state 20 is counted from here, after settings are loaded,
			// not from construction.
			start_time = System.currentTimeMillis();
			snail_previous_time = System.currentTimeMillis();
			login_state = 1;
			break;

		case 1:
			// A high score that no earlier upload delivered is sent once; the answer or the
			// failure moves on to state 20. A fresh file sets high_score_sent to 1, so first runs
			// pass straight there.
			if(game.high_score_sent == 0)
			{	
				login_state = 2;
				// The callback runs later, while render keeps drawing frames in state 2.
				// high_score_sent becomes 1 only on a response, so after a failure it stays 0 and
				// the upload is tried again on the next launch.
				game.send_high_score(new Net.HttpResponseListener() {
					public void handleHttpResponse(Net.HttpResponse httpResponse) {
						System.out.println(httpResponse.getResultAsString());
						game.high_score_sent = 1;
						login_state = 20;
					}

					public void failed(Throwable t) {
						System.out.println("failed");
						login_state = 20;
					}

					public void cancelled() {
						login_state = 20;
					}
				});
				break;
			}
			login_state = 20;
			break;

		case 2:
			//waiting for upload
			break;

		case 20:
			//wait for time out
			if((start_time + 1000 ) < System.currentTimeMillis())
			{
				game.save_settings();
				// Only previous_screen values 0, 1 and 4 lead to the start screen. Any other value
				// keeps this screen in state 20, saving settings on every frame.
				if(game.previous_screen == 0 || game.previous_screen == 1)
				{
					game.previous_screen = 0;
					game.setScreen(game.startscreen);
					game.loadscreen.dispose();
				}
				else
				{
					if(game.previous_screen == 4)
					{
						game.previous_screen = 0;
						game.setScreen(game.startscreen);
						game.loadscreen.dispose();
					}
				}
			}
			break;
		}
		batch.begin();
		

		
		batch.draw(Assets.texture_background,0 ,0);
		// Centres the title horizontally: a title 800 wide gives x = (1080 - 800) / 2 = 140.
		batch.draw(Assets.texture_zenvivia_title,(1080-Assets.texture_zenvivia_title.getWidth())/2, 1450);
		switch (state)
		{
		case 0:
			Assets.score_board_font.draw(batch, "LOADING.",400,game.resolution_y/2+200);
			break;
			
		case 1:
			Assets.score_board_font.draw(batch, "LOADING..",400,game.resolution_y/2+200);
			break;
			
		case 2:
			Assets.score_board_font.draw(batch, "LOADING...",400,game.resolution_y/2+200);
			break;
			
		case 3:
			Assets.score_board_font.draw(batch, "LOADING....",400,game.resolution_y/2+200);
			break;
			
		}
		
		// Moves the dot count 0, 1, 2, 3 and back to 0, one step each time delay_time has passed.
		if((previous_time + delay_time) < System.currentTimeMillis())
		{
			if(state == 3)
				state = 0;
			else
				state++;
			previous_time = System.currentTimeMillis();
		}
		// Only state 20 is above 9, so "Welcome" appears once any upload has finished.
		if(login_state > 9 )
		{
			fontx = Assets.score_board_font.getBounds("Welcome").width;
			Assets.score_board_font.draw(batch, "Welcome",(1080f-fontx)/2,1350);
		}
		
		batch.end();
		
	}

	@Override
	public void resize(int width, int height) {
				
		
	}
	

	@Override
	public void show()
	{
		// Loaded on every show and released in dispose.
		texture_background = new Texture(Gdx.files.internal("menu/loadscreen-small.png"));
		sprite_background = new Sprite(texture_background);
		
	}

	@Override
	public void hide() {
		
		
	}

	@Override
	public void pause() {
		
		
	}

	@Override
	public void resume() {
		
		
	}

	@Override
	public void dispose() {
		texture_background.dispose();		
		
	}
	

}
