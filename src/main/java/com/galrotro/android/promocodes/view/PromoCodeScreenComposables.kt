/*
 * Builds the promo code screen and keeps it in step with an Oolong runtime helper. PromoCodeScreen
 * gets the helper from a feature component provider, scoped under a saveable UUID key. A
 * LaunchedEffect registers the screen as the helper's observer, and each Props update is written
 * into Compose state. Until the first Props arrives, the screen renders nothing. After that,
 * NotLoggedIn shows a log-in prompt and LoggedIn shows an icon, a title and either the code entry
 * row or an add-another button. Entering a failure display state shakes the icon through runShake,
 * and an applied code can raise a toast.
 */
package com.galrotro.android.promocodes.view

import android.widget.Toast
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSavedStateRegistryOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LocalLifecycleOwner

import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.control.DesignSystemTextField
import com.galrotro.android.design.compose.component.control.button.DesignSystemButtonStyle
import com.galrotro.android.design.compose.component.control.button.DesignSystemTextButton
import com.galrotro.android.design.compose.component.control.state.DesignSystemControlConfiguration
import com.galrotro.android.design.compose.component.layout.DesignSystemSpacer
import com.galrotro.android.design.compose.component.layout.Spacing
import com.galrotro.android.design.compose.component.scaffold.DesignSystemScaffold
import com.galrotro.android.design.compose.component.scaffold.SystemBarsStyle
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.promocodes.presentation.screen.Message
import com.galrotro.android.promocodes.presentation.screen.Model
import com.galrotro.android.promocodes.presentation.screen.PromoCodePresentation
import com.galrotro.android.promocodes.presentation.screen.Props
import com.galrotro.di.common.LifecycleAndViewModelStoreOwner
import com.galrotro.di.common.scopingViewModel
import com.galrotro.java.tracker.TsmEnumUserPromocodeApplyUiOrigin
import com.galrotro.oolong.android.OolongRuntimeHelper
import com.galrotro.oolong.android.lifecycle.OolongLifecycleHandler
import com.galrotro.oolong.compose.LocalFeatureScopeProvisioning
import com.galrotro.oolong.compose.LocalLifecycleIsRemoving
import com.galrotro.oolong.compose.LocalViewModelStoreOwner
import com.galrotro.oolong.compose.PresentationRuntimeDependencies

import java.util.UUID
import kotlinx.coroutines.awaitCancellation

object PromoCodeScreenComposables {
    /**
     * Both the logged-out image and the logged-in animated icon use this size, so the icon stays
     * 120 dp when the login state changes.
     */
    val ICON_SIZE = 120.dp

    // Brings the icon back to rest before shaking, then moves it one step per target offset.
    val ShakeAnimationKickoffSpec: TweenSpec<Float> = tween(durationMillis = 0)
    /**
     * runShake runs this once for each of its five targets, so a full shake takes about 5 × 60 =
     * 300 ms.
     */
    val ShakeAnimationStepSpec: TweenSpec<Float> = tween(durationMillis = 60)

