package com.bravaza.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class Gamescreen implements Screen {

	MyGame game;
	OrthographicCamera camera;
	SpriteBatch batch;
	
	int points;
	int score;
	int score_x_position;
	int score_y_position;
	int game_state = 0;
	int color_blank = 10;
	
	int super_marble = 4;
	
	int color_killer_marble = 5;
	int color_killer_previous_marble = 10;
	
	int lightning_marble = 6;
	
	int animate_drop_state = 0;
	int super_marble_score = 0;
	
	int combination_counter = 0;
	
	int color_killer_ball_count = 0;
	
	int color_killer_marble_x = 285;
	int color_killer_marble_y = 1408;
	
	
	public void draw_marbles() {
		int x_1 = 492;
		int y_1 = 1398;
		int y_2 = y_1+96;
		
		
		for (int y = 0; y< game.max_grid_y; y++){
			for(int x = 0; x < game.max_grid_x; x++) {
				switch(game.game_board[x][y]) {
					// Cell (x, y) is drawn at x*marble_pixels + grid_x_offset; tags 0 to 3 are
					// plain colors, 4 is the super marble and 5 the color killer.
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
							// The cycle advances once per super marble drawn and again once per
							// frame below, so the displayed color keeps changing; with several
							// super marbles on the board, each one shows a different color in the
							// same frame.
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
	
		// The preview of the next two marbles appears only when game_state is above 1 and is not
		// 20.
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
				case 5: switch(game.super_marble_state){
						case 0: batch.draw(Assets.texture_blue_kill_marble, x_1, y_1, 96, 96); break;
						case 1: batch.draw(Assets.texture_red_kill_marble, x_1, y_1, 96, 96); break;
						case 2: batch.draw(Assets.texture_green_kill_marble, x_1, y_1, 96, 96); break;
						case 3: batch.draw(Assets.texture_lavendar_kill_marble, x_1, y_1, 96, 96); break;
						}
						// The lightning icon is drawn over the first preview slot whenever the
						// next marble is a color killer.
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
	
	public int animate_start_drop(){
		Gdx.gl.glClearColor(0.52f,0.8f, 0.92f, 0.95f);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		camera.update();
		batch.setProjectionMatrix(camera.combined);
		batch.begin();
		// Only colors 0 to 3 are drawn while the board falls in.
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
			// Moves 25 pixels per call. With max_grid_y of 12 the limit is 1152, reached after 47
			// calls, and only then does this return 1.
			animate_drop_state += 25;
			if (animate_drop_state >= (game.max_grid_y*96)){
				return 1;
		}
		return 0;
	}
	
	/**
	 * Returns 1 if any cell is still flagged as moved, otherwise 0.
	 */
	public int check_moved_marbles(){
		for (int x=0;x<game.max_grid_x;x++) 
			for (int y=0;y<game.max_grid_y;y++)
				if (game.moved_piece[x][y] == 1) return 1;
		return 0;
	}
	
	/**
	 * Returns the length of the horizontal run through (x, y) minus one, e.g. 2 for a run from x=2
	 * to x=4. It returns 0 for a lone marble or for any tag of 4 or more.
	 */
	public int check_x_same_marbles(int x, int y) {
		int end_x = x;
		int start_x = x;
		int color = game.game_board[x][y];
		if (color < 4) {
		// Walks left until the color changes or the board edge is passed; start_x keeps the last
		// matching column.
		while (game.game_board[x][y] == color) {
			if (x >= 0) start_x = x;
			x--;
			if (x < 0) break;
		}
		x = end_x;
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
		for (int x=0;x<game.max_grid_x;x++)
			for (int y=0;y<game.max_grid_y;y++)
				if(game.game_board[x][y] == super_marble || game.game_board[x][y] == color_killer_marble ||
					game.game_board[x][y] == lightning_marble){
					xx = x;yy=y;
					super_ball_flag = true;
				}
		if (!super_ball_flag) {
			// Picks the moved marble with the longest horizontal or vertical run. On a tie, the
			// first cell found is kept because the comparison is strict.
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
				// The longer run is removed first; each run counts only if it spans at least three
				// marbles (end minus start of 2 or more).
				if (end_x - start_x >= end_y - start_y) {
					if (end_x-start_x >= 2) {
						clear_moved_marbles_x(start_x,end_x,yy);
						remove_marbles_x(start_x,end_x,yy);
						remove_flag = true;
						count = count + end_x-start_x+1;
					}
					if (end_y-start_y >= 2) {
						clear_moved_marbles_y(start_y,end_y,xx);
						remove_marbles_y(start_y,end_y,xx);
						remove_flag = true;
						count = count + end_y-start_y+1;
					}
				} else if (end_x - start_x < end_y - start_y) {
					if (end_y-start_y >= 2) {
						clear_moved_marbles_y(start_y,end_y,xx);
						remove_marbles_y(start_y,end_y,xx);
						remove_flag = true;
						count = count + end_y-start_y+1;
					}
					if (end_x-start_x >= 2) {
						clear_moved_marbles_x(start_x,end_x,yy);
						remove_marbles_x(start_x,end_x,yy);
						remove_flag = true;
						count = count + end_x-start_x+1;
					}
				}
				if (remove_flag) {
					play_eat_sound();
					}
				else {
					// No run of three was found, so every moved flag is dropped. The next call
					// then sees no moved marbles and returns 0, which ends the cascade.
					clear_moved_marbles();
				}
			}
			// Each chained step multiplies the marbles removed; e.g. 3 marbles with
			// combination_counter 1 give 6 points.
			points = (combination_counter+1) * count;
			
			print_score_settings();
			return count;
		}
		if (super_ball_flag) {
			int y = 0;
			if(game.game_board[xx][yy] == super_marble){
				clear_moved_marbles();
				// Clears the column from row 0 up to the first blank cell, so y ends as the number
				// of cells cleared, capped at max_grid_y.
				while (game.game_board[xx][y] < color_blank) {
					game.game_board[xx][y] = color_blank;
					y++;
					if (y == game.max_grid_y) break;
				}
				score = score + y;
				super_marble_score = super_marble_score + y;
				score_x_position = xx;
				score_y_position = y;
				points = y;
				print_score_settings();
				play_superballsound();
				return 0;
			}
			if(game.game_board[xx][yy] == color_killer_marble){
				int score_temp = 0;
				clear_moved_marbles();
				int color_picked = color_killer_previous_marble;
				game.game_board[xx][yy] = color_blank;
				for(int x=0;x<game.max_grid_x;x++)
				{
					for(y=0;y<game.max_grid_y;y++)
					{
						if(game.game_board[x][y] == color_picked){
							if(y<game.max_grid_y-1){
							// shift the column down and recheck the same cell
							for(int y_temp = y;y_temp < game.max_grid_y-1;y_temp++)
							{
								game.game_board[x][y_temp] = game.game_board[x][y_temp+1];
								// Shifted cells are flagged as moved so the next check can find
								// matches they now form.
								game.moved_piece[x][y_temp] = 1;
							}
							// The cell at y now holds the marble that was above it, so step back
							// and test the same row again; without this, two stacked marbles of
							// the picked color would leave the upper one behind.
							y--;
						} else {
							game.game_board[x][y] = color_blank;
						}
							game.game_board[x][game.max_grid_y-1]  = color_blank;
							score++;
							score_temp++;
						}
					}
				}
				super_marble_score = super_marble_score + (y);
				score_y_position = game.max_grid_y-1;
				points = score_temp;
				print_score_settings();
				play_superballsound();
				// Return code 3 marks a color killer turn; the super and lightning branches return
				// 0.
				return 3;
			}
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
				if (end_x - start_x >= end_y - start_y) {
					if (end_x-start_x >= 2) {
						for(int x = start_x;x < end_x;x++)
							game.game_board_temp[x][yy] = 1;
					}
					if (end_y-start_y >= 2) {
						for(int y = start_y;y < end_y;y++)
							game.game_board_temp[xx][y] = 1;
					}
				} else if (end_x - start_x < end_y - start_y) {
					if (end_y-start_y >= 2) {
						for(int y = start_y;y < end_y;y++)
							game.game_board_temp[xx][y] = 1;
					}
					if (end_x-start_x >= 2) {
						for(int x = start_x;x < end_x;x++)
							game.game_board_temp[x][yy] = 1;
					}
				}
			}
			
			return count;
		}
		return 0;
	}
	public void clear_moved_marbles(){
			for (int x=0;x<game.max_grid_x;x++) 
				for (int y=0;y<game.max_grid_y;y++)
					game.moved_piece[x][y] = 0;
		}
		public void clear_moved_marbles_x(int start,int stop,int y){
			// Here stop is exclusive, while remove_marbles_x includes stop.
			for (int x=start;x<stop;x++)
					game.moved_piece[x][y] = 0;
		}
		public void clear_moved_marbles_y(int start,int stop,int x){
			for (int y=start;y<stop;y++)
					game.moved_piece[x][y] = 0;
		}
		
		public int remove_marbles_x(int start,int stop,int y){
			// The score is scaled by the combo and the super marble meter is not; e.g. start 2,
			// stop 4 and combination_counter 0 add 3 to both.
			score+= (stop-start+1) * (combination_counter+1);
			super_marble_score = super_marble_score + (stop-start+1);
			for (int x=start;x<stop+1;x++) {
			  // gravity: shift the column down over the removed marble
			  for (int y_temp=y;y_temp < game.max_grid_y;y_temp++) {
				if (y_temp+1 == game.max_grid_y) {
					game.game_board[x][y_temp] = color_blank;
				} else {
					game.game_board[x][y_temp] = game.game_board[x][y_temp+1];
					// Only normal colors (below 4) are flagged as moved, so a falling special
					// marble never starts a run search.
					if (game.game_board[x][y_temp] < 4) game.moved_piece[x][y_temp] = 1;
				}
			  }
			}
			return 1;
		}
	
	
}
