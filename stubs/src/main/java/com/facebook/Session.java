// Stand-in for the Facebook SDK 3's Session (a sign-in service that can't be had here). One active
// session at a time; it reports OPENING, then opens with the permissions asked for and a token; every
// change is told later on the main looper (as the real one answers after its login activity) to
// the request's callback and to each resumed UiLifecycleHelper. It signs in one local user.
package com.facebook;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

public class Session {
    public interface StatusCallback {
        void call(Session session, SessionState state, Exception exception);
    }

    public static final class OpenRequest {
        StatusCallback callback;
        List<String> permissions = Collections.emptyList();

        public OpenRequest(Activity activity) {
        }

        public OpenRequest setCallback(StatusCallback callback) {
            this.callback = callback;
            return this;
        }

        public OpenRequest setPermissions(List<String> permissions) {
            this.permissions = permissions;
            return this;
        }

        /**
         * The audience is ignored in this stub; the SDK's OpenRequest keeps it as the default
         * audience for what the app posts.
         */
        public OpenRequest setDefaultAudience(SessionDefaultAudience audience) {
            return this;
        }
    }

    public static final class NewPermissionsRequest {
        final List<String> permissions;

        public NewPermissionsRequest(Activity activity, String... permissions) {
            this(activity, Arrays.asList(permissions));
        }

        public NewPermissionsRequest(Activity activity, List<String> permissions) {
            this.permissions = permissions;
        }
    }

    /** The one user this stand-in signs in. */
    static final String USER_ID = "100001";
    static final String USER_NAME = "Local Player";

    private static Session activeSession;
    private static String cachedToken;
    private static final List<String> cachedPermissions = new ArrayList<>();
    private static boolean refuseNextLogin;
    static final List<StatusCallback> trackers = new ArrayList<>();

    private SessionState state = SessionState.CREATED;
    private String accessToken;
    private final List<String> permissions = new ArrayList<>();
    private StatusCallback callback;

    public Session(Context context) {
        if (cachedToken != null) {
            state = SessionState.CREATED_TOKEN_LOADED;
            accessToken = cachedToken;
            permissions.addAll(cachedPermissions);
        }
    }

    /** The next login or permission request is cancelled, as by a user who backs out of it. */
    public static void refuseNextLogin() {
        refuseNextLogin = true;
    }

    public static Session getActiveSession() {
        return activeSession;
    }

    public static void setActiveSession(Session session) {
        activeSession = session;
    }

    /** A session comes back only while a token is cached. */
    public static Session restoreSession(Context context, Object tokenCachingStrategy,
                                         StatusCallback callback, Bundle bundle) {
        // The token caching strategy and the bundle are ignored in this stub; the SDK rebuilds the
        // session from the saved bundle instead.
        if (cachedToken == null) {
            return null;
        }
        Session session = new Session(context);
        session.callback = callback;
        return session;
    }

    /**
     * allowLoginUI is ignored in this stub, so a login always starts; the SDK, given false with no
     * cached token, returns null and opens nothing.
     */
    public static Session openActiveSession(Activity activity, boolean allowLoginUI, StatusCallback callback) {
        Session session = new Session(activity);
        setActiveSession(session);
        session.openForRead(new OpenRequest(activity).setCallback(callback));
        return session;
    }

    public void openForRead(OpenRequest request) {
        callback = request.callback;
        state = SessionState.OPENING;
        final List<String> asked = request.permissions;
        post(new Runnable() {
            @Override
            public void run() {
                change(SessionState.OPENING, null);
            }
        });
        post(new Runnable() {
            @Override
            public void run() {
                if (refused()) {
                    change(SessionState.CLOSED_LOGIN_FAILED, new FacebookOperationCanceledException("Log in cancelled"));
                    return;
                }
                if (accessToken == null) {
                    accessToken = "token-" + UUID.randomUUID();
                }
                grant(asked);
                change(SessionState.OPENED, null);
            }
        });
    }

    public void requestNewReadPermissions(NewPermissionsRequest request) {
        requestNewPermissions(request.permissions);
    }

    public void requestNewPublishPermissions(NewPermissionsRequest request) {
        requestNewPermissions(request.permissions);
    }

    private void requestNewPermissions(final List<String> asked) {
        post(new Runnable() {
            @Override
            public void run() {
                if (refused()) {
                    change(state, new FacebookOperationCanceledException("Permission request cancelled"));
                } else if (isOpened()) {
                    grant(asked);
                    change(SessionState.OPENED_TOKEN_UPDATED, null);
                } else {
                    change(state, new FacebookAuthorizationException("Session is not open"));
                }
            }
        });
    }

    public void closeAndClearTokenInformation() {
        cachedToken = null;
        cachedPermissions.clear();
        accessToken = null;
        post(new Runnable() {
            @Override
            public void run() {
                change(SessionState.CLOSED, null);
            }
        });
    }

    public SessionState getState() {
        return state;
    }

    public boolean isOpened() {
        return state.isOpened();
    }

    public boolean isClosed() {
        return state.isClosed();
    }

    public String getAccessToken() {
        return accessToken;
    }

    public List<String> getPermissions() {
        return Collections.unmodifiableList(new ArrayList<>(permissions));
    }

    private static boolean refused() {
        boolean refused = refuseNextLogin;
        refuseNextLogin = false;
        return refused;
    }

    private void grant(List<String> asked) {
        for (String permission : asked) {
            if (!permissions.contains(permission)) {
                permissions.add(permission);
            }
        }
        cachedToken = accessToken;
        cachedPermissions.clear();
        cachedPermissions.addAll(permissions);
    }

    private void change(SessionState newState, Exception exception) {
        state = newState;
        if (callback != null) {
            callback.call(this, newState, exception);
        }
        if (this == activeSession) {
            for (StatusCallback tracker : new ArrayList<>(trackers)) {
                tracker.call(this, newState, exception);
            }
        }
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
