// Stand-in for Mapbox Maps SDK v11 plugins (com.mapbox.maps.plugin), which no registry here serves: only what the app calls.
package com.mapbox.maps.plugin.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.os.Looper
import com.mapbox.common.Cancelable
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.CameraState
import com.mapbox.maps.EdgeInsets
import com.mapbox.maps.MapView
import com.mapbox.maps.MapboxMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.atan
import kotlin.math.exp
import kotlin.math.ln
import kotlin.math.tan

/** Animated camera changes. */
interface CameraAnimationsPlugin {
    fun easeTo(
        cameraOptions: CameraOptions,
        animationOptions: MapAnimationOptions? = null,
        animatorListener: Animator.AnimatorListener? = null,
    ): Cancelable

    fun flyTo(
        cameraOptions: CameraOptions,
        animationOptions: MapAnimationOptions? = null,
        animatorListener: Animator.AnimatorListener? = null,
    ): Cancelable

    fun cancelAllAnimators()
}

/**
 * Moves the camera of [map] from where it is to the target over the animation's duration, frame
 * by frame, with a ValueAnimator. Both ease and fly interpolate straight (fly only takes longer
 * by default). Off a looper thread, or with no duration, the camera jumps and the listener still
 * gets start and end. A new animation cancels the running ones.
 */
internal class CameraAnimationsPluginImpl(private val map: MapboxMap) : CameraAnimationsPlugin {
    private val running = CopyOnWriteArrayList<ValueAnimator>()

    val isAnimating: Boolean get() = running.isNotEmpty()

    override fun easeTo(
        cameraOptions: CameraOptions,
        animationOptions: MapAnimationOptions?,
        animatorListener: Animator.AnimatorListener?,
    ): Cancelable = animate(cameraOptions, animationOptions?.duration ?: DEFAULT_EASE_MS, animatorListener)

    override fun flyTo(
        cameraOptions: CameraOptions,
        animationOptions: MapAnimationOptions?,
        animatorListener: Animator.AnimatorListener?,
    ): Cancelable = animate(cameraOptions, animationOptions?.duration ?: DEFAULT_FLY_MS, animatorListener)

    override fun cancelAllAnimators() {
        running.forEach { it.cancel() }
        running.clear()
    }

    private fun animate(target: CameraOptions, duration: Long, listener: Animator.AnimatorListener?): Cancelable {
        cancelAllAnimators()
        val start = map.cameraState
        val end = map.resolve(target)
        val animator = ValueAnimator.ofFloat(0f, 1f).setDuration(duration.coerceAtLeast(0L))
        if (duration <= 0L || Looper.myLooper() == null) {
            listener?.onAnimationStart(animator)
            map.applyCamera(end, idle = true)
            listener?.onAnimationEnd(animator)
            return Cancelable { }
        }
        animator.addUpdateListener { map.applyCamera(interpolate(start, end, it.animatedFraction.toDouble()), idle = false) }
        listener?.let { animator.addListener(it) }
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                running.remove(animator)
                if (running.isEmpty()) map.reportIdle()
            }
        })
        running.add(animator)
        animator.start()
        return Cancelable { animator.cancel() }
    }

    private fun interpolate(from: CameraState, to: CameraState, t: Double): CameraState {
        fun mix(a: Double, b: Double) = a + (b - a) * t
        // Longitude takes the short way round; latitude moves evenly in Mercator space.
        var dLng = to.center.longitude() - from.center.longitude()
        if (dLng > 180.0) dLng -= 360.0 else if (dLng < -180.0) dLng += 360.0
        val fromY = mercatorY(from.center.latitude())
        val toY = mercatorY(to.center.latitude())
        var dBearing = to.bearing - from.bearing
        if (dBearing > 180.0) dBearing -= 360.0 else if (dBearing < -180.0) dBearing += 360.0
        return CameraState(
            Point.fromLngLat(from.center.longitude() + dLng * t, latitudeOf(mix(fromY, toY))),
            EdgeInsets(
                mix(from.padding.top, to.padding.top),
                mix(from.padding.left, to.padding.left),
                mix(from.padding.bottom, to.padding.bottom),
                mix(from.padding.right, to.padding.right),
            ),
            mix(from.zoom, to.zoom),
            (from.bearing + dBearing * t + 360.0) % 360.0,
            mix(from.pitch, to.pitch),
        )
    }

    private fun mercatorY(latitude: Double): Double = ln(tan(Math.PI / 4 + Math.toRadians(latitude) / 2))

    private fun latitudeOf(y: Double): Double = Math.toDegrees(2 * atan(exp(y)) - Math.PI / 2)

    private companion object {
        const val DEFAULT_EASE_MS = 300L
        const val DEFAULT_FLY_MS = 1000L
    }
}

/** The camera-animation plugin of this view. */
val MapView.camera: CameraAnimationsPlugin
    get() = mapboxMap.cameraAnimations

/** Eases the camera of this map to [cameraOptions]. */
fun MapboxMap.easeTo(
    cameraOptions: CameraOptions,
    animationOptions: MapAnimationOptions? = null,
    animatorListener: Animator.AnimatorListener? = null,
): Cancelable = cameraAnimations.easeTo(cameraOptions, animationOptions, animatorListener)
