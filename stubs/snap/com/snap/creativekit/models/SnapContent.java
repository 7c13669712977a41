// Stand-in for Snap Kit (Core Kit / Creative Kit, com.snap), which no registry here serves: only what the app calls.
package com.snap.creativekit.models;

import com.snap.creativekit.media.SnapSticker;

import java.io.File;

public abstract class SnapContent {
    /** The sticker, or null. */
    public SnapSticker a;
    /** The attachment URL, or null. */
    public String b;

    public abstract String getDeeplinkUrlPath();

    public abstract String getIntentType();

    /** The photo or video to share, or null. */
    public abstract File getMediaFile();
}
