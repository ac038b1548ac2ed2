/*
 * Loads and holds the images, sounds, music tracks and fonts the game uses, as public static
 * fields that other code reads directly. load() must run first, on the rendering thread after
 * libGDX has started, because it builds Texture objects from packaged files and wraps each in a
 * Sprite, creates Sound and Music objects, and rasterizes several BitmapFonts from one TrueType
 * file. assets_dispose() later frees the native resources behind the fields it names. Each
 * reference field holds null until load() assigns it.
 */
package com.bravaza.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;

/**
 * Has no instance state. Every member is static, so one set of loaded objects is shared by the
 * whole process, and any field read before load() has reached its assignment is still null.
 */
public class Assets {

    /**
     * Each Sprite is paired with the Texture of the same suffix and assigned right after it in
     * load(). A Sprite keeps its own position, size, rotation and tint, so one caller moving or
     * tinting a shared static sprite changes it for every other caller that draws it. Disposing
     * the paired texture leaves the sprite unusable.
     */
    public static Sprite sprite_background, sprite_blue_circle, sprite_start_btn, sprite_share_btn, sprite_menu_btn, sprite_coin;
    public static Sprite sprite_pause_icon, sprite_pointer, sprite_pointer2, sprite_tree, sprite_bird1, sprite_bird2, sprite_game_over, sprite_music_1;
    public static Sprite sprite_sfx_1, sprite_pause_settings_btn, sprite_play_btn, sprite_red_marble, sprite_blue_marble, sprite_green_marble, sprite_lavendar_marble;
    public static Sprite sprite_options_btn, sprite_pause_page, sprite_pause_play_btn, sprite_high_score_btn, sprite_high_score_page;
    public static Sprite sprite_round_play_btn, sprite_round_options_btn, sprite_round_high_score_btn, sprite_round_help_btn;
    public static Sprite sprite_help_btn, sprite_zenvivia, sprite_pause_restart_btn, sprite_settings_page;
    public static Sprite sprite_music_mute_btn, sprite_music_low_btn, sprite_music_med_btn, sprite_music_high_btn, sprite_play_mute, sprite_menu_play_btn;
    /**
     * load() never assigns sprite_sound_mute, so it stays null and drawing it would fail.
     */
    public static Sprite sprite_sound_mute;
    public static Sprite sprite_play_sound, sprite_back_btn, sprite_forward_btn, sprite_history_chosen_btn, sprite_world_chosen_btn;
    public static Sprite sprite_done_btn, sprite_history_btn, sprite_world_btn, sprite_friends_btn, sprite_friends_chosen_btn, sprite_resume_btn;
    public static Sprite sprite_rate_me_btn;
    public static Sprite sprite_red_kill_marble, sprite_blue_kill_marble, sprite_green_kill_marble, sprite_lavendar_kill_marble, sprite_super_marble;
    public static Sprite sprite_classic_btn, sprite_time_challenge_btn, sprite_start_settings_btn, sprite_seashell_marble;
    public static Sprite sprite_game_screen, sprite_cloud, sprite_bg_cloud, sprite_strategy1, sprite_strategy2, sprite_strategy3, sprite_strategy4;
    public static Sprite sprite_strategy5, sprite_strategy6, sprite_strategy7, sprite_strategy8, sprite_lightning, sprite_color_killer_marble, sprite_store;
    public static Sprite sprite_r_star, sprite_l_star, sprite_c_star, sprite_r_star_blank, sprite_l_star_blank, sprite_c_star_blank;
    public static Sprite sprite_back_ground_game, sprite_zenvivia_title, sprite_back, sprite_tutorial_screen, sprite_coming_soon;
    public static Sprite sprite_super_ball_buy_icon, sprite_color_killer_buy_icon, sprite_facebook_login, sprite_facebook_logout, sprite_bird3;
    /**
     * Textures hold GPU memory that the garbage collector does not reclaim. Each one is released
     * only by calling dispose(), which assets_dispose() does for the textures it lists.
     */
    public static Texture texture_background, texture_blue_circle, texture_start_btn, texture_share_btn, texture_menu_btn, texture_coin;
    public static Texture texture_pause_icon, texture_pointer, texture_pointer2, texture_tree, texture_bird1, texture_bird2, texture_game_over, texture_music_1;
    public static Texture texture_sfx_1, texture_pause_settings_btn, texture_play_btn, texture_red_marble, texture_blue_marble, texture_green_marble, texture_lavendar_marble;
    public static Texture texture_options_btn, texture_pause_page, texture_pause_play_btn, texture_high_score_btn, texture_high_score_page;
    public static Texture texture_round_play_btn, texture_round_options_btn, texture_round_high_score_btn, texture_round_help_btn;
    public static Texture texture_help_btn, texture_zenvivia, texture_pause_restart_btn, texture_settings_page;
    public static Texture texture_music_mute_btn, texture_music_low_btn, texture_music_med_btn, texture_music_high_btn, texture_play_mute, texture_menu_play_btn;
    public static Texture texture_sound_mute;
    public static Texture texture_play_sound, texture_back_btn, texture_forward_btn, texture_history_chosen_btn, texture_world_chosen_btn;
    public static Texture texture_done_btn, texture_history_btn, texture_world_btn, texture_friends_btn, texture_friends_chosen_btn, texture_resume_btn;
    public static Texture texture_red_kill_marble, texture_blue_kill_marble, texture_green_kill_marble, texture_lavendar_kill_marble, texture_super_marble;
    public static Texture texture_classic_btn, texture_time_challenge_btn, texture_start_settings_btn, texture_seashell_marble;
    public static Texture texture_rate_me_btn;
    public static Texture texture_game_screen, texture_cloud, texture_bg_cloud, texture_strategy1, texture_strategy2, texture_strategy3, texture_strategy4;
    public static Texture texture_strategy5, texture_strategy6, texture_strategy7, texture_strategy8, texture_lightning, texture_color_killer_marble, texture_store;
    public static Texture texture_r_star, texture_l_star, texture_c_star, texture_r_star_blank, texture_l_star_blank, texture_c_star_blank;
    public static Texture texture_back_ground_game, texture_zenvivia_title, texture_back, texture_tutorial_screen, texture_coming_soon;
    public static Texture texture_super_ball_buy_icon, texture_color_killer_buy_icon, texture_facebook_login, texture_facebook_logout, texture_bird3;