    /**
     * initialPromoCode seeds the input field and applyUiOrigin is carried into the initial Model.
     * onBackPressed defaults to onDismiss. onApplyToast, when given, turns an applied code into
     * the text of a toast.
     */
    @Composable
    fun PromoCodeScreen(
        initialPromoCode: String?,
        applyUiOrigin: TsmEnumUserPromocodeApplyUiOrigin?,
        onLogInClicked: () -> Unit,
        onDismiss: () -> Unit,
        modifier: Modifier = Modifier,
        onBackPressed: () -> Unit = onDismiss,
        onApplyToast: ((promoCode: String) -> String)? = null,
    ) {
        // While this composable is in composition, the system back gesture calls onBackPressed
        // instead of the default back handling.
        BackHandler(onBack = onBackPressed)
        // Keyed on both inputs. The lambda ignores its Nothing? argument and builds a Loading
        // model with Idle apply state, where a null initialPromoCode becomes an empty codeInput.
        val initModel =
            remember(initialPromoCode, applyUiOrigin) {
                { _: Nothing? ->
                    Model(
                        variant = Model.Variant.Loading,
                        codeInput = initialPromoCode.orEmpty(),
                        applyState = Model.ApplyState.Idle,
                        applyUiOrigin = applyUiOrigin,
                    )
                }
            }

        // The save callback returns null for every Model it is given.
        val onSaveInstanceState = remember { { _: Model -> null } }
        // rememberSaveable keeps this random key across configuration changes and state
        // restoration, so scopingViewModel is called with the same key each time.
        val presentationKey = rememberSaveable { UUID.randomUUID().toString() }
        val composeLifecycleOwner = LocalLifecycleOwner.current
        val hostComponent = LocalFeatureScopeProvisioning.current
        val featureHost = hostComponent.featureHost
        val featureComponentProviders = hostComponent.featureComponentProviders
        // Fails with IllegalStateException and this message when the composition provides no
        // ViewModelStoreOwner.
        val viewModelStoreOwner =
            checkNotNull(LocalViewModelStoreOwner.current) { "No ViewModelStoreOwner is associated with the underlying View" }
        // Remembered without keys, so it keeps the lifecycle owner and store owner that were
        // current on first composition.
        val combinedOwner = remember {
            LifecycleAndViewModelStoreOwner(composeLifecycleOwner, viewModelStoreOwner)
        }

        @Suppress("UNCHECKED_CAST")
        val runtimeDependencies = remember {
            val presentationComponent = scopingViewModel(combinedOwner, presentationKey) {
                val providerKey = PromoCodePresentation::class.qualifiedName
                val provider = featureComponentProviders[providerKey]
                    ?: error("Expected a feature component provider for $providerKey, but one did not exist.")
                provider(featureHost)
            }
            checkNotNull(
                value = presentationComponent.component.dependencies as? PresentationRuntimeDependencies<*>,
                lazyMessage = { "The component doesn't provide a runtime helper." },
            ) as PresentationRuntimeDependencies<OolongRuntimeHelper<Message, Model, Props, Nothing>>
        }

        val savedStateRegistryOwner = LocalSavedStateRegistryOwner.current
        val isBeingRemoved = LocalLifecycleIsRemoving.current

        var props by remember {
            mutableStateOf<Props?>(null)
        }

        // The literal key is used only when qualifiedName is null, which Kotlin returns for local
        // and anonymous classes.
        val savedStateKey = PromoCodePresentation::class.qualifiedName ?: "RuntimeHelperSavedStateBundle"
        val featureScopeProvisioning = LocalFeatureScopeProvisioning.current
        // Keyed on Unit, so this registration happens once per entry into composition. The props
        // callback writes into mutable state, and every Props the helper emits triggers a
        // recomposition.
        LaunchedEffect(Unit) {
            // Don't render in previewer
            if (featureScopeProvisioning.isPreview) return@LaunchedEffect

            runtimeDependencies.runtimeHelper.configureViewAsObserver(
                savedStateRegistryOwner,
                onSaveInstanceState,
                initModel,
                { props = it },
                savedStateKey,
            )

            // Built from the same runtime helper and the removal flag read during composition. It
            // is added as an observer of the compose lifecycle owner.
            val lifecycleHandler =
                OolongLifecycleHandler(runtimeDependencies.runtimeHelper, isBeingRemoved)

            composeLifecycleOwner.lifecycle.addObserver(lifecycleHandler)
            // awaitCancellation suspends until the effect leaves composition. The finally block
            // then removes the observer, so it is never left attached to the lifecycle after the
            // screen is gone.
            try {
                awaitCancellation()
            } finally {
                composeLifecycleOwner.lifecycle.removeObserver(lifecycleHandler)
            }
        }

        // Once a code is applied, the host's wording of it is shown as a toast, once per code.
        val appliedCode = ((props as? Props.LoggedIn)?.displayState as? Props.LoggedIn.DisplayState.Success)?.promoCode
        val context = LocalContext.current
        // Recomposing with the same code does not restart the effect. When the code becomes null,
        // or when no onApplyToast is supplied, no toast is shown.
        LaunchedEffect(appliedCode) {
            if (appliedCode != null && onApplyToast != null) {
                Toast.makeText(context, onApplyToast(appliedCode), Toast.LENGTH_SHORT).show()
            }
        }

        // Don't render until props are available
        val currentProps = props ?: return

        // Props.Loading still shows the scaffold with light system bars, only with an empty body.
        DesignSystemScaffold(
            modifier = modifier,
            style = SystemBarsStyle.LIGHT,
            content = @Composable {
                when (currentProps) {
                    is Props.NotLoggedIn -> {
                        NotLoggedInContent(
                            onLogInClicked = onLogInClicked,
                        )
                    }

                    is Props.Loading -> {}

                    is Props.LoggedIn -> {
                        LoggedInContent(props = currentProps)
                    }
                }
            },
        )
    }

