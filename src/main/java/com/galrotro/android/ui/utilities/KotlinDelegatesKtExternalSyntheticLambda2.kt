/*
 * Acts as a no-argument function whose result depends on classId. It returns the activity itself,
 * builds a StateViewModelFactory from the activity's api, scheduler factory and performer extra,
 * loads the default image, or clears the team image's padding and color filter.
 */
package com.galrotro.android.ui.utilities

import com.galrotro.android.ticket.ingestion.barcode.ingest.BarcodeIngestActivity
import com.galrotro.android.utilities.Intents
import com.galrotro.domain.common.model.performer.Performer

// Lambdas of BarcodeIngestActivity, picked by classId
class KotlinDelegatesKtExternalSyntheticLambda2(
    val activity: BarcodeIngestActivity,
    val classId: Byte
) : () -> Any? {

    override fun invoke(): Any? {
        when (classId.toInt()) {
            0 -> return activity
            1 -> return BarcodeIngestActivity.Companion.StateViewModelFactory(
                activity.api,
                activity.rxSchedulerFactory,
                Intents.requireParcelableExtra("com.galrotro.android.extraKeys.extras.PERFORMER", activity.intent) as Performer
            )
            2 -> {
                activity.loadDefaultImage()
                return Unit
            }
            else -> {
                // Any classId other than 0, 1 and 2, such as 3 or -1, resets the team image here.
                activity.binding.teamImage.setPadding(0, 0, 0, 0)
                activity.binding.teamImage.clearColorFilter()
                return Unit
            }
        }
    }
}
