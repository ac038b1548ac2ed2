package com.bravaza.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector3;
import java.util.Random;

public class Gamescreen implements Screen {
	MyGame game;
	SpriteBatch batch;

	int test=0;
	int current_ball_time = start_add_ball_time;

	int pause_on = 0;

	int menu_play_btn_x = 25;

	double timer_percentage = 1;

	int background_sound_on = 0;

	int game_state = 0;

	int scoreboard_updating_state = 0;
	long high_score_update_time;

	public static Random random = new Random();


	long last_update_time = 0;
	long paused_update_marble_time = 0;
	long time_played = 0;
	long last_update = 0;

	long elapsed_time = 0;
	long elapsed_time_start = 0;


	float play_start_sound_location;
	float background_play_sound_location;
	float background_sound_location;


	String high_scores, fb_user_id;
	String[] People;


	/**
	 * Board cells at or above this value count as empty, and placed colours come from 0 to 3.
	 */
	int color_blank = 10;
	int previous_super_ball_count = 0;


	int color_killer_ball_count = 0;
	int color_killer_marble_x=285;
	int color_killer_marble_y=1408;


	public void draw_count_down() {
		int ball_count = 37;


		// Milliseconds since the last marble row; the division below is done in double, so nothing
		// is truncated.
		timer_percentage = System.currentTimeMillis() - last_update_time;

		// fraction of the current ball interval that is still left
		timer_percentage = 1 - (timer_percentage / (current_ball_time));


		// The middle dot, index 18 of 37 at x 537, is the first to go, once more than 1/37 of the
		// interval has passed.
		if (timer_percentage > (1 - (1.00/ball_count))) {

			batch.draw(Assets.texture_blue_circle, 537, 20, 15, 15);
		}


		// Dots i and 36 - i share the threshold 2i/37, so dots vanish from the middle outward;
		// with half the interval left, i from 0 to 9 remain on each side.
		for (int i = 0; i < (ball_count / 2); i++) {
			if (timer_percentage > i * (1.0/ball_count) * 2) {


				batch.draw(Assets.texture_blue_circle, i * 23 + 123, 20, 15, 15);
			}
			if (timer_percentage > i * (1.0/ball_count) * 2) {


				batch.draw(Assets.texture_blue_circle, (ball_count - i - 1) * 23 + 123, 20, 15, 15);
			}
		}
	}

	public void play_background_play_sound() {
		// Stops the menu track so that only one music track plays.
		Assets.main_background_sound.stop();
		if (game.mute == 0) {
			// Level 0 still starts the track, at volume 0; values outside 0 to 3 start nothing.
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



	public void play_background_play_start_sound() {
		Assets.main_background_sound.stop();
		if (game.mute == 0) {
			switch (game.music) {
				case 0:
					Assets.play_ready_set_go_sound_sound.setVolume(0);
					Assets.play_ready_set_go_sound_sound.play();
					break;
				case 1:
					Assets.play_ready_set_go_sound_sound.setVolume(.4f);
					Assets.play_ready_set_go_sound_sound.play();
					break;
				case 2:
					Assets.play_ready_set_go_sound_sound.setVolume(.8f);
					Assets.play_ready_set_go_sound_sound.play();
					break;
				case 3:
					Assets.play_ready_set_go_sound_sound.setVolume(1.0f);
					Assets.play_ready_set_go_sound_sound.play();
					break;
			}
		}
	}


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

	public void play_background_sound() {
		// Pausing instead of stopping keeps the play track's position.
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

	public void play_buttonpressedsoundsound() {
		// Level 0 and mute both keep the effect silent; each effect has its own volume per level.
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

	public int check_menu_button(float x_key, float y_key, boolean just_touched) {
		float x_text = menu_play_btn_x;
		float y_text = menu_play_btn_x;
		float x_image_width = Assets.texture_menu_play_btn.getWidth();
		float y_image_height = Assets.texture_menu_play_btn.getHeight();


		// The hit box is centred on the anchor and spans half the texture size each way; 1 is
		// returned only on a fresh touch.
		if ((x_key >= (x_text - (x_image_width / 2)) && (x_key <= (x_image_width / 2) + x_text) && (y_key <= (y_image_height / 2) + y_text) && (y_key >= y_text - (y_image_height / 2)))) {
			if (just_touched == true) {
				play_buttonpressedsoundsound();
				return 1;
			}
		}

		return 0;
	}

	public int check_super_marble_btn(float x_key, float y_key, boolean just_touched) {
		int fluff = 96;
		float x_text = game.super_marble_x;
		float y_text = game.super_marble_y;
		float x_image_width = 128;
		float y_image_height = 128;


		// The hit area reaches 96 px left of and below the anchor but 128 px right of and above
		// it. The result is always 0.
		if ((x_key >= (x_text - fluff) && (x_key <= x_image_width + x_text) && (y_key <= y_image_height + y_text) && (y_key >= y_text - fluff))) {
			if (just_touched == true) {
				System.out.println("1");

				if (game.next_marble[0] != 5) {
					remove_super_ball();
				}
			}
		}

		return 0;
	}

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
					// A charge is spent only when neither 4 nor 5 is already queued, so repeated
					// taps use up only one charge.
					if (game.next_marble[0] != 5 && game.next_marble[0] != 4) {
						color_killer_ball_count--;
						previous_super_ball_count = game.super_ball_count;
						game.next_marble[0] = 5;
					}
				}
			}
		}

		return 0;
	}


	int check_back_button() {

		Gdx.input.isKeyPressed(Keys.BACK);

		return 0;
	}

	public void check_touch(Vector3 touch, OrthographicCamera camera) {

	}




