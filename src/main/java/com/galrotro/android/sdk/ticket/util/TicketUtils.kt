/*
 * Turns a third-party fulfillment's status type into a localized label from Android string
 * resources. The when expression has no else branch, so adding a case to ThirdPartyStatusType
 * stops this compiling until the new case gets a label.
 */
package com.galrotro.android.sdk.ticket.util

import android.content.res.Resources
import com.galrotro.android.R
import com.galrotro.api.model.tickets.ThirdPartyFulfillment
import com.galrotro.api.model.tickets.ThirdPartyStatusType

internal class TicketUtils {
    companion object {
        /**
         * Status label of a third-party fulfillment; null when it carries no status type.
         */
        fun getDisplayStatus(res: Resources, thirdPartyFulfillment: ThirdPartyFulfillment): String? =
            when (thirdPartyFulfillment.status?.type) {
                // PENDING reuses the general sg_status_pending string, while every other case uses
                // a third-party-specific string.
                ThirdPartyStatusType.PENDING -> res.getString(R.string.sg_status_pending)
                ThirdPartyStatusType.CONFIRMED -> res.getString(R.string.sg_third_party_status_confirmed)
                ThirdPartyStatusType.REJECTED -> res.getString(R.string.sg_third_party_status_rejected)
                ThirdPartyStatusType.FULFILLED -> res.getString(R.string.sg_third_party_status_fulfilled)
                ThirdPartyStatusType.EXCEPTION -> res.getString(R.string.sg_third_party_status_exception)
                ThirdPartyStatusType.UNSUPPORTED -> res.getString(R.string.sg_third_party_status_unsupported)
                // The safe call makes this branch cover both a missing status and a status whose
                // type is null.
                null -> null
            }
    }
}
