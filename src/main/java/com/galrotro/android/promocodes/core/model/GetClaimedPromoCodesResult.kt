/*
 * Either the set of claimed code strings, or a failure with no detail.
 */
package com.galrotro.android.promocodes.core.model

sealed class GetClaimedPromoCodesResult {
    data class Success(val codes: Set<String>) : GetClaimedPromoCodesResult()
    data object Failure : GetClaimedPromoCodesResult()
}