    @Composable
    internal fun NotLoggedInContent(
        onLogInClicked: () -> Unit,
    ) {
        // Content is stacked from the top, centred horizontally, with 20 dp side padding.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(
                    horizontal = 20.dp,
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Decorative only. The null contentDescription makes accessibility services skip it.
            Image(
                painter = painterResource(id = R.drawable.ui_svg_promocode),
                contentDescription = null,
                modifier = Modifier.size(ICON_SIZE),
            )
            DesignSystemSpacer(Spacing.Vertical.Medium)
            DesignSystemText(
                text = stringResource(R.string.promo_code_log_in_title),
                style = DesignSystemTypography.Style.Heading2,
                color = DesignSystemTypography.Color.Primary,
                textAlign = TextAlign.Center,
            )
            DesignSystemSpacer(Spacing.Vertical.Small)
            DesignSystemText(
                text = stringResource(R.string.promo_code_log_in_text),
                style = DesignSystemTypography.Style.Text2,
                color = DesignSystemTypography.Color.Secondary,
                textAlign = TextAlign.Center,
            )
            DesignSystemSpacer(Spacing.Vertical.Medium)
            // The button calls the host's onLogInClicked directly, without sending anything to the
            // presentation.
            DesignSystemTextButton(
                text = stringResource(R.string.promo_code_log_in_button),
                style = DesignSystemButtonStyle.Primary,
                onClick = onLogInClicked,
            )
        }
    }

    /**
     * Renders the logged-in state. The icon, title and error text are each chosen from
     * displayState, and the bottom shows either the entry row or the add-another button depending
     * on showAddAnother.
     */
    @Composable
    internal fun LoggedInContent(props: Props.LoggedIn) {
        // Holds the icon's horizontal offset in pixels. It is remembered, so a running animation
        // keeps its value across recompositions.
        val shakeOffset = remember { Animatable(0f) }
        // Restarts whenever displayState changes, which cancels any shake already running. Only
        // the four failure states start a new shake.
        LaunchedEffect(props.displayState) {
            when (props.displayState) {
                Props.LoggedIn.DisplayState.Empty,
                is Props.LoggedIn.DisplayState.ApiError,
                Props.LoggedIn.DisplayState.HttpError,
                Props.LoggedIn.DisplayState.Unknown,
                -> {
                    // A shake cancelled midway can leave the offset at something like 14.4.
                    // Snapping to 0 with the zero-length spec makes every shake start from rest.
                    shakeOffset.animateTo(0f, ShakeAnimationKickoffSpec)
                    runShake(shakeOffset)
                }

                Props.LoggedIn.DisplayState.Normal,
                Props.LoggedIn.DisplayState.Submitting,
                is Props.LoggedIn.DisplayState.Success,
                -> Unit
            }
        }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(
                    horizontal = 20.dp,
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Promo icon
            val iconRes = when (props.displayState) {
                is Props.LoggedIn.DisplayState.Success -> R.drawable.ic_promo_green
                Props.LoggedIn.DisplayState.Empty,
                is Props.LoggedIn.DisplayState.ApiError,
                Props.LoggedIn.DisplayState.HttpError,
                Props.LoggedIn.DisplayState.Unknown,
                -> R.drawable.ui_svg_promocode_error

                Props.LoggedIn.DisplayState.Normal,
                Props.LoggedIn.DisplayState.Submitting,
                -> R.drawable.ui_svg_promocode
            }
            // Cross-fades over 120 ms when the drawable changes. The offset lambda reads
            // shakeOffset during placement, so the shake moves the image without recomposing it.
            // toInt truncates, so 14.4 becomes 14 px.
            AnimatedContent(
                targetState = iconRes,
                transitionSpec = {
                    fadeIn(tween(120)).togetherWith(fadeOut(tween(120)))
                },
                label = "promoCodeIcon"
            ) { icon ->
                Image(
                    painter = painterResource(icon),
                    contentDescription = null,
                    modifier = Modifier
                        .size(ICON_SIZE)
                        .offset { IntOffset(shakeOffset.value.toInt(), 0) },
                )
            }
            DesignSystemSpacer(Spacing.Vertical.Medium)

            // Only Success gets its own title, which includes the applied code. Every other state
            // shows the default text.
            val titleText = title(props.displayState)
            DesignSystemText(
                text = titleText,
                style = DesignSystemTypography.Style.Heading3,
                color = DesignSystemTypography.Color.Primary,
                textAlign = TextAlign.Center,
            )

            DesignSystemSpacer(Spacing.Vertical.Medium)
            // In this mode the entry row is replaced by a secondary button, and tapping it calls
            // the presentation's onAddAnotherClicked.
            if (props.showAddAnother) {
                DesignSystemTextButton(
                    text = stringResource(R.string.promo_code_add_another),
                    style = DesignSystemButtonStyle.Secondary,
                    modifier = Modifier.fillMaxWidth(),
                    onClick = props.onAddAnotherClicked,
                )
            } else {
                EntryRow(props = props)
            }
        }
    }

    /**
     * Shows the code text field, an animated error line and the apply button. User edits go to
     * props.onCodeChanged, and both IME Done and the button call props.onApplyClicked.
     */
    @Composable
    fun EntryRow(props: Props.LoggedIn) {
        val codeInput = props.codeInput
        val focusManager = LocalFocusManager.current
        val displayState = props.displayState
        val errorText = errorMessage(displayState)
        val isError = errorText != null
        // Keeps the last non-null error. While AnimatedVisibility fades out, errorText is already
        // null, and this fallback keeps the old message on screen instead of an empty line.
        val lastErrorText = remember { mutableStateOf("") }
        if (errorText != null) lastErrorText.value = errorText
        // The field value is held locally so cursor and selection survive each keystroke. It
        // starts with the cursor at the end: for "ABC", the selection is TextRange(3).
        val textFieldState = remember {
            mutableStateOf(TextFieldValue(text = codeInput, selection = TextRange(codeInput.length)))
        }
        // Runs when props.codeInput changes. If the presentation's code differs from the field,
        // for example after the presentation clears it, the text is replaced and the cursor moves
        // to the end. When the new code only echoes the user's typing, the field is left alone so
        // the selection is kept.
        LaunchedEffect(codeInput) {
            if (codeInput != textFieldState.value.text) {
                textFieldState.value = TextFieldValue(text = codeInput, selection = TextRange(codeInput.length))
            }
        }
        DesignSystemTextField(
            value = textFieldState.value,
            onValueChange = { newValue ->
                val uppercaseNewValue = newValue.copy(text = newValue.text.uppercase())
                textFieldState.value = uppercaseNewValue
                props.onCodeChanged(uppercaseNewValue.text)
            },
            modifier = Modifier.fillMaxWidth(),
            label = stringResource(R.string.promo_code_hint),
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Characters,
                imeAction = ImeAction.Done,
            ),
            keyboardActions = KeyboardActions(onDone = {
                focusManager.clearFocus()
                props.onApplyClicked()
            }),
            isError = isError,
            configuration = DesignSystemControlConfiguration.rememberControlConfiguration(
                isEnabled = true,
                isLoading = props.showProgress,
            ),
        )
        // Visibility follows errorMessage, so the line is shown only for Empty, ApiError,
        // HttpError and Unknown.
        AnimatedVisibility(visible = errorText != null) {
            DesignSystemText(
                text = errorText ?: lastErrorText.value,
                style = DesignSystemTypography.Style.Text2,
                color = DesignSystemTypography.Color.Critical,
                textAlign = TextAlign.Start,
            )
        }
        DesignSystemSpacer(Spacing.Vertical.Medium)
        // Whether the button is enabled comes from props.applyEnabled, and it shows loading
        // together with the field.
        DesignSystemTextButton(
            text = stringResource(R.string.sg_apply),
            style = DesignSystemButtonStyle.Primary,
            modifier = Modifier.fillMaxWidth(),
            controlConfiguration = DesignSystemControlConfiguration.rememberControlConfiguration(
                isEnabled = props.applyEnabled,
                isLoading = props.showProgress,
            ),
            onClick = {
                focusManager.clearFocus()
                props.onApplyClicked()
            },
        )
    }

    /**
     * Every state except Success maps to the default title. Success formats its promoCode into the
     * success string.
     */
    @Composable
    private fun title(displayState: Props.LoggedIn.DisplayState): String =
        when (displayState) {
            Props.LoggedIn.DisplayState.Normal,
            Props.LoggedIn.DisplayState.Submitting,
            Props.LoggedIn.DisplayState.Empty,
            is Props.LoggedIn.DisplayState.ApiError,
            Props.LoggedIn.DisplayState.HttpError,
            Props.LoggedIn.DisplayState.Unknown,
            -> stringResource(R.string.promo_code_default_text)

            is Props.LoggedIn.DisplayState.Success ->
                stringResource(R.string.promo_code_success_text_no_code, displayState.promoCode)
        }

    /**
     * Returns null for the three non-error states, which hides the error line and clears isError
     * on the field.
     */
    @Composable
    private fun errorMessage(displayState: Props.LoggedIn.DisplayState): String? =
        when (displayState) {
            Props.LoggedIn.DisplayState.Normal,
            Props.LoggedIn.DisplayState.Submitting,
            is Props.LoggedIn.DisplayState.Success,
            -> null

            Props.LoggedIn.DisplayState.Empty -> {
                stringResource(R.string.promo_code_empty_text)
            }

            is Props.LoggedIn.DisplayState.ApiError -> {
                // Uses the server's message unless it is blank, so an empty or all-whitespace
                // message falls back to the generic error text.
                displayState.message.ifBlank { stringResource(R.string.promo_code_error_text) }
            }

            // HttpError and Unknown both show the short network-issue text.
            Props.LoggedIn.DisplayState.HttpError,
            Props.LoggedIn.DisplayState.Unknown,
            -> {
                stringResource(R.string.sg_error_network_issue_short)
            }
        }

    // Moves the icon left and right with a shrinking amplitude, ending at rest.
    suspend fun runShake(shakeOffset: Animatable<Float, AnimationVector1D>) {
        // With 24 px, the targets are 24, −24, 14.4, −14.4 and 0. Each step is animated in turn
        // with the 60 ms step spec, ending at rest.
        val amplitude = 24f
        listOf(amplitude, -amplitude, amplitude * 0.6f, -amplitude * 0.6f, 0f).forEach { target ->
            shakeOffset.animateTo(target, ShakeAnimationStepSpec)
        }
    }
}
