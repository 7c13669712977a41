package com.galrotro.android.ui.animation.transitions

/**
 * How a transition keeps a leaving view drawn while it animates.
 */
class GhostViewOverlay {
    enum class OverlayMode {
        /** The view is animated in place. */
        NONE,

        /** The view is left to the framework, which draws a leaving view in the scene overlay. */
        FRAMEWORK_VISIBILITY,
    }
}
