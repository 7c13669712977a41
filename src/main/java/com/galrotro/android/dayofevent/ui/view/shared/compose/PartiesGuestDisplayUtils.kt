@file:JvmName("PartiesGuestDisplayUtils")

package com.galrotro.android.dayofevent.ui.view.shared.compose

import android.content.Context
import com.galrotro.android.R
import com.galrotro.domain.common.model.party.PartyUserResponse
import com.galrotro.kotlin.extensions.isNotNullOrBlank

/**
 * Formats the guest count with the accepted-guests plural.
 */
fun guestCountFormat(
    roomForTruthGuestCount: Int,
    context: Context,
): String {
    val templateStringRes = R.plurals.sg_parties_guests_accepted

    // The count is passed twice: once to choose the plural form and once as the format argument.
    // For example, 1 selects the singular form and prints 1.
    return context.resources.getQuantityString(
        templateStringRes,
        roomForTruthGuestCount,
        roomForTruthGuestCount,
    )
}

/**
 * Sorts a list of party users by name availability, prioritizing users with a name
 * and otherwise keeping the original order.
 */
fun sortPartyUserResponsesByNameAvailability(users: List<PartyUserResponse>): ArrayList<PartyUserResponse> =
    users.withIndex()
        .sortedWith(
            compareByDescending<IndexedValue<PartyUserResponse>> {
                // Sorting descending on a Boolean puts named users first, and null or blank names
                // count as unnamed. The index tiebreak keeps input order within each group, so
                // [blank A, named B, named C] becomes [B, C, A].
                it.value.displayName.isNotNullOrBlank()
            }.thenBy { it.index }
        )
        .mapTo(ArrayList(users.size)) { it.value }
