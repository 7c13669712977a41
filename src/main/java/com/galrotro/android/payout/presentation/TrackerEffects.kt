/*
 * Holds the six analytics action trackers that the payout presentation's track extension functions
 * read when they build their effects. Each of those extensions casts its tracker to
 * AnalyticsActionTrackerImpl before tracking. MetroFactory gives the Metro dependency graph a way
 * to construct this holder from providers.
 */
package com.galrotro.android.payout.presentation

import com.galrotro.java.tracker.OnModalShowAction
import com.galrotro.java.tracker.OnUserContactVerifyErrorAction
import com.galrotro.java.tracker.OnUserContactVerifyShowAction
import com.galrotro.java.tracker.OnUserContactVerifySuccessAction
import com.galrotro.java.tracker.OnUserPayoutMethodEditSuccessAction
import com.galrotro.java.tracker.OnUserPayoutTypeSelectAction
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.Provider

@Inject
class TrackerEffects(
    val onPayoutMethodEditSuccess: OnUserPayoutMethodEditSuccessAction,
    val onPayoutTypeSelect: OnUserPayoutTypeSelectAction,
    val onContactVerifyShow: OnUserContactVerifyShowAction,
    val onContactVerifyError: OnUserContactVerifyErrorAction,
    val onContactVerifySuccess: OnUserContactVerifySuccessAction,
    val onModalShow: OnModalShowAction,
) {
    /**
     * This provider builds a new TrackerEffects on every invoke, pulling one instance from each of
     * the six providers in constructor order. Whether those instances are shared depends on the
     * providers themselves.
     */
    public class MetroFactory(
        @JvmField public val onPayoutMethodEditSuccess: Provider<OnUserPayoutMethodEditSuccessAction>,
        @JvmField public val onPayoutTypeSelect: Provider<OnUserPayoutTypeSelectAction>,
        @JvmField public val onContactVerifyShow: Provider<OnUserContactVerifyShowAction>,
        @JvmField public val onContactVerifyError: Provider<OnUserContactVerifyErrorAction>,
        @JvmField public val onContactVerifySuccess: Provider<OnUserContactVerifySuccessAction>,
        @JvmField public val onModalShow: Provider<OnModalShowAction>,
    ) : Provider<TrackerEffects> {
        override fun invoke(): TrackerEffects = TrackerEffects(
            onPayoutMethodEditSuccess(),
            onPayoutTypeSelect(),
            onContactVerifyShow(),
            onContactVerifyError(),
            onContactVerifySuccess(),
            onModalShow(),
        )
    }
}
