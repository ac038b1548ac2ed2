/*
 * Sets up the game's screens and per-level score bounds at startup, and keeps player settings and
 * scores in one 3000-byte buffer that is written to and read from a single external file. create
 * loads assets, builds each screen with a reference back to this object so they all share its
 * fields, prepares two games, then shows the load screen. save_settings packs the fields into
 * fixed offsets of the buffer, low byte first, and writes the whole buffer. get_settings reads the
 * file into the same buffer and unpacks the same offsets; when the stored version byte is below 9
 * it resets the level scores and saves again. send_high_score posts the best score over HTTP, and
 * the request-handler methods here are empty or return defaults.
 */
package com.bravaza.game;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.files.FileHandle;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Acts both as the libGDX Game that switches screens and as a request handler whose own methods do
 * nothing; the handler that create calls for ads comes in through the constructor.
 */
public class MyGame extends Game implements IActivityRequestHandler, ApplicationListener {


    /**
     * Each screen is created once in create and given this object, so all of them read and write
     * the fields below.
     */
    public Gamescreen game_screen;
    public Loadscreen loadscreen;
    public SettingsScreen settingsscreen;
    public Highscorescreen highscorescreen;
    public Helpscreen helpscreen;
    public Timechallenge timechallenge;
    public LevelScreen levelscreen;
    public Startscreen startscreen;
    /**
     * Static, so any class can reach the handler passed to the most recent constructor call;
     * create calls showAds on it, not on this object.
     */
    public static IActivityRequestHandler iActivityRequestHandler;
    /**
     * The whole save file lives here at fixed offsets: 0 to 16 hold single settings and two 4-byte
     * ints, 17 to 60 the score history, 100 and 101 the games played, 102 to 122 the name and its
     * end byte, 130 the sent flag, 131 to 2130 the level scores, and 2132 to 2181 and 2183 to 2232
     * the per-level flags.
     */
    byte[] settings = new byte[3000];
    /**
     * Set in create; both save_settings and get_settings go through this one handle, so neither
     * works before create has run.
     */
    FileHandle FileManagement;
    int test_game = 0;
    int previous_screen = 0;
    int vibe_on = 1;
    int sound = 3;
    int music = 3;
    int mute = 0;
    /**
     * Written to byte 10 on save; get_settings treats a stored value below 9 as a layout without
     * level data.
     */
    int version = 9;
    String version_string = "2.06";
    int rate_flag = 0;
    int games_played = 0;
    /**
     * Only entries 0 to 10 are saved and restored.
     */
    int[] score_history = new int[30];
    int[][] game_board = new int[8][30];
    int[][] game_board_temp = new int[8][30];
    int[][] moved_piece = new int[8][30];
    int[] next_marble = new int[2];
    int high_score;
    int game_state;
    byte high_score_sent = 0;
    int resolution_x = 1080;
    int resolution_y = 1960;
    int grid_y_offset = 46;
    int max_grid_x = 8;
    int max_grid_y = 12;
    int marble_pixels = 112;
    /**
     * With the defaults this is (1080 - 8 × 112) / 2 = 92, which centres eight columns of marbles
     * across the width; Java runs field initialisers in order, so super_marble_x below also starts
     * at 92.
     */
    int grid_x_offset = (resolution_x - (max_grid_x * marble_pixels)) / 2;
    int super_marble_state = 0;
    float bird_scale = 0.25F;
    int bird_x = 650;
    int bird_y = 900;
    int bird_y_initial = 900;
    int bird_y_max = 50;
    int bird_up_down = 0;
    long bird_flap_state_time = 0;
    int bird_fly_up_down = 0;
    int super_ball_count = 3;
    int super_marble_x = grid_x_offset;
    int super_marble_y = 1408;
    int super_marble_scale = 1;

    int cloud_state_time = 0;
    /**
     * Starts at the right edge, x = 1080.
     */
    int cloud_x_position = resolution_x;
    int cloud_y_position = 1530;

    String user_name;

    /**
     * 50 levels by 30 slots, but only slots 0 to 9 of each level are saved and loaded.
     */
    int[][] levels_high_score = new int[50][30];
    int[] levels_played_flag = new int[50];
    int[] levels_high_score_sent_flag = new int[50];

