/*
 * Wraps one of several actions on a BarcodeIngestActivity as a no-argument function, with kind
 * choosing which action each invoke runs and what it returns.
 */
package com.galrotro.android.ui.utilities

import com.galrotro.android.ticket.ingestion.barcode.ingest.BarcodeIngestActivity
import com.galrotro.android.utilities.Intents
import com.galrotro.domain.common.model.performer.Performer

private class BarcodeIngestActivityLambda(
    private val activity: BarcodeIngestActivity,
    private val kind: Byte,
) : () -> Any? {
    /**
     * Kind 0 returns the activity itself. Kind 1 builds a new StateViewModelFactory from the
     * activity's api, its scheduler factory and the performer parcelled in its intent. Kind 2
     * loads the default image. Any other value clears the team image's padding and colour filter.
     */
    override fun invoke(): Any? = when (kind) {
        (0).toByte() -> activity

        (1).toByte() -> {
            val api = activity.api
            val rxSchedulerFactory = activity.rxSchedulerFactory
            val performer =
                Intents.requireParcelableExtra("com.galrotro.android.extraKeys.extras.PERFORMER", activity.intent) as Performer
            BarcodeIngestActivity.Companion.StateViewModelFactory(
                api,
                rxSchedulerFactory,
                performer,
            )
        }

        (2).toByte() -> {
            activity.loadDefaultImage()
        }

        else -> {
            activity.binding.teamImage.run {
                setPadding(0, 0, 0, 0)
                clearColorFilter()
            }
        }
    }
}