    /**
     * Music streams from its file while playing, which suits long tracks. Looping for these three
     * is set near the end of load().
     */
    public static Music play_background_sound;
    public static Music play_ready_set_go_sound;
    public static Music main_background_sound;
    /**
     * load() generates score_font, score_font2, score_font3, score_font4, super_marble_font,
     * coin_font and both score_board fonts. It never assigns snail_font, slimy_font,
     * tap_screen_font or paused_font, which is why assets_dispose() checks those four for null.
     */
    public static BitmapFont score_font;
    public static BitmapFont score_font2;
    public static BitmapFont score_font3;
    public static BitmapFont score_font4;
    public static BitmapFont score_board_font;
    public static BitmapFont score_board_font_red;
    public static BitmapFont snail_font;
    public static BitmapFont slimy_font;
    /**
     * A Sound is decoded fully into memory and can play several overlapping instances at once,
     * unlike a Music stream.
     */
    public static Sound ready_set_go_sound;
    public static BitmapFont tap_screen_font;
    public static BitmapFont paused_font;
    public static BitmapFont super_marble_font;
    public static BitmapFont coin_font;
    /**
     * start_bump_sound is assigned in load() between the Music loads rather than with the other
     * sounds.
     */
    public static Sound buttonpressedsound, thump_sound, start_bump_sound;
    public static Sound high_score_sound;
    public static Sound eatsound;
    public static Sound placesound;
    public static Sound diesound;
    public static Sound coinsound;
    public static Sound superballsound;

