/*
 * Appends the subtitle line's spans: the subtitle plus the separator in normal style, then one
 * state label chosen by the props subtype. Only the label's wording and styling vary by state; the
 * leading text is the same for all four branches.
 */
package com.galrotro.android.promocodes.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.compose.component.text.DesignSystemSpan
import com.galrotro.android.promocodes.presentation.PromoCodeToastProps

/**
 * Subtitle followed by the separator, then a label styled according to the toast state.
 */
@Composable
internal fun DesignSystemSpan.Builder.PromoCodeToastSubtitleSpans(
    props: PromoCodeToastProps.Visible,
    separator: String,
) {
    // The separator is appended straight after the subtitle, so it always sits between the
    // subtitle and the state label.
    normal { props.subtitle + separator }
    // Default and Error get an underlined label in the secondary text color. Claiming gets plain
    // text, and Success gets the success text color with no underline.
    when (props) {
        is PromoCodeToastProps.Default ->
            underlined(DesignSystemTheme.colors.textSecondary) { stringResource(R.string.promo_code_toast_apply) }
        is PromoCodeToastProps.Claiming ->
            normal { stringResource(R.string.promo_code_toast_applying) }
        is PromoCodeToastProps.Success ->
            color(DesignSystemTheme.colors.textSuccess) { stringResource(R.string.promo_code_toast_applied) }
        is PromoCodeToastProps.Error ->
            underlined(DesignSystemTheme.colors.textSecondary) { stringResource(R.string.promo_code_toast_try_again) }
    }
}
