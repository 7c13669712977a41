/*
 * Renders a change-password screen driven by a presentation runtime. Screen looks up the
 * presentation's feature component by the presentation class's qualified name and gets its runtime
 * dependencies. It registers as an observer of the model and redraws whenever the runtime pushes a
 * new Props into local state. Until the first Props arrives nothing is drawn; after that, Loading
 * shows only the app bar and Content shows the form. ContentScreen keeps the three password texts
 * in its own Compose state, reports each edit through onInputChanged and sends the texts through
 * onUpdatePassword; the SubmitState controls disabling, the mismatch hint, the error banner and
 * the button label.
 */
package com.galrotro.android.account.view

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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.ContentType
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSavedStateRegistryOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.galrotro.android.account.presentation.ChangePasswordPresentation
import com.galrotro.android.account.presentation.Model
import com.galrotro.android.account.presentation.Props
import com.galrotro.android.account.presentation.SubmitState
import com.galrotro.android.account.view.R.string
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.composite.DesignSystemAppBar
import com.galrotro.android.design.compose.component.control.DesignSystemTextField
import com.galrotro.android.design.compose.component.control.button.DesignSystemButton
import com.galrotro.android.design.compose.component.control.button.DesignSystemButtonStyle
import com.galrotro.android.design.compose.component.control.button.toContentTextColor
import com.galrotro.android.design.compose.component.control.state.DesignSystemControlConfiguration
import com.galrotro.android.design.compose.component.layout.DesignSystemSpacer
import com.galrotro.android.design.compose.component.layout.Spacing
import com.galrotro.android.design.compose.component.scaffold.DesignSystemScaffold
import com.galrotro.android.design.compose.component.scaffold.SystemBarsStyle
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.design.compose.component.unstable.DesignSystemDivider
import com.galrotro.anvil.common.LifecycleAndViewModelStoreOwner
import com.galrotro.anvil.common.scopingViewModel
import com.galrotro.domain.view.extensions.createGalroTroRestrictedApiFailureDomainFormatter
import com.galrotro.oolong.android.lifecycle.OolongLifecycleHandler
import com.galrotro.oolong.compose.LocalFeatureScopeProvisioning
import com.galrotro.oolong.compose.LocalLifecycleIsRemoving
import com.galrotro.oolong.compose.LocalViewModelStoreOwner
import com.galrotro.oolong.compose.PresentationRuntimeDependencies
import com.galrotro.oolong.core.effects.ProvidedEffectsHelper
import com.galrotro.presentation.Async
import java.util.UUID

object ChangePasswordComposables {

    /**
     * Entry point; only onGoBack comes from the caller, and everything else is resolved from
     * composition locals and the presentation's component.
     */
    @Composable
    fun Screen(
        onGoBack: () -> Unit,
    ) {
        // Starting model is Loading with no submit in progress; the lambda ignores its argument,
        // which by its Nothing? type can only be null.
        val initModel = remember { { _: Nothing? -> Model(Async.Loading, SubmitState.None) } }
        // Returns null for every model, so this view hands nothing from the model to saved state.
        val onSaveInstanceState = remember { { _: Model -> null } }
        // rememberSaveable keeps the same random id across recreation, so scopingViewModel is
        // called with a stable key instead of a fresh UUID on every recreation.
        val viewIdentifier = rememberSaveable { UUID.randomUUID().toString() }

        val scopeProvisioning = LocalFeatureScopeProvisioning.current
        val featureHost = scopeProvisioning.featureHost
        // Throws IllegalStateException with this message when no ViewModelStoreOwner is provided
        // by the composition.
        val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner is associated with the underlying View"
        }
        val scopeLifecycleOwner = LocalLifecycleOwner.current
        // Pairs the lifecycle and the view model store as the owner for scopingViewModel; remember
        // keeps the first pair for the life of this composition.
        val scopingOwner = remember { LifecycleAndViewModelStoreOwner(scopeLifecycleOwner, viewModelStoreOwner) }

        // Resolves the presentation's feature component once and keeps its runtime dependencies
        val runtimeHelper = remember {
            val featureComponentProviders = scopeProvisioning.featureComponentProviders
            // The factory finds the provider by the presentation's fully qualified class name and
            // calls it with featureHost; a missing provider throws, and if the component's
            // dependencies are not PresentationRuntimeDependencies the safe cast gives null and
            // the elvis throws as well.
            scopingViewModel(scopingOwner, viewIdentifier) {
                val key = ChangePasswordPresentation::class.qualifiedName
                val provider = featureComponentProviders[key]
                    ?: throw IllegalStateException("Expected a feature component provider for $key, but one did not exist.")
                provider(featureHost)
            }.component.dependencies as? PresentationRuntimeDependencies
                ?: throw IllegalStateException("The component doesn't provide a runtime helper.")
        }

