/*
 * Shows a two-page grid of sixteen level tiles over an animated backdrop and turns taps on it into
 * page changes, level starts or a return to the start screen. Each render call draws the scenery,
 * the marble board and the level panel, and asks a remote score list for new data at most every
 * ten seconds. It then tests this frame's tap against the back arrow, the forward arrow and the
 * level grid in that order, and checks the done button on its own. Lock and star state come from
 * the game object's per-level score and threshold tables, which draw_levels and render index in
 * the same way. The scenery's timers and positions are kept on the game object, not here.
 */
package com.bravaza.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector3;

import java.util.Random;

public class LevelScreen implements Screen {
    MyGame game;
    /**
     * Shared by all instances and used only to pick the bird's new flight height.
     */
    public static Random random = new Random();
    OrthographicCamera camera;
    SpriteBatch batch;
    Vector3 touch;
    float background_play_sound_location, background_sound_location;
    long music_ID;
    /**
     * Time in milliseconds of the last score request. It starts at zero, so the first render sends
     * a request.
     */
    long get_high_score_timer;
    float play_start_sound_location;

    int level =1, test = 0;
    long test_drop_time=600;
    /**
     * Zero-based page of the level grid. render steps it only while a neighbouring page exists, so
     * it stays in 0 to max_pages - 1.
     */
    int page = 0, previous_coins, max_pages =2;
    int start_add_ball_time=11000;
    long ball_removal_time=50, test_time;
    int current_ball_time=start_add_ball_time;
    int last_x_touch=0, last_y_touch=0;
    boolean key_pressed_flag = false;
    int pause_on = 0;
    /**
     * Button positions are centres: both the draw and the hit-test methods subtract half the
     * texture size from them.
     */
    int done_btn_x=700;
    int done_btn_y=250;
    int back_btn_x=100;
    int back_btn_y=200;
    int forward_btn_x=890;
    int forward_btn_y=1300;
    int pixels = 96;
    int score_x = 600, score_y = 1500;
    int scoreboard_y = 1350;
    int directional_pad_x=290, directional_pad_y=0;
    int background_sound_on=0;
    int play_background_sound_on=0;
    int play_start_sound_on=0;
    int button_time =250;
    int buying_button_time = 150;
    double button_pressed_scale = 1.15;
    double buying_pressed_scale = 1.05;
    int game_mode = 0, back_button_pressed = 0, rendered_state = 0;
    int ready_set_go_noise_flag = 0;
    int settings_icon_x = 370, settings_icon_y = 1398;
    /**
     * Minimum gap in milliseconds between two score requests.
     */
    long get_high_score_timer_delta=10000;
    long world_high_score=0;
    int coin_increase=10;

    public static Texture texture_levels_bg, texture_levels_ms;
    public static Sprite sprite_levels_bg, sprite_levels_ms;
    public static Texture texture_star_active;
    public static Sprite sprite_star_active;
    public static Texture texture_level_inactive;
    public static Sprite sprite_level_inactive;
    public static Texture texture_star_inactive;
    public static Sprite sprite_star_inactive;
    public static Texture texture_page_picked, texture_page_not_picked;
    public static Sprite sprite_page_picked, sprite_page_not_picked;

