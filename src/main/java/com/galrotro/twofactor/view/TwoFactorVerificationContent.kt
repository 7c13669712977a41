/*
 * Draws the two-factor verification screen by switching on the Props subtype. Loading shows only a
 * centered spinner. VerificationForm first turns the selected method, email or SMS, into one
 * VerificationFormProps that shares a single submit button. It then places a back app bar, the
 * form and an animated progress indicator in one centered, scrollable Box. Any other Props subtype
 * draws nothing.
 */
package com.galrotro.twofactor.view

import android.content.Context
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import com.galrotro.android.common.PhoneNumbers
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.compose.component.composite.DesignSystemAppBar
import com.galrotro.android.design.compose.component.control.DesignSystemCircularProgressIndicator
import com.galrotro.domain.common.validation.InputViolation
import com.galrotro.presentation.props.ClickableControlProps
import com.galrotro.twofactor.presentation.Props

@Composable
internal fun TwoFactorVerificationContent(
    props: Props,
    modifier: Modifier,
    errorFormatter: (InputViolation) -> String?,
    context: Context,
) {
    // Only Loading and VerificationForm draw anything; every other subtype reaches the empty else
    // branch.
    when (props) {
        is Props.Loading -> {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center,
            ) {
                DesignSystemCircularProgressIndicator(
                    modifier = Modifier.testTag("(TwoFactorVerification) - Pending initial state")
                )
            }
        }

        is Props.VerificationForm -> {
            // The caller's modifier is applied only in this branch, while the Loading box starts
            // from a fresh Modifier.
            Box(
                modifier = modifier
                    .fillMaxSize()
                    .background(DesignSystemTheme.colors.backgroundPrimary)
                    .verticalScroll(rememberScrollState())
                    .height(IntrinsicSize.Max)
                    .imePadding(),
                contentAlignment = Alignment.Center,
            ) {
                // Built once here and passed into both method branches, so email and SMS show the
                // same continue button backed by the submit control.
                val submitButton = TwoFactorVerificationComposables.VerificationButtonSpec(
                    clickableControlProps = props.submitVerificationCodeControl,
                    text = stringResource(R.string.twofactor_action_continue)
                )

                // The arguments are positional, so the third one is the address or number shown to
                // the user, and their order must match VerificationFormProps.
                val formProps = when (val verificationMethod = props.selectedVerificationMethod) {
                    is Props.VerificationForm.SelectedVerificationMethod.Email -> {
                        TwoFactorVerificationComposables.VerificationFormProps(
                            verificationMethod.asyncCodeSent,
                            props.verificationCodeInput,
                            verificationMethod.emailAddress,
                            verificationMethod.swapToSMSVerificationControl?.let {
                                TwoFactorVerificationComposables.VerificationButtonSpec(
                                    clickableControlProps = it,
                                    text = stringResource(R.string.twofactor_action_swap_to_sms)
                                )
                            },
                            submitButton,
                            verificationMethod.resendCodeControl,
                        )
                    }

                    is Props.VerificationForm.SelectedVerificationMethod.SMS -> {
                        // Falls back to the raw number when it can't be formatted for display
                        val displayPhoneNumber = remember {
                            PhoneNumbers.formatPhoneNumberForDisplay(context, verificationMethod.phoneNumber)
                                ?: verificationMethod.phoneNumber
                        }
                        TwoFactorVerificationComposables.VerificationFormProps(
                            verificationMethod.asyncCodeSent,
                            props.verificationCodeInput,
                            displayPhoneNumber,
                            TwoFactorVerificationComposables.VerificationButtonSpec(
                                clickableControlProps = verificationMethod.swapToEmailVerificationControl,
                                text = stringResource(R.string.twofactor_action_swap_to_email)
                            ),
                            submitButton,
                            verificationMethod.resendCodeControl,
                        )
                    }
                }

                // Keyed on props, so a new back callback is created only when props changes, and
                // it always calls the current props' onGoBackClicked.
                val onGoBack = remember(props) { { props.onGoBackClicked() } }
                // Aligned to the top start of the Box, so it sits over the top edge while the form
                // stays centered.
                DesignSystemAppBar(
                    modifier = Modifier.align(Alignment.TopStart),
                    back = DesignSystemAppBar.BackSemantic.GoBack(onClick = onGoBack),
                )

                TwoFactorVerificationComposables.Form(
                    props = formProps,
                    errorFormatter = errorFormatter,
                )
                // The target is true only while the submit control is Activated. True shows a
                // spinner centered over the form, false shows nothing, and each change between the
                // two is animated.
                AnimatedContent(
                    targetState = props.submitVerificationCodeControl is ClickableControlProps.Activated,
                    label = "progress indicator transition",
                ) { loading ->
                    if (loading) {
                        DesignSystemCircularProgressIndicator(
                            modifier = Modifier.align(Alignment.Center),
                        )
                    }
                }
            }
        }

        else -> {}
    }
}
