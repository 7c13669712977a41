/*
 * Builds the change-email screen in Compose and connects it to a presentation runtime that owns
 * the screen's state. `Screen` gets the runtime dependencies from a feature component provider
 * held in a scoped view model. It then registers a runtime helper that publishes `Props` into
 * local state, and binds the log-out effect to the lifecycle scope. Nothing is drawn until the
 * first `Props` arrive. After that, `Props.Content` is drawn by `ContentScreen` and any other
 * `Props` by `LoadingScreen`. `ContentScreen` keeps the typed new email locally and reports input,
 * submit, resend and toast dismissal back through callbacks carried on `Props.Content`.
 */
package com.galrotro.android.account.view.changeemail

import android.os.Parcelable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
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
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.platform.LocalSavedStateRegistryOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.galrotro.android.R
import com.galrotro.android.account.presentation.changeemail.ChangeEmailPresentation
import com.galrotro.android.account.presentation.changeemail.ChangeEmailProvidedEffects
import com.galrotro.android.account.presentation.changeemail.Message
import com.galrotro.android.account.presentation.changeemail.Model
import com.galrotro.android.account.presentation.changeemail.Props
import com.galrotro.android.account.presentation.changeemail.ResendState
import com.galrotro.android.account.presentation.changeemail.SubmitState
import com.galrotro.android.compose.view.core.PresentationDependencies
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.composite.DesignSystemAppBar
import com.galrotro.android.design.compose.component.composite.DesignSystemToast
import com.galrotro.android.design.compose.component.composite.DesignSystemToastStyle
import com.galrotro.android.design.compose.component.composite.rememberDesignSystemToastState
import com.galrotro.android.design.compose.component.control.DesignSystemTextField
import com.galrotro.android.design.compose.component.control.button.DesignSystemButtonStyle
import com.galrotro.android.design.compose.component.control.button.DesignSystemTextButton
import com.galrotro.android.design.compose.component.control.state.DesignSystemControlConfiguration
import com.galrotro.android.design.compose.component.layout.DesignSystemSpacer
import com.galrotro.android.design.compose.component.layout.Spacing
import com.galrotro.android.design.compose.component.modifier.paddingLayoutMargins
import com.galrotro.android.design.compose.component.scaffold.DesignSystemScaffold
import com.galrotro.android.design.compose.component.scaffold.SystemBarsStyle
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.design.compose.component.unstable.DesignSystemDivider
import com.galrotro.contract.navigation.destination.ChangeEmailNavDestination
import com.galrotro.di.common.LifecycleAndViewModelStoreOwner
import com.galrotro.di.common.scopingViewModel
import com.galrotro.domain.view.extensions.createGalroTroRestrictedApiFailureDomainFormatter
import com.galrotro.oolong.android.OolongRuntimeHelper
import com.galrotro.oolong.android.lifecycle.OolongLifecycleHandler
import com.galrotro.oolong.compose.LocalFeatureScopeProvisioning
import com.galrotro.oolong.compose.LocalLifecycleIsRemoving
import com.galrotro.oolong.compose.LocalViewModelStoreOwner
import com.galrotro.oolong.compose.PresentationProvidedEffectsDependencies
import com.galrotro.oolong.compose.PresentationRuntimeDependencies
import com.galrotro.oolong.core.effects.ProvidedEffectsHelper
import com.galrotro.presentation.Async
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object ChangeEmailComposables {

    /**
     * Entry point for the destination: `deeplink` seeds the initial model, `goBack` is passed to
     * the app bars, and `onLogOut` runs when the presentation triggers the log-out effect.
     */
    @Composable
    fun Screen(deeplink: ChangeEmailNavDestination.EmailVerificationDeeplink, goBack: () -> Unit, onLogOut: () -> Unit) {
        // Ignores any restored `Parcelable` and always starts from `Async.Loading`,
        // `SubmitState.None`, a false flag, `ResendState.Idle` and the given deeplink. Keying
        // `remember` on `deeplink` gives a new factory when a different deeplink arrives.
        val initModel: (Parcelable?) -> Model = remember(deeplink) {
            { _: Parcelable? -> Model(Async.Loading, SubmitState.None, false, ResendState.Idle, deeplink) }
        }
        // Always saves `null`, and `initModel` ignores its input, so recreation restarts from the
        // initial model instead of a restored one.
        val onSaveInstanceState: (Model) -> Parcelable? = remember { { _: Model -> null } }
        // Built on every composition, so the `remember(providedEffects)` key below sees a new
        // object each time.
        val providedEffects = object : ChangeEmailProvidedEffects {
            // The returned effect ignores its message sender, so log-out dispatches no `Message`;
            // it only launches `onLogOut` on the main dispatcher inside the scope it is given.
            override fun logOut(): suspend (CoroutineScope, (Message) -> Unit) -> Any = { coroutineScope, _ ->
                coroutineScope.launch(Dispatchers.Main) {
                    onLogOut.invoke()
                }
            }
        }

        // Key of the scoped view model holding this screen's feature component, kept across recreation
        val scopeKey = rememberSaveable { UUID.randomUUID().toString() }
        // Holds the feature host and a map of component providers keyed by class qualified name;
        // both feed the component builder below.
        val featureScopeProvisioning = LocalFeatureScopeProvisioning.current
        val featureHost = featureScopeProvisioning.featureHost
        val featureComponentProviders = featureScopeProvisioning.featureComponentProviders
        // Throws `IllegalStateException` with this message when the composition has no view model
        // store owner.
        val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner is associated with the underlying View"
        }
        val lifecycleOwner = LocalLifecycleOwner.current
        // Pairs the current lifecycle owner with the view model store owner so `scopingViewModel`
        // can scope the component to both.
        val scopeOwner = remember { LifecycleAndViewModelStoreOwner(lifecycleOwner, viewModelStoreOwner) }
        // Resolved once per composition. `scopingViewModel` reuses the view model stored under
        // `scopeKey`, or runs the builder to create one. The builder fails with `error` if no
        // provider is registered under `ChangeEmailPresentation`'s qualified name.
        val runtimeDependencies = remember {
            val dependencies = scopingViewModel(scopeOwner, scopeKey) {
                val key = ChangeEmailPresentation::class.qualifiedName
                val provider = featureComponentProviders[key]
                    ?: error("Expected a feature component provider for $key, but one did not exist.")
                provider(featureHost)
            }.component.dependencies
            // The safe cast yields `null` when the component's dependencies are not runtime
            // dependencies of these type arguments, and `checkNotNull` then throws with the
            // message below.
            @Suppress("UNCHECKED_CAST")
            checkNotNull(dependencies as? PresentationRuntimeDependencies<OolongRuntimeHelper<Message, Model, Props, Parcelable>>) {
                "The component doesn't provide a runtime helper."
            }
        }
        val currentLifecycleOwner = LocalLifecycleOwner.current
        val savedStateRegistryOwner = LocalSavedStateRegistryOwner.current
        val lifecycleIsRemoving = LocalLifecycleIsRemoving.current
        // Needs two checks: the dependencies must implement the provided-effects interface, and
        // the helper read from `PresentationDependencies` must be non-null. Either failure throws
        // with the guidance message.
        val providedEffectsHelper = remember(providedEffects) {
            val dependencies = checkNotNull(runtimeDependencies as? PresentationProvidedEffectsDependencies<ChangeEmailProvidedEffects>) {
                "Missing a matching provider for ProvidedEffectsHelper<${ChangeEmailProvidedEffects::class.qualifiedName}>. Place this in one of your feature module's @ContributesTo(FeatureScope::class) annotated dagger modules."
            }
            @Suppress("UNCHECKED_CAST")
            checkNotNull((dependencies as PresentationDependencies<*, *>).providedEffectsHelper) {
                "Missing a matching provider for ProvidedEffectsHelper<${ChangeEmailProvidedEffects::class.qualifiedName}>. Place this in one of your feature module's @ContributesTo(FeatureScope::class) annotated dagger modules."
            } as ProvidedEffectsHelper<ChangeEmailProvidedEffects>
        }
        // Stays `null` until the runtime helper first calls the props callback registered in the
        // effect below.
        val props = remember { mutableStateOf<Props?>(null) }
        // `qualifiedName` is `null` for local or anonymous classes, in which case the fixed
        // fallback string is used as the saved-state key.
        val savedStateKey = ChangeEmailPresentation::class.qualifiedName ?: "RuntimeHelperSavedStateBundle"
        val isPreview = LocalFeatureScopeProvisioning.current.isPreview
        // Runs once when `Screen` enters composition. The order matters: the observer and props
        // callback are set up first, then the lifecycle handler is attached, and only then is the
        // effect implementation bound.
        LaunchedEffect(Unit) {
            // In previews nothing is wired, so `props` stays `null` and the screen draws nothing.
            if (isPreview) return@LaunchedEffect
            val runtimeHelper = runtimeDependencies.runtimeHelper
            runtimeHelper.configureViewAsObserver(
                savedStateRegistryOwner,
                onSaveInstanceState,
                initModel,
                { newProps: Props -> props.value = newProps },
                savedStateKey,
            )
            // Passes `lifecycleIsRemoving` to the handler along with the runtime helper, so it can
            // react to lifecycle events.
            currentLifecycleOwner.lifecycle.addObserver(
                OolongLifecycleHandler(runtimeDependencies.runtimeHelper, lifecycleIsRemoving),
            )
            // Effects bound here run in `lifecycleScope`, which is the scope the `logOut` lambda
            // receives and launches into.
            requireNotNull(providedEffectsHelper).bind(providedEffects, currentLifecycleOwner.lifecycleScope)
        }

        // Returns from the composable, drawing nothing, while no props have been published.
        val value = props.value ?: return
        DesignSystemScaffold(systemBarsStyle = SystemBarsStyle.LIGHT) {
            // Only `Props.Content` gets the full form; every other `Props` subtype falls through
            // to the app-bar-only loading layout.
            if (value is Props.Content) ContentScreen(props = value, goBack = goBack) else LoadingScreen(goBack = goBack)
        }
    }

    /**
     * Stateless except for the typed email text and the toast state. Each user action is forwarded
     * to a callback on `props`, and the screen redraws when new props arrive.
     */
    @Composable
    internal fun ContentScreen(props: Props.Content, goBack: () -> Unit) {

        // Plain `remember`, not saveable, so the typed address is lost on recreation. The save
        // button reads `.text` from here at click time.
        var newEmail by remember {
            mutableStateOf(TextFieldValue(""))
        }

        // While submitting, the new-email field is read-only and the save button is disabled and
        // shows the loading label.
        val isLoading = props.submitState == SubmitState.Loading

        // An empty-email submit state marks the new-email field as an error and shows the
        // required-field text under it.
        val isEmptyEmail = props.submitState == SubmitState.EmptyEmail
        val isVerificationVisible = props.isVerificationVisible

        val toastState = rememberDesignSystemToastState()
        val context = LocalContext.current
        val resources = LocalResources.current
        // Turns a submit failure into display text, using the network-issue and unknown-error
        // strings as its fallbacks.
        val failureFormatter = context.createGalroTroRestrictedApiFailureDomainFormatter(
            R.string.sg_error_network_issue_short,
            R.string.sg_error_unknown,
        )
        val responseState = props.resendState
        // Restarts whenever the resend state changes. Only a `Success` value shows the positive
        // toast with the address it carries. Dismissing the toast calls `onResendSuccessShown` so
        // the presentation can leave the success state.
        LaunchedEffect(responseState) {
            val resendState = props.resendState
            if (resendState is ResendState.Success) {
                toastState.value.showToast(
                    message = resources.getString(R.string.email_verification_sent, resendState.email),
                    style = DesignSystemToastStyle.Positive,
                    onDismissed = { props.onResendSuccessShown() },
                )
            }
        }

        // The formatted failure text for an `Error` state, or the generic unknown-error string
        // when the formatter returns `null`. Any other state gives `null`, which hides the submit
        // banner.
        val submitError = when (val submitState = props.submitState) {
            is SubmitState.Error -> failureFormatter(submitState.failure) ?: stringResource(R.string.sg_error_unknown)
            else -> null
        }

        // A `Box` lets the toast float over the bottom of the form instead of taking space in the
        // column.
        Box(modifier = Modifier.fillMaxSize()) {
            // `imePadding` shrinks the column when the keyboard opens, so the scrollable form
            // stays reachable above it.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(color = DesignSystemTheme.colors.backgroundPrimary, shape = RectangleShape)
                    .statusBarsPadding()
                    .imePadding(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {

                DesignSystemAppBar(
                    backSemantic = DesignSystemAppBar.BackSemantic.GoBack(goBack),
                    title = stringResource(R.string.title_change_email),
                )

                DesignSystemDivider()

                // Only this inner column scrolls; the app bar and divider above stay fixed.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState())
                        .padding(horizontal = 20.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    DesignSystemSpacer(Spacing.Vertical.Medium)

                    // Show error banner for invalid deeplinks
                    val showDeeplinkError = props.showDeeplinkError
                    // Banners stack in a fixed order: deeplink error first, then submit error,
                    // then the verification section, each followed by a medium spacer.
                    if (showDeeplinkError) {
                        ErrorBanner(message = stringResource(R.string.email_verification_error))
                        DesignSystemSpacer(Spacing.Vertical.Medium)
                    }

                    // Show error banner for submit failures
                    if (submitError != null) {
                        ErrorBanner(message = submitError)
                        DesignSystemSpacer(Spacing.Vertical.Medium)
                    }

                    // Show verification section if user needs to verify their current email
                    if (isVerificationVisible) {
                        // Receives the same resend state that the toast effect is keyed on, so the
                        // button label, error text and toast all follow one value.
                        VerificationSection(
                            email = props.verificationEmail,
                            state = responseState,
                            onResendClick = props.onResendClick,
                        )
                        DesignSystemSpacer(Spacing.Vertical.Medium)
                    }

                    // Current Email field
                    val showCurrentEmail = props.showCurrentEmail
                    if (showCurrentEmail) {
                        // Read-only display of the current address. `remember` is keyed on
                        // `currentEmail`, so the field value is rebuilt only when that address
                        // changes, and `onValueChange` drops edits.
                        DesignSystemTextField(
                            value = remember(props.currentEmail) { TextFieldValue(props.currentEmail) },
                            label = stringResource(R.string.hint_current_email),
                            onValueChange = {},
                            modifier = Modifier.fillMaxWidth(),
                            type = ContentType.EmailAddress,
                            // If verification is required, show this field as invalid
                            isError = props.isVerificationVisible,
                            readOnly = true,
                        )

                        // Show helper text if verification is required
                        if (isVerificationVisible) {
                            // Helper text appears only while verification is required, which is
                            // also when the field above is marked as an error.
                            DesignSystemSpacer(Spacing.Vertical.Small)
                            DesignSystemText(
                                text = stringResource(R.string.email_verification_required),
                                style = DesignSystemTypography.Style.Text3,
                                color = DesignSystemTypography.Color.Critical,
                            )
                        }

                        DesignSystemSpacer(Spacing.Vertical.Small)
                    }

                    // New Email field
                    DesignSystemTextField(
                        value = newEmail,
                        label = stringResource(R.string.hint_new_email),
                        onValueChange = {
                            newEmail = it
                            props.onInputChanged()
                        },
                        modifier = Modifier.fillMaxWidth(),
                        type = ContentType.EmailAddress,
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
                        isError = isEmptyEmail,
                        readOnly = isLoading,
                    )

                    // Show error message for empty email
                    if (isEmptyEmail) {
                        DesignSystemSpacer(Spacing.Vertical.Small)
                        DesignSystemText(
                            text = stringResource(R.string.email_required),
                            style = DesignSystemTypography.Style.Text3,
                            color = DesignSystemTypography.Color.Critical,
                        )
                    }

                    DesignSystemSpacer(Spacing.Vertical.Medium)

                    // Save button
                    DesignSystemTextButton(
                        modifier = Modifier.align(Alignment.End),
                        text = if (isLoading) {
                            stringResource(R.string.sg_loading)
                        } else {
                            stringResource(R.string.sg_save)
                        },
                        onClick = { props.onSubmit(newEmail.text) },
                        style = DesignSystemButtonStyle.Primary,
                        controlConfiguration = DesignSystemControlConfiguration.rememberControlConfiguration(
                            !isLoading,
                        ),
                    )

                    DesignSystemSpacer(Spacing.Vertical.Large)
                }
            }

            // Pinned to the bottom centre above the navigation bar and inset by the layout
            // margins; it shows whatever `toastState` is asked to display.
            DesignSystemToast(
                state = toastState.value,
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .navigationBarsPadding()
                    .paddingLayoutMargins(),
            )
        }
    }

    /**
     * Used for any non-content `Props`. It has only the app bar and divider, so the user can still
     * go back while data loads.
     */
    @Composable
    fun LoadingScreen(goBack: () -> Unit) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(color = DesignSystemTheme.colors.backgroundPrimary, shape = RectangleShape)
                .statusBarsPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            DesignSystemAppBar(
                backSemantic = DesignSystemAppBar.BackSemantic.GoBack(goBack),
                title = stringResource(R.string.title_change_email),
            )

            DesignSystemDivider()
        }
    }

    /**
     * Shows the "verify your email" prompt for `email`, a resend button whose label and enabled
     * state follow `state`, and the error text of an `Error` state.
     */
    @Composable
    fun VerificationSection(
        email: String,
        state: ResendState,
        onResendClick: () -> Unit,
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Warning row with icon and text
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                // `contentDescription` is null, so the icon is skipped by accessibility services
                // and the text beside it carries the meaning.
                Icon(
                    painter = painterResource(id = R.drawable.sg_ic_error_outline_white_48dp),
                    contentDescription = null,
                    tint = DesignSystemTheme.colors.iconWarning,
                    modifier = Modifier.size(24.dp),
                )

                DesignSystemSpacer(Spacing.Horizontal)

                DesignSystemText(
                    text = stringResource(R.string.verify_email_fmt, email),
                    style = DesignSystemTypography.Style.Text3,
                    color = DesignSystemTypography.Color.Secondary,
                )
            }

            DesignSystemSpacer(Spacing.Vertical.Small)

            // Resend button
            DesignSystemTextButton(
                modifier = Modifier.align(Alignment.End),
                text = if (state is ResendState.Loading) {
                    stringResource(R.string.sg_loading)
                } else {
                    stringResource(R.string.email_verification_resend)
                },
                onClick = onResendClick,
                style = DesignSystemButtonStyle.Primary,
                controlConfiguration = DesignSystemControlConfiguration.rememberControlConfiguration(
                    state !is ResendState.Loading,
                ),
            )

            // Error message if resend failed
            if (state is ResendState.Error) {
                DesignSystemSpacer(Spacing.Vertical.Small)
                DesignSystemText(
                    text = state.errorMessage,
                    style = DesignSystemTypography.Style.Text3,
                    color = DesignSystemTypography.Color.Critical,
                )
            }
        }
    }

    /**
     * Full-width critical-coloured block with the alert shape, used for both the deeplink error
     * and submit errors. Its horizontal padding reuses the theme's standard content vertical
     * spacing value.
     */
    @Composable
    fun ErrorBanner(message: String) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = DesignSystemTheme.colors.backgroundCritical,
                    shape = DesignSystemTheme.shapes.alert,
                )
                .padding(
                    horizontal = DesignSystemTheme.dimensions.contentVerticalSpacingStandard,
                    vertical = 12.dp,
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            DesignSystemText(
                text = message,
                style = DesignSystemTypography.Style.Text2Strong,
                color = DesignSystemTypography.Color.Critical,
            )
        }
    }
}
