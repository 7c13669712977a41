/*
 * Builds a change-password screen in Compose that a presentation runtime drives through Props.
 * Screen gets a feature component from a view model keyed by a saved UUID. Outside preview, it
 * registers that component's runtime helper once as an observer, and it draws nothing until the
 * helper pushes its first Props. After that it shows ContentScreen for Props.Content and
 * LoadingScreen for any other Props. ContentScreen holds the typed passwords itself, reports each
 * edit through onInputChanged and passes them to onSubmit as ProtectedString; props.submitState
 * controls loading, mismatch and error display.
 */
package com.galrotro.android.account.view.changepassword

import android.os.Parcelable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.ContentType
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSavedStateRegistryOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.galrotro.android.R
import com.galrotro.android.account.presentation.changepassword.ChangePasswordPresentation
import com.galrotro.android.account.presentation.changepassword.ChangePasswordProvidedEffects
import com.galrotro.android.account.presentation.changepassword.Message
import com.galrotro.android.account.presentation.changepassword.Model
import com.galrotro.android.account.presentation.changepassword.Props
import com.galrotro.android.account.presentation.changepassword.SubmitState
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.composite.DesignSystemAppBar
import com.galrotro.android.design.compose.component.control.DesignSystemTextField
import com.galrotro.android.design.compose.component.control.button.DesignSystemButtonStyle
import com.galrotro.android.design.compose.component.control.button.DesignSystemTextButton
import com.galrotro.android.design.compose.component.control.state.DesignSystemControlConfiguration
import com.galrotro.android.design.compose.component.layout.DesignSystemSpacer
import com.galrotro.android.design.compose.component.layout.Spacing
import com.galrotro.android.design.compose.component.scaffold.DesignSystemScaffold
import com.galrotro.android.design.compose.component.scaffold.SystemBarsStyle
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.design.compose.component.unstable.DesignSystemDivider
import com.galrotro.di.common.LifecycleAndViewModelStoreOwner
import com.galrotro.di.common.scopingViewModel
import com.galrotro.domain.view.extensions.createGalroTroRestrictedApiFailureDomainFormatter
import com.galrotro.domain.common.constraint.ProtectedString
import com.galrotro.oolong.android.OolongRuntimeHelper
import com.galrotro.oolong.android.lifecycle.OolongLifecycleHandler
import com.galrotro.oolong.compose.LocalFeatureScopeProvisioning
import com.galrotro.oolong.compose.LocalLifecycleIsRemoving
import com.galrotro.oolong.compose.LocalViewModelStoreOwner
import com.galrotro.oolong.compose.PresentationRuntimeDependencies
import com.galrotro.oolong.core.effects.ProvidedEffectsHelper
import com.galrotro.presentation.Async
import java.util.UUID

public object ChangePasswordComposables {