    /**
     * Sets no fields. Only the MyGame constructor creates the camera, batch and textures that
     * render relies on.
     */
    public LevelScreen(IActivityRequestHandler handler) {}
    public LevelScreen(final MyGame game) {
        this.game = game;

        //Camera and Batch setup
        camera = new OrthographicCamera();
        // Sets a 1080 by 1920 view with y pointing up. Every hard-coded coordinate in this class
        // is in this space, and unproject maps raw touches into it.
        camera.setToOrtho(false, 1080, 1920);
        batch = new SpriteBatch();
        touch = new Vector3();

        // The textures are static, so each new instance replaces the ones loaded before, and
        // dispose releases whatever was loaded last.
        texture_levels_bg = new Texture(Gdx.files.internal("LevelScreen/levels_bg.png"));
        sprite_levels_bg = new Sprite(texture_levels_bg);

        texture_levels_ms = new Texture(Gdx.files.internal("LevelScreen/Levelselect_bg.png"));
        sprite_levels_ms = new Sprite(texture_levels_ms);

        texture_star_active= new Texture(Gdx.files.internal("LevelScreen/star_active.png"));
        sprite_star_active = new Sprite(texture_star_active);

        texture_level_inactive = new Texture(Gdx.files.internal("LevelScreen/level_inactive.png"));
        sprite_level_inactive = new Sprite(texture_level_inactive);

        texture_star_inactive = new Texture(Gdx.files.internal("LevelScreen/star_inactive.png"));
        sprite_star_inactive = new Sprite(texture_star_inactive);

        texture_page_picked = new Texture(Gdx.files.internal("LevelScreen/page_picked.png"));
        sprite_page_picked = new Sprite(texture_page_picked);

        texture_page_not_picked = new Texture(Gdx.files.internal("LevelScreen/page_not_picked.png"));
        sprite_page_not_picked = new Sprite(texture_page_not_picked);
    }

    @Override
    public void render(final float delta) {
        Gdx.gl.glClearColor(0.52f, 0.8f, 0.92f, 0.95f);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        camera.update();
        batch.setProjectionMatrix(camera.combined);
        batch.begin();

        // render resets the arrow centres every frame, so these values, not the field defaults,
        // drive both drawing and hit-testing.
        back_btn_x = 140;
        back_btn_y = 600;

        forward_btn_x = 960;
        forward_btn_y = 600;

        //Draw Tree, animated stuff
        draw_tree();
        // Draw order sets the layering: the backdrop and tree come first, then the bird, clouds,
        // marbles and border. Each later call covers the earlier ones.
        draw_bird();
        draw_clouds();
        draw_marbles();
        draw_border();

        //draw selected page indicator
        draw_page_set();

        //draw levels screen stuff
        batch.draw(texture_levels_ms, 150, 250);
        // The timer is stamped before the request goes out. A slow or failed reply therefore still
        // waits the full delta before the next try, and a failure only prints the error.
        if (get_high_score_timer + get_high_score_timer_delta < System.currentTimeMillis()) {
            Net.HttpRequest httpGet = new Net.HttpRequest(Net.HttpMethods.GET);
            httpGet.setUrl("http://www.marble-scores.example/zenvivia/time_challenge_get_scores.php");
            httpGet.setTimeOut(2000);

            get_high_score_timer = System.currentTimeMillis();
            Gdx.net.sendHttpRequest(httpGet, new Net.HttpResponseListener() {
                public void handleHttpResponse(Net.HttpResponse httpResponse) {
                    // The body is kept on the game object, and grab_world_score parses it from
                    // there.
                    game.world_score = httpResponse.getResultAsString();
                    grab_world_score();
                }
                public void failed(Throwable t) {
                    System.out.println(t);
                }
                public void cancelled() {
                }
            });
        }
        draw_levels();

        //draw the back/forward buttons depending on the current page
        if (page > 0)
            draw_back_btn();
        // Arrows appear only where a neighbour page exists: page 0 shows forward only, and page 1
        // shows back only.
        if (page < max_pages - 1)
            draw_forward_btn();

        //check to see if any levels were selected
        float x_key = 0, y_key = 0;
        boolean just_touched = false;

        // Input.justTouched stays true for the whole frame, so this read and each check_*_btn call
        // below see the same tap. Without a tap, x_key and y_key stay 0 and the level check
        // returns 0.
        if (Gdx.input.justTouched()) {
            just_touched = true;
            touch.set(Gdx.input.getX(), Gdx.input.getY(), 0);
            camera.unproject(touch);
            x_key = touch.x;
            y_key = touch.y;
        }
        int level_chosen = 0;
        // The else-if chain uses a tap at most once. Back is tested first, forward only if back
        // missed, and the grid only if both missed.
        if (check_back_btn() == 1 && (page != 0)) {
            --page;
        } else if (check_fwd_btn() == 1 && (page < max_pages - 1)) {
            ++page;
        } else if ((level_chosen = check_level_pressed(x_key, y_key, just_touched)) > 0 && level_chosen < 17) {

            // Level 1 has no previous level, so it always starts.
            if (level_chosen == 1) {
                game.timechallenge.level = level_chosen;
                game.setScreen(game.timechallenge);
            } else if (game.levels_high_score[level_chosen - 2][0] <= game.levels_high_score_threshold[level_chosen - 2][0]
                || game.test_game == 1) {

                game.timechallenge.level = level_chosen;
                game.setScreen(game.timechallenge);
            }
        }

        //check to see if pressed DONE
        done_btn_x=750;
        done_btn_y=250;
        draw_done_btn();
        if (check_done_btn()==1) {
            game.setScreen(game.startscreen);
        }

        draw_page_set();

        batch.end();
    }

