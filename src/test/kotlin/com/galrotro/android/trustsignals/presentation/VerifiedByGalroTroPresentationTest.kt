/*
 * Builds VerifiedByGalroTroEffects from a provided-effects helper whose dismiss does nothing and a
 * tracker that records every action it gets, sends Dismiss through the presentation's update, and
 * runs the returned effect. The check is that exactly one action was tracked and that it is a
 * TsmTrustSignalDismiss.
 */
package com.galrotro.android.trustsignals.presentation

import androidx.lifecycle.LifecycleCoroutineScope
import com.galrotro.domain.common.constraint.PageViewId.Companion.create
import com.galrotro.domain.view.util.UniqueFeatureViewIdentifierFactory
import com.galrotro.java.tracker.ActionTracker
import com.galrotro.java.tracker.TrackerAction
import com.galrotro.java.tracker.TsmEnumTrustSignalUiOrigin
import com.galrotro.java.tracker.TsmTrustSignalDismiss
import com.galrotro.oolong.core.effects.ProvidedEffectsHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class VerifiedByGalroTroPresentationTest {

    /** Dismissing the trust signal records the dismiss event. */
    @Test
    fun dismissTracksTheDismissEvent() {
        val tracked = mutableListOf<TrackerAction>()
        val effects = VerifiedByGalroTroEffects(
            object : ProvidedEffectsHelper<VerifiedByGalroTroProvidedEffects> {
                override fun proxied() = object : VerifiedByGalroTroProvidedEffects {
                    // A no-op dismiss leaves the tracker as the only place the effect's outcome
                    // can be seen.
                    override fun dismiss(): suspend CoroutineScope.((VerifiedByGalroTroMessage) -> Unit) -> Any? = {}
                }
                override fun bind(effects: VerifiedByGalroTroProvidedEffects, scope: LifecycleCoroutineScope) {}
            },
            object : ActionTracker {
                override fun track(action: TrackerAction) { tracked += action }
            },
        )
        val model = VerifiedByGalroTroModel(UniqueFeatureViewIdentifierFactory.create(), TsmEnumTrustSignalUiOrigin.EVENT)

        // The second element of update's result is the effect; invoking it in runBlocking's scope
        // with a dispatch that ignores messages runs it to completion before the assert.
        runBlocking { VerifiedByGalroTroPresentation(effects).update(VerifiedByGalroTroMessage.Dismiss, model).second(this) {} }

        // The whole list's classes are compared, so an extra action or one of another kind fails
        // the test.
        assertEquals(listOf(TsmTrustSignalDismiss::class.java), tracked.map { it.javaClass })
    }
}
