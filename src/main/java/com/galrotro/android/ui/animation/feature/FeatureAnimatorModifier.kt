package com.galrotro.android.ui.animation.feature

/**
 * An animator that responds to the state of a [FeatureAnimator] (see its respondentAnimators).
 */
public interface FeatureAnimatorModifier
