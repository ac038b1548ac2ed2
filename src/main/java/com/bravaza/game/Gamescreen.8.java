package com.bravaza.game;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.text.NumberFormat;
import java.util.Locale;

/**
 * Every draw call here goes through batch, so all drawing methods must run between the batch's
 * begin and end.
 */
public class Gamescreen implements Screen {
	SpriteBatch batch;
	MyGame game;
	int points;
	int score;
	
	//For printing the level
	int level=1;
	//Button press animation timing and scale
	int button_time=250;
	/**
	 * Shop buttons use this shorter delay before a press counts.
	 */
	int buying_button_time=150;
	double button_pressed_scale=1.15;
	double buying_pressed_scale=1.05;
	
	//Level and super ball display state
	int previous_level=0;
	/**
	 * 0 waits for a level change. 1 shows the level for 3000 ms.
	 */
	int print_level_state=0;
	long print_level_state_time = 0;
	int previous_super_ball_count=0;
	
	int combination_state=0;
	long combination_state_time = 0;
	
	int buy_start_btn_x=540;
	int buy_start_btn_y=600;
	int buy_start_btn_state=0;
	long buy_start_btn_time;
	
	float buy_menu_btn_scale=1;
	int buy_menu_btn_x=440;
	int buy_menu_btn_y=150;
	int buy_menu_btn_state=0;
	long buy_menu_btn_time;
	
	int buy_super_orb_btn_x=540;
	int buy_super_orb_btn_y=950;
	int buy_super_orb_btn_state=0;
	long buy_super_orb_btn_time;
	
	int buy_lightning_orb_btn_x=540;
	int buy_lightning_orb_btn_y=800;
	int buy_lightning_orb_btn_state=0;
	long buy_lightning_orb_btn_time;
	
	String temp;

	/**
	 * Returns 1 once per press, and only after the enlarged image has been shown for button_time
	 * ms. Every other frame returns 0. Touches are ignored while the state is 1 or 2. It must run
	 * every frame inside batch begin and end, because state 0 also draws the idle button.
	 */
	public int check_menu_btn(float x_key,float y_key,boolean just_touched){
		float x,y, width, height;
		x=buy_menu_btn_x; y=buy_menu_btn_y; 
		width=Assets.texture_back_btn.getWidth(); height=Assets.texture_back_btn.getHeight();
		if(buy_menu_btn_state==0){
			draw_menu_btn();
			// The stored position is the button's centre, so the hit box runs half the unscaled
			// texture size each way from it.
			if(x_key>=x-width/2 && x_key<=width/2+x && y_key<=height/2+y && y_key>=y-height/2){
				if(just_touched){
					play_buttonpressedsoundsound();
					buy_menu_btn_state=1;
					return 0;
				}
			}
		}else{
			if(buy_menu_btn_state==1){
				// The enlarged image stays centred. Example: a 100 px wide texture at 1.15 is 115
				// wide, drawn from 440 - 57.5, truncated to 382.
				x=(int)(buy_menu_btn_x-Assets.texture_back_btn.getWidth()*button_pressed_scale/2);
				y=(int)(buy_menu_btn_y-Assets.texture_back_btn.getHeight()*button_pressed_scale/2);
				batch.draw(Assets.texture_back_btn,x,y,
						(float)(Assets.texture_back_btn.getWidth()*button_pressed_scale),
						(float)(Assets.texture_back_btn.getHeight()*button_pressed_scale));
				buy_menu_btn_time=System.currentTimeMillis();
				buy_menu_btn_state=2;
			}else{
				if(buy_menu_btn_state==2){
					x=(int)(buy_menu_btn_x-Assets.texture_back_btn.getWidth()*button_pressed_scale/2);
					y=(int)(buy_menu_btn_y-Assets.texture_back_btn.getHeight()*button_pressed_scale/2);
					batch.draw(Assets.texture_back_btn,x,y,
							(float)(Assets.texture_back_btn.getWidth()*button_pressed_scale),
							(float)(Assets.texture_back_btn.getHeight()*button_pressed_scale));
					if(buy_menu_btn_time+button_time<System.currentTimeMillis()){
						buy_menu_btn_state=0;
						return 1;
					}
				}
			}
		}
		return 0;
	}
	public void draw_start_btn(){
		// buy_menu_btn_scale is the resting scale for the start and shop buttons as well.
		int x=(int)(buy_start_btn_x-Assets.texture_start_btn.getWidth()*buy_menu_btn_scale/2);
		int y=(int)(buy_start_btn_y-Assets.texture_start_btn.getHeight()*buy_menu_btn_scale/2);
		batch.draw(Assets.texture_start_btn,x,y,
				Assets.texture_start_btn.getWidth()*buy_menu_btn_scale,Assets.texture_start_btn.getHeight()*buy_menu_btn_scale);
	}
	
