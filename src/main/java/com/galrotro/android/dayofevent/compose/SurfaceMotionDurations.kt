package com.galrotro.android.dayofevent.compose

// Surface-motion animation durations, in milliseconds.
private class SurfaceMotionDurations(
    val enterMs: Int,
    val enterFadeMs: Int,
    val exitMs: Int,
    val exitFadeMs: Int,
    val exitFadeDelayMs: Int,
)
