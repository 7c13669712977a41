package com.galrotro.android.glowupticketscarousel.view

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.runtime.withFrameNanos

/** Fades the carousel in, starting one frame later. */
internal suspend fun fadeInCarousel(carouselAlpha: Animatable<Float, *>) {
    // Suspends until the next frame, so the tween starts one frame later.
    withFrameNanos {} // wait for the next frame
    carouselAlpha.animateTo(
        targetValue = 1f,
        animationSpec = tween(durationMillis = 300, easing = CAROUSEL_FADE_EASING),
    )
}
