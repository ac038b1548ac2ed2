/*
 * Declares the operations shared game code can ask of its host: ads, network checks, sharing,
 * Facebook login, score uploads, high-score and scoreboard requests, and opening a rating screen.
 */
package com.bravaza.game;

public interface IActivityRequestHandler {	

	
	int platform();
	void showAds(boolean show);
	
	void test();
	boolean isNetworkConnected();
	
	void share(int score);
	
	void show();
	void hide();
	
	int facebook_login_state();
	void share_fb(int score);
	void login_facebook();
	void logout_facebook();	
	void upload_fb_score(int score);

	boolean is_facebook_login();

	void publish_score(int score);
	
	/**
	 * Several requests come as a start call plus status and result readers, so a caller starts one
	 * and reads its status later instead of waiting on it.
	 */
	void initiate_get_high_score();
	int get_high_score_status();
	int get_high_score();
	String get_fb_id();

	void initiate_get_scoreboard();
	int  get_scoreboard_status();	
	String get_user_name();	
	String score_board_data();

	void startup_login_facebook();
	void open_rating_screen();
	void postScore(int highscore);

		
	
}