	public int check_start_btn(float x_key,float y_key,boolean just_touched){
		float x,y, width, height;
		x=buy_start_btn_x; y=buy_start_btn_y; 
		width=Assets.texture_start_btn.getWidth(); height=Assets.texture_start_btn.getHeight();
		if(buy_start_btn_state==0){
			draw_start_btn();
			if(x_key>=x-width/2 && x_key<=width/2+x && y_key<=height/2+y && y_key>=y-height/2){
				if(just_touched){
					play_buttonpressedsoundsound();
					buy_start_btn_state=1;
					return 0;
				}
			}
		}else{
			if(buy_start_btn_state==1){
				x=(int)(buy_start_btn_x-Assets.texture_start_btn.getWidth()*button_pressed_scale/2);
				y=(int)(buy_start_btn_y-Assets.texture_start_btn.getHeight()*button_pressed_scale/2);
				batch.draw(Assets.texture_start_btn,x,y,
						(float)(Assets.texture_start_btn.getWidth()*button_pressed_scale),
						(float)(Assets.texture_start_btn.getHeight()*button_pressed_scale));
				buy_start_btn_time=System.currentTimeMillis();
				buy_start_btn_state=2;
			}else{
				if(buy_start_btn_state==2){
					x=(int)(buy_start_btn_x-Assets.texture_start_btn.getWidth()*button_pressed_scale/2);
					y=(int)(buy_start_btn_y-Assets.texture_start_btn.getHeight()*button_pressed_scale/2);
					batch.draw(Assets.texture_start_btn,x,y,
							(float)(Assets.texture_start_btn.getWidth()*button_pressed_scale),
							(float)(Assets.texture_start_btn.getHeight()*button_pressed_scale));
					if(buy_start_btn_time+button_time<System.currentTimeMillis()){
						buy_start_btn_state=0;
						return 1;
					}
				}
			}
		}
		return 0;
	}
	
	public void draw_coin(){
			batch.draw(Assets.texture_coin,350,1260,100,127);
			// Locale.US fixes the grouping to commas on every device. Example: 1234567 becomes
			// "1,234,567".
			Assets.coin_font.draw(batch,": "+NumberFormat.getNumberInstance(Locale.US).format(game.coins),470,1350);
	}
	
	//Super marble
	public void draw_super_marble_buy(){
			int x=(int)(buy_super_orb_btn_x-Assets.texture_super_ball_buy_icon.getWidth()*buy_menu_btn_scale/2);
			int y=(int)(buy_super_orb_btn_y-Assets.texture_super_ball_buy_icon.getHeight()*buy_menu_btn_scale/2);
			batch.draw(Assets.texture_super_ball_buy_icon,x,y,
					Assets.texture_super_ball_buy_icon.getWidth()*buy_menu_btn_scale,
					Assets.texture_super_ball_buy_icon.getHeight()*buy_menu_btn_scale);
	}
	