    /**
     * Draws two 20-pixel dots at x 520 and 560. The first dot is picked on page 0, and any other
     * page lights the second.
     */
    private void draw_page_set() {
        if (page ==0) {
            batch.draw(texture_page_picked,520, 300, 20, 20);
            batch.draw(texture_page_not_picked, 560, 300, 20, 20);
        } else {
            batch.draw(texture_page_not_picked,520, 300, 20, 20);
            batch.draw(texture_page_picked, 560, 300, 20, 20);
        }
    }

    /**
     * Returns the tapped level number plus page * 16, or 0 when there was no tap or the tap missed
     * every tile. Each box spans 156 by 166 from (200 + 180 * column, 920 - 190 * row) with
     * exclusive bounds, so column 0 covers x 200 to 356 around the tile drawn at 205.
     */
    public int check_level_pressed(float x_key, float y_key, boolean just_touched) {
        int start = 250, y_start = 920, x_spacing = 180, y_spacing = 190, icon_width = 156, icon_height = 166;
        int count = 0, x = 0, y = 0;
        if (just_touched) {
            // The cell position advances on the same 4-column walk as draw_levels, so index i maps
            // to the tile drawn there. For example, i = 5 lands at x = 1, y = 1 and accepts x in
            // (380, 536) and y in (730, 896).
            for (int i = 0; i < 16; i += 1) {
                if (x_key > start + x_spacing * x - 50 && x_key < start + x_spacing * x - 50 + icon_width
                        && y_key > y_start - y_spacing * y && y_key < (y_start - y_spacing * y) + icon_height) {
                    return i + 1 + (page * 16);
                } else {
                    if (count < 3) {
                        ++x;
                        ++count;
                    } else {
                        count = 0;
                        x = 0;
                        ++y;
                    }
                }
            }

            return 0;
        }
        return 0;
    }

