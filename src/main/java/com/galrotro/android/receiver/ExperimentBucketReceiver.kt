/*
 * Lets a broadcast force a named experiment into a named bucket: the intent must carry both string
 * extras, the change is logged at debug level and then handed to the client. The receiver's
 * intentFilter matches only that one action.
 */
package com.galrotro.android.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.galrotro.android.contract.Logger
import com.galrotro.android.experimentation.sevenpack.SevenpackClient

class ExperimentBucketReceiver(
    val sevenpackClient: SevenpackClient,
    val logger: Logger,
) : BroadcastReceiver() {
    /**
     * Intent filter matching the force-experiment-bucket action
     */
    val intentFilter = IntentFilter(FORCE_EXPERIMENT_BUCKET_ACTION)

    override fun onReceive(context: Context, intent: Intent) {
        // A missing experiment or bucket extra makes requireNotNull throw IllegalArgumentException
        // here, before anything is logged or forced; an empty string still passes.
        val experiment = requireNotNull(intent.getStringExtra(EXTRA_EXPERIMENT))
        val bucket = requireNotNull(intent.getStringExtra(EXTRA_BUCKET))

        logger.d(LOG_TAG, "Forcing experiment '$experiment' to '$bucket'")
        sevenpackClient.forceExperimentBucket(experiment, bucket)
    }

    companion object {
        private const val FORCE_EXPERIMENT_BUCKET_ACTION = "com.galrotro.android.intent.action.FORCE_EXPERIMENT_BUCKET"
        private const val EXTRA_EXPERIMENT = "experiment"
        private const val EXTRA_BUCKET = "bucket"
        private const val LOG_TAG = "ExperimentBucketReceiver"
    }
}
