package com.galrotro.android.payout.view.countrycomposables

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.galrotro.android.design.compose.component.text.DesignSystemSpan

/**
 * Plain terms text in the annotated text, spaced from its neighbours.
 */
@Composable
internal fun DesignSystemSpan.Builder.DesignSystemTermsRegularText(@StringRes text: Int) {
    DesignSystemTermsRegularText(stringResource(id = text))
}

@Composable
internal fun DesignSystemSpan.Builder.DesignSystemTermsRegularText(text: String) {
    append(" $text ")
}

/**
 * A terms link; the click hands tagValue, the key naming which link it is, to the uri handler.
 */
@Composable
internal fun DesignSystemSpan.Builder.DesignSystemTermsUrlText(@StringRes displayText: Int, tagValue: String) {
    val text = stringResource(id = displayText)
    hyperlink(url = tagValue) { text }
}
