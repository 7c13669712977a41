/*
 * Builds analytics effects for the verified trust signal. Each effect records a show or dismiss
 * event tagged VERIFIED with the caller's UI origin. Dismissal itself is forwarded to a proxied
 * delegate.
 */
package com.galrotro.android.trustsignals.presentation

import com.galrotro.java.tracker.ActionTracker
import com.galrotro.java.tracker.TsmEnumTrustSignalTrustSignal
import com.galrotro.java.tracker.TsmEnumTrustSignalUiOrigin
import com.galrotro.java.tracker.TsmTrustSignalDismiss
import com.galrotro.java.tracker.TsmTrustSignalShow
import com.galrotro.oolong.core.effects.ProvidedEffectsHelper

import dev.zacsweers.metro.Inject

import oolong.Effect

/**
 * Public effects for the VerifiedByGalroTro trust signal presentation.
 *
 * Delegates provided effects to [delegate].
 */
@Inject
class VerifiedByGalroTroEffects(
    providedEffectsHelper: ProvidedEffectsHelper<VerifiedByGalroTroProvidedEffects>,
    private val tracker: ActionTracker,
) : VerifiedByGalroTroProvidedEffects {

    /**
     * Created once when the class is built, then reused by every dismiss call.
     */
    internal val delegate = providedEffectsHelper.proxied()

    override fun dismiss() = delegate.dismiss()

    /**
     * Nothing is tracked until the returned effect runs. At that point the page view id is set on
     * the event after it is built, and then the event is sent.
     */
    fun trackTrustSignalShowAction(
        uiOrigin: TsmEnumTrustSignalUiOrigin,
        pageViewId: String,
    ): Effect<VerifiedByGalroTroMessage> = {
        val show = TsmTrustSignalShow(uiOrigin, TsmEnumTrustSignalTrustSignal.VERIFIED)
        show.page_view_id = pageViewId
        tracker.track(show)
    }

    /**
     * Unlike show, the dismiss event carries no page view id.
     */
    fun trackTrustSignalDismissAction(
        uiOrigin: TsmEnumTrustSignalUiOrigin,
    ): Effect<VerifiedByGalroTroMessage> = {
        tracker.track(TsmTrustSignalDismiss(uiOrigin, TsmEnumTrustSignalTrustSignal.VERIFIED))
    }
}
