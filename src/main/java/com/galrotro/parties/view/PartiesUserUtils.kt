/*
 * Formats party user names for display using string resources.
 */
package com.galrotro.parties.view

import android.content.Context
import com.galrotro.android.R
import com.galrotro.domain.common.model.party.PartyUserResponse
import com.galrotro.kotlin.extensions.isNotNullOrBlank

public fun toUserName(response: PartyUserResponse, context: Context): String {

    val firstName = response.firstName
    val lastName = response.lastName

    return if (firstName.isNotNullOrBlank() && lastName.isNotNullOrBlank()) {
        // When both names pass the check, the string receives the first name and the first
        // character of the last name. If either name fails the check, calculatedName is returned
        // instead.
        context.getString(R.string.sg_parties_first_name_last_initial, firstName, lastName!!.first())
    } else {
        response.calculatedName
    }
}

/**
 * Two or more names use a template that takes all but the last name joined by ", " plus the last
 * name separately: ["A", "B", "C"] gives "A, B" and "C".
 */
public fun toUserNamesList(context: Context, list: List<String>): String = when (list.size) {

    0 -> ""
    1 -> list.first()
    else -> context.getString(
        R.string.sg_parties_users_list,
        list.dropLast(1).joinToString(),
        list.last(),
    )
}
