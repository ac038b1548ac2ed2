/*
 * Runs the menu screen of a libGDX marble game: each frame it reads a new touch in a fixed
 * 1080x1920 camera space and refreshes a world high score over HTTP at most once every 10 seconds.
 * On the first frame it builds the board and starts the music; after that it draws the scene and
 * three buttons. Each button method both draws its button and tests the touch against it, using a
 * three-step press animation. A method returns 1 only when its animation ends, and render then
 * switches screens. Board, next marbles, cloud and bird positions and sound settings live on the
 * shared MyGame object, and textures and sounds come from Assets.
 */
package com.bravaza.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector3;

import java.util.Random;

/**
 * A libGDX Screen that MyGame activates with setScreen. Only render does work each frame; show,
 * hide, pause and resize are empty.
 */
public class Startscreen implements Screen {

    /**
     * Takes a handler but stores nothing. It creates no camera, batch or touch vector and leaves
     * game null, so only the MyGame constructor below prepares the fields that render reads.
     */
    public Startscreen(IActivityRequestHandler handler) {
    }

    int level = 1;
    int test = 0;
    long test_drop_time = 600;
    long test_time;

    MyGame game;
    // drawing surface
    OrthographicCamera camera;
    // previous touch locations
    int last_x_touch = 0;
    int last_y_touch = 0;
    boolean key_pressed_flag = false;

    int play_btn_x = 100;
    int play_btn_y = 1000;

    int settings_btn_x = 440;
    int settings_btn_y = 850;

    int high_score_btn_x = 150;
    int high_score_btn_y = 600;

    int facebook_btn_x = 440;
    int facebook_btn_y = 400;

    int pause_on = 0;

    int pixels = 96;

    int menu_play_btn_x = 25;
    int menu_play_btn_y = 60;

    int options_play_btn_x = 810;
    int options_play_btn_y = 60;

    int pause_x = 440;
    int pause_y = 625;

    int paused_x = 318;
    int paused_y = 1323;

    int background_sound_on = 0;
    int play_background_sound_on = 0;
    int play_start_sound_on = 0;

    // screen state 0 - one time setup
    // 1 - menu

    int state = 0;

    // animation data
    int button_time = 250;
    /**
     * Factor applied to a button while it is pressed. For example, a texture 200 pixels wide is
     * drawn 230 wide, with its left edge 115 pixels left of the button centre so that it grows
     * evenly around that centre.
     */
    double button_pressed_scale = 1.15;
    double buying_pressed_scale = 1.05;
    long time_played = 0;

    /**
     * Board value for an empty cell. Colours are 0 to 3, 4 is the cycling super marble and 5 is
     * drawn with its own texture, so add_marbles treats any value below 10 as an occupied cell.
     */
    int color_blank = 10;
    int super_marble = 4;
    int previous_color = color_blank;

    // classic button data
    float classic_btn_scale = 1.0f;
    int classic_btn_up_down = 1;
    /**
     * Centre of the classic button in camera coordinates. render overwrites classic_btn_y with 650
     * on every menu frame, so the initial 1100 never reaches the screen.
     */
    int classic_btn_x = 540;
    int classic_btn_y = 1100;
    /**
     * Press animation step for this button. 0 means idle and watching for touches, 1 draws it
     * enlarged for one frame and records the time, and 2 holds it enlarged until button_time has
     * passed.
     */
    int classic_btn_state = 0;
    long classic_btn_time;

    // settings button data
    float start_settings_btn_scale = 1.0f;
    int start_settings_btn_up_down = 1;
    int start_settings_btn_x = 540;
    /**
     * Overwritten with 400 by render on every menu frame, so only start_settings_btn_x keeps its
     * initial value here.
     */
    int start_settings_btn_y = 600;
    int start_settings_btn_state = 0;
    long start_settings_btn_time;

    // time button data
    float time_challenge_btn_scale = 1.0f;
    int time_challenge_btn_up_down = 1;
    int time_challenge_btn_x = 540;
    /**
     * Overwritten with 900 by render on every menu frame before the button is drawn.
     */
    int time_challenge_btn_y = 800;
    int time_challenge_btn_state = 0;
    long time_challenge_btn_time;

    // buy menu button data
    float buy_menu_btn_scale = 1.0f;
    /**
     * Direction of the breathing scale above: 1 grows it and 0 shrinks it. btn_state moves
     * buy_menu_btn_scale, and every idle draw method uses that one value, so the settings,
     * classic, time and back buttons all pulse together.
     */
    int buy_menu_btn_up_down = 1;
    int buy_menu_btn_x = 440;
    int buy_menu_btn_y = 150;
    int buy_menu_btn_state = 0;
    long buy_menu_btn_time;

