/*
 * Bundles many unrelated one-argument functions into one class, where the byte classId fixed at
 * construction picks which branch of invoke runs. The argument arrives as Any? and each branch
 * casts it to the type it expects, so a wrong type for a given classId throws ClassCastException.
 * Branches cover Mapbox gesture setup, listing key extraction, string formatting, Dagger component
 * and fragment lookups, a panorama view and a keyframe animation spec. No state is kept between
 * calls.
 */
package com.galrotro.android.maps.view

import android.content.Context
import androidx.compose.animation.core.EaseInOutCubic
import androidx.compose.animation.core.KeyframesSpec
import arrow.core.toOption
import com.mapbox.maps.extension.compose.MapState
import com.mapbox.maps.plugin.gestures.generated.GesturesSettings
import com.galrotro.android.location.countrydeterminer.CountryDeterminer
import com.galrotro.android.messaging.message.MessageNewEvent
import com.galrotro.android.mlbticketscarousel.di.MlbTicketsCarouselFragmentDagger_MlbTicketsCarouselFragment_FeatureComponent
import com.galrotro.android.mlbticketscarousel.presentation.Model
import com.galrotro.android.mlbticketscarousel.view.MlbTicketsCarouselFragmentArgs
import com.galrotro.android.notificationhub.di.NotificationHubDagger_NotificationHubScreen_FeatureComponent
import com.galrotro.android.notificationhub.di.NotificationHubFragmentDagger_NotificationHubFragment_FeatureComponent
import com.galrotro.android.notificationhub.presentation.HubMessageProps
import com.galrotro.android.onboarding.di.OnboardingDagger_OnboardingScreen_FeatureComponent
import com.galrotro.android.onboarding.di.OnboardingFragmentDagger_OnboardingFragment_FeatureComponent
import com.galrotro.android.panorama.di.PanoramaDagger_PanoramaScreen_FeatureComponent
import com.galrotro.android.panorama.view.gl.PanoramaGLSurfaceView
import com.galrotro.contract.navigation.destination.MlbTicketsCarouselNavDestination
import com.galrotro.domain.common.model.listings.Listing
import java.math.BigDecimal
import java.util.Locale
import kotlin.Unit
import oolong.effect.none

