package com.galrotro.checkout.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.galrotro.android.design.compose.preview.SgPreview

@Preview(
    name = "Promo Codes",
    showBackground = true,
    backgroundColor = 0xFFFFFFFF,
)
@Composable
internal fun PreviewPromoCodes() {
    SgPreview {
        // One promotion has an errorMessage and one has null, plus a list-level promoCodeError, so
        // the item errors and the overall error appear in one preview.
        PromoCodesComposable(
            promotion = "Promotion Applied",
            availablePromotions = listOf(
                PromotionModel(
                    promoCode = "TEST",
                    subtitle = "$25.00",
                    iconSource = PromotionIconSource.Trash,
                    errorMessage = "promo code broken"
                ),
                PromotionModel(
                    promoCode = "NOTTEST",
                    subtitle = "$25.00",
                    iconSource = PromotionIconSource.Trash,
                    errorMessage = null
                ),
            ),
            promoCodeError = "Promo code reached its redeem limit"
        )
    }
}
