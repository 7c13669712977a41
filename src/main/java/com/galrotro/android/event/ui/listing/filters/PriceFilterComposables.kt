/*
 * Draws the price filter section from a histogram model and the current selection values, both
 * supplied and owned by the caller. When the histogram has entries, it shows the histogram with
 * its active range plus min/max price text fields. Otherwise it shows a no-listings message. The
 * optional filter switch is drawn last in either case. User changes are only forwarded through the
 * two callbacks, so the caller must feed updated values back in for the UI to move.
 */
package com.galrotro.android.event.ui.listing.filters

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.domain.common.model.core.CurrencyCode
import com.galrotro.pricegraph.PriceGraphController
import com.galrotro.pricegraph.PriceHistogramComposables
import com.galrotro.pricegraph.PriceHistogramProps

/**
 * The suppression covers the literal 20.dp horizontal paddings repeated for each child below.
 */
@Suppress("MagicNumber")
object PriceFilterComposables {

  // Renders nothing until both the histogram model and the current values are available
  @OptIn(ExperimentalMaterialApi::class)
  @Composable
  fun PriceFilterControls(
    modifier: Modifier = Modifier,
    model: PriceGraphController.HistogramModel?,
    output: PriceGraphController.CurrentValuesOutput?,
    filterSwitch: ComposeListingFilters.Props.FilterItem.FilterSwitch?,
    currencyCode: CurrencyCode,
    statusOnly: Boolean,
    onSeekbarValuesChanged: (minValue: Double, maxValue: Double) -> Unit,
    onTextInputValuesChanged: (minValue: Long, maxValue: Long) -> Unit,
  ) {
    // Both guards return before the Column is built, so the filter switch is also hidden while
    // either value is null.
    model ?: return
    output ?: return

    // Theme spacing separates the histogram, the text inputs (or the message) and the switch.
    Column(
      modifier = modifier,
      verticalArrangement = Arrangement.spacedBy(DesignSystemTheme.dimensions.contentVerticalMargin),
      horizontalAlignment = Alignment.Start,
    ) {
      // Histogram drags report Double bounds straight to the caller. Typed prices are passed in as
      // BigInteger and converted back to Long before being forwarded.
      if (model.entries.isNotEmpty()) {
        // Price histogram
        PriceHistogramComposables.PriceHistogram(
          props = PriceHistogramProps(
            points = model.entries,
            activeMin = output.currentSeekbarMin,
            activeMax = output.currentSeekbarMax,
          ),
          modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp),
          onRangeChanged = onSeekbarValuesChanged,
        )

        // Min- and max-price inputs
        ListingFiltersPriceInputComposables.PriceInputTextFields(
          modifier = Modifier.padding(horizontal = 20.dp),
          minPrice = output.currentMinPrice.toBigInteger(),
          maxPrice = output.currentMaxPrice.toBigInteger(),
          absoluteMin = model.absoluteMinValue.toBigInteger(),
          absoluteMax = model.absoluteMaxValue.toBigInteger(),
          code = currencyCode,
          showDecimals = statusOnly,
          onPriceRangeChanged = { minValue, maxValue -> onTextInputValuesChanged(minValue.toLong(), maxValue.toLong()) },
        )
      } else {
        // With an empty histogram no price inputs exist, so only this message and the switch
        // remain.
        DesignSystemText(
          text = stringResource(id = R.string.listing_no_listings),
          modifier = Modifier.padding(horizontal = 20.dp),
          style = DesignSystemTypography.Style.Text1Strong,
          color = DesignSystemTypography.Color.Primary,
        )
      }

      // Filter switch below the price controls
      filterSwitch?.let { ComposeListingFilters.FilterItem(it, Modifier) }
    }
  }
}
