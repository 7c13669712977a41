/*
 * Provides three composable lambdas for the promo code section: two text slots and a
 * PromoCodeEntry built from fixed props. Both text slots show string resources in the Text3Strong
 * style. Each text lambda has a scope receiver, so it can only be passed where a Box or Row
 * content slot expects that receiver type.
 */
package com.galrotro.checkout.view

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.checkout.R
import com.galrotro.checkout.presentation.AddPromoCodeActivityResultContract
import com.galrotro.checkout.presentation.FakeAddPromoCodeActivityResultContract
import com.galrotro.checkout.presentation.props.PromoCodesProps
import com.galrotro.domain.common.model.promo.PromoCode
import kotlinx.collections.immutable.toImmutableList

/**
 * Shows the header text. The BoxScope receiver limits it to Box-style content slots, and
 * stringResource looks up the text for the current configuration during composition.
 */
internal val promoCodeLambda1: @Composable() BoxScope.() -> Unit = {
  DesignSystemText(text = stringResource(id = R.string.checkout_promo_code_header), style = DesignSystemTypography.Style.Text3Strong)
}

/**
 * Shows the label for adding a code in the same style as the header, but this lambda needs a
 * RowScope slot instead.
 */
internal val promoCodeLambda2: @Composable() RowScope.() -> Unit = {
  DesignSystemText(text = stringResource(id = R.string.checkout_add_promo_code), style = DesignSystemTypography.Style.Text3Strong)
}

/**
 * Fixed sample state with one promo code and no-op callbacks, so applying or removing a code
 * changes nothing. eventId 0 and a null marketSlug fill the launcher params without a real
 * event.
 */
internal val promoCodeLambda3: @Composable() () -> Unit = {
  PromoCodeComposables.PromoCodeEntry(
    props = PromoCodesProps(
      availablePromoCodes = listOf(
        PromoCode("", "T_SUCCESS", "\$1 off any eligible purchase", null, null, null, null, null, true),
      )
        .toImmutableList(),
      eligibleForPromoCodes = true,
      selectedPromoCodeId = null,
      newPromoCodeId = null,
      onPromoCodeAdded = {},
      onPromoCodeSelected = {},
      onSectionToggled = {},
      isSectionExpanded = true,
      failure = null,
      activityResultContract = FakeAddPromoCodeActivityResultContract,
      addPromoCodeParams = AddPromoCodeActivityResultContract.Params(
        eventId = 0L,
        marketSlug = null,
      ),
    ),
  )
}
