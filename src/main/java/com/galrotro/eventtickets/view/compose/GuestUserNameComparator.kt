/*
 * Orders party users by calculatedName with compareValues. If a name is null, compareValues sorts
 * it before any non-null name.
 */
package com.galrotro.eventtickets.view.compose

import com.galrotro.domain.common.model.party.PartyUserResponse

internal class GuestUserNameComparator : Comparator<PartyUserResponse> {
    override fun compare(left: PartyUserResponse, right: PartyUserResponse): Int =
        compareValues(left.calculatedName, right.calculatedName)
}