    /**
     * Draws the sixteen tiles of the current page with their stars. On page 0, a tile's lock
     * depends on the previous level's score, while its three stars depend on its own score. Each
     * star is lit when that score is at or below that level's threshold 0, 1 or 2.
     */
    public void draw_levels() {
        int y_start = 920, x_spacing = 180, y_spacing = 190;
        int start = 205, star_size = 27;
        int count = 0, x = 0, y = 0;

        //level 1 is always open
        batch.draw(texture_levels_bg, 205, y_start, 150, 166);
        if (page == 0) {
            // Tile 1 is drawn before the loop, with stars at fixed positions 235, 268 and 300 on y
            // 945.
            if (game.levels_high_score[page * 16][0] <= game.levels_high_score_threshold[page * 16][0])
                batch.draw(texture_star_active, 235, 945, star_size, star_size);
            else
                batch.draw(texture_star_inactive, 235, 945, star_size, star_size);

            if (game.levels_high_score[page * 16][0] <= game.levels_high_score_threshold[page * 16][1])
                batch.draw(texture_star_active, 268, 945, star_size, star_size);
            else
                batch.draw(texture_star_inactive, 268, 945, star_size, star_size);

            if (game.levels_high_score[page * 16][0] <= game.levels_high_score_threshold[page * 16][2])
                batch.draw(texture_star_active, 300, 945, star_size, star_size);
            else
                batch.draw(texture_star_inactive, 300, 945, star_size, star_size);

            // Moves past cell 0, so the loop begins at column 1 with count already at 1.
            ++x;
            ++count;

            for (int i = 1; i < 16; i += 1) {
                // Row i - 1 is the previous level. For example, i = 4 (level 5) is locked when
                // levels_high_score[3][0] exceeds levels_high_score_threshold[3][0]. Locked tiles
                // use a taller 156 by 184 image shifted 7 px left.
                if (game.levels_high_score[(page * 16) + i - 1][0] > game.levels_high_score_threshold[(page * 16) + i - 1][0]) {
                    batch.draw(texture_level_inactive, start + x_spacing * x - 7, y_start - y_spacing * y, 156, 184);
                } else {
                    batch.draw(texture_levels_bg, start + x_spacing * x, y_start - y_spacing * y, 150, 166);

                    // Stars sit 30, 63 and 95 px right of the tile's left edge, at y 945 minus the
                    // row offset, which is 25 px above the tile base.
                    if (game.levels_high_score[(page * 16) + i][0] <= game.levels_high_score_threshold[(page * 16) + i][0])
                        batch.draw(texture_star_active, start + 30 + x_spacing * x, 945 - y_spacing * y, star_size, star_size);
                    else
                        batch.draw(texture_star_inactive, start + 30 + x_spacing * x, 945 - y_spacing * y, star_size, star_size);

                    if (game.levels_high_score[(page * 16) + i][0] <= game.levels_high_score_threshold[(page * 16) + i][1])
                        batch.draw(texture_star_active, start + 63 + x_spacing * x, 945 - y_spacing * y, star_size, star_size);
                    else
                        batch.draw(texture_star_inactive, start + 63 + x_spacing * x, 945 - y_spacing * y, star_size, star_size);

                    if (game.levels_high_score[(page * 16) + i][0] <= game.levels_high_score_threshold[(page * 16) + i][2])
                        batch.draw(texture_star_active, start + 95 + x_spacing * x, 945 - y_spacing * y, star_size, star_size);
                    else
                        batch.draw(texture_star_inactive, start + 95 + x_spacing * x, 945 - y_spacing * y, star_size, star_size);

                }

                // Same four-column walk as check_level_pressed: after the cell in column 3, x
                // returns to 0 and y grows, so cells run left to right, then top to bottom.
                if (count < 3) {
                    ++x;
                    ++count;
                } else {
                    count = 0;
                    x = 0;
                    ++y;
                }
            }
        } else {
            // Every page 1 tile is drawn locked, without reading the score tables.
            for (int i = 0; i < 16; i += 1) {
                batch.draw(texture_level_inactive, start + x_spacing * x - 7, y_start - y_spacing * y, 156, 184);

                if (count < 3) {
                    ++x;
                    ++count;
                } else {
                    count = 0;
                    x = 0;
                    ++y;
                }
            }
        }

        //draw the Level numbers
        switch (page) {
            // Labels are placed by hand for each page. Two-digit numbers start 10 px further left
            // than one-digit ones in the same column.
            case 0:
                Assets.super_marble_font.draw(batch, "1", 265, 1040);
                Assets.super_marble_font.draw(batch, "2", 445, 1040);
                Assets.super_marble_font.draw(batch, "3", 625, 1040);
                Assets.super_marble_font.draw(batch, "4", 805, 1040);

                Assets.super_marble_font.draw(batch, "5", 265, 845);
                Assets.super_marble_font.draw(batch, "6", 445, 845);
                Assets.super_marble_font.draw(batch, "7", 625, 845);
                Assets.super_marble_font.draw(batch, "8", 805, 845);

                Assets.super_marble_font.draw(batch, "9", 265, 655);
                Assets.super_marble_font.draw(batch, "10", 435, 655);
                Assets.super_marble_font.draw(batch, "11", 615, 655);
                Assets.super_marble_font.draw(batch, "12", 795, 655);

                Assets.super_marble_font.draw(batch, "13", 255, 465);
                Assets.super_marble_font.draw(batch, "14", 435, 465);
                Assets.super_marble_font.draw(batch, "15", 615, 465);
                Assets.super_marble_font.draw(batch, "16", 795, 465);
                break;
            case 1:
                Assets.super_marble_font.draw(batch, "17", 255, 1040);
                Assets.super_marble_font.draw(batch, "18", 435, 1040);
                Assets.super_marble_font.draw(batch, "19", 615, 1040);
                Assets.super_marble_font.draw(batch, "20", 795, 1040);

                Assets.super_marble_font.draw(batch, "21", 255, 845);
                Assets.super_marble_font.draw(batch, "22", 435, 845);
                Assets.super_marble_font.draw(batch, "23", 615, 845);
                Assets.super_marble_font.draw(batch, "24", 795, 845);

                Assets.super_marble_font.draw(batch, "25", 255, 655);
                Assets.super_marble_font.draw(batch, "26", 435, 655);
                Assets.super_marble_font.draw(batch, "27", 615, 655);
                Assets.super_marble_font.draw(batch, "28", 795, 655);

                Assets.super_marble_font.draw(batch, "29", 255, 465);
                Assets.super_marble_font.draw(batch, "30", 435, 465);
                Assets.super_marble_font.draw(batch, "31", 615, 465);
                Assets.super_marble_font.draw(batch, "32", 795, 465);
                // Drawn after the page 1 labels, so it covers them wherever the two overlap.
                batch.draw(Assets.texture_coming_soon, 200, 400);
                break;
            default:
        }
    }

