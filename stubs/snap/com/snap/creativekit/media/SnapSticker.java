// Stand-in for Snap Kit (Core Kit / Creative Kit, com.snap), which no registry here serves: only what the app calls.
package com.snap.creativekit.media;

import java.io.File;

/** A sticker image and its placement; the fields are read and written directly. */
public final class SnapSticker {
    /** The image file. */
    public final File a;
    /** Rotation in degrees. */
    public float b;
    /** Horizontal position, 0 to 1. */
    public float c = 0.5f;
    /** Vertical position, 0 to 1. */
    public float d = 0.5f;
    /** Width in dp; 0 means unset. */
    public float g;
    /** Height in dp; 0 means unset. */
    public float h;

    public SnapSticker(File file) {
        a = file;
    }
}
