/*
 * Models the kinds of avatar a party view can draw: three variants carry a party user, two of them
 * with initials, and one carries only a button colour for an empty slot.
 */
package com.galrotro.parties.view

import com.galrotro.domain.common.model.party.PartyUserResponse
import com.galrotro.domain.common.model.rally.ButtonColorType

sealed interface AvatarType {

    data class User(
        val initials: String,
        val user: PartyUserResponse,
    ) : AvatarType

    data class UserWithInitials(
        val initials: String,
        val user: PartyUserResponse,
    ) : AvatarType

    data class UserWithPlaceholder(
        val user: PartyUserResponse,
    ) : AvatarType

    data class EmptyUser(
        val buttonColorType: ButtonColorType,
    ) : AvatarType
}