    /**
     * Three score bounds per level, filled in create; each row descends or, from level 16 on,
     * holds three equal values of 60000.
     */
    int[][] levels_high_score_threshold = new int[50][3];

    int sound_choice = 0;
    long super_marble_state_time;

    public String world_score = "NOT CONNECTED";
    /**
     * Java already zeroes a new array; create zeroes only the first 32 of its 100 entries again.
     */
    long[] world_high_score = new long [100];

    int previous_game_state;
    int previous_program_state;
    int program_state;

    String first_name;
    String last_name;

    int facebook_login;
    int coins;

    int strategy;

    /**
     * Stores the platform handler in the static field before libGDX calls create, which relies on
     * it for showAds.
     */
    public MyGame (IActivityRequestHandler irequestHandler){
        super();

        iActivityRequestHandler = irequestHandler;

    }




    @Override
    public void create() {

        // Variable Declarations
        int i;

        Assets.load();


        // The file's location is decided here for both saving and loading.
        FileManagement = Gdx.files.external("\\marble\\Data.team");


        System.out.println("Starting up");

        // Every screen must exist before setScreen below; each receives this object so they share
        // its state.
        game_screen = new Gamescreen(this);
        loadscreen = new Loadscreen(this);
        settingsscreen = new SettingsScreen(this);
        highscorescreen = new Highscorescreen(this);
        helpscreen = new Helpscreen(this);
        timechallenge = new Timechallenge(this);
        levelscreen = new LevelScreen(this);
        startscreen = new Startscreen(this);



        previous_screen = 0;
        // Both game screens build their boards now, before any screen is shown.
        game_screen.build_game();
        timechallenge.build_game();

        for (i = 0; i < 32; i++){
            world_high_score[i] = 0;
        }



        // Row index is the level and column 0 holds the highest bound, so level 0 gets 10000, 7500
        // and 5000.
        levels_high_score_threshold [0][0] = 10000;
        levels_high_score_threshold [0][1] = 7500;
        levels_high_score_threshold [0][2] = 5000;

        levels_high_score_threshold [1][0] = 5000;
        levels_high_score_threshold [1][1] = 4000;
        levels_high_score_threshold [1][2] = 3000;

        levels_high_score_threshold [2][0] = 5000;
        levels_high_score_threshold [2][1] = 4000;
        levels_high_score_threshold [2][2] = 3000;

        levels_high_score_threshold [3][0] = 20000;
        levels_high_score_threshold [3][1] = 18000;
        levels_high_score_threshold [3][2] = 15000;

        levels_high_score_threshold [4][0] = 25000;
        levels_high_score_threshold [4][1] = 20000;
        levels_high_score_threshold [4][2] = 15000;

        levels_high_score_threshold [5][0] = 9000;
        levels_high_score_threshold [5][1] = 8000;
        levels_high_score_threshold [5][2] = 7000;

        levels_high_score_threshold [6][0] = 10000;
        levels_high_score_threshold [6][1] = 8000;
        levels_high_score_threshold [6][2] = 6000;

        levels_high_score_threshold [7][0] = 2500;
        levels_high_score_threshold [7][1] = 2000;
        levels_high_score_threshold [7][2] = 1000;

        levels_high_score_threshold [8][0] = 8000;
        levels_high_score_threshold [8][1] = 6000;
        levels_high_score_threshold [8][2] = 5000;



        levels_high_score_threshold [9][0] = 15000;
        levels_high_score_threshold [9][1] = 10000;
        levels_high_score_threshold [9][2] = 7000;

        levels_high_score_threshold [10][0] = 20000;
        levels_high_score_threshold [10][1] = 17000;
        levels_high_score_threshold [10][2] = 15000;

        levels_high_score_threshold [11][0] = 12000;
        levels_high_score_threshold [11][1] = 11000;
        levels_high_score_threshold [11][2] = 10000;

        levels_high_score_threshold [12][0] = 15000;
        levels_high_score_threshold [12][1] = 12000;
        levels_high_score_threshold [12][2] = 10000;

        levels_high_score_threshold [13][0] = 40000;
        levels_high_score_threshold [13][1] = 35000;
        levels_high_score_threshold [13][2] = 30000;

        levels_high_score_threshold [14][0] = 42000;
        levels_high_score_threshold [14][1] = 38000;
        levels_high_score_threshold [14][2] = 35000;

        levels_high_score_threshold [15][0] = 50000;
        levels_high_score_threshold [15][1] = 45000;
        levels_high_score_threshold [15][2] = 40000;


        // From here to level 49 all three bounds are 60000.
        levels_high_score_threshold [16][0] = 60000;
        levels_high_score_threshold [16][1] = 60000;
        levels_high_score_threshold [16][2] = 60000;

        levels_high_score_threshold [17][0] = 60000;
        levels_high_score_threshold [17][1] = 60000;
        levels_high_score_threshold [17][2] = 60000;

        levels_high_score_threshold [18][0] = 60000;
        levels_high_score_threshold [18][1] = 60000;
        levels_high_score_threshold [18][2] = 60000;

        levels_high_score_threshold [19][0] = 60000;
        levels_high_score_threshold [19][1] = 60000;
        levels_high_score_threshold [19][2] = 60000;

        levels_high_score_threshold [20][0] = 60000;
        levels_high_score_threshold [20][1] = 60000;
        levels_high_score_threshold [20][2] = 60000;


        levels_high_score_threshold [21][0] = 60000;
        levels_high_score_threshold [21][1] = 60000;
        levels_high_score_threshold [21][2] = 60000;

        levels_high_score_threshold [22][0] = 60000;
        levels_high_score_threshold [22][1] = 60000;
        levels_high_score_threshold [22][2] = 60000;

        levels_high_score_threshold [23][0] = 60000;
        levels_high_score_threshold [23][1] = 60000;
        levels_high_score_threshold [23][2] = 60000;


        levels_high_score_threshold [24][0] = 60000;
        levels_high_score_threshold [24][1] = 60000;
        levels_high_score_threshold [24][2] = 60000;

        levels_high_score_threshold [25][0] = 60000;
        levels_high_score_threshold [25][1] = 60000;
        levels_high_score_threshold [25][2] = 60000;

        levels_high_score_threshold [26][0] = 60000;
        levels_high_score_threshold [26][1] = 60000;
        levels_high_score_threshold [26][2] = 60000;

        levels_high_score_threshold [27][0] = 60000;
        levels_high_score_threshold [27][1] = 60000;
        levels_high_score_threshold [27][2] = 60000;

        levels_high_score_threshold [28][0] = 60000;
        levels_high_score_threshold [28][1] = 60000;
        levels_high_score_threshold [28][2] = 60000;

        levels_high_score_threshold [29][0] = 60000;
        levels_high_score_threshold [29][1] = 60000;
        levels_high_score_threshold [29][2] = 60000;

        levels_high_score_threshold [30][0] = 60000;
        levels_high_score_threshold [30][1] = 60000;
        levels_high_score_threshold [30][2] = 60000;

        levels_high_score_threshold [31][0] = 60000;
        levels_high_score_threshold [31][1] = 60000;
        levels_high_score_threshold [31][2] = 60000;

        levels_high_score_threshold [32][0] = 60000;
        levels_high_score_threshold [32][1] = 60000;
        levels_high_score_threshold [32][2] = 60000;

        levels_high_score_threshold [33][0] = 60000;
        levels_high_score_threshold [33][1] = 60000;
        levels_high_score_threshold [33][2] = 60000;

        levels_high_score_threshold [34][0] = 60000;
        levels_high_score_threshold [34][1] = 60000;
        levels_high_score_threshold [34][2] = 60000;

        levels_high_score_threshold [35][0] = 60000;
        levels_high_score_threshold [35][1] = 60000;
        levels_high_score_threshold [35][2] = 60000;

        levels_high_score_threshold [36][0] = 60000;
        levels_high_score_threshold [36][1] = 60000;
        levels_high_score_threshold [36][2] = 60000;

        levels_high_score_threshold [37][0] = 60000;
        levels_high_score_threshold [37][1] = 60000;
        levels_high_score_threshold [37][2] = 60000;

        levels_high_score_threshold [38][0] = 60000;
        levels_high_score_threshold [38][1] = 60000;
        levels_high_score_threshold [38][2] = 60000;


        levels_high_score_threshold [39][0] = 60000;
        levels_high_score_threshold [39][1] = 60000;
        levels_high_score_threshold [39][2] = 60000;

        levels_high_score_threshold [40][0] = 60000;
        levels_high_score_threshold [40][1] = 60000;
        levels_high_score_threshold [40][2] = 60000;

        levels_high_score_threshold [41][0] = 60000;
        levels_high_score_threshold [41][1] = 60000;
        levels_high_score_threshold [41][2] = 60000;

        levels_high_score_threshold [42][0] = 60000;
        levels_high_score_threshold [42][1] = 60000;
        levels_high_score_threshold [42][2] = 60000;

        levels_high_score_threshold [43][0] = 60000;
        levels_high_score_threshold [43][1] = 60000;
        levels_high_score_threshold [43][2] = 60000;


        levels_high_score_threshold [44][0] = 60000;
        levels_high_score_threshold [44][1] = 60000;
        levels_high_score_threshold [44][2] = 60000;


        levels_high_score_threshold [45][0] = 60000;
        levels_high_score_threshold [45][1] = 60000;
        levels_high_score_threshold [45][2] = 60000;

        levels_high_score_threshold [46][0] = 60000;
        levels_high_score_threshold [46][1] = 60000;
        levels_high_score_threshold [46][2] = 60000;

        levels_high_score_threshold [47][0] = 60000;
        levels_high_score_threshold [47][1] = 60000;
        levels_high_score_threshold [47][2] = 60000;

        levels_high_score_threshold [48][0] = 60000;
        levels_high_score_threshold [48][1] = 60000;
        levels_high_score_threshold [48][2] = 60000;

        levels_high_score_threshold [49][0] = 60000;
        levels_high_score_threshold [49][1] = 60000;
        levels_high_score_threshold [49][2] = 60000;



        // Hands control to the load screen; libGDX then renders whichever screen is current.
        setScreen(loadscreen);

        // Calls the handler passed to the constructor, not this class's empty showAds.
        iActivityRequestHandler.showAds(true);

        // Stops the system back key from closing the app, so the screens can react to it.
        Gdx.input.setCatchBackKey(true);


    }


