package com.galrotro.android.event.presales.mvp

import com.galrotro.api.model.codes.AppliedCode
import com.galrotro.domain.common.model.event.Event
import com.galrotro.maps.model.listing.ListingsResponseMeta

object PresalesShowHelper {

    /**
     * If the code is null and we didn't just come out of the activation activity,
     *   then auto show the dialog only if there is no access code and either
     *   best available mode applies or remediation is necessary; otherwise show it.
     */
    @JvmStatic fun shouldAutoShowDialog(
        event: Event,
        previousResponse: ListingsResponseMeta?,
        wasActivationActivityJustFinished: Boolean,
        code: AppliedCode?
    ): Boolean {
        // An applied code or a just-finished activation always leads to auto-showing.
        if (code == null &&
            !wasActivationActivityJustFinished
        ) {
            // With a null previousResponse the access code counts as empty and remediation is
            // false, so only the event's best-available flag decides.
            return previousResponse?.accessCode.isNullOrEmpty() &&
                (shouldShowBestAvailable(event, previousResponse) || shouldShowRemediation(
                    previousResponse
                ))
        }
        return true
    }

    @JvmStatic fun shouldShowBestAvailable(event: Event, previousResponse: ListingsResponseMeta?): Boolean {
        return event.isInBestAvailableMode || previousResponse?.response?.isInBestAvailableMode == true
    }

    @JvmStatic fun shouldShowRemediation(previousResponse: ListingsResponseMeta?): Boolean {
        // A null at any step in this chain gives false.
        return previousResponse?.response?.availability?.run {
            !availableForSale && hasRemediation
        } ?: false
    }
}