    /**
     * Runs synchronously and blocks until every file is read and every font is rasterized. It
     * needs Gdx.files, Gdx.audio and a live GL context, which libGDX provides from the
     * application's create() onward. If a file is missing or unreadable, the Texture, Sound or
     * Music constructor throws, and every field assigned after that point stays null.
     */
    public static void load() {
        // Each pair reads an image from the internal, read-only packaged files into a Texture,
        // then wraps the whole image in a Sprite. The sprite's size starts at the texture's pixel
        // size until a caller resizes it.
        texture_background = new Texture(Gdx.files.internal("menu/background.png"));
        sprite_background = new Sprite(texture_background);

        texture_blue_circle = new Texture(Gdx.files.internal("menu/blue_circle.png"));
        sprite_blue_circle = new Sprite(texture_blue_circle);

        texture_start_btn = new Texture(Gdx.files.internal("menu/Buttons/start_btn2.png"));
        sprite_start_btn = new Sprite(texture_start_btn);

        texture_rate_me_btn = new Texture(Gdx.files.internal("menu/Page/rate_me_screen.png"));
        sprite_rate_me_btn = new Sprite(texture_rate_me_btn);

        texture_share_btn = new Texture(Gdx.files.internal("menu/share_btn.png"));
        sprite_share_btn = new Sprite(texture_share_btn);

        texture_menu_btn = new Texture(Gdx.files.internal("menu/menu_btn.png"));
        sprite_menu_btn = new Sprite(texture_menu_btn);

        texture_coin = new Texture(Gdx.files.internal("menu/Coin.png"));
        sprite_coin = new Sprite(texture_coin);

        texture_color_killer_buy_icon = new Texture(Gdx.files.internal("menu/lightning_orb_add.png"));
        sprite_color_killer_buy_icon = new Sprite(texture_color_killer_buy_icon);

        texture_super_ball_buy_icon = new Texture(Gdx.files.internal("menu/super_ball_add2.png"));
        sprite_super_ball_buy_icon = new Sprite(texture_super_ball_buy_icon);

        texture_pause_icon = new Texture(Gdx.files.internal("menu/pause-icon.png"));
        sprite_pause_icon = new Sprite(texture_pause_icon);

        texture_pointer = new Texture(Gdx.files.internal("menu/pointer-finger.png"));
        sprite_pointer = new Sprite(texture_pointer);

        texture_pointer2 = new Texture(Gdx.files.internal("menu/pointer-finger2.png"));
        sprite_pointer2 = new Sprite(texture_pointer2);

        texture_tree = new Texture(Gdx.files.internal("menu/tree1.png"));
        sprite_tree = new Sprite(texture_tree);

        texture_bird1 = new Texture(Gdx.files.internal("menu/bird1.png"));
        sprite_bird1 = new Sprite(texture_bird1);

        texture_bird2 = new Texture(Gdx.files.internal("menu/bird2.png"));
        sprite_bird2 = new Sprite(texture_bird2);

        texture_game_over = new Texture(Gdx.files.internal("menu/Page/game_over2.png"));
        sprite_game_over = new Sprite(texture_game_over);

        texture_music_1 = new Texture(Gdx.files.internal("menu/music.png"));
        sprite_music_1 = new Sprite(texture_music_1);

        texture_sfx_1 = new Texture(Gdx.files.internal("menu/sfx.png"));
        sprite_sfx_1 = new Sprite(texture_sfx_1);

        texture_pause_settings_btn = new Texture(Gdx.files.internal("menu/Buttons/pause_settings_btn.png"));
        sprite_pause_settings_btn = new Sprite(texture_pause_settings_btn);

        texture_pause_play_btn = new Texture(Gdx.files.internal("menu/Buttons/pause_play_btn.png"));
        sprite_pause_play_btn = new Sprite(texture_pause_play_btn);

        texture_pause_restart_btn = new Texture(Gdx.files.internal("menu/Buttons/pause_restart_btn.png"));
        sprite_pause_restart_btn = new Sprite(texture_pause_restart_btn);

        texture_pause_page = new Texture(Gdx.files.internal("menu/Page/pause_page.png"));
        sprite_pause_page = new Sprite(texture_pause_page);

        texture_high_score_page = new Texture(Gdx.files.internal("menu/Page/high_score_page2.png"));
        sprite_high_score_page = new Sprite(texture_high_score_page);

        texture_settings_page = new Texture(Gdx.files.internal("menu/Page/settings_page.png"));
        sprite_settings_page = new Sprite(texture_settings_page);

        texture_zenvivia = new Texture(Gdx.files.internal("menu/Zenvivia.png"));
        sprite_zenvivia = new Sprite(texture_zenvivia);

        texture_play_btn = new Texture(Gdx.files.internal("menu/Buttons/play_btn.png"));
        sprite_play_btn = new Sprite(texture_play_btn);

        texture_classic_btn = new Texture(Gdx.files.internal("menu/Buttons/classic_btn.png"));
        sprite_classic_btn = new Sprite(texture_classic_btn);

        texture_time_challenge_btn = new Texture(Gdx.files.internal("menu/Buttons/time_challenge_btn.png"));
        sprite_time_challenge_btn = new Sprite(texture_time_challenge_btn);

        texture_start_settings_btn = new Texture(Gdx.files.internal("menu/Buttons/start_settings_btn.png"));
        sprite_start_settings_btn = new Sprite(texture_start_settings_btn);

        texture_options_btn = new Texture(Gdx.files.internal("menu/Buttons/settings_btn.png"));
        sprite_options_btn = new Sprite(texture_options_btn);

        texture_high_score_btn = new Texture(Gdx.files.internal("menu/high_score_btn.png"));
        sprite_high_score_btn = new Sprite(texture_high_score_btn);

        // The round play and round options textures read the same files as the pause play and
        // pause settings textures above. Each constructor call still makes a separate Texture, so
        // the image is uploaded to the GPU twice, and each copy has its own dispose().
        texture_round_play_btn = new Texture(Gdx.files.internal("menu/Buttons/pause_play_btn.png"));
        sprite_round_play_btn = new Sprite(texture_round_play_btn);

        texture_round_options_btn = new Texture(Gdx.files.internal("menu/Buttons/pause_settings_btn.png"));
        sprite_round_options_btn = new Sprite(texture_round_options_btn);

        texture_round_high_score_btn = new Texture(Gdx.files.internal("menu/Buttons/pause_hs_btn.png"));
        sprite_round_high_score_btn = new Sprite(texture_round_high_score_btn);

        texture_round_help_btn = new Texture(Gdx.files.internal("menu/Buttons/help_btn.png"));
        sprite_round_help_btn = new Sprite(texture_round_help_btn);

        texture_help_btn = new Texture(Gdx.files.internal("menu/Buttons/help_btn_2.png"));
        sprite_help_btn = new Sprite(texture_help_btn);

        texture_music_mute_btn = new Texture(Gdx.files.internal("menu/vol_mute_btn.png"));
        sprite_music_mute_btn = new Sprite(texture_music_mute_btn);

        texture_music_low_btn = new Texture(Gdx.files.internal("menu/vol_low_btn.png"));
        sprite_music_low_btn = new Sprite(texture_music_low_btn);

        texture_music_med_btn = new Texture(Gdx.files.internal("menu/vol_med_btn.png"));
        sprite_music_med_btn = new Sprite(texture_music_med_btn);

        texture_music_high_btn = new Texture(Gdx.files.internal("menu/vol_high_btn.png"));
        sprite_music_high_btn = new Sprite(texture_music_high_btn);

        texture_play_mute = new Texture(Gdx.files.internal("menu/play_mute.png"));
        sprite_play_mute = new Sprite(texture_play_mute);

        texture_play_sound = new Texture(Gdx.files.internal("menu/play_sound.png"));
        sprite_play_sound = new Sprite(texture_play_sound);

        texture_menu_play_btn = new Texture(Gdx.files.internal("menu/menu_play_btn.png"));
        sprite_menu_play_btn = new Sprite(texture_menu_play_btn);

        texture_back_btn = new Texture(Gdx.files.internal("menu/Buttons/back_btn.png"));
        sprite_back_btn = new Sprite(texture_back_btn);

        texture_done_btn = new Texture(Gdx.files.internal("menu/Buttons/done2_btn.png"));
        sprite_done_btn = new Sprite(texture_done_btn);

        texture_forward_btn = new Texture(Gdx.files.internal("menu/Buttons/forward_btn.png"));
        sprite_forward_btn = new Sprite(texture_forward_btn);

        texture_history_btn = new Texture(Gdx.files.internal("menu/Buttons/history_btn.png"));
        sprite_history_btn = new Sprite(texture_history_btn);

        texture_world_btn = new Texture(Gdx.files.internal("menu/Buttons/world_btn.png"));
        sprite_world_btn = new Sprite(texture_world_btn);

         texture_friends_btn = new Texture(Gdx.files.internal("menu/Buttons/friends_btn.png"));
        sprite_friends_btn = new Sprite(texture_friends_btn);

        texture_history_chosen_btn = new Texture(Gdx.files.internal("menu/Buttons/history_chosen_btn.png"));
        sprite_history_chosen_btn = new Sprite(texture_history_chosen_btn);

        texture_world_chosen_btn = new Texture(Gdx.files.internal("menu/Buttons/world_chosen_btn.png"));
        sprite_world_chosen_btn = new Sprite(texture_world_chosen_btn);

       texture_friends_chosen_btn = new Texture(Gdx.files.internal("menu/Buttons/friends_chosen_btn.png"));
        sprite_friends_chosen_btn = new Sprite(texture_friends_chosen_btn);

        texture_resume_btn = new Texture(Gdx.files.internal("menu/resume_btn.png"));
        sprite_resume_btn = new Sprite(texture_resume_btn);

        texture_facebook_login = new Texture(Gdx.files.internal("menu/Buttons/facebook_login_btn.png"));
        sprite_facebook_login = new Sprite(texture_facebook_login);

        texture_facebook_logout = new Texture(Gdx.files.internal("menu/Buttons/facebook_logout_btn.png"));
        sprite_facebook_logout = new Sprite(texture_facebook_logout);

        // Four colored orb sprites come from the Orb folder. The kill variants below load
        // different image files for the same four colors.
        texture_red_marble = new Texture(Gdx.files.internal("menu/Orb/sphere_bird_red.png"));
        sprite_red_marble = new Sprite(texture_red_marble);

        texture_blue_marble = new Texture(Gdx.files.internal("menu/Orb/sphere_bird_blue.png"));
        sprite_blue_marble = new Sprite(texture_blue_marble);

        texture_green_marble = new Texture(Gdx.files.internal("menu/Orb/sphere_bird_green.png"));
        sprite_green_marble = new Sprite(texture_green_marble);

        texture_lavendar_marble = new Texture(Gdx.files.internal("menu/Orb/sphere_bird_purple.png"));
        sprite_lavendar_marble = new Sprite(texture_lavendar_marble);

        texture_red_kill_marble = new Texture(Gdx.files.internal("menu/Orb/red_marble.png"));
        sprite_red_kill_marble = new Sprite(texture_red_kill_marble);

        texture_blue_kill_marble = new Texture(Gdx.files.internal("menu/Orb/blue_marble2.png"));
        sprite_blue_kill_marble = new Sprite(texture_blue_kill_marble);

        texture_green_kill_marble = new Texture(Gdx.files.internal("menu/Orb/green_marble.png"));
        sprite_green_kill_marble = new Sprite(texture_green_kill_marble);

        texture_lavendar_kill_marble = new Texture(Gdx.files.internal("menu/Orb/lavendar_marble.png"));
        sprite_lavendar_kill_marble = new Sprite(texture_lavendar_kill_marble);

        texture_super_marble = new Texture(Gdx.files.internal("menu/Orb/super_marble.png"));
        sprite_super_marble = new Sprite(texture_super_marble);

        texture_color_killer_marble = new Texture(Gdx.files.internal("menu/Orb/color_killer_marble.png"));
        sprite_color_killer_marble = new Sprite(texture_color_killer_marble);

        // The seashell field is loaded from Egg.png; change the path, not the field name, to swap
        // this image.
        texture_seashell_marble = new Texture(Gdx.files.internal("menu/Orb/Egg.png"));
        sprite_seashell_marble = new Sprite(texture_seashell_marble);

        texture_game_screen = new Texture(Gdx.files.internal("menu/game_board.png"));
        sprite_game_screen = new Sprite(texture_game_screen);

        texture_cloud = new Texture(Gdx.files.internal("menu/cloud_zenvivia.png"));
        sprite_cloud = new Sprite(texture_cloud);

        texture_bg_cloud = new Texture(Gdx.files.internal("menu/cloud_background.png"));
        sprite_bg_cloud = new Sprite(texture_bg_cloud);

        texture_strategy1 = new Texture(Gdx.files.internal("menu/Strategy/strategy1.png"));
        sprite_strategy1 = new Sprite(texture_strategy1);

        texture_strategy2 = new Texture(Gdx.files.internal("menu/Strategy/strategy2.png"));
        sprite_strategy2 = new Sprite(texture_strategy2);

        texture_strategy3 = new Texture(Gdx.files.internal("menu/Strategy/strategy4.png"));
        sprite_strategy3 = new Sprite(texture_strategy3);

        texture_strategy4 = new Texture(Gdx.files.internal("menu/Strategy/strategy5.png"));
        sprite_strategy4 = new Sprite(texture_strategy4);

        texture_strategy5 = new Texture(Gdx.files.internal("menu/Strategy/strategy6.png"));
        sprite_strategy5 = new Sprite(texture_strategy5);

        texture_strategy6 = new Texture(Gdx.files.internal("menu/Strategy/strategy7.png"));
        sprite_strategy6 = new Sprite(texture_strategy6);

        texture_strategy7 = new Texture(Gdx.files.internal("menu/Strategy/strategy8.png"));
        sprite_strategy7 = new Sprite(texture_strategy7);

        texture_strategy8 = new Texture(Gdx.files.internal("menu/Strategy/strategy8.png"));
        sprite_strategy8 = new Sprite(texture_strategy8);

        texture_lightning = new Texture(Gdx.files.internal("menu/lightning.png"));
        sprite_lightning = new Sprite(texture_lightning);

        texture_store = new Texture(Gdx.files.internal("menu/store.png"));
        sprite_store = new Sprite(texture_store);

        texture_r_star = new Texture(Gdx.files.internal("menu/Stars/right_star.png"));
        sprite_r_star = new Sprite(texture_r_star);

        texture_l_star = new Texture(Gdx.files.internal("menu/Stars/left_star.png"));
        sprite_l_star = new Sprite(texture_l_star);

        texture_c_star = new Texture(Gdx.files.internal("menu/Stars/middle_star.png"));
        sprite_c_star = new Sprite(texture_c_star);

        texture_r_star_blank = new Texture(Gdx.files.internal("menu/Stars/right_star_blank.png"));
        sprite_r_star_blank = new Sprite(texture_r_star_blank);

        texture_l_star_blank = new Texture(Gdx.files.internal("menu/Stars/left_star_blank.png"));
        sprite_l_star_blank = new Sprite(texture_l_star_blank);

        texture_c_star_blank = new Texture(Gdx.files.internal("menu/Stars/middle_star_blank.png"));
        sprite_c_star_blank = new Sprite(texture_c_star_blank);

        texture_zenvivia_title = new Texture(Gdx.files.internal("menu/zenvivia_title.png"));
        sprite_zenvivia_title = new Sprite(texture_zenvivia_title);

        texture_tutorial_screen = new Texture(Gdx.files.internal("menu/Page/tutorial.png"));
        sprite_tutorial_screen = new Sprite(texture_tutorial_screen);

        texture_coming_soon = new Texture(Gdx.files.internal("menu/coming_soon.png"));
        sprite_coming_soon= new Sprite(texture_coming_soon);


        // Several field names differ from their files. buttonpressedsound reads jump.wav,
        // placesound reads eat_sound.wav and eatsound reads remove.wav. Check the path when
        // replacing a sound effect.
        buttonpressedsound = Gdx.audio.newSound(Gdx.files.internal("jump.wav"));
        coinsound = Gdx.audio.newSound(Gdx.files.internal("coin.wav"));
        superballsound = Gdx.audio.newSound(Gdx.files.internal("super_ball.wav"));
        placesound = Gdx.audio.newSound(Gdx.files.internal("eat_sound.wav"));
        eatsound = Gdx.audio.newSound(Gdx.files.internal("remove.wav"));
        diesound = Gdx.audio.newSound(Gdx.files.internal("Die.wav"));
        high_score_sound = Gdx.audio.newSound(Gdx.files.internal("high_score_sound.mp3"));
        thump_sound = Gdx.audio.newSound(Gdx.files.internal("thump.wav"));
        // File names with spaces are passed as given. The internal file handle resolves them
        // relative to the packaged assets root, like the other sound paths here.
        ready_set_go_sound = Gdx.audio.newSound(Gdx.files.internal("Ready Set Go Option 1.wav"));

        // The ready-set-go audio exists twice. ready_set_go_sound loads one file as a Sound, and
        // play_ready_set_go_sound loads a different file as Music.
        play_background_sound = Gdx.audio.newMusic(Gdx.files.internal("Music/Game Play 8.mp3"));
        play_ready_set_go_sound = Gdx.audio.newMusic(Gdx.files.internal("Music/Game Start 2.mp3"));
        start_bump_sound = Gdx.audio.newSound(Gdx.files.internal("start_bump.wav"));
        main_background_sound = Gdx.audio.newMusic(Gdx.files.internal("main_background.mp3"));


        // Looping must be set on the Music object before or during playback. The two background
        // tracks repeat until stopped. The start track is set not to loop, so it ends after one
        // pass.
        play_background_sound.setLooping(true);
        main_background_sound.setLooping(true);
        play_ready_set_go_sound.setLooping(false);


        //Loading and assigning text fonts
        FreeTypeFontGenerator gen = new FreeTypeFontGenerator(Gdx.files.internal("CarterOne.ttf"));
        // One parameter object is reused for every font below. Its fields keep their last values
        // between generateFont calls, so each block sets size, border color and border width again
        // before generating. Size is the glyph height in pixels at rasterization time.
        FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
        parameter.size = 24;
        parameter.borderColor = Color.BLACK;
        parameter.borderWidth = 1;
        // generateFont rasterizes the glyphs at parameter.size into a new texture owned by the
        // returned font. The Linear filter set on that texture smooths the enlargement that
        // setScale applies later; without it, upscaled glyphs would show blocky pixels.
        score_font = gen.generateFont(parameter);
        score_font.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        score_font.setColor(Color.WHITE);
        // The scale multiplies the rasterized size when text is drawn. Here 24 px glyphs at scale
        // 2 draw about 48 px tall, and the 1 px border grows to about 2 px.
        score_font.setScale(2, 2);

        parameter.size = 20;
        parameter.borderColor = Color.BLACK;
        parameter.borderWidth = 1;
        // Rasterized at 20 px and scaled by 3, this font draws glyphs about 60 px tall, in red.
        score_font2 = gen.generateFont(parameter);
        score_font2.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        score_font2.setColor(Color.RED);
        score_font2.setScale(3, 3);

        parameter.size = 20;
        parameter.borderColor = Color.BLACK;
        parameter.borderWidth = 1;
        // Uses the same 20 px raster as score_font2 but is white and scaled by 2, so its glyphs
        // draw about 40 px tall.
        score_font4 = gen.generateFont(parameter);
        score_font4.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        score_font4.setColor(Color.WHITE);
        score_font4.setScale(2, 2);

        parameter.size = 25;
        parameter.borderColor = Color.BLACK;
        parameter.borderWidth = 1;
        // At 25 px scaled by 2, this font draws glyphs about 50 px tall.
        super_marble_font = gen.generateFont(parameter);
        super_marble_font.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        super_marble_font.setColor(Color.WHITE);
        super_marble_font.setScale(2, 2);

        parameter.size = 26;
        parameter.borderColor = Color.BLACK;
        parameter.borderWidth = 1;
        // At 26 px scaled by 2, this font draws glyphs about 52 px tall.
        coin_font = gen.generateFont(parameter);
        coin_font.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        coin_font.setColor(Color.WHITE);
        coin_font.setScale(2, 2);



        parameter.size = 30;
        parameter.borderColor = Color.BLACK;
        parameter.borderWidth = 1;
        // At 30 px scaled by 3, this is the largest font here, with glyphs about 90 px tall.
        score_font3 = gen.generateFont(parameter);
        score_font3.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        score_font3.setColor(Color.WHITE);
        score_font3.setScale(3, 3);

        parameter.size = 30;
        parameter.borderColor = Color.BLACK;
        // The border width rises to 2 px for the two score board fonts. At scale 2 that draws an
        // outline about 4 px thick around 60 px glyphs.
        parameter.borderWidth = 2;
        score_board_font = gen.generateFont(parameter);
        score_board_font.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        score_board_font.setColor(Color.WHITE);
        score_board_font.setScale(2, 2);

        parameter.size = 30;
        parameter.borderColor = Color.BLACK;
        parameter.borderWidth = 2;
        // Built with exactly the same parameters as score_board_font and differs only in color. A
        // BitmapFont's color is state on that font object, so keeping a separate red font stops a
        // color change on one from affecting the other.
        score_board_font_red = gen.generateFont(parameter);
        score_board_font_red.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        score_board_font_red.setColor(Color.RED);
        score_board_font_red.setScale(2, 2);

        // Frees the native FreeType face. Fonts already generated keep their own glyph textures
        // and stay usable, but this generator cannot make more fonts afterwards.
        gen.dispose();

    }