    /**
     * Packs every saved field into settings and overwrites the file with all 3000 bytes.
     * Single-byte fields keep values from -128 to 127; ints are stored low byte first, so a
     * high_score of 70000 (0x11170) becomes 0x70, 0x11, 0x01, 0x00 in bytes 2 to 5.
     */
    public void save_settings() {

        settings[0] = (byte) sound;
        settings[1] = (byte) vibe_on;
        settings[2] = (byte) (high_score & 0xff);
        settings[3] = (byte) ((high_score >> 8) & 0xff);
        settings[4] = (byte) ((high_score >> 16) & 0xff);
        settings[5] = (byte) ((high_score >> 24) & 0xff);
        settings[6] = (byte) (coins & 0xff);
        settings[7] = (byte) ((coins >> 8) & 0xff);
        settings[8] = (byte) ((coins >> 16) & 0xff);
        settings[9] = (byte) ((coins >> 24) & 0xff);
        settings[10] = (byte) version;
        settings[11] = (byte) strategy;
        settings[12] = (byte) rate_flag;
        // Byte 13 is always written as 0, and get_settings does not read it.
        settings[13] = 0;
        settings[14] = (byte) music;
        settings[15] = (byte) mute;
        settings[16] = (byte) facebook_login;

        int i;

        // Eleven entries, indices 0 to 10, each at 17 + 4 × i; entry 10 ends at byte 60.
        for (i = 0; i < 12 - 1; i++) {
            settings[(i * 4) + 17] = (byte) (score_history[i] & 0xff);
            settings[(i * 4) + 18] = (byte) ((score_history[i] >> 8) & 0xff);
            settings[(i * 4) + 19] = (byte) ((score_history[i] >> 16) & 0xff);
            settings[(i * 4) + 20] = (byte) ((score_history[i] >> 24) & 0xff);
        }

        System.out.println("Score History[10]: " + score_history[10] );



        // Only the low 16 bits are kept, so a count of 65536 reads back as 0.
        settings[100] = (byte) (games_played & 0xff);
        settings[101] = (byte) ((games_played >> 8) & 0xff);

        // Get the name
        user_name = "";
        // user_name is empty at this point, so the body does not run and i stays 0.
        for (i = 0; (i < user_name.length()) && (i < 20); i++) {

            // Each char is cut to its low 8 bits.
            settings[i + 102] = (byte)user_name.charAt(i);

        }

        // The zero byte marks the end of the name for get_settings; because names stop at 20
        // characters it lands at byte 122 at most.
        settings[i + 102] = 0;

        settings[130] = high_score_sent;

        // Level scores start at 131 and take 4 bytes each: level i, slot j starts at 131 + (i × 10
        // + j) × 4, so level 2, slot 3 starts at byte 223. After 500 values count is 2131.
        int count = 131;

        for (i = 0; i < 50; i++) {

            for (int j = 0; j < 10; j++) {

                settings[count] = (byte) (levels_high_score[i][j] & 0xff);
                settings[count+1] = (byte) ((levels_high_score[i][j] >> 8) & 0xff);
                settings[count+2] = (byte) ((levels_high_score[i][j] >> 16) & 0xff);
                settings[count+3] = (byte) ((levels_high_score[i][j] >> 24) & 0xff);
                count = count + 4;
            }

        }

        System.out.println(count);

        for (i = 0; i < 50; i++) {

            // Played flags use bytes 2132 to 2181, so byte 2131 is never written.
            settings[i + 2132] = (byte)levels_played_flag[i];

        }

        for (i = 0; i < 50; i++) {

            // Sent flags start at 2183, one byte past the end of the played flags, and end at
            // 2232.
            settings[i + 2183] = (byte)levels_high_score_sent_flag[i];

        }



        // false overwrites the file instead of appending, so the file holds exactly the current
        // buffer.
        FileManagement.writeBytes(settings, false);

        System.out.println("SAVING DATA");

    }

