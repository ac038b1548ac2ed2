// Stand-in for the Facebook SDK 3's UiLifecycleHelper: while its activity is resumed it tells its
// callback of every change of the active session, and it keeps the share dialog call it tracks.
package com.facebook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import com.facebook.widget.FacebookDialog;

public class UiLifecycleHelper {
    private final Session.StatusCallback callback;
    private FacebookDialog.PendingCall pendingDialogCall;

    public UiLifecycleHelper(Activity activity, Session.StatusCallback callback) {
        this.callback = callback;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
        if (callback != null && !Session.trackers.contains(callback)) {
            Session.trackers.add(callback);
        }
    }

    public void onPause() {
        Session.trackers.remove(callback);
    }

    public void onDestroy() {
        Session.trackers.remove(callback);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void trackPendingDialogCall(FacebookDialog.PendingCall pendingCall) {
        pendingDialogCall = pendingCall;
    }

    public FacebookDialog.PendingCall getPendingDialogCall() {
        return pendingDialogCall;
    }
}