    /**
     * Frees the native memory of the textures, sounds, music and fonts it names. It calls
     * dispose() on most of these without a null check, so calling it before load() has assigned
     * them throws a NullPointerException. The fields still point at the disposed objects
     * afterwards, so nothing may draw or play them once this has run.
     */
    public static void assets_dispose() {
        texture_play_btn.dispose();
        texture_options_btn.dispose();
        texture_high_score_btn.dispose();
        // not created by load(), so it may still be null
        if (texture_sound_mute != null) texture_sound_mute.dispose();
        texture_play_mute.dispose();
        texture_play_sound.dispose();

        // Sound.dispose() releases the decoded sample data. Any instance of that sound still
        // playing can no longer be used.
        eatsound.dispose();
        diesound.dispose();

        // Disposing a Music object stops its stream and releases the file and audio resources
        // behind it.
        play_background_sound.dispose();
        // load() never assigns these fonts, so the checks let this method run when they are still
        // null.
        if (slimy_font != null) slimy_font.dispose();
        if (snail_font != null) snail_font.dispose();
        // Disposing a BitmapFont releases the glyph texture that generateFont created for it. That
        // texture is separate from every texture field above.
        score_font.dispose();
        score_font3.dispose();

        // score_board_font is disposed here; its red twin is a separate font object with its own
        // glyph texture.
        score_board_font.dispose();
        if (tap_screen_font != null) tap_screen_font.dispose();
        if (paused_font != null) paused_font.dispose();
    }

}