    /**
     * Plays the background music at a volume set by game.music: 0, 1, 2 and 3 give 0, 0.125, 0.2
     * and 0.3. Setting 0 still starts playback, silently. Any other value, or a non-zero
     * game.mute, plays nothing.
     */
    public void play_background_sound_pause() {
        if (game.mute == 0) {
            switch (game.music) {
                case 0:
                    Assets.main_background_sound.setVolume(0f);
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
                default:
            }
        }
    }

    /**
     * Click sound: game.sound 1 to 3 plays the thump at 0.15, 0.3 or 0.6. A value of 0, any other
     * value, or mute stays silent. The check_*_btn methods call this on every hit.
     */
    public void play_buttonpressedsound() {
        if (game.mute == 0) {
            switch (game.sound) {
                case 1:
                    Assets.thump_sound.play(.15f);
                    break;
                case 2:
                    Assets.thump_sound.play(.3f);
                    break;
                case 3:
                    Assets.thump_sound.play(.6f);
                    break;
                default:
            }
        }
    }

    /**
     * Same mapping as play_buttonpressedsound at lower volumes: 0.10, 0.20 and 0.30.
     */
    public void thump_sound() {
        if (game.mute == 0) {
            switch (game.sound) {
                case 1:
                    Assets.thump_sound.play(.10f);
                    break;
                case 2:
                    Assets.thump_sound.play(.20f);
                    break;
                case 3:
                    Assets.thump_sound.play(.30f);
                    break;
                default:
            }
        }
    }

