package com.zenvivia.game.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;
import com.badlogic.gdx.utils.GdxNativesLoader;
import com.facebook.Session;
import com.facebook.UiLifecycleHelper;
import com.facebook.widget.FacebookDialog;
import com.google.android.gms.ads.AdView;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The Android start and its platform calls, with AndroidLauncher built by Robolectric. */
@RunWith(RobolectricTestRunner.class)
public class AndroidLauncherTest {
    static {
        GdxNativesLoader.disableNativesLoading = true;
    }

    private AndroidLauncher launcher;

    @Before
    public void setUp() {
        // a login from an earlier test would otherwise be restored from its cached token
        Session previous = Session.getActiveSession();
        if (previous != null) {
            previous.closeAndClearTokenInformation();
            idle();
        }
        Session.setActiveSession(null);
        launcher = Robolectric.buildActivity(AndroidLauncher.class).create().start().resume().get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Steps the login once, before the stand-in's answers arrive. */
    private int step() {
        launcher.startup_login_facebook();
        return launcher.facebook_login_state();
    }

    private void logIn() {
        while (step() != 0) {
            idle();
        }
    }

    private static String printedBy(Runnable call) {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed));
        try {
            call.run();
        } finally {
            System.setOut(out);
        }
        return printed.toString();
    }

    @Test
    public void startShowsTheGameAndTheBannerAndMakesASession() {
        assertEquals(2, launcher.layout.getChildCount());
        AdView banner = launcher.adView;
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals("ca-app-pub-0000000000000000/0000000000", banner.getAdUnitId());
        assertNotNull(banner.getLoadedRequest());
        assertTrue(launcher.layout.getChildAt(1) == banner);
        assertNotNull(Session.getActiveSession());
        assertFalse(launcher.is_facebook_login());
    }

    @Test
    public void shareAndRatingStartTheirIntents() {
        launcher.share(1234);
        Intent sent = shadowOf(launcher).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains("1234"));

        launcher.open_rating_screen();
        Intent rating = shadowOf(launcher).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rating.getAction());
        assertTrue(rating.getData().toString().endsWith("id=com.zenvivia.game.android"));
    }

    @Test
    public void networkIsConnectedOnlyWithAnActiveNetwork() {
        assertTrue(launcher.isNetworkConnected());
        ConnectivityManager cm = (ConnectivityManager) launcher.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        assertFalse(launcher.isNetworkConnected());
    }

    @Test
    public void loginStepsThroughReadAndPublishPermissions() {
        assertEquals(1, step());
        idle();
        assertEquals(2, step());
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertEquals(2, launcher.facebook_login_state());
        idle();
        assertEquals(4, launcher.facebook_login_state());
        assertEquals(2, step());
        idle();
        assertEquals(3, launcher.facebook_login_state());
        assertEquals(0, step());
        assertTrue(launcher.is_facebook_login());
        assertNotNull(launcher.get_user_name());
        assertNotNull(launcher.get_fb_id());
        assertTrue(Session.getActiveSession().getPermissions().contains("publish_actions"));

        launcher.logout_facebook();
        idle();
        assertFalse(launcher.is_facebook_login());
        assertTrue(Session.getActiveSession().isClosed());
    }

    @Test
    public void cancelledLoginEndsAtTen() {
        Session.refuseNextLogin();
        assertEquals(1, step());
        assertEquals(2, step());
        idle();
        assertEquals(10, launcher.facebook_login_state());
        assertFalse(launcher.is_facebook_login());
    }

    @Test
    public void uploadedScoreComesBackOnTheScoreboard() {
        logIn();
        launcher.upload_fb_score(4321);
        idle();
        launcher.initiate_get_scoreboard();
        idle();
        assertEquals(2, launcher.get_scoreboard_status());
        assertEquals(launcher.get_fb_id() + "," + launcher.get_user_name() + ",4321\n", launcher.score_board_data());
        assertEquals(4321, launcher.get_high_score());
        assertTrue(printedBy(() -> launcher.publish_score(4321)).contains("{\"data\":[]}"));
    }

    @Test
    public void shareFbPresentsADialogWithTheScore() throws Exception {
        launcher.share_fb(777);
        idle();
        Field helper = AndroidLauncher.class.getDeclaredField("uiHelper");
        helper.setAccessible(true);
        FacebookDialog.PendingCall call = ((UiLifecycleHelper) helper.get(launcher)).getPendingDialogCall();
        assertEquals("High Score: 777", call.get("caption"));
    }

    @Test
    public void getHashPrintsTheKeyHashOfEachSignature() {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.zenvivia.game.android";
        info.signatures = new Signature[] {new Signature(new byte[] {1, 2, 3})};
        shadowOf(launcher.getPackageManager()).installPackage(info);
        String printed = printedBy(launcher::get_hash);
        // SHA-1 of the bytes 1, 2, 3, in Base64
        assertTrue(printed, printed.contains("KeyHash:cDeAcZjCKn0rCAc3HXY3eahP388="));
    }
}
