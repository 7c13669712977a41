/*
 * Holds a form's props and error formatter so the verification form can be recomposed by invoking
 * this object with no arguments; each call forwards both to composables.Form.
 */
package com.galrotro.twofactor.view

import androidx.compose.runtime.Composable
import com.galrotro.presentation.props.ClickableControlProps
import com.galrotro.twofactor.view.verification.TwoFactorVerificationComposables

class FormRecomposeAction(
    private val composables: TwoFactorVerificationComposables,
    private val props: TwoFactorVerificationComposables.VerificationFormProps,
    private val errorFormatter: (ClickableControlProps.Failed<*>) -> String,
) {
    @Composable
    operator fun invoke() = composables.Form(props, errorFormatter)
}
