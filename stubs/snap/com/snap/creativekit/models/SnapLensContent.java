// Stand-in for Snap Kit (Core Kit / Creative Kit, com.snap), which no registry here serves: only what the app calls.
package com.snap.creativekit.models;

import java.io.File;

/** Opens the Snapchat camera with a lens. */
public class SnapLensContent extends SnapContent {
    @Override
    public String getDeeplinkUrlPath() {
        return "camera";
    }

    @Override
    public String getIntentType() {
        return "*/*";
    }

    @Override
    public File getMediaFile() {
        return null;
    }
}
