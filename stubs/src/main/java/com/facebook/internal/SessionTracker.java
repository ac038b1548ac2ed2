// Stand-in for the Facebook SDK 3's SessionTracker; here UiLifecycleHelper itself follows the
// active session.
package com.facebook.internal;

public class SessionTracker {
}
