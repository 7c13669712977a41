/*
 * Lays out a price filter bottom sheet: a header, the price controls filling the remaining height,
 * and a footer with apply and clear actions. SheetContent only wires its parameters into
 * PriceFilterComposables.PriceFilterControls and the shared footer, and holds no state of its own.
 * Slider moves and typed values leave through different callbacks with different number types.
 */
package com.galrotro.android.event.ui.listing.filters

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.compose.component.bottomsheet.BottomSheetHeader
import com.galrotro.domain.common.model.core.CurrencyCode
import com.galrotro.pricegraph.PriceGraphController
import java.math.BigDecimal

object PriceFilterBottomSheetComposables {

    @Composable
    fun SheetContent(
        modifier: Modifier,
        model: PriceGraphController.HistogramModel?,
        output: PriceGraphController.CurrentValuesOutput?,
        fs: ComposeListingFilters.Props.FilterItem.FilterSwitch,
        applyLabel: String,
        currencyCode: CurrencyCode,
        enabled: Boolean,
        onRangeChange: (Double, Double) -> Unit,
        onRangeCommit: (BigDecimal, BigDecimal) -> Unit,
        onApply: () -> Unit,
        onClear: () -> Unit,
    ) {
        Column(modifier) {
            BottomSheetHeader(title = stringResource(R.string.filters_price))

            // model and output may be null and are passed through unchanged, and enabled is passed
            // as statusOnly without inversion. Seekbar changes go straight to onRangeChange, while
            // text-entry values are turned into BigDecimal with toBigDecimal and reported through
            // onRangeCommit.
            PriceFilterComposables.PriceFilterControls(
                modifier = Modifier
                    .weight(1f)
                    .padding(vertical = DesignSystemTheme.dimensions.contentVerticalMargin),
                model = model,
                output = output,
                filterSwitch = fs,
                currencyCode = currencyCode,
                statusOnly = enabled,
                onSeekbarValuesChanged = onRangeChange,
                onTextInputValuesChanged = { min, max -> onRangeCommit(min.toBigDecimal(), max.toBigDecimal()) },
            )

            // This is the same footer the perks sheet uses; apply and clear only forward to the
            // caller's callbacks.
            ComposeListingFilters.FilterBottomSheetFooter(
                positiveText = applyLabel,
                clearAllText = stringResource(R.string.sg_clear),
                onPositive = onApply,
                onClearAll = onClear,
            )
        }
    }
}
