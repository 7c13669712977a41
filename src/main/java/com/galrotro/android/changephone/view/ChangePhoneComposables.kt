/*
 * Renders the screen for changing the account phone number, driven by a presentation runtime that
 * supplies props and receives triggers through `props.dispatch`. `Screen` waits for the first
 * props and then shows either a spinner or `Content`. `Content` keeps the local UI state: whether
 * the saved number is shown read-only, the chosen country, whether the picker sheet is open, and
 * the input's focus. It switches from the read-only view to `EditPhoneNumber` when the user taps
 * the saved number. `EditPhoneNumber` keeps the typed digits, builds the number sent by the
 * button, and reports each new submit failure back to the runtime.
 */
package com.galrotro.android.changephone.view

import android.telephony.PhoneNumberUtils
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import com.galrotro.android.changephone.presentation.ChangePhonePresentationDependencies
import com.galrotro.android.changephone.presentation.Props
import com.galrotro.android.changephone.presentation.Trigger
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.composite.DesignSystemAppBar
import com.galrotro.android.design.compose.component.control.CountryOption
import com.galrotro.android.design.compose.component.control.DesignSystemCircularProgressIndicator
import com.galrotro.android.design.compose.component.control.DesignSystemPhoneInput
import com.galrotro.android.design.compose.component.control.PhoneCountryPickerBottomSheet
import com.galrotro.android.design.compose.component.control.button.DesignSystemTextButton
import com.galrotro.android.design.compose.component.control.state.DesignSystemControlConfiguration
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.design.compose.component.unstable.DesignSystemDivider
import com.galrotro.domain.view.extensions.createGalroTroRestrictedApiFailureDomainFormatter
import com.galrotro.kotlin.extensions.isNotNullOrEmpty
import com.galrotro.oolong.compose.presentationProps
import com.galrotro.presentation.Async

public object ChangePhoneComposables {
  @Composable
  public fun Screen(
    onGoBack: () -> Unit,
  ) {
    // The runtime comes from the dependencies, and each of its states is converted with `toProps`,
    // so any state change recomposes this screen with new props.
    val nullableProps: Props? = presentationProps(
      createRuntime = { dependencies: ChangePhonePresentationDependencies -> dependencies.changePhoneRuntime },
      mapProps = { state -> state.toProps() },
    )

    // Nothing is drawn until the presentation runtime has produced its first props.
    val props = nullableProps ?: return

    // `imePadding` raises the content above the soft keyboard, so the input and button stay
    // visible while the user types.
    Column(
      modifier = Modifier
        .fillMaxSize()
        .background(DesignSystemTheme.colors.backgroundPrimary)
        .statusBarsPadding()
        .imePadding(),
    ) {
      DesignSystemAppBar(
        backSemantic = DesignSystemAppBar.BackSemantic.GoBack(
          onGoBack = onGoBack,
        ),
        title = stringResource(R.string.oolong_account_settings_change_number_page_number_input_label),
      )

      DesignSystemDivider()

      // Only two props types exist, so this `when` has no else branch.
      when (props) {
        is Props.Content -> Content(props)
        is Props.Loading -> Loading()
      }
    }
  }

  @Composable
  internal fun Loading() {
    Box(
      contentAlignment = Alignment.Center,
      modifier = Modifier.fillMaxSize(),
    ) {
      DesignSystemCircularProgressIndicator()
    }
  }

  @Composable
  internal fun Content(
    props: Props.Content,
  ) {
    // Set once from the first props, because `remember` has no key; later props do not reset it. A
    // non-empty saved number starts in the read-only view. Tapping that view sets it to false, and
    // nothing here sets it back to true.
    val isPhoneNumberSet = remember { mutableStateOf(props.phoneNumber.isNotNullOrEmpty) }
    val phoneInputFocusRequester = remember { FocusRequester() }
    // The country always starts as US when `Content` enters composition; it is not taken from the
    // props.
    var phoneNumberCountryValue by remember { mutableStateOf(CountryOption.US) }
    var showPickerSheet by remember { mutableStateOf(false) }

    // The sheet wraps the whole content. Picking a country also moves focus back to the phone
    // input so typing can continue, while dismissing only hides the sheet.
    PhoneCountryPickerBottomSheet(
      show = showPickerSheet,
      value = phoneNumberCountryValue,
      onValueChange = {
        phoneNumberCountryValue = it
        phoneInputFocusRequester.requestFocus()
      },
      onDismiss = {
        showPickerSheet = false
      },
      content = { paddingValues ->
        AnimatedContent(
          modifier = Modifier.padding(paddingValues),
          targetState = isPhoneNumberSet.value,
          content = { value ->
            if (value) {
              // This branch needs `props.phoneNumber` to be non-null; if it is null while the flag
              // is still true, `checkNotNull` throws `IllegalStateException`.
              ObfuscatedPhoneNumber(
                phoneNumber = checkNotNull(props.phoneNumber),
                modifier = Modifier.clickable { isPhoneNumberSet.value = false },
              )
            } else {
              EditPhoneNumber(
                props = props,
                phoneNumberCountryValue = phoneNumberCountryValue,
                onCountryPickerClicked = { showPickerSheet = true },
                phoneInputFocusRequester = phoneInputFocusRequester,
              )
            }
          },
        )
      },
    )
  }

