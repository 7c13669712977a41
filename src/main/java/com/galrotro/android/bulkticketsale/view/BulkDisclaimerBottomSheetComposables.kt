/*
 * Builds the bulk sale disclaimer bottom sheet body by picking one of two pricing disclaimer
 * configs from the given pricing strategy. It then shows that config's price title as the sheet
 * header and its price text as secondary body text. Both strings come from the config rather than
 * from resources, so the caller supplies the wording.
 */
package com.galrotro.android.bulkticketsale.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.bottomsheet.BottomSheetHeader
import com.galrotro.android.design.compose.component.modifier.paddingLayoutMargins
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.domain.common.model.sales.BulkDisclaimerConfig
import com.galrotro.domain.common.model.sales.PricingStrategyType

object BulkDisclaimerBottomSheetComposables {
    @Composable
    fun DisclaimerBottomSheetContent(
        disclaimerConfig: BulkDisclaimerConfig,
        pricingStrategyType: PricingStrategyType
    ) {
        val pricingDisclaimerConfig = when (pricingStrategyType) {
            // An unknown strategy falls back to the static-pricing disclaimer, so only
            // SMART_PRICING selects the smart pricing config.
            PricingStrategyType.STATIC,
            PricingStrategyType.UNKNOWN -> disclaimerConfig.staticPricingDisclaimerConfig
            PricingStrategyType.SMART_PRICING -> disclaimerConfig.smartPricingDisclaimerConfig
        }

        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A null title or text is replaced with an empty string, so missing config fields
            // still render the layout instead of failing.
            BottomSheetHeader(
                title = pricingDisclaimerConfig.priceTitle.orEmpty()
            )

            DesignSystemText(
                modifier = Modifier.paddingLayoutMargins(),
                text = pricingDisclaimerConfig.price.orEmpty(),
                style = DesignSystemTypography.Style.Text3,
                color = DesignSystemTypography.Color.Secondary
            )
        }
    }
}
