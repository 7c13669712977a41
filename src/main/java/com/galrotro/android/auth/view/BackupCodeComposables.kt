/*
 * Renders the backup-code entry step of authentication as a Compose screen driven by a
 * BackupCodeProps object. The props supply the error and loading state and the clearError and
 * verifyBackupCode callbacks. The screen itself keeps only the typed code and the show/hide
 * choice. Any edit clears a shown error, and submitting from the keyboard action or the continue
 * button passes the current text to verifyBackupCode. While loading, the field and button are
 * disabled and the keyboard action does nothing.
 */
package com.galrotro.android.auth.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.galrotro.android.R
import com.galrotro.android.auth.presentation.BackupCodeProps
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.control.DesignSystemTextField
import com.galrotro.android.design.compose.component.control.button.DesignSystemButtonStyle
import com.galrotro.android.design.compose.component.control.button.DesignSystemTextButton
import com.galrotro.android.design.compose.component.control.state.DesignSystemControlConfiguration
import com.galrotro.android.design.compose.component.text.DesignSystemText

/**
 * Groups the screen's composables and holds no state of its own; every value the screen shows
 * comes from props or from state remembered inside the composable.
 */
object BackupCodeComposables {

    @Composable
    internal fun BackupCodeScreen(props: BackupCodeProps) {
        val error = props.error

        val loading = props.isLoading

        // TextFieldValue.Saver saves both text and cursor, so the typed code survives
        // configuration changes and process recreation. The field starts empty.
        var activationCodeState by rememberSaveable(stateSaver = TextFieldValue.Saver) {
            mutableStateOf(TextFieldValue(""))
        }
        // The code is masked by default. This flag is saveable so the user's visibility choice
        // survives recreation along with the text.
        var showBackupCodeAsPlainText by rememberSaveable { mutableStateOf(false) }

        // The outer column scrolls vertically so the field and button stay reachable on short
        // screens or with the keyboard open. It adds only vertical margin; the inner column adds
        // the 20dp horizontal inset.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(
                    horizontal = 0.dp,
                    vertical = DesignSystemTheme.dimensions.contentVerticalMargin,
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp, vertical = 0.dp),
                verticalArrangement = Arrangement.spacedBy(DesignSystemTheme.dimensions.contentVerticalSpacingMedium),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Title, subtitle and error alert share a tighter 8dp spacing, so the error
                // appears as part of the header rather than as a separate block.
                Column(
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    DesignSystemText(
                        text = stringResource(R.string.sms_auth_backup_code_title),
                        style = DesignSystemTypography.Style.Heading3,
                        color = DesignSystemTypography.Color.Primary,
                        textAlign = TextAlign.Center,
                    )

                    DesignSystemText(
                        text = stringResource(R.string.sms_auth_backup_code_subtitle),
                        style = DesignSystemTypography.Style.Text2,
                        color = DesignSystemTypography.Color.Secondary,
                        textAlign = TextAlign.Center,
                    )

                    // The non-scoped variant, not ColumnScope.AnimatedVisibility
                    androidx.compose.animation.AnimatedVisibility(visible = error != null) {
                        // Error is null-checked again here because this content also runs while
                        // the exit animation plays, when error may already be null. In that case,
                        // or when text() yields null, the box draws no alert.
                        Box(modifier = Modifier.padding(top = 8.dp), contentAlignment = Alignment.TopStart) {
                            error?.text()?.let {
                                AuthAlertComposables.ErrorTextAlert(text = it)
                            }
                        }
                    }
                }

                Column(
                    verticalArrangement = Arrangement.spacedBy(DesignSystemTheme.dimensions.contentVerticalSpacingStandard),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // onValueChange runs on every text or selection change and calls clearError
                    // each time. This hides the alert and the field's error styling as soon as the
                    // user edits.
                    DesignSystemTextField(
                        modifier = Modifier
                            .fillMaxWidth()
                            .testTag("AuthBackupCode_BackupCodeField"),
                        value = activationCodeState,
                        onValueChange = { activationCodeState = it; props.clearError() },
                        label = stringResource(R.string.backup_code),
                        isError = error != null,
                        configuration = DesignSystemControlConfiguration.rememberControlConfiguration(
                            enabled = !loading,
                        ),
                        keyboardActions = KeyboardActions {
                            // The keyboard's action key submits the current text. The loading
                            // check keeps it from starting another verification while one is in
                            // flight. Unlike the button, it does not test for empty text.
                            if (!loading) {
                                props.verifyBackupCode(activationCodeState.text)
                            }
                        },
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
                        visualTransformation = if (showBackupCodeAsPlainText) {
                            // When toggled on, the code is shown as typed. KeyboardType.Password
                            // stays set in both modes, so only the on-screen masking changes.
                            VisualTransformation.None
                        } else {
                            // Masks every character while the toggle is off; the trailing icon
                            // flips showBackupCodeAsPlainText.
                            PasswordVisualTransformation()
                        },
                        trailingIcon = {
                            PasswordVisibilityToggle(
                                visible = showBackupCodeAsPlainText,
                                onToggle = { showBackupCodeAsPlainText = !showBackupCodeAsPlainText },
                            )
                        },
                    )

                    // The button is enabled only when not loading and the text is non-empty. For
                    // example, with "" or during verification it is disabled, and while loading it
                    // also shows the shimmer overlay. A click sends the raw text, untrimmed, to
                    // verifyBackupCode.
                    DesignSystemTextButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .testTag("AuthBackupCode_ContinueButton")
                            .shimmerLoadingOverlay(loading),
                        style = DesignSystemButtonStyle.Primary,
                        configuration = DesignSystemControlConfiguration.rememberControlConfiguration(
                            enabled = !loading && activationCodeState.text.isNotEmpty(),
                        ),
                        text = stringResource(R.string.continue_button),
                        onClick = { props.verifyBackupCode(activationCodeState.text) }
                    )
                }
            }
        }
    }
}
