package com.galrotro.android.glowupticketscarousel.view

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.milliseconds

/** Entrance: after a short delay, animates the deck displacement to rest. */
internal suspend fun entranceAnimation(
    displacement: Animatable<Float, *>,
    isClosing: MutableState<Boolean>,
) {
    // Together with the 750 ms tween below, the whole entrance lasts 900 ms.
    delay(150.milliseconds)
    // Skipped when closing started during the delay; the flag is read after the delay.
    if (!isClosing.value) displacement.animateTo(
        0f,
        tween(750, easing = ENTRANCE_EASING),
    )
}