    /**
     * The centre minus half the texture size gives the lower-left corner that batch.draw expects.
     * For example, a 100 px wide arrow centred at 140 is drawn from x 90.
     */
    public void draw_back_btn() {
        int x = back_btn_x- Assets.texture_back_btn.getWidth()/2;
        int y = back_btn_y- Assets.texture_back_btn.getHeight()/2;
        batch.draw(Assets.texture_back_btn, x, y, Assets.texture_back_btn.getWidth(), Assets.texture_back_btn.getHeight());
    }
    public void draw_forward_btn() {
        int x = forward_btn_x- Assets.texture_forward_btn.getWidth()/2;
        int y = forward_btn_y- Assets.texture_forward_btn.getHeight()/2;
        batch.draw(Assets.texture_forward_btn, x, y, Assets.texture_forward_btn.getWidth(), Assets.texture_forward_btn.getHeight());
    }
    public void draw_done_btn() {
        int x = done_btn_x- Assets.texture_done_btn.getWidth()/2;
        int y = done_btn_y- Assets.texture_done_btn.getHeight()/2;
        batch.draw(Assets.texture_done_btn, x, y, Assets.texture_done_btn.getWidth(), Assets.texture_done_btn.getHeight());
    }
    /**
     * Returns 1 and plays the click when this frame's tap lands inside the done texture's
     * rectangle centred on done_btn_x and done_btn_y, edges included; otherwise returns 0. It
     * unprojects into the shared touch vector, overwriting the value render read.
     */
    int check_done_btn() {
        float x=done_btn_x, y=done_btn_y;
        float width=Assets.texture_done_btn.getWidth(), height=Assets.texture_done_btn.getHeight();

        if(Gdx.input.justTouched()){
            touch.set(Gdx.input.getX(), Gdx.input.getY(), 0);
            camera.unproject(touch);
            if(touch.x >= x-width/2 && touch.x <= width/2+x
                    && touch.y <= height/2+y && touch.y >= y-height/2)
            {
                play_buttonpressedsound();
                return 1;
            }
        }
        return 0;
    }
    /**
     * Same centred-rectangle test as check_done_btn, using the forward arrow's texture and centre.
     */
    int check_fwd_btn() {
        float x=forward_btn_x, y=forward_btn_y;
        float width=Assets.texture_forward_btn.getWidth(), height=Assets.texture_forward_btn.getHeight();

        if(Gdx.input.justTouched()){
            touch.set(Gdx.input.getX(), Gdx.input.getY(), 0);
            camera.unproject(touch);
            if(touch.x >= x-width/2 && touch.x <= width/2+x
                    && touch.y <= height/2+y && touch.y >= y-height/2)
            {
                play_buttonpressedsound();
                return 1;
            }
        }
        return 0;
    }
    /**
     * Same centred-rectangle test, using the back arrow's texture and centre. render calls this
     * first in its chain.
     */
    int check_back_btn() {
        float x=back_btn_x, y=back_btn_y;
        float width=Assets.texture_back_btn.getWidth(), height=Assets.texture_back_btn.getHeight();

        if(Gdx.input.justTouched()){
            touch.set(Gdx.input.getX(), Gdx.input.getY(), 0);
            camera.unproject(touch);
            if(touch.x >= x-width/2 && touch.x <= width/2+x
                    && touch.y <= height/2+y && touch.y >= y-height/2)
            {
                play_buttonpressedsound();
                return 1;
            }
        }
        return 0;
    }

    int check_back_button() {
        boolean back_button = Gdx.input.isKeyPressed(Input.Keys.BACK);
        if (back_button) {
            return 0;
        }
        return 0;
    }

    public void check_touch(Vector3 touch, OrthographicCamera camera) {

    }

    @Override
    public void show() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    /**
     * Releases the shared Assets together with this screen's batch and the static level textures
     * loaded by the constructor.
     */
    @Override
    public void dispose() {
        Assets.assets_dispose();
        batch.dispose();
        texture_levels_bg.dispose();
        texture_levels_ms.dispose();
        texture_star_active.dispose();
        texture_level_inactive.dispose();
        texture_star_inactive.dispose();
        texture_page_picked.dispose();
        texture_page_not_picked.dispose();
    }

    @Override
    public void resize(int width, int height) {
    }

    @Override
    public void hide() {
    }

    public void draw_border() {
        // Drawn after the marbles, so the frame sits on top of them at the grid offset.
        batch.draw(Assets.texture_game_screen, game.grid_x_offset, game.grid_y_offset);
    }

