/*
 * Appends the payment terms sentence to a DesignSystemSpan builder as a plain prefix followed by a
 * link span.
 */
package com.galrotro.android.payoutverify.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.galrotro.android.design.compose.component.text.DesignSystemSpan
import com.galrotro.android.payoutverify.R

@Composable
internal fun DesignSystemSpan.Builder.StripeTermsAnnotatedText() {
    // The trailing space inside the template separates the prefix from the link text that follows.
    normal { "${stringResource(R.string.stripe_terms_prefix)} " }
    // Call order sets reading order, so the link span must be added after the prefix.
    hyperlink("https://stripe.com/connect-account/legal") {
        stringResource(R.string.stripe_terms_hyperlink)
    }
}