	/**
	 * Same press cycle as check_menu_btn, but with coin sound, the smaller buying_pressed_scale
	 * and the shorter buying_button_time.
	 */
	public int check_draw_super_marble_buy(float x_key,float y_key,boolean just_touched){
		float x,y, width, height;
		x=buy_super_orb_btn_x; y=buy_super_orb_btn_y; 
		width=Assets.texture_super_ball_buy_icon.getWidth(); height=Assets.texture_super_ball_buy_icon.getHeight();
		if(buy_super_orb_btn_state==0){
			draw_super_marble_buy();
			if(x_key>=x-width/2 && x_key<=width/2+x && y_key<=height/2+y && y_key>=y-height/2){
				if(just_touched){
					play_coinsound();
					buy_super_orb_btn_state=1;
					return 0;
				}
			}
		}else{
			if(buy_super_orb_btn_state==1){
				x=(int)(buy_super_orb_btn_x-Assets.texture_super_ball_buy_icon.getWidth()*buying_pressed_scale/2);
				y=(int)(buy_super_orb_btn_y-Assets.texture_super_ball_buy_icon.getHeight()*buying_pressed_scale/2);
				batch.draw(Assets.texture_super_ball_buy_icon,x,y,
						(float)(Assets.texture_super_ball_buy_icon.getWidth()*buying_pressed_scale),
						(float)(Assets.texture_super_ball_buy_icon.getHeight()*buying_pressed_scale));
				buy_super_orb_btn_time=System.currentTimeMillis();
				buy_super_orb_btn_state=2;
			}else{
				if(buy_super_orb_btn_state==2){
					x=(int)(buy_super_orb_btn_x-Assets.texture_super_ball_buy_icon.getWidth()*buying_pressed_scale/2);
					y=(int)(buy_super_orb_btn_y-Assets.texture_super_ball_buy_icon.getHeight()*buying_pressed_scale/2);
					batch.draw(Assets.texture_super_ball_buy_icon,x,y,
							(float)(Assets.texture_super_ball_buy_icon.getWidth()*buying_pressed_scale),
							(float)(Assets.texture_super_ball_buy_icon.getHeight()*buying_pressed_scale));
					if(buy_super_orb_btn_time+buying_button_time<System.currentTimeMillis()){
						buy_super_orb_btn_state=0;
						return 1;
					}
				}
			}
		}
		return 0;
	}
	
	//color killer marble
	public void draw_color_killer_marble_buy(){
			int x=(int)(buy_lightning_orb_btn_x-Assets.texture_color_killer_buy_icon.getWidth()*buy_menu_btn_scale/2);
			int y=(int)(buy_lightning_orb_btn_y-Assets.texture_color_killer_buy_icon.getHeight()*buy_menu_btn_scale/2);
			batch.draw(Assets.texture_color_killer_buy_icon,x,y,
					Assets.texture_color_killer_buy_icon.getWidth()*buy_menu_btn_scale,
					Assets.texture_color_killer_buy_icon.getHeight()*buy_menu_btn_scale);
	}
	
	public int check_color_killer_marble_buy(float x_key,float y_key,boolean just_touched){
		float x,y, width, height;
		x=buy_lightning_orb_btn_x; y=buy_lightning_orb_btn_y; 
		width=Assets.texture_color_killer_buy_icon.getWidth(); 
		height=Assets.texture_color_killer_buy_icon.getHeight();
		if(buy_lightning_orb_btn_state==0){
			draw_color_killer_marble_buy();
			if(x_key>=x-width/2 && x_key<=width/2+x && y_key<=height/2+y && y_key>=y-height/2){
				if(just_touched){
					play_coinsound();
					buy_lightning_orb_btn_state=1;
					return 0;
				}
			}
		}else{
			if(buy_lightning_orb_btn_state==1){
				x=(int)(buy_lightning_orb_btn_x-Assets.texture_color_killer_buy_icon.getWidth()*buying_pressed_scale/2);
				y=(int)(buy_lightning_orb_btn_y-Assets.texture_color_killer_buy_icon.getHeight()*buying_pressed_scale/2);
				batch.draw(Assets.texture_color_killer_buy_icon,x,y,
						(float)(Assets.texture_color_killer_buy_icon.getWidth()*buying_pressed_scale),
						(float)(Assets.texture_color_killer_buy_icon.getHeight()*buying_pressed_scale));
				buy_lightning_orb_btn_time=System.currentTimeMillis();
				buy_lightning_orb_btn_state=2;
			}else{
				if(buy_lightning_orb_btn_state==2){
					x=(int)(buy_lightning_orb_btn_x-Assets.texture_color_killer_buy_icon.getWidth()*buying_pressed_scale/2);
					y=(int)(buy_lightning_orb_btn_y-Assets.texture_color_killer_buy_icon.getHeight()*buying_pressed_scale/2);
					batch.draw(Assets.texture_color_killer_buy_icon,x,y,
							(float)(Assets.texture_color_killer_buy_icon.getWidth()*buying_pressed_scale),
							(float)(Assets.texture_color_killer_buy_icon.getHeight()*buying_pressed_scale));
					if(buy_lightning_orb_btn_time+buying_button_time<System.currentTimeMillis()){
						buy_lightning_orb_btn_state=0;
						return 1;
					}
				}
			}
		}
		return 0;
	}
	