    // high score list information
    long get_high_score_timer = 0;
    /**
     * Minimum milliseconds between high score requests. The timer starts at 0, so the first render
     * sends a request at once.
     */
    long get_high_score_timer_delta = 10000;
    /**
     * Last score parsed by grab_world_score. It keeps its old value when a response cannot be
     * parsed.
     */
    long world_high_score = 0;
    /**
     * Reused on every touch to hold the screen position and then, after unproject, the camera
     * position.
     */
    Vector3 touch;
    int score;
    long music_ID;

    // random number generator
    public static Random random = new Random();

    SpriteBatch batch;

    /**
     * The constructor used for the real screen. It keeps the shared game object and builds the
     * camera, the sprite batch and the touch vector that render depends on.
     */
    public Startscreen(MyGame game) {
        this.game = game;


        // construct the orthographic camera; the origin of the coordinates is in the lower left
        // drawing surface
        camera = new OrthographicCamera();
        // With y pointing up and a 1080x1920 viewport, every position in this class is in these
        // virtual units whatever the device resolution. The origin is the lower left corner.
        camera.setToOrtho(false, 1080, 1920);
        batch = new SpriteBatch();
        touch = new Vector3();
    }

    @Override
    public void render(float delta) {
        // x and y stay 0 and j_touched stays false unless a touch began this frame. The hit tests
        // also require j_touched, so a frame without a touch never counts as a press at (0, 0).
        float x = 0;
        float y = 0;
        boolean j_touched = false;
        int button_pressed = -1;

        // Its return value is not used here.
        check_back_button();
        // Advances the shared breathing scale before any button is drawn, so every button in this
        // frame uses the same scale.
        btn_state();

        // justTouched is true only on the frame a touch starts. Holding a finger down therefore
        // cannot press a button again.
        if (Gdx.input.justTouched()) {
            touch.set(Gdx.input.getX(), Gdx.input.getY(), 0);
            // Turns screen pixels, with y growing downward, into camera units with y growing
            // upward. On a 1080x1920 display, a touch at screen (540, 100) becomes (540, 1820).
            camera.unproject(touch);
            x = touch.x;
            y = touch.y;
            j_touched = true;
        }

        // get the high level score
        if(get_high_score_timer + get_high_score_timer_delta < System.currentTimeMillis()) {
            Net.HttpRequest httpGet = new Net.HttpRequest(Net.HttpMethods.GET);

            httpGet.setUrl("http://scores.example/zenvivia/scoreget.php");

            // The request gives up after 2000 ms, well within the 10-second spacing between
            // requests.
            httpGet.setTimeOut(2000);

            // The time is stamped when the request is sent, not when it answers. A slow, failed or
            // cancelled request still waits the full 10 seconds before the next try.
            get_high_score_timer = System.currentTimeMillis();

            Gdx.net.sendHttpRequest (httpGet, new Net.HttpResponseListener() {
                public void handleHttpResponse(Net.HttpResponse httpResponse) {
                    // Stores the raw response body on the shared game object, then
                    // grab_world_score pulls the number out of it.
                    game.world_score = httpResponse.getResultAsString();

                    grab_world_score();
                }

                // Failures and cancellations leave game.world_score and world_high_score as they
                // were.
                public void failed(Throwable t) {
                }

                public void cancelled() {
                }
            });
        }

        switch(state) {
            // performs one time setup when starting the game
            case 0:
                // Clears the board and fills its first three rows before the music starts. This
                // step draws nothing, so the very first frame of the screen is not drawn.
                build_game();

                Assets.main_background_sound.setLooping(true);
                play_background_sound();
                // Moving to state 1 keeps the board from being rebuilt on later frames. Coming
                // back to this screen therefore does not rebuild it either.
                state = 1;
                break;
            case 1:
                // clear the screen
                Gdx.gl.glClearColor(0.52f, 0.8f, 0.92f, 0.95f);
                Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

                camera.update();

                // Updating the camera before copying camera.combined means the batch draws with
                // this frame's matrices.
                batch.setProjectionMatrix(camera.combined);

                // believe it or not this begins the magic
                // if you forget to put this here this will not do anything
                // remember DRAW THY VISION
                batch.begin();

                // draw the background tree
                draw_tree();

                // draw a bird
                draw_bird();

                // draw the clouds
                draw_clouds();

                // this draws the border that outlines the marbles
                draw_border();

                // These three lines lay out the buttons on every frame, so changing the field
                // initializers has no effect. The buttons end up stacked from bottom to top:
                // settings at 400, classic at 650 and time challenge at 900.
                start_settings_btn_y = 400;
                classic_btn_y = 650;
                time_challenge_btn_y = 900;

                // Title image drawn at a fixed 700x196 size with its lower left corner at (200,
                // 1100).
                batch.draw(Assets.texture_zenvivia, 200, 1100, 700, 196);

                // Each check method draws its button as well as testing it, so all three calls
                // must stay between begin and end. Their order sets the drawing order.
                button_pressed = check_time_challenge_btn(x, y, j_touched);

                if(button_pressed == 1) {
                    // Runs once the time challenge animation finishes, 250 ms or more after the
                    // touch. The remaining checks still run for the rest of this frame.
                    game.setScreen(game.levelscreen);
                }

                button_pressed = check_classic_button(x, y, j_touched);

                if(button_pressed == 1) {
                    game.setScreen(game.game_screen);
                }

                button_pressed = check_settings_button(x, y, j_touched);

                if(button_pressed == 1) {
                    // Saves 6 in game.previous_screen before opening the settings screen.
                    game.previous_screen = 6;
                    game.setScreen(game.settingsscreen);
                }

                // run through all the sprites that were added to the batch
                batch.end();
                break;

            default:
                break;
        }
    }

