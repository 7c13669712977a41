/*
 * Builders for Compose content slots on the sign-up screen. One is a text field bound to a shared
 * TextFieldValue state. The others are span builders that add tappable links, which set boolean
 * states to show the terms or the privacy content.
 */
package com.galrotro.android.auth.view

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue

import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.compose.component.control.DesignSystemTextField
import com.galrotro.android.design.compose.component.text.DesignSystemSpan

fun signUpContentLambda(
    state: MutableState<TextFieldValue>,
): @Composable AnimatedVisibilityScope.() -> Unit = {
    DesignSystemTextField(
        value = state.value,
        modifier = Modifier.fillMaxWidth(),
        label = stringResource(id = R.string.promo_code),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
        onValueChange = remember(state) { { value: TextFieldValue -> state.value = value } },
    )
}

fun signUpTermsLinkLambda(
    showTermsState: MutableState<Boolean>,
): @Composable DesignSystemSpan.Builder.() -> Unit = {
    hyperlink(action = remember { { showTermsState.value = true } }) {
        stringResource(id = R.string.terms_of_use)
    }
}

fun signUpPrivacyLinkLambda(
    showPrivacyState: MutableState<Boolean>,
): @Composable DesignSystemSpan.Builder.() -> Unit = {
    color(DesignSystemTheme.colors.textTertiary) {
        stringResource(id = R.string.and)
    }
    hyperlink(action = remember { { showPrivacyState.value = true } }) {
        stringResource(id = R.string.privacy_policy)
    }
}
