package com.galrotro.domain.common.model.party

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The kind of a party; a friend party is one a friend is invited to.
 */
@Serializable
public enum class PartyType {
    @SerialName("friend_party")
    FRIEND_PARTY,
}
