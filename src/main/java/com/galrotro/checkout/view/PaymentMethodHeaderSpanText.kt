package com.galrotro.checkout.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.galrotro.android.design.compose.component.text.DesignSystemSpan

// Normal span content: the box title with an empty format argument
private val paymentMethodHeaderTitleTitleWithSpan: @Composable DesignSystemSpan.Builder.() -> String = {
    stringResource(
        id = R.string.checkout_payment_method_box_contents_title,
        "",
    )
}
