package com.galrotro.contract.navigation.destination

import com.galrotro.api.model.sales.PayoutMethod

/**
 * @param payoutMethod The payout method the user wishes to add with the verification process.
 */
public data class PayoutVerifyNavDestination(public val payoutMethod: PayoutMethod) : SharedDestination
