/*
 * Chooses an avatar variant for a party user from the fields present on that user, building the
 * user's initials on the way.
 */
package com.galrotro.parties.view

import com.galrotro.domain.common.model.party.PartyUserResponse
import com.galrotro.kotlin.extensions.isNotNullOrEmpty

object PartiesAvatarUtils {

    // Prefers the profile image, then the initials, then a placeholder.
    @JvmStatic
    fun getUserAvatarType(partyUserResponse: PartyUserResponse): AvatarType {
        // Takes the first character of each non-null name and skips empty ones, so a first name
        // "ann" with no last name gives "A".
        val initials = arrayOf(
            partyUserResponse.firstName?.firstOrNull(),
            partyUserResponse.lastName?.firstOrNull()
        ).filterNotNull().joinToString("").uppercase()

        return when {
            partyUserResponse.profileImageUrl != null -> {
                AvatarType.User(initials, partyUserResponse)
            }

            initials.isNotNullOrEmpty() -> {
                AvatarType.UserWithInitials(initials, partyUserResponse)
            }

            else -> {
                AvatarType.UserWithPlaceholder(partyUserResponse)
            }
        }
    }
}
