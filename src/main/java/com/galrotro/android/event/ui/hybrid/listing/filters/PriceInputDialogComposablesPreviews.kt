/*
 * Supplies preview pieces of the price input dialog. Two RowScope lambdas show the delete and done
 * labels in the shape that Compose button content slots take, so they can only be invoked from a
 * row scope. One lambda shows zero through the no-decimal currency format. One lambda renders the
 * whole dialog with a sample price range.
 */
package com.galrotro.android.event.ui.hybrid.listing.filters

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.event.ui.hybrid.listing.filters.PriceInputDialogComposables.PriceInputDialogContent
import com.galrotro.android.utilities.CurrencyFormatting
import java.math.BigDecimal

internal object PriceInputDialogComposablesPreviews {
    @Suppress("unused")
    val previewOutlinedButton: @Composable RowScope.() -> Unit = {
        DesignSystemText(
            text = stringResource(R.string.delete),
            style = DesignSystemTypography.Style.Text2Strong,
        )
    }

    @Suppress("unused")
    val previewButton: @Composable RowScope.() -> Unit = {
        DesignSystemText(
            text = stringResource(id = R.string.done),
            style = DesignSystemTypography.Style.Text2Strong,
            color = DesignSystemTypography.Color.PrimaryAlt,
        )
    }

    /**
     * Zero goes through the no-decimal currency format, so the text shows a whole amount without
     * fractional digits.
     */
    @Suppress("unused")
    val previewPrice: @Composable () -> Unit = {
        DesignSystemText(
            text = CurrencyFormatting.getNoDecimalCurrencyFormat().format(BigDecimal.ZERO),
            style = DesignSystemTypography.Style.Text3,
        )
    }

    /**
     * Opens with a minimum of 68 and a maximum of 4609. onReset does nothing, and onDone ignores
     * both of the values it receives.
     */
    @Suppress("unused")
    val previewDialog: @Composable () -> Unit = {
        PriceInputDialogContent(
            minPrice = BigDecimal(68),
            maxPrice = BigDecimal(4609),
            onReset = {},
            onDone = { _, _ -> },
        )
    }
}
