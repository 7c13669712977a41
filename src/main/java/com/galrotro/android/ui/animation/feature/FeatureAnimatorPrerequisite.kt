/*
 * Lists the setup steps a feature animation may need; the four lock entries are duplicate-fatal,
 * while the two reset entries may be repeated.
 */
package com.galrotro.android.ui.animation.feature

public enum class FeatureAnimatorPrerequisite(public open val isDuplicateFatal: Boolean) {
    LOCK_HEIGHT(isDuplicateFatal = true),
    LOCK_WIDTH(isDuplicateFatal = true),
    LOCK_SCALE_X(isDuplicateFatal = true),
    LOCK_SCALE_Y(isDuplicateFatal = true),
    RESET_POSITION(isDuplicateFatal = false),
    RESET_TRANSLATION(isDuplicateFatal = false)
}