    /**
     * Draws game_board[x][y] at (x, y) * marble_pixels from the grid offset, with row 0 at the
     * bottom. Codes 0 to 3 draw blue, red, green and lavender, code 5 the colour killer, and any
     * other code leaves the cell empty.
     */
    public void draw_marbles() {
        int x,y;
        int y_1 = 1398;
        int i = y_1 + pixels;

        //draw default board
        for (y = 0; y < game.max_grid_y; ++y) {
            for (x = 0; x < game.max_grid_x; ++x) {
                switch (game.game_board[x][y]) {
                    case 0:
                        batch.draw(Assets.texture_blue_marble, x * game.marble_pixels + game.grid_x_offset,
                                y * game.marble_pixels + game.grid_y_offset, game.marble_pixels, game.marble_pixels);
                        break;
                    case 1:
                        batch.draw(Assets.texture_red_marble, x * game.marble_pixels + game.grid_x_offset,
                                y * game.marble_pixels + game.grid_y_offset, game.marble_pixels, game.marble_pixels);
                        break;
                    case 2:
                        batch.draw(Assets.texture_green_marble, x * game.marble_pixels + game.grid_x_offset,
                                y * game.marble_pixels + game.grid_y_offset, game.marble_pixels, game.marble_pixels);
                        break;
                    case 3:
                        batch.draw(Assets.texture_lavendar_marble, x * game.marble_pixels + game.grid_x_offset,
                                y * game.marble_pixels + game.grid_y_offset, game.marble_pixels, game.marble_pixels);
                        break;
                    case 4:
                        // A super marble takes the colour given by super_marble_state, which
                        // advances after each super marble drawn and wraps from 4 back to 0. With
                        // one on the board, its colour changes every frame; two drawn in the same
                        // frame show consecutive colours.
                        switch (game.super_marble_state) {
                            case 0:
                                //draw the super marble as blue
                                batch.draw(Assets.texture_blue_marble, x * game.marble_pixels + game.grid_x_offset,
                                        y * game.marble_pixels + game.grid_y_offset, game.marble_pixels, game.marble_pixels);
                                break;
                            case 1:
                                //draw the super marble as red
                                batch.draw(Assets.texture_red_marble, x * game.marble_pixels + game.grid_x_offset,
                                        y * game.marble_pixels + game.grid_y_offset, game.marble_pixels, game.marble_pixels);
                                break;
                            case 2:
                                //draw the super marble as green
                                batch.draw(Assets.texture_green_marble, x * game.marble_pixels + game.grid_x_offset,
                                        y * game.marble_pixels + game.grid_y_offset, game.marble_pixels, game.marble_pixels);
                                break;
                            case 3:
                                //draw the super marble as lavendar
                                batch.draw(Assets.texture_lavendar_marble, x * game.marble_pixels + game.grid_x_offset,
                                        y * game.marble_pixels + game.grid_y_offset, game.marble_pixels, game.marble_pixels);
                                break;
                            default:
                        }
                        ++game.super_marble_state;
                        if (game.super_marble_state == 4) {
                            game.super_marble_state = 0;
                        }
                        break;
                    case 5:
                        //draw color killer here
                        batch.draw(Assets.texture_color_killer_marble, x * game.marble_pixels + game.grid_x_offset,
                                y * game.marble_pixels + game.grid_y_offset, game.marble_pixels, game.marble_pixels);
                        break;
                    default:
                }
            }
        }
    }


    public int check_settings_icon_button() {
        return 0;
    }

    /**
     * Once the time passes game.cloud_state_time + 350 ms, the front cloud slides 1 px left per
     * frame. When its right edge passes x 0 it jumps to resolution_x: a 200 px cloud at x -201
     * wraps, but one at -200 does not.
     */
    public void draw_clouds() {
        //slide cloud
        if (System.currentTimeMillis() > game.cloud_state_time + 350) {
            if (game.cloud_x_position + Assets.texture_cloud.getWidth() < 0)
                game.cloud_x_position = game.resolution_x;
            else {
                --game.cloud_x_position;
            }
        }
        batch.draw(Assets.texture_cloud, game.cloud_x_position, game.cloud_y_position);
        batch.draw(Assets.texture_bg_cloud, 400, 1500);
        batch.draw(Assets.texture_bg_cloud, 100, 1600);
    }

