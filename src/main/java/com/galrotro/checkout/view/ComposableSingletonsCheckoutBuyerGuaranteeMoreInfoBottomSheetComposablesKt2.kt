/*
 * Renders the buyer guarantee more-info bottom sheet inside a full-width Box painted with the
 * theme's tertiary background. The sheet's props are built inline, and their dismiss and close
 * callbacks are the two no-op objects in this package, so nothing happens when the sheet is
 * dismissed or closed.
 */
package com.galrotro.checkout.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.checkout.presentation.props.BottomSheetProps

internal object ComposableSingletonsCheckoutBuyerGuaranteeMoreInfoBottomSheetComposablesKt2 {
    val content: @Composable () -> Unit = {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(DesignSystemTheme.colors.backgroundTertiary),
        ) {
            // A new BuyerGuaranteeMoreInfo props value is built on every composition, but both
            // callbacks are singleton objects, so the handler references stay the same each time.
            CheckoutBuyerGuaranteeMoreInfoBottomSheetComposables.BuyerGuaranteeMoreInfoBottomSheet(
                props = BottomSheetProps.BuyerGuaranteeMoreInfo(
                    onDismissRequest = ComposableSingletonsCheckoutBuyerGuaranteeMoreInfoBottomSheetComposablesKtLambda2111,
                    onCloseClick = ComposableSingletonsCheckoutBuyerGuaranteeMoreInfoBottomSheetComposablesKtLambda2112,
                ),
            )
        }
    }
}