  @Composable
  internal fun ContentScreen(props: Props.Content, navigateBack: () -> Unit) {
    // The three entered values are kept in composition with remember, not in the Model, so the
    // presentation only receives the text when onSubmit is called.
    val existingPassword: MutableState<TextFieldValue> = remember { mutableStateOf(TextFieldValue()) }
    val newPassword: MutableState<TextFieldValue> = remember { mutableStateOf(TextFieldValue()) }
    val confirmPassword: MutableState<TextFieldValue> = remember { mutableStateOf(TextFieldValue()) }

    val context = LocalContext.current
    // Turns a SubmitState.Error failure into display text, built from the short network-issue and
    // unknown-error strings; when it returns null, the line below falls back to sg_error_unknown.
    val formatError = context.createGalroTroRestrictedApiFailureDomainFormatter(
      R.string.sg_error_network_issue_short,
      R.string.sg_error_unknown,
    )
    val submitState = props.submitState
    // One flag covers the whole loading state: every field becomes read-only, the button is
    // disabled, and its label changes to sg_loading.
    val isLoading = submitState == SubmitState.Loading
    val showMismatch = submitState == SubmitState.PasswordMismatch
    // Only SubmitState.Error produces a message; None, Loading and PasswordMismatch all give null,
    // so the banner is hidden.
    val errorMessage = when (submitState) {
      is SubmitState.Error -> formatError(submitState.failure) ?: stringResource(R.string.sg_error_unknown)
      else -> null
    }

    // statusBarsPadding keeps the app bar below the status bar, and imePadding shrinks the column
    // while the keyboard is open.
    Column(
      modifier = Modifier
        .fillMaxSize()
        .background(DesignSystemTheme.colors.backgroundPrimary)
        .statusBarsPadding()
        .imePadding(),
    ) {
      DesignSystemAppBar(
        backSemantic = DesignSystemAppBar.BackSemantic.GoBack(navigateBack),
        title = stringResource(R.string.title_change_password),
      )
      DesignSystemDivider()
      // The inner column scrolls, so the fields and the submit button stay reachable when the
      // keyboard reduces the height.
      Column(
        modifier = Modifier
          .fillMaxSize()
          .verticalScroll(rememberScrollState())
          .padding(horizontal = 20.dp),
      ) {
        DesignSystemSpacer(Spacing.Vertical.Medium)

        // The banner and its spacer are added together, so the gap above the first field stays the
        // same whether or not an error is shown.
        if (errorMessage != null) {
          ErrorBanner(message = errorMessage)
          DesignSystemSpacer(Spacing.Vertical.Medium)
        }

        // The old-password field only appears when the account has a password; otherwise
        // existingPassword stays empty and onSubmit still gets an empty ProtectedString as its
        // first argument.
        if (props.hasPassword) {
          // Each edit updates the local state and then calls props.onInputChanged with no
          // arguments, so the presentation learns that input changed but never sees the text.
          DesignSystemTextField(
            label = stringResource(R.string.auth_hint_old_password),
            modifier = Modifier.fillMaxWidth(),
            value = existingPassword.value,
            onValueChange = {
              existingPassword.value = it
              props.onInputChanged()
            },
            visualTransformation = PasswordVisualTransformation(),
            readOnly = isLoading,
            keyboardOptions = KeyboardOptions(
              keyboardType = KeyboardType.Password,
            ),
            type = ContentType.Password,
          )
          DesignSystemSpacer(Spacing.Vertical.Small)
        }

        // Tagged ContentType.NewPassword, like the confirm field, so autofill can treat both as
        // the new password.
        DesignSystemTextField(
          label = stringResource(R.string.auth_hint_new_password),
          modifier = Modifier.fillMaxWidth(),
          value = newPassword.value,
          onValueChange = {
            newPassword.value = it
            props.onInputChanged()
          },
          visualTransformation = PasswordVisualTransformation(),
          readOnly = isLoading,
          keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Password,
          ),
          type = ContentType.NewPassword,
        )
        DesignSystemSpacer(Spacing.Vertical.Small)

        // The confirm field and its mismatch text share a column, so the message sits directly
        // under the field and inside the same spacing.
        Column(modifier = Modifier.fillMaxWidth()) {
          // isError is set only for SubmitState.PasswordMismatch, so only this field is
          // highlighted; the other two fields are never flagged.
          DesignSystemTextField(
            label = stringResource(R.string.auth_hint_confirm_password),
            modifier = Modifier.fillMaxWidth(),
            value = confirmPassword.value,
            onValueChange = {
              confirmPassword.value = it
              props.onInputChanged()
            },
            visualTransformation = PasswordVisualTransformation(),
            isError = showMismatch,
            readOnly = isLoading,
            keyboardOptions = KeyboardOptions(
              keyboardType = KeyboardType.Password,
            ),
            type = ContentType.NewPassword,
          )
          // For example, after a submit that returns PasswordMismatch, this text shows until the
          // presentation changes submitState to something else.
          if (showMismatch) {
            Spacer(modifier = Modifier.height(DesignSystemTheme.dimensions.contentVerticalSpacingGrouped))
            DesignSystemText(
              text = stringResource(R.string.passwords_dont_match),
              style = DesignSystemTypography.Style.Text3,
              color = DesignSystemTypography.Color.Critical,
              modifier = Modifier.padding(
                start = DesignSystemTheme.dimensions.listItemHorizontalContentSpacing,
              ),
            )
          }
        }

        DesignSystemSpacer(Spacing.Vertical.Medium)

        val submitText = when {
          isLoading -> stringResource(R.string.sg_loading)
          else -> stringResource(R.string.sg_submit)
        }
        // The control configuration is disabled while loading, and onClick also checks isLoading,
        // so a click during a pending submit never calls onSubmit.
        DesignSystemTextButton(
          modifier = Modifier.align(Alignment.End),
          text = submitText,
          style = DesignSystemButtonStyle.Primary,
          configuration = DesignSystemControlConfiguration.rememberControlConfiguration(!isLoading),
          onClick = {
            if (isLoading) {
              // A second guard, so that a click delivered while in the loading state is ignored.
              return@DesignSystemTextButton
            }

            props.onSubmit(
              ProtectedString(existingPassword.value.text),
              ProtectedString(newPassword.value.text),
              ProtectedString(confirmPassword.value.text),
            )
          },
        )

        DesignSystemSpacer(Spacing.Vertical.Large)
      }
    }
  }

  /**
   * Shown for any Props other than Content: only the app bar and divider, so back navigation works
   * while data loads.
   */
  @Composable
  public fun LoadingScreen(navigateBack: () -> Unit) {
    Column(
      modifier = Modifier
        .fillMaxSize()
        .background(DesignSystemTheme.colors.backgroundPrimary)
        .statusBarsPadding(),
    ) {
      DesignSystemAppBar(
        backSemantic = DesignSystemAppBar.BackSemantic.GoBack({ navigateBack() }),
        title = stringResource(R.string.title_change_password),
      )
      DesignSystemDivider()
    }
  }

  @Composable
  public fun Screen(navigateBack: () -> Unit) {
    // The model always starts as Loading with SubmitState.None, and any restored Parcelable is
    // ignored; onSaveInstanceState returns null, so nothing from the Model is saved.
    val initModel = { _: Parcelable? -> Model(Async.Loading, SubmitState.None) }
    val onSaveInstanceState = { _: Model -> null as Parcelable? }
    // rememberSaveable keeps the key across recreation, so the same scoped view model, and with it
    // the same component, is found again; a newly added Screen gets a fresh UUID and its own
    // component.
    val viewKey = rememberSaveable { UUID.randomUUID().toString() }

    val provisioning = LocalFeatureScopeProvisioning.current
    val featureHost = provisioning.featureHost
    val featureComponentProviders = provisioning.featureComponentProviders
    val viewModelStoreOwner = LocalViewModelStoreOwner.current
      ?: error("No ViewModelStoreOwner is associated with the underlying View")
    val lifecycleOwner = LocalLifecycleOwner.current
    // remember has no keys, so the owners from the first composition are used for the rest of this
    // screen's life.
    val scopingOwner = remember { LifecycleAndViewModelStoreOwner(lifecycleOwner, viewModelStoreOwner) }

    // The feature component is kept in a view model scoped to this screen instance.
    @Suppress("UNCHECKED_CAST")
    val dependencies = remember {
      // The factory only runs when no view model exists yet for viewKey. It finds the provider by
      // the presentation's qualified class name and throws if none is registered.
      scopingViewModel(scopingOwner, viewKey) {
        val providerKey = ChangePasswordPresentation::class.qualifiedName
        val provider = featureComponentProviders[providerKey]
          ?: error("Expected a feature component provider for $providerKey, but one did not exist.")
        // The provider builds the component for featureHost; its dependencies must be a
        // PresentationRuntimeDependencies, or the cast yields null and error() throws.
        provider(featureHost)
      }.component.dependencies as? PresentationRuntimeDependencies<OolongRuntimeHelper<Message, Model, Props, Parcelable>>
        ?: error("The component doesn't provide a runtime helper.")
    }

    val observerLifecycleOwner = LocalLifecycleOwner.current
    val savedStateRegistryOwner = LocalSavedStateRegistryOwner.current
    val lifecycleIsRemoving = LocalLifecycleIsRemoving.current
    val providedEffectsHelper = remember<ProvidedEffectsHelper<ChangePasswordProvidedEffects>?> { null }
    val propsState = remember { mutableStateOf<Props?>(null) }
    // Falls back to a fixed key only when qualifiedName is null; otherwise the helper saves its
    // state under the presentation's class name.
    val savedStateKey = ChangePasswordPresentation::class.qualifiedName ?: "RuntimeHelperSavedStateBundle"
    val isPreview = LocalFeatureScopeProvisioning.current.isPreview

    // Keyed on Unit, so this runs once each time Screen enters composition. In preview it returns
    // at once, propsState stays null, and nothing is drawn.
    LaunchedEffect(Unit) {
      if (isPreview) {
        return@LaunchedEffect
      }
      // The helper reports each new Props through the callback, and writing propsState recomposes
      // Screen with that Props.
      dependencies.runtimeHelper.configureViewAsObserver(
        savedStateRegistryOwner,
        onSaveInstanceState,
        initModel,
        { newProps: Props -> propsState.value = newProps },
        savedStateKey,
      )
      // Attaches the helper to the lifecycle through OolongLifecycleHandler, which also gets the
      // lifecycleIsRemoving value.
      observerLifecycleOwner.lifecycle.addObserver(
        OolongLifecycleHandler(dependencies.runtimeHelper, lifecycleIsRemoving),
      )
    }

    // Returns from the composable and draws no scaffold until the first Props arrives.
    val props = propsState.value ?: return

    DesignSystemScaffold(systemBarsStyle = SystemBarsStyle.LIGHT) {
      // Props.Content selects the form; every other Props subtype falls to LoadingScreen.
      when (props) {
        is Props.Content -> ContentScreen(
          props = props,
          navigateBack = navigateBack,
        )
        else -> LoadingScreen(navigateBack)
      }
    }
  }

  @Composable
  public fun ErrorBanner(message: String) {
    // A full-width block on the critical background with the alert shape; horizontal padding uses
    // the standard content vertical spacing, and vertical padding is fixed at 12 dp.
    Column(
      modifier = Modifier
        .fillMaxWidth()
        .background(
          color = DesignSystemTheme.colors.backgroundCritical,
          shape = DesignSystemTheme.shapes.alert,
        )
        .padding(horizontal = DesignSystemTheme.dimensions.contentVerticalSpacingStandard, vertical = 12.dp)
    ) {
      DesignSystemText(
        text = message,
        style = DesignSystemTypography.Style.Text2Strong,
        color = DesignSystemTypography.Color.Critical,
      )
    }
  }
}
