/*
 * Holds SharePartyEffectsProviderParams directly; unlike the other Parties destinations, it
 * declares no Parcelable Args wrapper.
 */
package com.galrotro.contract.navigation.destination

import com.galrotro.domain.common.model.parties.SharePartyEffectsProviderParams

data class PartiesShareLinkNavDestination(val params: SharePartyEffectsProviderParams) : SharedDestination
