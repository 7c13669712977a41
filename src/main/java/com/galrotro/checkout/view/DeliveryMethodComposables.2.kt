package com.galrotro.checkout.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.galrotro.android.design.compose.preview.SgPreview
import com.galrotro.checkout.core.model.CartDeliveryMethod
import com.galrotro.checkout.core.model.CartDeliveryMethodType
import com.galrotro.checkout.presentation.props.DeliveryMethodProps
import java.math.BigDecimal
import kotlinx.collections.immutable.persistentListOf

@Preview(showBackground = true)
@Composable
private fun PreviewDeliveryMethods() {
    // Both methods are eligible Ship options with different prices and arrival estimates, so the
    // selector preview shows a real choice between two rows.
    val method1 = CartDeliveryMethod(
        id = "1",
        price = BigDecimal("5.99"),
        displayName = "Ground",
        deliveryMethodType = CartDeliveryMethodType.Ship,
        estimatedTimeOfArrival = "5-7 days. Delivery times are estimated.",
        eligible = true,
    )

    val method2 = CartDeliveryMethod(
        id = "2",
        price = BigDecimal("14.99"),
        displayName = "Air",
        deliveryMethodType = CartDeliveryMethodType.Ship,
        estimatedTimeOfArrival = "2-3 days. Delivery times are estimated.",
        eligible = true,
    )

    SgPreview {
        // method1 appears in the list and is passed again on its own; the trailing lambda does
        // nothing, so taps in the preview have no effect.
        DeliveryMethodComposables.DeliveryMethodSelector(
            DeliveryMethodProps.Required(
                persistentListOf(method1, method2),
                method1,
                null,
                {}
            )
        )
    }
}
