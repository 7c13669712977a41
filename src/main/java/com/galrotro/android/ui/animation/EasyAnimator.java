package com.galrotro.android.ui.animation;

/**
 * Final, so it cannot be subclassed; it declares no members.
 */
public final class EasyAnimator {
}
