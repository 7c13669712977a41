/*
 * Renders the whole two-factor verification screen from Props. A Loading state shows a full-screen
 * centred spinner. A VerificationForm state builds a VerificationFormProps for the selected
 * method, email or SMS, and stacks a back app bar, the form and a submit-progress spinner inside
 * one scrollable Box. The constructor modifier applies only to that form Box. mapError turns a
 * domain failure into text, and a null result falls back to the unknown-error string, so the form
 * always receives a message.
 */
package com.galrotro.twofactor.view.verification

import com.galrotro.domain.common.failure.FailureDomain
import androidx.compose.animation.AnimatedContent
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

import com.galrotro.android.design.compose.component.composite.DesignSystemAppBar
import com.galrotro.android.design.compose.component.control.DesignSystemCircularProgressIndicator
import com.galrotro.presentation.props.ClickableControlProps
import com.galrotro.twofactor.presentation.verification.Props
import com.galrotro.android.R
import com.galrotro.twofactor.view.verification.TwoFactorVerificationComposables.VerificationButtonSpec
import com.galrotro.twofactor.view.verification.TwoFactorVerificationComposables.VerificationFormProps

/**
 * Composable that handles the screen states: a loading indicator or the verification form.
 */
class VerificationScreenContent(
    private val modifier: Modifier,
    private val mapError: (FailureDomain<*>) -> String?
) : @Composable (Props) -> Unit {

    @Composable
    override fun invoke(props: Props) {
        when (props) {
            is Props.Loading -> Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center,
            ) {
                // The test tag lets UI tests find the initial pending state.
                DesignSystemCircularProgressIndicator(
                    modifier = Modifier
                        .testTag("(TwoFactorVerification) - Pending initial state")
                )
            }

            is Props.VerificationForm -> Box(
                modifier = modifier
                    .fillMaxSize()
                    .verticalScroll(
                        state = rememberScrollState(),
                        reverseScrolling = true,
                    )
                    .height(IntrinsicSize.Max) // Sizes the box to its content's max intrinsic height
                    .imePadding(), // Keeps the content clear of the on-screen keyboard
                contentAlignment = Alignment.Center
            ) {
                // Both method branches reuse this confirm button, which is bound to the shared
                // submit control.
                val verificationButtonSpec = VerificationButtonSpec(
                    controlProps = props.submitVerificationCodeControl,
                    label = stringResource(R.string.two_factor_verification_confirm_button_label),
                )

                // The selected method decides the explanation strings, the swap button and the
                // resend control. The code input and the confirm button are the same for both
                // methods.
                val formProps = when (val verificationMethod = props.selectedVerificationMethod) {
                    is Props.VerificationForm.SelectedVerificationMethod.Email -> VerificationFormProps(
                        asyncCodeSent = verificationMethod.asyncCodeSent,
                        verificationCodeProps = props.verificationCodeInput,
                        codeSentExplanationMarkdown = stringResource(
                            R.string.two_factor_verification_explanation_email,
                            verificationMethod.emailAddress.rawValue
                        ),
                        codeSendFailedExplanationMarkdown = stringResource(
                            R.string.two_factor_verification_send_failed_explanation_email,
                            verificationMethod.emailAddress.rawValue
                        ),
                        verificationSwapButtonSpec = verificationMethod
                            .swapToSMSVerificationControl
                            ?.let {
                                // The swap-to-SMS button exists only when the email method
                                // supplies a swap control; with null, verificationSwapButtonSpec
                                // is null. The SMS branch always builds a swap-to-email button.
                                VerificationButtonSpec(
                                    controlProps = it,
                                    label = stringResource(R.string.two_factor_verification_send_sms_instead),
                                )
                            },
                        confirmButtonSpec = verificationButtonSpec,
                        resendCodeControl = verificationMethod.resendCodeControl
                    )

                    is Props.VerificationForm.SelectedVerificationMethod.SMS -> {
                        // The number is reduced to its digits before taking the last four. For
                        // example, "+1 (555) 123-4567" becomes "15551234567" and then "4567".
                        // Fewer than four digits yields all of them, and none yields an empty
                        // string. Keying remember on the raw value recomputes this only when the
                        // number changes.
                        val lasFour = remember(verificationMethod.phoneNumber.rawValue) {
                            verificationMethod
                                .phoneNumber
                                .rawValue
                                .filter { it.isDigit() }
                                .takeLast(4)
                        }
                        // This mirrors the email branch, but the explanations embed the last four
                        // digits instead of the full address.
                        VerificationFormProps(
                            asyncCodeSent = verificationMethod.asyncCodeSent,
                            verificationCodeProps = props.verificationCodeInput,
                            codeSentExplanationMarkdown = stringResource(R.string.two_factor_verification_explanation_sms, lasFour),
                            codeSendFailedExplanationMarkdown = stringResource(R.string.two_factor_verification_send_failed_explanation_sms, lasFour),
                            verificationSwapButtonSpec = VerificationButtonSpec(
                                controlProps = verificationMethod.swapToEmailVerificationControl,
                                label = stringResource(R.string.two_factor_verification_send_email_instead)
                            ),
                            confirmButtonSpec = verificationButtonSpec,
                            resendCodeControl = verificationMethod.resendCodeControl
                        )
                    }
                }

                // Keying on props keeps the same lambda instance while props is unchanged. A new
                // props value produces a lambda that calls the latest onGoBackClicked.
                val backAction = remember(props) {
                    { props.onGoBackClicked() }
                }

                // Aligning to TopStart pins the app bar to the corner, even though the Box centres
                // its other children.
                DesignSystemAppBar(
                    modifier = Modifier
                        .align(Alignment.TopStart),
                    backSemantic = DesignSystemAppBar.BackSemantic.GoBack(
                        onClick = backAction
                    )
                )

                // The fallback string is resolved here during composition, so the error callback
                // below only needs a plain string.
                val unknownError = stringResource(R.string.sg_error_unknown)
                // A null result from mapError becomes the unknown-error text, so the form never
                // receives a null message.
                TwoFactorVerificationComposables.Form(
                    formProps = formProps,
                    resolveValidationError = { mapError(it) ?: unknownError }
                )

                // The target state is true only while the submit control is Activated, so the
                // spinner animates in and out as a submission starts and ends.
                AnimatedContent(
                    targetState = props.submitVerificationCodeControl is ClickableControlProps.Activated,
                    label = "progress indicator transition"
                ) { showProgressIndicator ->
                    if (showProgressIndicator) {
                        // The spinner is drawn centred over the form by the Box's content
                        // alignment.
                        DesignSystemCircularProgressIndicator()
                    }
                }
            }
        }
    }
}
