package com.galrotro.domain.common.model.party

/**
 * A party member as the API sends it under "host" and "user"; the same shape as
 * [ApiPartyUserResponse].
 */
typealias PartyUser = ApiPartyUserResponse