        // Same local as scopeLifecycleOwner; it is used only to attach the lifecycle handler
        // below.
        val lifecycleOwner = LocalLifecycleOwner.current

        val savedStateRegistryOwner = LocalSavedStateRegistryOwner.current
        val lifecycleIsRemoving = LocalLifecycleIsRemoving.current

        val passEffects = remember { null as ProvidedEffectsHelper? }

        // Holds the latest Props from the runtime; it stays null until the observer first
        // publishes, and each write triggers recomposition.
        val renderedState = remember { mutableStateOf(null as Props?) }

        // Keyed on Unit, so the observer setup and the lifecycle registration run once while this
        // composable stays in composition and are not repeated on recomposition.
        LaunchedEffect(Unit) {
            // The callback only stores the rendered Props; all drawing happens on the
            // recomposition that follows.
            runtimeHelper.runtimeHelper.configureViewAsObserver(
                savedStateRegistryOwner,
                onSaveInstanceState,
                initModel,
            ) { renderedState.value = it }

            // Lets the runtime helper follow the screen's lifecycle; lifecycleIsRemoving is handed
            // over with it.
            lifecycleOwner.lifecycle.addObserver(OolongLifecycleHandler(runtimeHelper.runtimeHelper, lifecycleIsRemoving))
        }

        val props = renderedState.value
        // Before the first Props nothing is emitted, not even the scaffold, so the screen is blank
        // for that moment.
        if (props == null) {
            return
        }