  @Composable
  internal fun EditPhoneNumber(
    props: Props.Content,
    phoneNumberCountryValue: CountryOption,
    onCountryPickerClicked: () -> Unit,
    phoneInputFocusRequester: FocusRequester,
    modifier: Modifier = Modifier,
  ) {
    // Starts empty rather than prefilled with the saved number. It is kept across recompositions
    // but lost when the edit view leaves composition.
    var phoneNumber = remember { mutableStateOf(TextFieldValue("")) }

    // The formatter turns a failure into a message. The two string resources cover the generic
    // case and the invalid-number case.
    val failureDomainFormatter = LocalContext.current.createGalroTroRestrictedApiFailureDomainFormatter(
      genericErrorMessageRes = R.string.oolong_account_settings_change_number_page_error_body,
      failureEntryMessageRes = R.string.oolong_account_settings_change_number_page_error_invalid_number,
    )

    // Evaluated on every recomposition. When there is no failure, it falls back to the
    // invalid-number string, which the effect below never sends.
    val genericFailureMessage = props.submitError.failureOrNull()?.let {
      failureDomainFormatter(it)
    } ?: stringResource(R.string.oolong_account_settings_change_number_page_error_invalid_number)

    // Keyed on `submitError`, so `OnSubmitFailed` is dispatched once for each new error value
    // rather than on every recomposition.
    LaunchedEffect(
      key1 = props.submitError,
      block = {
        if (props.submitError is Async.Failure) {
          props.dispatch(Trigger.OnSubmitFailed(message = genericFailureMessage))
        }
      },
    )

    // Falls back to the raw input when it can't be formatted as E.164.
    val phoneNumberE164 = remember(phoneNumber.value.annotatedString.text, phoneNumberCountryValue.name) {
      // Recomputed only when the text or the country changes. For example, digits "4155550123"
      // with country name "US" give "+14155550123".
      PhoneNumberUtils.formatNumberToE164(phoneNumber.value.annotatedString.text, phoneNumberCountryValue.name)
        ?: phoneNumber.value.annotatedString.text
    }

    // The button stays disabled while the field is empty.
    val controlConfiguration = DesignSystemControlConfiguration.rememberControlConfiguration(
      enabled = phoneNumber.value.annotatedString.text.isNotNullOrEmpty,
    )

    Column(
      modifier = modifier,
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start,
    ) {
      DesignSystemPhoneInput(
        modifier = Modifier
          .fillMaxWidth()
          .testTag("change_phone_input_layout"),
        isError = props.submitError is Async.Failure,
        onValueChange = {
          phoneNumber.value = phoneNumber.value.copy(
            annotatedString = phoneNumber.value.annotatedString.copy(
              text = it.annotatedString.text.filter { it.isDigit() },
            ),
            selection = TextRange(it.annotatedString.text.filter { it.isDigit() }.length),
          )
          props.dispatch(trigger = Trigger.OnPhoneNumberChanged(value = it))
        },
        label = stringResource(R.string.oolong_account_settings_change_number_page_number_input_label),
        value = phoneNumber.value,
        countryOption = phoneNumberCountryValue,
        onCountryClicked = onCountryPickerClicked,
        focusRequester = phoneInputFocusRequester,
      )

      // Animates between error states. When `submitError` holds no failure, nothing is drawn and
      // the space collapses.
      AnimatedContent(
        targetState = props.submitError,
        label = "change_phone_error_message",
        content = {
          val failure = it.failureOrNull()
          if (failure != null) {
            DesignSystemText(
              text = failureDomainFormatter(failure),
              style = DesignSystemTypography.Style.Compact1,
              color = DesignSystemTheme.colors.textError,
            )
          }
        },
      )

      // Sends the E.164 value from the last composition, or the raw digits when formatting failed,
      // and not the text field state itself.
      DesignSystemTextButton(
        text = stringResource(R.string.oolong_account_settings_change_number_page_cta),
        modifier = Modifier
          .padding(top = DesignSystemTheme.dimensions.contentVerticalSpacingStandard)
          .align(Alignment.End),
        configuration = controlConfiguration,
        onClick = {
          props.dispatch(
            Trigger.CtaClicked(
              phoneNumber = phoneNumberE164,
            ),
          )
        },
      )
    }
  }

  /**
   * Shows a label and the given number string exactly as passed. The caller's modifier comes first
   * so that the click handler covers the full-width row.
   */
  @Composable
  internal fun ObfuscatedPhoneNumber(
    phoneNumber: String,
    modifier: Modifier = Modifier,
  ) {
    Column(
      modifier = modifier
        .fillMaxWidth()
        .background(DesignSystemTheme.colors.backgroundPrimary),
      verticalArrangement = Arrangement.spacedBy(
        space = DesignSystemTheme.dimensions.contentVerticalSpacingSmall,
      ),
      horizontalAlignment = Alignment.Start,
    ) {
      DesignSystemText(
        text = stringResource(R.string.oolong_account_settings_change_number_page_number_input_label),
        style = DesignSystemTypography.Style.Text1Strong,
      )

      DesignSystemText(
        text = phoneNumber,
        style = DesignSystemTypography.Style.Text1,
      )
    }
  }
}
