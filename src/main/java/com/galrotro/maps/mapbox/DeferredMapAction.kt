/*
 * Runs one of three deferred actions chosen by classId, casting target and arg to the types that
 * branch expects, so a wrong pairing throws ClassCastException only when invoked. Branch 0
 * restarts the zone animation on a GalroTroMapView, branch 1 clears the map selection and tooltip,
 * and any other value records a logout-success analytics event.
 */
package com.galrotro.maps.mapbox

import com.mapbox.mapboxsdk.maps.MapboxMap
import com.galrotro.android.analytics.Analytics
import com.galrotro.android.auth.AuthLoginControllerImpl
import com.galrotro.java.tracker.TsmEnumUserLogoutAccountType
import com.galrotro.java.tracker.TsmEnumUserLogoutUiOrigin
import com.galrotro.java.tracker.TsmUserLogoutSuccess
import com.galrotro.maps.util.MapViewUtils

internal class DeferredMapAction(
    private val target: Any?,
    private val arg: Any?,
    private val classId: Int
) : Function0<Unit> {

    override fun invoke() {
        when (classId) {
            0 -> {
                val v = target as GalroTroMapView
                val map = arg as MapboxMap

                val anim = v.zoneAnimation
                if (anim != null) {
                    // An animation that has neither started nor is running is replaced by a new
                    // one whose end listener is bound to the view. An active animation is only
                    // cancelled and is not replaced.
                    if (!anim.isStarted && !anim.isRunning) {
                        anim.cancel()
                        val endListener = ZoneAnimationEndListener(v)
                        val animator = ZoneMapUtil.createZoneAnimation(map, endListener)
                        // Stored on the view so the next invocation checks this animator.
                        v.zoneAnimation = animator
                        animator.start()
                    } else {
                        anim.cancel()
                    }
                }
            }
            1 -> {
                val v2 = target as GalroTroMapView
                val map2 = arg as MapboxMap
                MapViewUtils.clearSelectedSource(map2)
                v2.clearTooltip(map2)
            }
            else -> {
                val controller = target as AuthLoginControllerImpl
                val accountType = arg as TsmEnumUserLogoutAccountType
                val analytics: Analytics = controller.analytics
                val success = TsmUserLogoutSuccess(accountType)
                // Every event from this branch gets the SETTINGS origin.
                success.ui_origin = TsmEnumUserLogoutUiOrigin.SETTINGS
                analytics.track(success)
            }
        }
    }
}
