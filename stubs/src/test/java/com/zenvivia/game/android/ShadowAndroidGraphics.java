// Stand-in for the device's GPU under Robolectric: libGDX's AndroidGraphics asks checkGL20 whether
// OpenGL ES 2.0 is there, and this shadow answers yes, so the game view can be built. Nothing is
// drawn.
package com.zenvivia.game.android;

import com.badlogic.gdx.backends.android.AndroidGraphics;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(AndroidGraphics.class)
public class ShadowAndroidGraphics {
    @Implementation
    protected boolean checkGL20() {
        return true;
    }
}
