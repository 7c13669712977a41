package com.galrotro.android.design.compose.asset

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import com.galrotro.android.R

/**
 * The design system's component art, each asset read as a [Painter] for DesignSystemIcon.
 */
object ComponentAssets {
    /** Illustration of an empty event list. */
    @Composable
    fun IconEventEmpty(): Painter = painterResource(R.drawable.sg_ic_empty_no_events)

    /** The tracking heart, not tracked. */
    @Composable
    fun IconHeart(): Painter = painterResource(R.drawable.tracking_heart_untracked)

    /** The tracking heart, tracked. */
    @Composable
    fun IconHeartActive(): Painter = painterResource(R.drawable.tracking_heart_tracked)
}