	public void print_level(){
		switch(print_level_state){
			case 0:
				// level starts at 1 and previous_level at 0, so the banner also shows right after
				// creation.
				if(previous_level!=level){
					print_level_state++;
					print_level_state_time=System.currentTimeMillis();
				}
				break;
			case 1:
				if(System.currentTimeMillis()>=print_level_state_time+3000){
					print_level_state=0;
					// A level change during the 3000 ms display is absorbed here and does not
					// start a second banner.
					previous_level=level;
					break;
				}
				// Centred on a 1080 px wide layout: the text starts at half the width left over.
				float fontx=Assets.score_font2.getBounds("SPEED: "+level).width;
				Assets.score_font2.draw(batch,"SPEED: "+level, (1080-fontx)/2, 1300);
				break;
		}	
	}
	
	//For score animation
	int score_previous=0;
	
	int score_state1=0;
	long score_state_time1;
	int score_x_position1;
	int score_y_position1;
	int score_last_count1=0;
	
	int score_state2=0;
	long score_state_time2;
	int score_x_position2;
	int score_y_position2;
	int score_last_count2=0;
	
	int score_state3=0;
	int score_x_position3;
	int score_y_position3;
	
	int score_x_position;
	int score_y_position;
	/**
	 * A new score popup takes the first of three slots whose state is 0. When all are busy, the
	 * points are not shown.
	 */
	public void print_score_settings(){
		if(points>0){
		System.out.println("Points: "+points);
			if(score_state1==0){
				score_state1=1;
				// Grid cell to pixel centre: cell * marble_pixels + offset + half a cell. Example:
				// cell 3, 100 px cells, offset 40 gives 390.
				score_x_position1=score_x_position*game.marble_pixels+game.grid_x_offset+game.marble_pixels/2;
				score_y_position1=score_y_position*game.marble_pixels+game.grid_y_offset+game.marble_pixels/2;
			}
			else if(score_state2==0){
				score_state2=1;
				score_x_position2=score_x_position*game.marble_pixels+game.grid_x_offset+game.marble_pixels/2;
				score_y_position2=score_y_position*game.marble_pixels+game.grid_y_offset+game.marble_pixels/2;
			}
			else if(score_state3==0){
				score_state3=1;
				score_x_position3=score_x_position*game.marble_pixels+game.grid_x_offset+game.marble_pixels/2;
				score_y_position3=score_y_position*game.marble_pixels+game.grid_y_offset+game.marble_pixels/2;
			}
		}
	}
	public void print_score_controller(){
		switch(score_state1){
			case 1:
				// The number shown is points as it is on the first controller frame after the slot
				// was claimed, not when print_score_settings ran.
				score_last_count1=points;
				score_state_time1=System.currentTimeMillis();
				score_state1++;
				String text=Integer.toString(score_last_count1);
				float fontx=Assets.score_font3.getBounds(text).width;
				Assets.score_font3.draw(batch,text,score_x_position1-fontx/2,score_y_position1);
				score_previous=score;
				break;
			case 2:
				if(score_state_time1+400<System.currentTimeMillis()){
					score_state1=0;
					break;
				}
				text=Integer.toString(score_last_count1);
				fontx=Assets.score_font3.getBounds(text).width;
				Assets.score_font3.draw(batch,text,score_x_position1-fontx/2,
						(float)(score_y_position1+(System.currentTimeMillis()-score_state_time1)*.4));
				break;
		}
		switch(score_state2){
			case 1:
				score_last_count2=points;
				score_state_time2=System.currentTimeMillis();
				score_state2++;
				String text=Integer.toString(score_last_count2);
				float fontx=Assets.score_font3.getBounds(text).width;
				Assets.score_font3.draw(batch,text,score_x_position2-fontx/2,score_y_position2);
				score_previous=score;
				break;
			case 2:
				if(score_state_time2+400<System.currentTimeMillis()){
					score_state2=0;
					break;
				}
				text=Integer.toString(score_last_count2);
				fontx=Assets.score_font3.getBounds(text).width;
				Assets.score_font3.draw(batch,text,score_x_position2-fontx/2,
						(float)(score_y_position2+(System.currentTimeMillis()-score_state_time2)*.4));
				break;
		}
	}
	