        DesignSystemScaffold(
            navigationSystemBarsStyle = SystemBarsStyle.LIGHT,
        ) {
            // Loading and Content both keep the app bar, so back navigation works in either state.
            when (props) {
                is Props.Content -> ContentScreen(
                    props = props,
                    onGoBack = onGoBack,
                )

                Props.Loading -> LoadingScreen(onGoBack = onGoBack)
            }
        }
    }

    /**
     * Placeholder while the model is Async.Loading: only the app bar and a divider on the primary
     * background, with no form.
     */
    @Composable
    private fun LoadingScreen(
        onGoBack: () -> Unit,
    ) {
        return Column(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    color = DesignSystemTheme.colors.backgroundPrimary,
                    shape = RectangleShape,
                )
                .statusBarsPadding(),
        ) {
            DesignSystemAppBar(
                backAction = DesignSystemAppBar.BackSemantic.GoBack({ onGoBack() }),
                title = stringResource(string.account_change_password_title),
            )

            DesignSystemDivider()
        }
    }

    /**
     * Form for a loaded model; internal rather than private, so it can be composed directly with a
     * Props.Content.
     */
    @Composable
    internal fun ContentScreen(
        props: Props.Content,
        onGoBack: () -> Unit,
    ) {
        // Plain remember, not rememberSaveable: the typed passwords live only in this composition
        // and are never sent to the presentation except on submit.
        var passwordFieldValue by remember { mutableStateOf(TextFieldValue("")) }
        var newPasswordFieldValue by remember { mutableStateOf(TextFieldValue("")) }
        var confirmNewPasswordFieldValue by remember { mutableStateOf(TextFieldValue("")) }

        // Turns a failure into user text, given the offline and generic error string ids; its
        // result can be null, which the branch below handles.
        val failureDomainFormatter = createGalroTroRestrictedApiFailureDomainFormatter(
            LocalContext.current,
            string.generic_error_offline,
            string.account_change_password_error,
        )
        // True only for SubmitState.Loading; it disables all three fields and the button and
        // switches the button label.
        val loadingPassword = props.submitState == SubmitState.Loading
        // The mismatch flag comes from the presentation; this view never compares the new and
        // confirm texts itself.
        val passwordMismatch = props.submitState == SubmitState.PasswordMismatch
        // Only SubmitState.Error produces text: the formatted failure, or the generic error string
        // when the formatter returns null. Every other state, such as SubmitState.None, gives null
        // and so no banner.
        val errorAlertText = when (val state = props.submitState) {
            is SubmitState.Error -> failureDomainFormatter(state.failure) ?: stringResource(string.account_change_password_error)

            else -> null
        }

        // imePadding keeps the form above the software keyboard, and the inner verticalScroll lets
        // the button be reached when space is short.
        return Column(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    color = DesignSystemTheme.colors.backgroundPrimary,
                    shape = RectangleShape,
                )
                .statusBarsPadding()
                .imePadding(),
        ) {
            DesignSystemAppBar(
                backAction = DesignSystemAppBar.BackSemantic.GoBack(onGoBack),
                title = stringResource(string.account_change_password_title),
            )

            DesignSystemDivider()

            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = DesignSystemTheme.dimensions.contentHorizontalMargin),
            ) {
                DesignSystemSpacer(Spacing.Vertical.Medium)

                // The banner and its trailing spacer appear together, so the layout has no extra
                // gap when there is no error.
                errorAlertText?.let {
                    ErrorBanner(text = it)

                    DesignSystemSpacer(Spacing.Vertical.Medium)
                }

                // Each edit stores the new value and then notifies the presentation; the callback
                // passes no text, only the fact that input changed.
                DesignSystemTextField(
                    value = passwordFieldValue,
                    onValueChange = {
                        passwordFieldValue = it
                        props.onInputChanged()
                    },
                    placeholder = stringResource(string.account_change_password_input_current_password_placeholder),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
                    visualTransformation = PasswordVisualTransformation(), // masks password
                    contentType = ContentType.Password,
                    modifier = Modifier.fillMaxWidth(),
                    isDisabled = loadingPassword,
                )

                DesignSystemSpacer(Spacing.Vertical.Small)

                // ContentType.NewPassword here and on the confirm field tells autofill these take
                // a new password, unlike the first field's Password.
                DesignSystemTextField(
                    value = newPasswordFieldValue,
                    onValueChange = {
                        newPasswordFieldValue = it
                        props.onInputChanged()
                    },
                    placeholder = stringResource(string.account_change_password_input_new_password_placeholder),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
                    visualTransformation = PasswordVisualTransformation(), // masks password
                    contentType = ContentType.NewPassword,
                    modifier = Modifier.fillMaxWidth(),
                    isDisabled = loadingPassword,
                )

                DesignSystemSpacer(Spacing.Vertical.Small)

                Column(modifier = Modifier.fillMaxWidth()) {
                    // Wrapped in its own Column so the mismatch hint sits directly under this
                    // field and not under the whole form.
                    DesignSystemTextField(
                        value = confirmNewPasswordFieldValue,
                        onValueChange = {
                            confirmNewPasswordFieldValue = it
                            props.onInputChanged()
                        },
                        placeholder = stringResource(string.account_change_password_input_confirm_new_password_placeholder),
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
                        visualTransformation = PasswordVisualTransformation(), // masks password
                        contentType = ContentType.NewPassword,
                        modifier = Modifier.fillMaxWidth(),
                        isError = passwordMismatch,
                        isDisabled = loadingPassword,
                    )

                    // Hint shown only while the state is PasswordMismatch, together with the
                    // field's isError styling.
                    if (passwordMismatch) {
                        Spacer(
                            modifier = Modifier
                                .height(DesignSystemTheme.dimensions.contentVerticalSpacingGrouped),
                        )

                        DesignSystemText(
                            text = stringResource(string.checkout_error_passwords_dont_match),
                            style = DesignSystemTypography.Style.Text3,
                            color = DesignSystemTypography.Color.Critical,
                            modifier = Modifier.padding(
                                start = DesignSystemTheme.dimensions.listItemHorizontalContentSpacing,
                            ),
                        )
                    }
                }

                DesignSystemSpacer(Spacing.Vertical.Medium)

                // The click handler checks loadingPassword again even though the button is
                // disabled, so a click cannot start a second submit while one is loading.
                DesignSystemButton(
                    onClick = {
                        if (!loadingPassword) {
                            // Sends the raw texts from the three fields without any check here;
                            // empty fields are sent as empty strings.
                            props.onUpdatePassword(
                                currentPassword = passwordFieldValue.text,
                                newPassword = newPasswordFieldValue.text,
                                confirmNewPassword = confirmNewPasswordFieldValue.text,
                            )
                        }
                    },
                    modifier = Modifier.align(Alignment.End),
                    configuration = DesignSystemControlConfiguration.rememberControlConfiguration(
                        isEnabled = !loadingPassword,
                    ),
                    style = DesignSystemButtonStyle.Primary,
                ) {
                    // The label shows the in-progress text only while the state is
                    // SubmitState.Loading.
                    DesignSystemText(
                        text = if (loadingPassword) {
                            stringResource(string.account_change_password_update_password_button_in_progress_text)
                        } else {
                            stringResource(string.account_change_password_update_password_button_title)
                        },
                        style = DesignSystemTypography.Style.Text2Strong,
                        color = DesignSystemButtonStyle.Primary.toContentTextColor(),
                    )
                }

                DesignSystemSpacer(space = Spacing.Vertical.Large)
            }
        }
    }

    /**
     * Critical-coloured, full-width alert box that shows one line of strong critical text; used
     * only for the submit error above the fields.
     */
    @Composable
    private fun ErrorBanner(text: String) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = DesignSystemTheme.colors.backgroundCritical,
                    shape = DesignSystemTheme.shapes.alert,
                )
                .padding(
                    horizontal = DesignSystemTheme.dimensions.contentVerticalSpacingStandard,
                    vertical = DesignSystemTheme.dimensions.alertContentPadding,
                ),
        ) {
            DesignSystemText(
                style = DesignSystemTypography.Style.Text2Strong,
                color = DesignSystemTypography.Color.Critical,
                text = text,
            )
        }
    }
}
