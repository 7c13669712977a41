/*
 * Draws a one-shot confetti burst over a parent-sized canvas: a fixed set of particles is
 * randomized once per color set, then moved by a single linear clock. Each frame places each
 * particle from its own launch delay, using a gravity arc for height and an exponential ease for
 * sideways drift. The particle is then rotated, squashed horizontally by a cosine to look like it
 * flips, and faded over the final half second. A disposable effect cancels the device vibrator
 * when the burst leaves composition.
 */
package com.galrotro.android.incentiveprogram.view

import android.content.Context
import android.os.Vibrator
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.withTransform
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import kotlin.math.cos
import kotlin.math.exp
import kotlin.random.Random
import kotlin.ranges.coerceIn

internal object IncentiveProgramCelebrationComposables {

    /**
     * Measured in seconds; the 2000ms linear tween below moves elapsed from 0 to 2, so elapsed
     * reads as seconds.
     */
    private const val CELEBRATION_DURATION = 2f

    // A one-shot confetti burst: 42 particles rise from the center, drift
    // sideways, spin, flip and fade out over two seconds.
    @Composable
    fun Celebration(modifier: Modifier) {
        val context = LocalContext.current

        val palette = DesignSystemTheme.colors.palette
        val brandPrimary = palette.brandPrimary
        // brandPrimary and brandPrimaryLight56 each appear twice, so colors.random() picks each of
        // them with chance 2/6 and each other color with 1/6.
        val colors = remember(palette) {
            listOf(
                brandPrimary,
                brandPrimary,
                palette.brandPrimaryLight56,
                palette.brandPrimaryLight56,
                palette.brandSecondary,
                palette.brandPrimaryDark,
            )
        }

        // Keyed on colors, so the random burst is regenerated only when the theme palette changes,
        // not on recomposition.
        val particles = remember(colors) {
            with(Particle) {
                List(42) {
                    Particle(
                        color = colors.random(),
                        width = Random.nextFloat(8f, 15f),
                        // Dots are drawn as circles; the rest as strips half as tall as wide.
                        isDot = Random.nextFloat() < 0.30f,
                        rise = Random.nextFloat(60f, 230f),
                        spread = Random.nextFloat(-180f, 180f),
                        spin = Random.nextFloat(-540f, 540f),
                        flip = Random.nextFloat(4f, 14f),
                        launch = Random.nextFloat(0f, 0.07f),
                    )
                }
            }
        }

        val elapsed = remember { Animatable(0f) }

        // Stops any vibration still running when the burst leaves composition.
        DisposableEffect(Unit) {
            // as? gives null if the service is not a Vibrator, and the ?. call then skips the
            // cancel.
            val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
            onDispose {
                vibrator?.cancel()
            }
        }

        LaunchedEffect(Unit) {
            elapsed.animateTo(CELEBRATION_DURATION, tween(2_000, easing = LinearEasing))
        }

        Canvas(modifier = modifier) {
            val t = elapsed.value
            // Once the clock reaches 2 seconds nothing is drawn, leaving the canvas empty.
            if (t >= CELEBRATION_DURATION) return@Canvas
            val origin = center
            particles.forEach { p ->
                val s = t - p.launch
                // A particle is not drawn until its launch delay (up to 0.07s) has passed.
                if (s < 0f) return@forEach
                // Gravity and launch speed are chosen so the particle peaks `rise`
                // above the origin 0.57 after launch, while easing sideways toward `spread`.
                val gravity = p.rise * 2f / 0.3249f
                val launchSpeed = -gravity * 0.57f
                // The sideways drift reaches about 63% of spread at s = 0.25 and about 90% by s =
                // 0.57.
                val ease = 1f - exp(-s / 0.25f)
                val point = origin + Offset(
                    x = p.spread * ease,
                    y = gravity * s * s / 2f + launchSpeed * s,
                ).times(density)
                // Dots are width by width and strips are width by width/2, both in dp. For
                // example, width 10 gives a 10dp dot or a 10 by 5dp strip.
                val size = Size(p.width.dp.toPx(), (if (p.isDot) p.width else p.width / 2f).dp.toPx())
                val radius = if (p.isDot) size.width / 2f else 2.dp.toPx()
                // Alpha stays at 1 until t = 1.5, then falls linearly: at t = 1.75 it is 0.5, and
                // at 2 it is 0.
                val alpha = ((CELEBRATION_DURATION - t) / 0.5f).coerceIn(0f, 1f)
                withTransform({
                    rotate(p.spin * s, point)
                    // cos swings between 1 and -1, so the particle narrows to zero width and
                    // reappears mirrored. With flip at 4 to 14 radians per second this repeats
                    // several times during the burst.
                    scale(cos(p.flip * s), 1f, point)
                }) {
                    drawRoundRect(
                        color = p.color,
                        topLeft = point - Offset(size.width / 2f, size.height / 2f),
                        size = size,
                        cornerRadius = CornerRadius(radius),
                        alpha = alpha,
                    )
                }
            }
        }
    }

    /**
     * Holds one particle's fixed random parameters; all motion is derived each frame from these
     * values and the elapsed time.
     */
    private class Particle(
        val color: Color,
        val width: Float,
        val isDot: Boolean,
        val rise: Float,
        val spread: Float,
        val spin: Float,
        val flip: Float,
        val launch: Float,
    ) {
        companion object {
            // Uniform random float between from and until.
            fun Random.Default.nextFloat(from: Float, until: Float): Float =
                (until - from) * nextFloat() + from
        }
    }
}
