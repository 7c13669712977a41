package com.galrotro.android.ui.animation.feature

public enum class FeatureAnimatorPostUpdateRequirement {
    /**
     * No entry overrides isDuplicateFatal, so repeated INVALIDATE requests are always allowed.
     */
    INVALIDATE;

    /**
     * @return true if adding this post-update requirement more than once should throw an exception,
     * false if multiple requests are OK.
     */
    public open val isDuplicateFatal: Boolean = false
}