// Shared single-argument lambda; classId selects which body runs.
class ParkingMapLambda0(val classId: Byte) : ((Any?) -> Any?) {
    override fun invoke(p1: Any?): Any? {
        when (classId) {
            0.toByte() -> {
                val mapState = p1 as MapState
                val builder = GesturesSettings.Builder()
                // Only rotation and pitch are switched off; everything else keeps the builder's
                // defaults, and assigning the built object to gesturesState replaces whatever
                // settings the map held before.
                builder.rotateEnabled = false
                builder.pitchEnabled = false
                val settings = builder.build()
                mapState.gesturesState.value = settings
                return Unit
            }
            1.toByte() -> {
                return CountryDeterminer.Country.CountryName(p1 as String)
            }
            2.toByte() -> {
                return (p1 as Listing).mapKey
            }
            3.toByte() -> {
                return (p1 as Listing).mapKey?.section
            }
            // Same gesture setup as classId 0, reachable under a separate id.
            4.toByte() -> {
                val mapState = p1 as MapState
                val builder = GesturesSettings.Builder()
                builder.rotateEnabled = false
                builder.pitchEnabled = false
                val settings = builder.build()
                mapState.gesturesState.value = settings
                return Unit
            }
            5.toByte() -> {
                val listing = p1 as Listing
                // The z-index is 102 minus the absolute deal quality, so better quality gives a
                // lower index: a quality of 90 gives 12, and 105 gives -3.
                return MapboxSourceHelperListingAndZIndex(
                    listing,
                    BigDecimal(102.0)
                        .subtract(listing.dealQuality.absolute),
                )
            }
            6.toByte() -> {
                // Undoes classId 5 by taking the listing back out of the pair.
                return (p1 as MapboxSourceHelperListingAndZIndex).listing
            }
            7.toByte() -> {
                // Locale.ROOT keeps the result independent of the device's default locale.
                return (p1 as String).lowercase(
                    Locale.ROOT,
                )
            }
            8.toByte() -> {
                // Prefixes the string with s:, so "abc" becomes "s:abc"; classIds 9 and 10 do the
                // same.
                return (p1 as String).let { ("s:$it") }
            }
            9.toByte() -> {
                return (p1 as String).let { ("s:$it") }
            }
            10.toByte() -> {
                return (p1 as String).let { ("s:$it") }
            }
            11.toByte() -> {
                val e = p1 as Throwable
                // Yields the cause, or null when there is none or the cause is the throwable
                // itself, so walking the chain by repeated calls stops instead of revisiting the
                // same object.
                return e.cause.takeIf { it !== e }
            }
            12.toByte() -> {
                return (p1 as MlbTicketsCarouselFragmentDagger_MlbTicketsCarouselFragment_FeatureComponent).getFragment()
            }
            13.toByte() -> {
                return (p1 as MlbTicketsCarouselFragmentDagger_MlbTicketsCarouselFragment_FeatureComponent.Factory).provideMlbTicketsCarouselFragmentDagger_MlbTicketsCarouselFragment_FeatureComponent()
            }
            14.toByte() -> {
                // The cast only checks the argument's type; the model is otherwise ignored and an
                // empty effect is returned.
                p1 as Model
                return none()
            }
            15.toByte() -> {
                return MlbTicketsCarouselNavDestination((p1 as MlbTicketsCarouselFragmentArgs).args)
            }
            16.toByte() -> {
                // Like classId 14 the model is only type-checked, but null comes back instead of
                // an empty effect.
                p1 as Model
                return null
            }
            17.toByte() -> {
                // The element type cannot be checked at runtime, hence the suppression; asIterable
                // wraps the array rather than copying it.
                @Suppress("UNCHECKED_CAST")
                return (p1 as Array<MessageNewEvent>).asIterable()
            }
            18.toByte() -> {
                return (p1 as NotificationHubDagger_NotificationHubScreen_FeatureComponent.Factory).provideNotificationHubDagger_NotificationHubScreen_FeatureComponent()
            }
            19.toByte() -> {
                return (p1 as NotificationHubFragmentDagger_NotificationHubFragment_FeatureComponent).getFragment()
            }
            20.toByte() -> {
                return (p1 as NotificationHubFragmentDagger_NotificationHubFragment_FeatureComponent.Factory).provideNotificationHubFragmentDagger_NotificationHubFragment_FeatureComponent()
            }
            21.toByte() -> {
                return (p1 as HubMessageProps).id
            }
            22.toByte() -> {
                return (p1 as OnboardingDagger_OnboardingScreen_FeatureComponent.Factory).provideOnboardingDagger_OnboardingScreen_FeatureComponent()
            }
            23.toByte() -> {
                return (p1 as OnboardingFragmentDagger_OnboardingFragment_FeatureComponent).getFragment()
            }
            24.toByte() -> {
                return (p1 as OnboardingFragmentDagger_OnboardingFragment_FeatureComponent.Factory).provideOnboardingFragmentDagger_OnboardingFragment_FeatureComponent()
            }
            25.toByte() -> {
                return (p1 as PanoramaDagger_PanoramaScreen_FeatureComponent.Factory).providePanoramaDagger_PanoramaScreen_FeatureComponent()
            }
            26.toByte() -> {
                return (p1 as Context).let { PanoramaGLSurfaceView(it) }
            }
            27.toByte() -> {
                val view = p1 as PanoramaGLSurfaceView
                view.onPause()
                return Unit
            }
            28.toByte() -> {
                @Suppress("UNCHECKED_CAST")
                (p1 as KeyframesSpec.KeyframesSpecConfig<Float>).apply {
                    // The easing attached to a keyframe shapes the segment after it, so the swing
                    // from -15 to 15 between 500 and 1000 ms is eased, while the one from 15 to
                    // -15 between 1250 and 1750 ms uses the default easing.
                    this.durationMillis = (2500)
                    (-15f at 250)
                    (-15f at 500) using EaseInOutCubic
                    (15f at 1000) using EaseInOutCubic
                    (15f at 1250)
                    (-15f at 1750) using EaseInOutCubic
                    (-15f at 2000) using EaseInOutCubic
                    (0f at 2500) using EaseInOutCubic
                }
                return Unit
            }
            else -> {
                // Any classId not matched above, including negative bytes, ends here and wraps the
                // list in an Option.
                return (p1 as List<*>).toOption()
            }
        }
    }
}