    /**
     * Always pauses the in-play music first, so the two tracks do not overlap. If sound is not
     * muted, it then plays the menu track at a volume set by the music level. Level 0 plays it at
     * volume 0, and levels 1 to 3 use 0.125, 0.2 and 0.3. Any other value leaves the menu track
     * stopped.
     */
    public void play_background_sound() {
        Assets.play_background_sound.pause();

        if(game.mute == 0) {
            switch (game.music) {
                case 0:
                    Assets.main_background_sound.setVolume(0);
                    Assets.main_background_sound.play();
                    break;
                case 1:
                    Assets.main_background_sound.setVolume(0.125f);
                    Assets.main_background_sound.play();
                    break;
                case 2:
                    Assets.main_background_sound.setVolume(0.2f);
                    Assets.main_background_sound.play();
                    break;
                case 3:
                    Assets.main_background_sound.setVolume(0.3f);
                    Assets.main_background_sound.play();
                    break;
            }
        }
    }

    /**
     * Plays the thump for sound levels 1, 2 and 3 at volumes 0.15, 0.3 and 0.6. Level 0, any other
     * level, or mute leaves the press silent.
     */
    public void buttonpressedsound() {
        if(game.mute == 0) {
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

    public void print_high_score() {

    }


    /**
     * A plain hit test with no drawing and no animation. It returns 1 on the same frame as the
     * touch. The box is the texture's size centred on (25, 60), so a 100x80 texture accepts x from
     * -25 to 75 and y from 20 to 100, edges included.
     */
    public int check_menu_button(float x, float y, boolean j_touched) {
        int button_pressed = 0;

        float button_x = menu_play_btn_x;
        float button_y = menu_play_btn_y;
        float w = Assets.texture_menu_play_btn.getWidth();
        float h = Assets.texture_menu_play_btn.getHeight();

        if((x >= button_x - (w / 2.0f)) && (x <= (w / 2.0f) + button_x) &&
                (y <= (h / 2.0f) + button_y) && (y >= button_y - (h / 2.0f)) && (j_touched == true)) {

            buttonpressedsound();
            button_pressed = 1;
        }

        return button_pressed;
    }

    /**
     * Reads the back key but does not use the result and always returns 0.
     */
    int check_back_button() {

        boolean key_pressed = Gdx.input.isKeyPressed(Input.Keys.BACK);

        return 0;
    }

    @Override
    public void show() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {
        // Applies the mute and volume settings again and restarts the menu music when the app
        // comes back to the foreground.
        play_background_sound();
    }

    @Override
    public void dispose() {
        // Releases the static Assets resources, which this class reaches through Assets, and its
        // own batch.
        Assets.assets_dispose();
        batch.dispose();
    }

    @Override
    public void resize(int width, int height) {

    }

    @Override
    public void hide() {

    }

    /**
     * Draws the board frame at its natural size, with its lower left corner at the grid offset
     * held on the game object.
     */
    public void draw_border() {
        batch.draw(Assets.texture_game_screen, game.grid_x_offset, game.grid_y_offset);
    }

    /**
     * Adds a new bottom row to the board. If any cell in the top row (index max_grid_y - 1) is
     * occupied, it returns 1 and leaves the board unchanged. Otherwise it moves every row up one
     * index, fills row 0 with random colours 0 to 3 and returns 0. The checks read rows 1 and 2,
     * so the board needs at least three rows.
     */
    public int add_marbles() {
        int game_over = 0;

        for(int x = 0; x <game.max_grid_x; x++) {
            if(game.game_board[x][game.max_grid_y - 1] < color_blank) {
                game_over = 1;
                return game_over;
            }
        }

        // shift the marbles down
        for(int y = game.max_grid_y - 1; y > 0; y--) {
            // Because y runs from the top down, row y - 1 is copied into row y before row y - 1
            // itself is overwritten. Each row moves up exactly one index, and row 0 keeps a copy
            // of its old values until the loop below refills it.
            for(int x = 0; x <game.max_grid_x; x++) {
                game.game_board[x][y] = game.game_board[x][y - 1];
            }
        }

        for(int x = 0; x < game.max_grid_x; x++) {
            switch(x) {
                case 0:
                case 1:
                    // The first two columns have no two cells to their left, so they only reject a
                    // colour that equals the two cells above it in the column, which are rows 1
                    // and 2.
                    game.game_board[x][0] = random.nextInt(4);

                    while((game.game_board[x][0] == game.game_board[x][1]) &&
                            (game.game_board[x][0] == game.game_board[x][2])) {
                        game.game_board[x][0] = random.nextInt(4);
                    }

                    break;
                default:
                    // A new colour is drawn again if it matches both cells above it or both cells
                    // to its left. Each check rules out at most one colour, so at least two of the
                    // four remain and the loop ends. For example, if rows 1 and 2 both hold 2 and
                    // the two left cells both hold 0, only 1 or 3 is kept.
                    game.game_board[x][0] = random.nextInt(4);

                    // avoid three of a kind in the column and in the new row
                    while((game.game_board[x][0] == game.game_board[x][1]) &&
                            (game.game_board[x][0] == game.game_board[x][2])
                            ||
                            game.game_board[x][0] == game.game_board[x - 1][0] &&
                            game.game_board[x][0] == game.game_board[x - 2][0]) {

                        game.game_board[x][0] = random.nextInt(4);
                    }

                    break;
            }
        }

        // Reached only when the top row was empty and the new row has been added.
        return game_over;
    }

    /**
     * Fills every cell with blank, then adds three rows, so rows 0 to 2 hold colours. In the first
     * add_marbles call, rows 1 and 2 are still blank (10), so the column check never matches and
     * only the row check can reject a colour.
     */
    public void build_game() {
        // clear the map
        for(int y = 0; y < game.max_grid_y; y++) {
            for(int x = 0; x < game.max_grid_x; x++) {
                game.game_board[x][y] = color_blank;
            }
        }

        add_marbles();
        add_marbles();
        add_marbles();

        // 0 is blue
        // 1 is red
        // 2 is green
        // 3 is purple
        // 4 is super marble

        game.next_marble[0] = random.nextInt(4);
        // The two queued marbles are also picked from 0 to 3, so a new game never starts with a
        // super marble queued.
        game.next_marble[1] = random.nextInt(4);
    }

    /**
     * Draws each occupied cell as a square marble_pixels wide. Cell (2, 3) goes at x = 2 *
     * marble_pixels + grid_x_offset and y = 3 * marble_pixels + grid_y_offset. Blank cells (10)
     * and any value without a case draw nothing.
     */
    public void draw_marbles() {
        for(int y = 0; y <game.max_grid_y; y++) {
            for(int x = 0; x < game.max_grid_x; x++) {
                switch(game.game_board[x][y]) {
                    case 0:
                        batch.draw(Assets.texture_blue_marble, x * game.marble_pixels + game.grid_x_offset,y * game.marble_pixels + game.grid_y_offset, game.marble_pixels, game.marble_pixels);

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
                        // super marble
                        // cycle through the colors

                        switch(game.super_marble_state) {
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
                        }

                        // Advances the shared colour on every super marble drawn. Several super
                        // marbles in one frame each get the next colour in turn.
                        game.super_marble_state++;

                        if(game.super_marble_state == 4) {
                            game.super_marble_state = 0;
                        }

                        break;

                    case 5:
                        batch.draw(Assets.texture_color_killer_marble, x * game.marble_pixels + game.grid_x_offset,
                                y * game.marble_pixels + game.grid_y_offset, game.marble_pixels, game.marble_pixels);

                    default:
                        // blank space
                        break;
                }
            }
        }

        // One more step per frame, so the cycle keeps moving even when there are no super marbles.
        // The >= check also brings back into range any value of 4 or more set elsewhere.
        game.super_marble_state++;

        if(game.super_marble_state >= 4) {
            game.super_marble_state = 0;
        }
    }

    /**
     * Centres the texture on the button point at the breathing scale. For example, a
     * 400-pixel-wide texture at scale 0.98 is drawn 392 wide with its left edge at 540 - 196 =
     * 344.
     */
    public void draw_start_settings_btn() {
        int x;
        int y;

        x = (int)(start_settings_btn_x - ((Assets.texture_start_settings_btn.getWidth() * buy_menu_btn_scale) / 2.0f));
        y = (int)(start_settings_btn_y - ((Assets.texture_start_settings_btn.getHeight() * buy_menu_btn_scale) / 2.0f));

        batch.draw(Assets.texture_start_settings_btn, x, y,
                (Assets.texture_start_settings_btn.getWidth() * buy_menu_btn_scale),
                (Assets.texture_start_settings_btn.getHeight() * buy_menu_btn_scale));
    }

    /**
     * Returns 1 on exactly one frame for each press. The touch is tested only while idle, against
     * the unscaled texture box. The parameters x and y are later reused as drawing corners,
     * because the touch is no longer needed by then. Touches during steps 1 and 2 are ignored. For
     * example, a press whose step 1 runs at t = 1000 returns 1 on the first frame after t = 1250,
     * and that frame draws the enlarged button again.
     */
    public int check_settings_button(float x, float y, boolean j_touched) {
        int button_pressed = 0;
        float button_x = start_settings_btn_x;
        float button_y = start_settings_btn_y;
        float w = Assets.texture_start_settings_btn.getWidth();
        float h = Assets.texture_start_settings_btn.getHeight();

        if (start_settings_btn_state == 0) {
            draw_start_settings_btn();

            // see if the button pressed
            if ((x >= button_x - (w / 2.0f)) && (x <= (w / 2.0f) + button_x) &&
                    (y <= (h / 2.0f) + button_y) && (y >= button_y - (h / 2.0f)) && (j_touched == true)) {
                buttonpressedsound();
                start_settings_btn_state = 1;
            }
        } else if (start_settings_btn_state == 1) {
            // The corner is cut to a whole pixel before being stored in the float parameter, so
            // the enlarged button sits on integer coordinates.
            x = (int)(start_settings_btn_x - ((Assets.texture_start_settings_btn.getWidth() * button_pressed_scale) / 2));
            y = (int)(start_settings_btn_y - ((Assets.texture_start_settings_btn.getHeight() * button_pressed_scale) / 2));

            batch.draw(Assets.texture_start_settings_btn, x, y,
                    (float)(Assets.texture_start_settings_btn.getWidth() * button_pressed_scale),
                    (float)(Assets.texture_start_settings_btn.getHeight() * button_pressed_scale));

            // record the time of the button was set to draw
            start_settings_btn_time = System.currentTimeMillis();
            start_settings_btn_state = 2;
        } else if (start_settings_btn_state == 2) {
            x = (int)(start_settings_btn_x - ((Assets.texture_start_settings_btn.getWidth() * button_pressed_scale) / 2));
            y = (int)(start_settings_btn_y - ((Assets.texture_start_settings_btn.getHeight() * button_pressed_scale) / 2));

            batch.draw(Assets.texture_start_settings_btn, x, y,
                    (float)(Assets.texture_start_settings_btn.getWidth() * button_pressed_scale),
                    (float)(Assets.texture_start_settings_btn.getHeight() * button_pressed_scale));


            // The comparison is strict, so the button stays enlarged for more than button_time
            // milliseconds.
            if (start_settings_btn_time + button_time < System.currentTimeMillis()) {
                start_settings_btn_state = 0;
                button_pressed = 1;
            }
        }

        return button_pressed;
    }

    /**
     * Same centring at the breathing scale as draw_start_settings_btn, but for the time challenge
     * texture around its own centre point.
     */
    public void draw_time_challenge_btn() {
        int x;
        int y;

        x = (int)(time_challenge_btn_x - ((Assets.texture_time_challenge_btn.getWidth() *
                buy_menu_btn_scale) / 2.0f));
        y = (int)(time_challenge_btn_y - ((Assets.texture_time_challenge_btn.getHeight() * buy_menu_btn_scale) / 2.0f));

        batch.draw(Assets.texture_time_challenge_btn, x, y,
                (Assets.texture_time_challenge_btn.getWidth() * buy_menu_btn_scale),
                (Assets.texture_time_challenge_btn.getHeight() * buy_menu_btn_scale));
    }

    /**
     * Same three-step press cycle as check_settings_button. render opens the level screen when
     * this returns 1.
     */
    public int check_time_challenge_btn(float x, float y, boolean j_touched) {
        int button_pressed = 0;
        float button_x = time_challenge_btn_x;
        float button_y = time_challenge_btn_y;
        float w = Assets.texture_time_challenge_btn.getWidth();
        float h = Assets.texture_time_challenge_btn.getHeight();

        if (time_challenge_btn_state == 0) {
            draw_time_challenge_btn();

            // see if the button pressed
            if ((x >= button_x - (w / 2.0f)) && (x <= (w / 2.0f) + button_x) &&
                    (y <= (h / 2.0f) + button_y) && (y >= button_y - (h / 2.0f)) && (j_touched == true)) {
                buttonpressedsound();
                time_challenge_btn_state = 1;
            }
        } else if (time_challenge_btn_state == 1) {
            x = (int)(time_challenge_btn_x - ((Assets.texture_time_challenge_btn.getWidth() *
                    button_pressed_scale) / 2));
            y = (int)(time_challenge_btn_y - ((Assets.texture_time_challenge_btn.getHeight()
                    * button_pressed_scale) / 2));

            batch.draw(Assets.texture_time_challenge_btn, x, y,
                    (float)(Assets.texture_time_challenge_btn.getWidth() * button_pressed_scale),
                    (float)(Assets.texture_time_challenge_btn.getHeight() * button_pressed_scale));

            // record the time of the button was set to draw
            time_challenge_btn_time = System.currentTimeMillis();
            time_challenge_btn_state = 2;
        } else if (time_challenge_btn_state == 2) {
            x = (int)(time_challenge_btn_x - ((Assets.texture_time_challenge_btn.getWidth() *
                    button_pressed_scale) / 2));
            y = (int)(time_challenge_btn_y - ((Assets.texture_time_challenge_btn.getHeight() *
                    button_pressed_scale) / 2));

            batch.draw(Assets.texture_time_challenge_btn, x, y,
                    (float)(Assets.texture_time_challenge_btn.getWidth() * button_pressed_scale),
                    (float)(Assets.texture_time_challenge_btn.getHeight() * button_pressed_scale));


            if (time_challenge_btn_time + button_time < System.currentTimeMillis()) {
                time_challenge_btn_state = 0;
                button_pressed = 1;
            }
        }

        return button_pressed;
    }

    /**
     * Draws the classic button idle at the shared breathing scale, centred on classic_btn_x and
     * classic_btn_y.
     */
    public void draw_classic_btn() {
        int x;
        int y;

        x = (int)(classic_btn_x - ((Assets.texture_classic_btn.getWidth() *
                buy_menu_btn_scale) / 2.0f));
        y = (int)(classic_btn_y - ((Assets.texture_classic_btn.getHeight() * buy_menu_btn_scale) / 2.0f));

        batch.draw(Assets.texture_classic_btn, x, y,
                (Assets.texture_classic_btn.getWidth() * buy_menu_btn_scale),
                (Assets.texture_classic_btn.getHeight() * buy_menu_btn_scale));
    }

    /**
     * Same press cycle again. Its result makes render switch to the game screen.
     */
    private int check_classic_button(float x, float y, boolean j_touched) {
        int button_pressed = 0;
        float button_x = classic_btn_x;
        float button_y = classic_btn_y;
        float h = Assets.texture_classic_btn.getHeight();
        float w = Assets.texture_classic_btn.getWidth();

        if (classic_btn_state == 0) {
            draw_classic_btn();

            // see if the button pressed
            if ((x >= button_x - (w / 2.0f)) && (x <= (w / 2.0f) + button_x) &&
                    (y <= (h / 2.0f) + button_y) && (y >= button_y - (h / 2.0f)) && (j_touched == true)) {
                buttonpressedsound();
                classic_btn_state = 1;
            }
        } else if (classic_btn_state == 1) {
            x = (int)(classic_btn_x - ((Assets.texture_classic_btn.getWidth() *
                    button_pressed_scale) / 2.0));
            y = (int)(classic_btn_y - ((Assets.texture_classic_btn.getHeight() * button_pressed_scale) / 2.0));

            batch.draw(Assets.texture_classic_btn, x, y,
                    (float)(Assets.texture_classic_btn.getWidth() * button_pressed_scale),
                    (float)(Assets.texture_classic_btn.getHeight() * button_pressed_scale));

            // record the time of the button was set to draw
            classic_btn_time = System.currentTimeMillis();
            classic_btn_state = 2;
        } else if (classic_btn_state == 2) {
            x = (int)(classic_btn_x - ((Assets.texture_classic_btn.getWidth() *
                    button_pressed_scale) / 2.0));
            y = (int)(classic_btn_y - ((Assets.texture_classic_btn.getHeight() *
                    button_pressed_scale) / 2.0));

            batch.draw(Assets.texture_classic_btn, x, y,
                    (float)(Assets.texture_classic_btn.getWidth() * button_pressed_scale),
                    (float)(Assets.texture_classic_btn.getHeight() * button_pressed_scale));


            if (classic_btn_time + button_time < System.currentTimeMillis()) {
                classic_btn_state = 0;
                button_pressed = 1;
            }
        }

        return button_pressed;
    }

    /**
     * Once the current time is more than 350 ms past cloud_state_time, the cloud moves one unit
     * left on every frame. This class never updates that stamp, so the speed follows the frame
     * rate. When the cloud's right edge goes below 0, for example a 300-wide cloud at x = -301, it
     * jumps to resolution_x and enters again from the right.
     */
    public void draw_clouds() {
        // draw cloud
        if (System.currentTimeMillis() > game.cloud_state_time + 350) {
            if ((game.cloud_x_position + (Assets.texture_cloud.getWidth()) < 0)) {
                game.cloud_x_position = game.resolution_x;
            } else {
                game.cloud_x_position = game.cloud_x_position - 1;
            }
        }

        batch.draw(Assets.texture_cloud, game.cloud_x_position, game.cloud_y_position);

        // Two still clouds at fixed positions, drawn after the moving one so that they appear in
        // front of it.
        batch.draw(Assets.texture_bg_cloud, 400, 1500);
        batch.draw(Assets.texture_bg_cloud, 100, 1600);
    }

    /**
     * The background goes down first, 20 units below the bottom edge, and the tree is drawn over
     * it at one and a half times its size. A 200x300 tree is drawn 300x450, with its lower left
     * corner at x = 100 and y = grid_y_offset.
     */
    public void draw_tree() {
        float w;
        float h;

        w = (float)(Assets.texture_tree.getWidth() * 1.5);
        h = (float)(Assets.texture_tree.getHeight() * 1.5);

        batch.draw(Assets.texture_background, 0, -20);

        batch.draw(Assets.texture_tree, 100, game.grid_y_offset + 0, w, h);
    }

    /**
     * Moves the bird one unit right on each frame and, past the right edge, sends it back just off
     * the left edge with a new base height between 900 and 1199. It also bobs between
     * bird_y_initial minus and plus bird_y_max. With a base of 1000 and a max of 50, it climbs
     * until 1051, is clamped to 1050 and turns down, then falls until 949, is set to 950 and turns
     * up.
     */
    public void draw_bird() {
        float w;
        float h;

        w = Assets.texture_bird1.getWidth() * game.bird_scale;
        h = Assets.texture_bird1.getHeight() * game.bird_scale;

        if (System.currentTimeMillis() > game.cloud_state_time + 350) {
            if (game.bird_x > game.resolution_x) {
                game.bird_x = (int)(Assets.texture_bird1.getWidth() * game.bird_scale * -1.0f);
                // re pick the min
                game.bird_y_initial = random.nextInt(300) + 900;
            } else {
                game.bird_x = game.bird_x + 1;
            }

            if(game.bird_y > game.bird_y_initial + game.bird_y_max &&
                    game.bird_fly_up_down == 0) {
                // fly down
                game.bird_fly_up_down = 1;
                game.bird_y = game.bird_y_initial + game.bird_y_max;
            }
            else if(game.bird_y < game.bird_y_initial - game.bird_y_max &&
                    game.bird_fly_up_down == 1) {
                    // fly up
                game.bird_fly_up_down = 0;
                game.bird_y = game.bird_y_initial - game.bird_y_max;
            }
            else if(game.bird_fly_up_down == 1) {
                // fly down
                game.bird_y = game.bird_y - 1;
            } else {
                // fly up
                game.bird_y = game.bird_y + 1;
            }

        }

        // Switches wing textures every 500 ms. Resetting the stamp here keeps the flapping on that
        // period, unlike the movement above, which runs on every frame.
        if (System.currentTimeMillis() > game.bird_flap_state_time + 500) {
            if (game.bird_up_down == 0) {
                game.bird_up_down = 1;
            } else {
                game.bird_up_down = 0;
            }

            game.bird_flap_state_time = System.currentTimeMillis();
        }

        if (game.bird_up_down == 0) {
            batch.draw(Assets.texture_bird1, game.bird_x, game.bird_y, w, h);
        } else {
            batch.draw(Assets.texture_bird2, game.bird_x, game.bird_y, w, h);
        }
    }

    /**
     * Changes the shared scale by 0.001 on each frame once 350 ms have passed since
     * cloud_state_time. Starting at 1.0 and growing, it reaches about 1.001, turns, shrinks to
     * just under 0.97 over about 31 frames, then turns again. The buttons therefore pulse between
     * about 0.97 and 1.001.
     */
    public void btn_state() {
        // makes all the buttons appear to breath
        if (System.currentTimeMillis() > game.cloud_state_time + 350) {
            if (buy_menu_btn_up_down == 1) {
                if (buy_menu_btn_scale > 1.0) {
                    buy_menu_btn_up_down = 0;
                } else {
                    buy_menu_btn_scale = buy_menu_btn_scale + 0.001f;
                }
            } else {
                if (buy_menu_btn_scale < 0.97) {
                    buy_menu_btn_up_down = 1;
                } else {
                    buy_menu_btn_scale = buy_menu_btn_scale - 0.001f;
                }
            }
        }
    }

    /**
     * Centres the back texture on (440, 150) at the breathing scale.
     */
    public void draw_menu_btn() {
        int x;
        int y;

        x = (int)(buy_menu_btn_x - ((Assets.texture_back_btn.getWidth() *
                buy_menu_btn_scale) / 2.0f));
        y = (int)(buy_menu_btn_y - ((Assets.texture_back_btn.getHeight() * buy_menu_btn_scale) / 2.0f));

        batch.draw(Assets.texture_back_btn, x, y,
                (Assets.texture_back_btn.getWidth() * buy_menu_btn_scale),
                (Assets.texture_back_btn.getHeight() * buy_menu_btn_scale));
    }

    /**
     * The same press cycle as the other buttons, for the back texture, with its box centred on
     * buy_menu_btn_x and buy_menu_btn_y.
     */
    public int check_menu_btn(float x, float y, boolean j_touched) {
        int button_pressed = 0;
        float button_x = buy_menu_btn_x;
        float button_y = buy_menu_btn_y;
        float w = Assets.texture_back_btn.getWidth();
        float h = Assets.texture_back_btn.getHeight();

        if (buy_menu_btn_state == 0) {
            draw_menu_btn();

            // see if the button pressed
            if ((x >= button_x - (w / 2.0f)) && (x <= (w / 2.0f) + button_x) &&
                    (y <= (h / 2.0f) + button_y) && (y >= button_y - (h / 2.0f)) && (j_touched == true)) {
                buttonpressedsound();
                buy_menu_btn_state = 1;
            }
        } else if (buy_menu_btn_state == 1) {
            x = (int)(buy_menu_btn_x - ((Assets.texture_back_btn.getWidth() * button_pressed_scale) / 2.0));
            y = (int)(buy_menu_btn_y - ((Assets.texture_back_btn.getHeight() * button_pressed_scale) / 2.0));

            batch.draw(Assets.texture_back_btn, x, y,
                    (float)(Assets.texture_back_btn.getWidth() * button_pressed_scale),
                    (float)(Assets.texture_back_btn.getHeight() * button_pressed_scale));

            // record the time of the button was set to draw
            buy_menu_btn_time = System.currentTimeMillis();
            buy_menu_btn_state = 2;
        } else if (buy_menu_btn_state == 2) {
            x = (int)(buy_menu_btn_x - ((Assets.texture_back_btn.getWidth() * button_pressed_scale) / 2.0));
            y = (int)(buy_menu_btn_y - ((Assets.texture_back_btn.getHeight() * button_pressed_scale) / 2.0));

            batch.draw(Assets.texture_back_btn, x, y,
                    (float)(Assets.texture_back_btn.getWidth() * button_pressed_scale),
                    (float)(Assets.texture_back_btn.getHeight() * button_pressed_scale));


            if (buy_menu_btn_time + button_time < System.currentTimeMillis()) {
                buy_menu_btn_state = 0;
                button_pressed = 1;
            }
        }

        return button_pressed;
    }

    /**
     * Takes the first line of the response and splits it on single spaces, then reads the fifth
     * token with its commas removed as the score. A fifth token of "12,345" becomes 12345. A body
     * stored as CONNECTING is skipped. A line with fewer than five tokens throws an index
     * exception, which is caught, so world_high_score keeps its previous value.
     */
    public void grab_world_score() {
        try {
            if (!game.world_score.equals("CONNECTING")) {
                String[] world_score_string = game.world_score.split("\n");

                if (world_score_string != null) {
                    String[] temp = world_score_string[0].split(" ");

                    temp[2] = temp[2].replace(":", "");
                    temp[4] = temp[4].replace(",", "");

                    world_high_score = Integer.parseInt(temp[4]);
                }
            }
        } catch (IndexOutOfBoundsException ex) {

        }
    }
}
