/*
 * Compose previews that render the payment-method header pieces with fixed sample data, each
 * wrapped in SgPreview. None of them holds state or reacts to input: every callback passed in is
 * an empty lambda, and the variants differ only in the flags, error models and strings they
 * supply. The two private previews are reached only through the Preview annotation, so nothing in
 * this file calls them.
 */
package com.galrotro.checkout.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.galrotro.android.design.compose.preview.SgPreview

/**
 * Both isGPaySelected and showGPayDisclaimer are true here, so this is the only preview in this
 * file that renders the Google Pay disclaimer state.
 */
@Preview(
    name = "GPay Disclaimer Tab Selected",
    showBackground = true,
    backgroundColor = 0xFFFFFFFF,
)
@Composable
internal fun GPaySelectedPreview() {
    SgPreview {
        AddPaymentMethodNoErrors(
            modifier = Modifier,
            onPaypalSelect = {},
            onGPaySelect = { _ -> {} },
            isGPaySelected = true,
            showGPayDisclaimer = true,
            errorState = PaymentFormErrorsUiModel(),
            availablePaymentMethodTypes = setOf(PAYPAL, GOOGLE_PAY)
        )
    }
}

/**
 * The function is private and nothing in this file calls it, so the suppression stops the
 * unused-member warning; preview tooling still finds it through the annotation.
 */
@Suppress("UnusedPrivateMember")
@Preview(
    name = "Add Payment Method",
    showBackground = true,
    backgroundColor = 0xFFFFFFFF,
)
@Composable
private fun AddPaymentMethodNoErrors() {
    SgPreview {
        // The named arguments do not fit this parameterless function, so the call resolves to the
        // AddPaymentMethodNoErrors overload that takes them instead of recursing; both payment
        // types are offered and neither is selected.
        AddPaymentMethodNoErrors(
            modifier = Modifier,
            onPaypalSelect = {},
            onGPaySelect = {},
            isGPaySelected = false,
            showGPayDisclaimer = false,
            errorState = PaymentFormErrorsUiModel(),
            availablePaymentMethodTypes = setOf(PAYPAL, GOOGLE_PAY)
        )
    }
}

@Preview(
    name = "Add Payment Method",
    showBackground = true,
    backgroundColor = 0xFFFFFFFF,
)
@Composable
internal fun AddPaymentMethodHeaderPreview() {
    SgPreview {
        AddPaymentMethodHeader(
            title = "Payment Method",
            userHasPromoCode = true
        )
    }
}

@Preview(
    name = "Credit card",
    showBackground = true,
    backgroundColor = 0xFFFFFFFF,
)
@Composable
internal fun UserCardHeaderPreview() {
    SgPreview {
        // Without an errorMessage argument this shows the plain card header, which is the baseline
        // for the error variant below.
        UserCardHeader(
            title = "Payment Method",
            cardBrand = "Visa",
            lastFour = "1234"
        )
    }
}

@Preview(
    name = "Credit card selected",
    showBackground = true,
    backgroundColor = 0xFFFFFFFF,
)
@Composable
internal fun UserCardHeaderWithErrorPreview() {
    SgPreview {
        // Same card data as the preview above, plus an errorMessage, so the two render side by
        // side to compare the error state.
        UserCardHeader(
            errorMessage = "Unable to use for Fees ",
            title = "Payment Method",
            cardBrand = "Visa",
            lastFour = "1234"
        )
    }
}

@Preview(
    name = "Affirm Disclaimer",
    showBackground = true,
    backgroundColor = 0xFFFFFFFF,
)
@Composable
internal fun AffirmPaymentMethodHeaderPreview() {
    SgPreview {
        // An empty PaymentFormErrorsUiModel means no Affirm error is shown; the price string and
        // the installment count of 4 are only display inputs.
        AffirmHeaderAndDisclaimer(
            errorState = PaymentFormErrorsUiModel(),
            affirmSelected = true,
            affirmTOCUrl = "https://sezzle.com/buyer_terms?id=00000000-0000-0000-0000-000000000000&origination=www.sample-shop.example&vendor=affirm",
            priceString = "$123.43",
            installments = 4,
        )
    }
}

@Suppress("UnusedPrivateMember")
@Preview(
    name = "Affirm Disclaimer With Error",
    showBackground = true,
    backgroundColor = 0xFFFFFFFF,
)
@Composable
private fun AffirmPaymentMethodHeaderErrorPreview() {
    SgPreview {
        // Same inputs as the previous preview, except that affirmErrorMessage is set so the
        // disclaimer renders with its error text.
        AffirmHeaderAndDisclaimer(
            errorState = PaymentFormErrorsUiModel(
                affirmErrorMessage = "Affirm agreement must be checked"
            ),
            affirmSelected = true,
            affirmTOCUrl = "https://sezzle.com/buyer_terms?id=00000000-0000-0000-0000-000000000000&origination=www.sample-shop.example&vendor=affirm",
            priceString = "$123.43",
            installments = 4,
        )
    }
}

@Preview(
    name = "Payment Method Line Item",
    showBackground = true,
    backgroundColor = 0xFFFFFFFF,
)
@Composable
internal fun PaymentMethodLineItemPreview() {
    SgPreview {
        // Renders a single description and value pair, as one line in the payment summary.
        PaymentMethodLineItem(
            description = "Price",
            value = "$123.43",
        )
    }
}