	//for combination
	public void combination_controller(){
		// Only increases of super_ball_count start the banner. Decreases are never shown, because
		// both states compare with a greater-than test.
		switch(combination_state){
			case 0:
				if(game.super_ball_count>previous_super_ball_count){
					//Grab moment
					combination_state_time=System.currentTimeMillis();
					//Enter state 1
					combination_state++;
					//print text
					float fontx=Assets.score_font.getBounds("SUPER BALLS: "+game.super_ball_count).width;
					Assets.score_font.draw(batch,"SUPER BALLS: "+game.super_ball_count, (1080-fontx)/2, 1200);
					//set count for comparison
					previous_super_ball_count=game.super_ball_count;
					play_superballsound();
				}
				break;
			case 1:
				// Each further gain restarts the 1000 ms window and replays the sound, so the
				// banner stays up until one second after the last gain.
				if(game.super_ball_count>previous_super_ball_count){
					//Set super ball count, grab time, and replay sound
					previous_super_ball_count=game.super_ball_count;
					combination_state_time=System.currentTimeMillis();
					play_superballsound();
				}
				if(System.currentTimeMillis()>=combination_state_time+1000){
					combination_state=0;
					break;
				}
				float fontx1=Assets.score_font.getBounds("SUPER BALLS: "+previous_super_ball_count).width;
				Assets.score_font.draw(batch,"SUPER BALLS: "+previous_super_ball_count, (1080-fontx1)/2, 1200);
				break;
		}	
	}
	
	public void remove_super_ball(){
		// Nothing is spent when none are left, or when the next marble is already 4, so repeated
		// calls cannot take two for the same slot.
		if(game.super_ball_count>0 && game.next_marble[0]!=4){
			game.super_ball_count--;
			// Keeping the stored count equal to the spent count lets a later gain back to the old
			// total still register as an increase. Example: 3 spent down to 2 stores 2, so
			// reaching 3 again shows the banner.
			previous_super_ball_count=game.super_ball_count;
			game.next_marble[0]=4;
		}
	}
	
	long world_high_score=0;
	/**
	 * Expects at least three lines, each with at least five space-separated tokens. The fifth
	 * token, with commas removed, is the score shown. Shorter data throws an index exception, and
	 * the raw world_score text is then shown centred instead. While the text is "CONNECTING",
	 * nothing is drawn.
	 */
	public void print_world_scores(){
		try{
			int world_score_y=700;
			int world_score_spacing=65;
			int world_score_x=400;
			if(!game.world_score.equals("CONNECTING")){
				String world_score_string[] = game.world_score.split("\n");
				if(world_score_string!=null){
					for(int i=0;i<3;i++){
						String temp[] = world_score_string[i].split(" ");
						temp[2]=temp[2].replace(":", "");
						temp[4]=temp[4].replace(",", "");
						game.user_name.split(" ");
						String score=Integer.toString(game.high_score);
						// The comparison is text against text. Example: "12,500" becomes "12500"
						// and matches a high_score of 12500.
						if(temp[4].equals(score))
							Assets.score_board_font_red.draw(batch,(i+1)+": "+temp[4],world_score_x,world_score_y-i*world_score_spacing);
						else
							Assets.score_board_font.draw(batch,(i+1)+": "+temp[4],world_score_x,world_score_y-i*world_score_spacing);
					}
					
				}
			}
		}catch(java.lang.IndexOutOfBoundsException e){
			float fontx=Assets.score_board_font.getBounds(game.world_score).width;
			Assets.score_board_font.draw(batch,game.world_score,(1080-fontx)/2, 1020);
		}
	}
	
	/**
	 * Takes the fifth token of the first line as the top world score. If that line has fewer
	 * tokens, the old world_high_score is kept.
	 */
	public void grab_world_score(){
		try{
			if(!game.world_score.equals("CONNECTING")){
				String world_score_string[] = game.world_score.split("\n");
				if(world_score_string!=null){
					String temp[] = world_score_string[0].split(" ");
					temp[2]=temp[2].replace(":", "");
					temp[4]=temp[4].replace(",", "");
					world_high_score=Integer.parseInt(temp[4]);
				}
			}
		}catch(IndexOutOfBoundsException e){}
		
	}
}
