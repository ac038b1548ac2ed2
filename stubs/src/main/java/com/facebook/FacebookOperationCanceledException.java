// Stand-in for the Facebook SDK 3: the user cancelled a login.
package com.facebook;

public class FacebookOperationCanceledException extends RuntimeException {
    public FacebookOperationCanceledException(String message) {
        super(message);
    }
}
