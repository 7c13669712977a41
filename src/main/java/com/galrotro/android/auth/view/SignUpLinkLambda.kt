/*
 * Builds the sign-up footer span: muted prompt text followed by a log-in link that passes the
 * current field text to onChange.
 */
package com.galrotro.android.auth.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue

import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.compose.component.text.DesignSystemSpan

fun signUpLinkLambda(
    onChange: (String) -> Unit,
    state: MutableState<TextFieldValue>,
): @Composable DesignSystemSpan.Builder.() -> Unit = {
    color(DesignSystemTheme.colors.textTertiary) {
        stringResource(id = R.string.already_have_account)
    }
    hyperlink(action = remember(onChange, state) { { onChange(state.value.annotatedString.text) } }) {
        stringResource(id = R.string.log_in)
    }
}