    /**
     * The tree is drawn at 1.5 times its texture size. The backdrop goes first, 20 px below the
     * bottom edge.
     */
    public void draw_tree() {
        float w = (float)(Assets.texture_tree.getWidth()*1.5);
        float h = (float)(Assets.texture_tree.getHeight()*1.5);

        batch.draw(Assets.texture_background, 0, -20);
        batch.draw(Assets.texture_tree, 100, game.grid_y_offset + 0, w, h);
    }

    /**
     * Shares the 350 ms gate with draw_clouds. The bird moves 1 px right per frame and, once past
     * resolution_x, restarts just off the left edge at a random base height of 900 to 1199.
     */
    public void draw_bird() {
        float w = Assets.texture_bird1.getWidth() * game.bird_scale;
        float h = Assets.texture_bird1.getHeight() * game.bird_scale;

        //bird fly across the screen (slowly)
        if (System.currentTimeMillis() > game.cloud_state_time + 350) {
            if (game.bird_x > game.resolution_x) {
                game.bird_x = (int) (Assets.texture_bird1.getWidth() * game.bird_scale * -1);
                game.bird_y_initial = random.nextInt(300) + 900;
            } else
                ++game.bird_x;

            //calculate the up and down motion flapping
            if (game.bird_y > game.bird_y_initial + game.bird_y_max && game.bird_fly_up_down == 0) {
                game.bird_fly_up_down = 1;
                game.bird_y = game.bird_y_initial + game.bird_y_max;
            } else if (game.bird_y < game.bird_y_initial - game.bird_y_max && game.bird_fly_up_down == 1) {
                game.bird_fly_up_down = 0;
                game.bird_y = game.bird_y_initial - game.bird_y_max;
            } else if (game.bird_fly_up_down == 1) {
                --game.bird_y;
            } else {
                ++game.bird_y;
            }
        }

        //draw two different wing positions
        if (System.currentTimeMillis() > game.bird_flap_state_time + 500) {
            if (game.bird_up_down == 0)
                game.bird_up_down = 1;
            else
                game.bird_up_down = 0;
            game.bird_flap_state_time = System.currentTimeMillis();
        }
        if (game.bird_up_down == 0) {
            batch.draw(Assets.texture_bird1, game.bird_x, game.bird_y, w, h);
        } else {
            batch.draw(Assets.texture_bird2, game.bird_x, game.bird_y, w, h);
        }
    }

        /**
         * Parses the last reply line by line into game.world_high_score, line i into slot i, up to
         * 32 slots and the array's length. Lines reading "No High Score", or lacking a
         * tab-separated second field, are skipped, and their slots keep their old values.
         */
        public void grab_world_score() {
            String temp[];
            // With no reply stored yet there is nothing to parse.
            if (game.world_score == null) {
                return;
            }
            String world_score_string[] = game.world_score.split("\n");

            for (int i = 0; i < 32 && i < world_score_string.length && i < game.world_high_score.length; ++i) {
                if(!"No High Score".equals(world_score_string[i]) && world_score_string[i] != null) {
                    temp = world_score_string[i].split("\t");
                    if (temp.length < 2) {
                        continue;
                    }
                    // Thousands separators and padding are removed before parsing, so "  12,345 "
                    // becomes 12345. A value that still fails to parse is printed, and its slot
                    // keeps its previous value.
                    temp[1] = temp[1].replace(",","");
                    temp[1] = temp[1].trim();
                    try {
                        game.world_high_score[i] = Long.parseLong(temp[1], 10);
                    } catch (NumberFormatException e) {
                        System.out.println("NumberFormatException: " + e.getMessage());
                    }
                }
            }
        }
}