    /**
     * Posts high_score to the world score server under the first word of user_name; the listener
     * hears the answer.
     */
    public void send_high_score(Net.HttpResponseListener listener) {
        // Splitting on a single space keeps the text before the first space, so "Ana Lopez" sends
        // "Ana"; user_name must be non-null, and get_settings and save_settings both set it.
        String first_name = user_name.split(" ")[0];
        try {
            // Encoding keeps characters such as '&' or '=' in the name from breaking the query
            // string.
            first_name = URLEncoder.encode(first_name, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always available
        }
        Net.HttpRequest httpPost = new Net.HttpRequest(Net.HttpMethods.POST);
        httpPost.setUrl("http://www.marble-scores.example/zenvivia/scoresave.php?name=" + first_name + "&score=" + high_score);
        // The timeout is in milliseconds; the request runs in the background and the listener
        // receives the response or the failure.
        httpPost.setTimeOut(1000);
        Gdx.net.sendHttpRequest(httpPost, listener);
    }

    /**
     * Fills settings from the file and unpacks it with the same offsets save_settings uses. Single
     * bytes are read as signed values, so a stored 200 would come back as -56; the multi-byte ints
     * mask each byte with 0xFF to undo that sign extension.
     */
    public void get_settings() {


        // Reads at most 3000 bytes; any part of the buffer the file does not reach keeps the
        // values it held before.
        FileManagement.readBytes(settings, 0, 3000);

        sound = settings[0];
        vibe_on = settings[1];
        high_score = 0;
        high_score = ((settings[5] & 0xFF) << 24) | ((settings[4] & 0xFF) << 16) |
                ((settings[3] & 0xFF) << 8) | (settings[2] & 0xFF);

        // Used only to choose the branch below; the version field itself stays unchanged.
        int version_temp = settings[10];

        strategy = settings[11];

        rate_flag = settings[12];

        music = 	settings[14];

        mute = 	settings[15];

        facebook_login = settings[16];

        System.out.println(settings[7] + " " + settings[6]);
        System.out.println("VERSION " + version);
        coins =  ((settings[9] & 0xFF) << 24) | ((settings[8] & 0xFF) << 16) |
                ((settings[7] & 0xFF) << 8) | (settings[6] & 0xFF);

        games_played = ((settings[101] & 0xFF) << 8) | (settings[100] & 0xFF);



        int i;

        // Mirrors the save loop: eleven entries from byte 17, rebuilt low byte first.
        for (i = 0; i < 12 - 1; i++) {
            score_history[i] =  ((settings[(i * 4) + 20] & 0xFF) << 24) | ((settings[(i * 4) + 19] & 0xFF) << 16) |
                    ((settings[(i * 4) + 18] & 0xFF) << 8) | (settings[(i * 4) + 17] & 0xFF);
        }

        // get user name
        user_name = "";
        // Stops at the first zero byte or after 20 characters, whichever comes first, and casts
        // each byte straight to a char.
        for (i = 0; (settings[i+102] != 0) && (i < 20); i++) {

            user_name = user_name + (char) settings[i+102] ;

        }

       high_score_sent = settings[130];

        System.out.println("High Score Sent: " + high_score_sent);

        // A file with a version below 9 has no level data from byte 131 on, so every saved level
        // slot is set to 100000000 and the file is rewritten at once. That rewrite stores 9 in
        // byte 10, so this branch runs only once for a given file.
        if (version_temp < 9) {
            for (i = 0; i < 50; i++) {

                for (int j = 0; j < 10; j++) {

                    levels_high_score[i][j] = 100000000;

                }

            }

            save_settings();

        } else {
            // Same offsets and byte order as save_settings.
            int count = 131;

            for (i = 0; i < 50; i++) {

                for (int j = 0; j < 10; j++) {

                    levels_high_score[i][j] = ((settings[count+3] & 0xFF) << 24) | ((settings[count+2] & 0xFF) << 16) |
                            ((settings[count+1] & 0xFF) << 8) | (settings[count] & 0xFF);
                    count = count + 4;
                }

            }

            for (i = 0; i < 50; i++) {

                levels_played_flag[i] =  settings[i+2132];

            }

            for (i = 0; i < 50; i++) {

                levels_high_score_sent_flag[i] = settings[i+2183];

         }
        }

        System.out.println("Opening DATA");
    }

    /**
     * From here to the end, each method belongs to this class's own request-handler side and is
     * empty or returns false, 0 or null; create uses the constructor's handler instead.
     */
    @Override
    public void showAds(boolean show) {

    }

    @Override
    public void test() {

    }

    @Override
    public void login_facebook() {

    }

    @Override
    public void publish_score(int score) {

    }

    @Override
    public void logout_facebook() {

    }

    /**
     * Always reports that no user is logged in.
     */
    @Override
    public boolean is_facebook_login() {
        return false;
    }

    @Override
    public void upload_fb_score(int score) {

    }

    @Override
    public void initiate_get_scoreboard() {

    }

    @Override
    public int get_scoreboard_status() {
        return 0;
    }

    /**
     * Callers get null here, so they must check for it before using the text.
     */
    @Override
    public String score_board_data() {
        return null;
    }

    @Override
    public int get_high_score() {
        return 0;
    }

    @Override
    public void initiate_get_high_score() {

    }

    @Override
    public int get_high_score_status() {
        return 0;
    }

    @Override
    public void postScore(int score) {

    }

    @Override
    public void share_fb(int score) {

    }

    /**
     * Returns 0 as the platform code.
     */
    @Override
    public int platform() {
        return 0;
    }



    @Override
    public int facebook_login_state() {
        return 0;
    }

    @Override
    public String get_user_name() {
        return null;
    }

    @Override
    public String get_fb_id() {
        return null;
    }

    @Override
    public boolean isNetworkConnected() {
        return false;
    }

    @Override
    public void open_rating_screen() {

    }

    @Override
    public void share(int score) {

    }

    @Override
    public void startup_login_facebook() {

    }

    /**
     * Game has no show method of its own, so this empty one, like hide below, comes from the
     * request-handler interface.
     */
    @Override
    public void show() {

    }

    @Override
    public void hide() {

    }

}
