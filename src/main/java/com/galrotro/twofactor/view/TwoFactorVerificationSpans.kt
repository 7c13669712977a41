/*
 * Supplies the localized text for the normal span of the two-factor description.
 */
package com.galrotro.twofactor.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.galrotro.android.design.compose.component.text.DesignSystemSpan

@Composable
internal fun DesignSystemSpan.Builder.normalSpanText(): String {
    // Resolved during composition from the current resources.
    return stringResource(R.string.two_factor_verification_description_normal_span)
}
