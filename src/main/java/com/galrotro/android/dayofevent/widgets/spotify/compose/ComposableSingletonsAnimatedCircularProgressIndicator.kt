/*
 * Holds three stored composable lambdas, each rendering AnimatedCircularProgressIndicator at 60 dp
 * with the backgroundPrimary theme color, no rotation, a paused AnimationData and a no-op end
 * callback. They differ only in elapsed range and animation timing, so together they cover a
 * zero-length animation, a five-second animation, and an empty elapsed range.
 */
package com.galrotro.android.dayofevent.widgets.spotify.compose

import androidx.compose.runtime.Composable
import com.galrotro.android.design.abi.theme.DesignSystemTheme

internal object `ComposableSingletons$AnimatedCircularProgressIndicatorKt` {

    /**
     * Each lambda is built once, when the object is first used, and then reused. The color is
     * still read from DesignSystemTheme each time it composes, so it follows whichever theme wraps
     * the call.
     */
    @Suppress("ktlint:standard:package-name")
    internal val `lambda-1`: @Composable () -> Unit = @Composable {
        AnimatedCircularProgressIndicator(
            color = DesignSystemTheme.colors.backgroundPrimary,
            elapsedEndRatio = 0.3f,
            elapsedStartRatio = 0f,
            sizeDp = 60,
            animationData = AnimationData(
                animationStartRatio = 0f,
                animationEndRatio = 0.8f,
                animationDuration = 0,
                isPlaying = false,
                onAnimationEnd = {},
            ),
            rotation = false,
        )
    }

    @Suppress("ktlint:standard:package-name")
    internal val `lambda-2`: @Composable () -> Unit = @Composable {
        // Same as the first lambda, except the duration is 5 * 1000 = 5000 and the animation end
        // ratio drops from 0.8 to 0.5.
        AnimatedCircularProgressIndicator(
            color = DesignSystemTheme.colors.backgroundPrimary,
            elapsedEndRatio = 0.3f,
            elapsedStartRatio = 0f,
            sizeDp = 60,
            animationData = AnimationData(
                animationStartRatio = 0f,
                animationEndRatio = 0.5f,
                animationDuration = 5 * 1000,
                isPlaying = false,
                onAnimationEnd = {},
            ),
            rotation = false,
        )
    }

    @Suppress("ktlint:standard:package-name")
    internal val `lambda-3`: @Composable () -> Unit = @Composable {
        // Elapsed start and end are both 0, giving an empty elapsed range against the same
        // five-second animation.
        AnimatedCircularProgressIndicator(
            color = DesignSystemTheme.colors.backgroundPrimary,
            elapsedEndRatio = 0f,
            elapsedStartRatio = 0f,
            sizeDp = 60,
            animationData = AnimationData(
                animationStartRatio = 0f,
                animationEndRatio = 0.5f,
                animationDuration = 5 * 1000,
                isPlaying = false,
                onAnimationEnd = {},
            ),
            rotation = false,
        )
    }
}