	public String get_place(int x) {

		String yo = null;

		if (high_scores != null) {

			// Splits again on every call and overwrites People.
			People = high_scores.split("\n");

			// x must not be negative, since a negative index passes this check and throws. An
			// out-of-range x or missing data gives null.
			if (People.length > x) {
				yo = People[x];
			}

			return yo;
		}

		return yo;
	}


	public void get_score_board() {
		// State 4 has no case, so after a failed fetch or without a login this method never
		// requests the board again.
		switch (scoreboard_updating_state) {

			case 0:
				System.out.println("Geting Scores");
				high_score_update_time = System.currentTimeMillis();

				if (game.facebook_login == 1) {
					MyGame.iActivityRequestHandler.initiate_get_scoreboard();
					scoreboard_updating_state = 1;
				} else {
					scoreboard_updating_state = 4;
				}
				break;

			case 1:
				// Status 2 means the data is ready and 10 means failure; any other value keeps
				// polling on the next call.
				if (MyGame.iActivityRequestHandler.get_scorebaord_status() == 2) {
					scoreboard_updating_state = 2;

				} else if (MyGame.iActivityRequestHandler.get_scorebaord_status() == 10) {
					System.out.println("ERROR");
					scoreboard_updating_state = 4;
				}
				break;

			case 2:
				high_scores = MyGame.iActivityRequestHandler.score_board_data();
				fb_user_id = MyGame.iActivityRequestHandler.get_fb_id();
				System.out.println(high_scores);
				scoreboard_updating_state = 3;
				break;


			case 3:
				scoreboard_updating_state = 5;
				break;

			// The 30 seconds count from when the request was started in state 0, not from when the
			// data arrived.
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

	@Override
	public void pause() {
		if (test==0) {
			play_start_sound_location = Assets.play_ready_set_go_sound_sound.getPosition();
			background_play_sound_location = Assets.play_background_sound.getPosition();
			background_sound_location = Assets.main_background_sound.getPosition();

			// Pausing keeps the positions of these two tracks; the main track is stopped instead.
			Assets.play_background_sound.pause();
			Assets.main_background_sound.stop();
			Assets.play_ready_set_go_sound_sound.pause();

			background_sound_on = 0;

			pause_on = 1;


			// Records how far into the current marble interval the pause came.
			paused_update_marble_time = System.currentTimeMillis() - last_update_time;

			// time_played grows only by the span since last_update, and last_update is reset to
			// now so the same span is not added twice.
			time_played += (System.currentTimeMillis() - (last_update));
			last_update = System.currentTimeMillis();

		}
		if(game_state != 6) {
			elapsed_time = System.currentTimeMillis() - elapsed_time_start;
		}
	}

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
			// Rebases the start so that now minus start equals the time counted before the pause;
			// e.g. 40000 ms counted and resumed at T gives a start of T minus 40000. State 6 is
			// left out on both sides.
			elapsed_time_start = System.currentTimeMillis() - elapsed_time;
		}
		// By this point game_state 2 to 4 has already been rewritten to 10 when test is 0, so
		// these cases are reached only when test is nonzero; otherwise the default track plays.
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
	}

	@Override
	public void resize(int width, int height) {

	}

	@Override
	public void hide() {

	}

	public void draw_border() {
		batch.draw(Assets.texture_game_screen, 92, game.grid_y_offset);
	}

	// Shifts the board down one row and fills the top row with new marbles;
	// returns 1 without changes when the last row is already occupied.
	public int add_marbles() {

		for (int row = 0; row < game.max_grid_x; row++) {
			// Any value below color_blank counts as a marble; a filled bottom row stops the shift
			// so nothing is pushed off the board.
			if (game.game_board[row][game.max_grid_y - 1] < color_blank)
				return 1;
		}
		for (int i = (game.max_grid_y - 1); i > 0; i--) {
			for (int j = 0; j < game.max_grid_x; j++) {
				game.game_board[j][i] = game.game_board[j][(i - 1)];
			}
		}

		int i = 0;

		// avoid three equal marbles in a row or column
		for (int j = 0; j < game.max_grid_x; j++) {
			switch (j) {
				case 0:
				case 1:
					game.game_board[j][i] = ((random.nextInt(4)));
					// Rows 1 and 2 are read after the shift, so they hold the marbles just moved
					// down; on an empty board they hold color_blank and never match.
					while (game.game_board[j][i] == game.game_board[j][1] && game.game_board[j][i] == game.game_board[j][2]) {
						game.game_board[j][i] = ((random.nextInt(4)));
					}
					break;
				default:
					game.game_board[j][i] = ((random.nextInt(4)));
					// Each cell excludes at most two colours, one from the two cells below and one
					// from the two to its left, so at least two of the four stay valid and the
					// loop ends.
					while ((game.game_board[j][i] == game.game_board[j][1] && game.game_board[j][i] == game.game_board[j][2]) || (game.game_board[j][i] == game.game_board[j - 1][i] && game.game_board[j][i] == game.game_board[j - 2][i])) {
						game.game_board[j][i] = ((random.nextInt(4)));
					}
					break;
			}
		}
		return 0;
	}

	public void build_game() {
		// Cells must hold color_blank first, since add_marbles returns early when the bottom row
		// holds anything below it.
		for (int y = 0; y < game.max_grid_y; y++) {
			for (int x = 0; x < 8; x++) {
				game.game_board[x][y] = color_blank;
			}
		}

		// Three calls fill the top three rows, and each call pushes the earlier rows down one.
		add_marbles();
		add_marbles();
		add_marbles();

		// The starting queue only holds colours 0 to 3.
		game.next_marble[0] = ((random.nextInt(4)));
		game.next_marble[1] = ((random.nextInt(4)));

	}

}
