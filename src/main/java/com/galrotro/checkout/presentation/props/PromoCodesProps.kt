package com.galrotro.checkout.presentation.props

import com.galrotro.checkout.presentation.AddPromoCodeActivityResultContract
import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain
import com.galrotro.domain.common.model.promo.PromoCode
import kotlinx.collections.immutable.ImmutableList

/**
 * Promo code section of checkout. selectedPromoCodeId is null when no code is chosen; a
 * non-null newPromoCodeId hides the entry UI while a newly added code is applied.
 */
internal data class PromoCodesProps(
    val eligibleForPromoCodes: Boolean,
    val availablePromoCodes: ImmutableList<PromoCode>,
    val selectedPromoCodeId: String?,
    val newPromoCodeId: String?,
    val onPromoCodeAdded: (AddPromoCodeActivityResultContract.Result?) -> Unit,
    val onPromoCodeSelected: (PromoCode?) -> Unit,
    val onSectionToggled: (Boolean) -> Unit,
    val isSectionExpanded: Boolean,
    val failure: GalroTroRestrictedApiFailureDomain.Failure?,
    val activityResultContract: AddPromoCodeActivityResultContract,
    val addPromoCodeParams: AddPromoCodeActivityResultContract.Params,
)
