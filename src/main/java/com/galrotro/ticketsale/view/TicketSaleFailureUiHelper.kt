/*
 * Turns a restricted-API failure into user-facing text, preferring the message of an API-driven
 * error found anywhere in the wrapped failure chain, otherwise a generic string resource.
 */
package com.galrotro.ticketsale.view

import android.content.Context
import com.galrotro.domain.common.failure.DomainFailure
import com.galrotro.domain.common.failure.FailureDomain
import com.galrotro.domain.common.failure.domain.GalroTroApiFailureDomain
import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain
import com.galrotro.ticketsale.R

object TicketSaleFailureUiHelper {

    fun getMessageForFailure(
        failure: GalroTroRestrictedApiFailureDomain.Failure,
        context: Context,
    ): String {
        // Follow the chain of wrapped failures until an API-provided error message is found
        var cause: DomainFailure? = failure
        // The loop also ends when a link is not a FailureDomain, because the as? cast then yields
        // null.
        while (cause != null && cause !is GalroTroApiFailureDomain.Failure.ApiDrivenErrorMessage) {
            cause = (cause as? FailureDomain<*>)?.failure
        }
        // This cast cannot fail, since cause is now null or an ApiDrivenErrorMessage; a null error
        // or message also falls back to the resource.
        val apiDrivenError = cause as GalroTroApiFailureDomain.Failure.ApiDrivenErrorMessage?
        return apiDrivenError?.error?.message ?:
            context.getString(R.string.ticket_sale_something_went_wrong_please_try_again_later)
    }

}
