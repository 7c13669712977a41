package com.galrotro.android.event.ui.listing.vertical

import com.galrotro.android.api.listings.model.Experiment
import com.galrotro.android.api.listings.model.ListingsResponse
import com.galrotro.android.api.listings.model.ReturnPolicy
import com.galrotro.android.experimentation.sevenpack.SevenpackClient

internal class ReturnPolicySelector(
    private val sevenpackClient: SevenpackClient
) : Function1<ListingsResponse, ReturnPolicy?> {
    override fun invoke(response: ListingsResponse): ReturnPolicy? {
        // Determine the experiment name...
        val experimentName = response.experiments.firstOrNull { it.experience is Experiment.Experience.Swaps }?.experiment

        // Participate in the experiment...
        if (experimentName != null) {
            // Participation is recorded on every call that finds a Swaps experiment.
            sevenpackClient.participate(experimentName)
        }

        // Get the bucket for the experiment...
        val bucketName = experimentName?.let { sevenpackClient.getBucket(it) } ?: "control"

        // In the control bucket, the return policy is never shown...
        if (bucketName == "control") {
            return ReturnPolicy.DontShow
        }

        // Any other bucket passes the response's policy through, which may be null.
        return response.returnPolicy
    }
}
