/*
 * Holds ready-made composable lambdas for the two-factor verification screen. The first two take
 * an animated state value and draw either a circular progress indicator while loading, or
 * critical-coloured helper text when an error string is present. The other four call
 * TwoFactorVerificationComposables.Content with fixed sample Props: a loading state, an SMS form,
 * an email form, and an email form whose last control is Activated. Every callback passed in is an
 * empty lambda, so interacting with these samples does nothing.
 */
package com.galrotro.twofactor.view

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.control.DesignSystemCircularProgressIndicator
import com.galrotro.android.design.compose.component.control.DesignSystemHelperText
import com.galrotro.domain.common.identifier.EmailAddress
import com.galrotro.domain.common.identifier.PhoneNumber
import com.galrotro.presentation.props.AsyncProps
import com.galrotro.presentation.props.ClickableControlProps
import com.galrotro.twofactor.presentation.Props
import com.galrotro.validation.presentation.model.ValidatedInput
import com.galrotro.validation.presentation.props.ValidatedInputProps

object `ComposableSingletons$TwoFactorVerificationComposablesKt` {
  @JvmField
  val lambda_1: @Composable AnimatedContentScope.(isLoading: Boolean) -> Unit = { isLoading ->
    if (isLoading) {
      DesignSystemCircularProgressIndicator()
    }
  }

  @JvmField
  val lambda_2: @Composable AnimatedContentScope.(error: String?) -> Unit = { error ->
    if (error != null) {
      DesignSystemHelperText(error, color = DesignSystemTypography.Color.Critical)
    }
  }

  @JvmField
  val lambda_3: @Composable () -> Unit = {
    TwoFactorVerificationComposables.Content(Props.Loading {
    }, {})
  }

  @JvmField
  val lambda_4: @Composable () -> Unit = {
    TwoFactorVerificationComposables.Content(Props.VerificationForm({
    }, Props.VerificationForm.SelectedVerificationMethod.SMS(AsyncProps.Success(Unit), ClickableControlProps.Enabled {
    }, ClickableControlProps.Enabled {
    }, PhoneNumber("(***) ***-**58")), ValidatedInputProps.Companion.create(ValidatedInput.Companion.create(), true) {
    }, ClickableControlProps.Enabled {
    }), {})
  }

  @JvmField
  val lambda_5: @Composable () -> Unit = {
    TwoFactorVerificationComposables.Content(Props.VerificationForm({
    }, Props.VerificationForm.SelectedVerificationMethod.Email(AsyncProps.Success(Unit), ClickableControlProps.Enabled {
    }, ClickableControlProps.Enabled {
    }, EmailAddress("user+15@mail.example")), ValidatedInputProps.Companion.create(ValidatedInput.Companion.create(), true) {
    }, ClickableControlProps.Enabled {
    }), {})
  }

  @JvmField
  val lambda_6: @Composable () -> Unit = {
    TwoFactorVerificationComposables.Content(Props.VerificationForm({
    }, Props.VerificationForm.SelectedVerificationMethod.Email(AsyncProps.Success(Unit), ClickableControlProps.Enabled {
    }, ClickableControlProps.Enabled {
    }, EmailAddress("user+15@mail.example")), ValidatedInputProps.Companion.create(ValidatedInput.Companion.create(), true) {
    }, ClickableControlProps.Activated), {})
  }
}
