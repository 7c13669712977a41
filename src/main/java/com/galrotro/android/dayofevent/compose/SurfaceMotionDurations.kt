package com.galrotro.android.dayofevent.compose

// Surface-motion animation durations, in milliseconds.
internal class SurfaceMotionDurations(
    val enterDuration: Int,
    val enterFadeDuration: Int,
    val exitDuration: Int,
    val exitFadeDuration: Int,
    val exitFadeDelay: Int,
)
