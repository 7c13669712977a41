/*
 * Builds the two-factor verification screen in Jetpack Compose. Screen turns the navigation
 * callbacks into provided effects, gets the presentation runtime from a view model scoped to this
 * screen, and starts binding once in a LaunchedEffect. It then hands a shared props holder to the
 * scaffold content. Content draws whatever Props it is given, crossfading when the props class
 * changes and turning news into toasts; Form lays out code entry from VerificationFormProps.
 * SavedState is the Parcelable type the runtime helper is parameterised with, produced from the
 * model by the saveState lambda.
 */
package com.galrotro.twofactor.view.verification

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSavedStateRegistryOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.galrotro.android.R
import com.galrotro.android.compose.extensions.drawableImageBitmap
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.animation.Crossfade
import com.galrotro.android.design.compose.component.composite.DesignSystemToast
import com.galrotro.android.design.compose.component.composite.rememberDesignSystemToastState
import com.galrotro.android.design.compose.component.control.button.DesignSystemButtonSize
import com.galrotro.android.design.compose.component.control.button.DesignSystemButtonStyle
import com.galrotro.android.design.compose.component.control.button.DesignSystemTextButton
import com.galrotro.android.design.compose.component.control.state.DesignSystemControlConfiguration
import com.galrotro.android.design.compose.component.modifier.paddingLayoutMargins
import com.galrotro.android.design.compose.component.scaffold.DesignSystemScaffold
import com.galrotro.android.design.compose.component.scaffold.SystemBarsStyle
import com.galrotro.android.design.compose.component.text.buildDesignSystemAnnotatedText
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.contract.navigation.destination.TwoFactorVerificationNavDestination
import com.galrotro.di.common.LifecycleAndViewModelStoreOwner
import com.galrotro.di.common.scopingViewModel
import com.galrotro.domain.common.model.twofactor.verification.VerificationMethod
import com.galrotro.domain.view.extensions.createGalroTroRestrictedApiFailureDomainFormatter
import com.galrotro.news.view.LaunchedNewsObserver
import com.galrotro.android.compose.view.core.PresentationDependencies
import com.galrotro.oolong.android.OolongRuntimeHelper
import com.galrotro.oolong.core.effects.ProvidedEffectsHelper
import com.galrotro.oolong.compose.LocalFeatureScopeProvisioning
import com.galrotro.oolong.compose.LocalLifecycleIsRemoving
import com.galrotro.oolong.compose.LocalViewModelStoreOwner
import com.galrotro.oolong.compose.PresentationProvidedEffectsDependencies
import com.galrotro.oolong.compose.PresentationRuntimeDependencies
import com.galrotro.oolong.core.effects.uiEffect
import com.galrotro.presentation.props.AsyncProps
import com.galrotro.presentation.props.ClickableControlProps
import com.galrotro.presentation.props.ClickableControlProps.Companion.onClickOrNull
import com.galrotro.twofactor.presentation.verification.Message
import com.galrotro.twofactor.presentation.verification.Model
import com.galrotro.twofactor.presentation.verification.Props
import com.galrotro.twofactor.presentation.verification.TwoFactorVerificationNews
import com.galrotro.twofactor.presentation.verification.TwoFactorVerificationPresentation
import com.galrotro.twofactor.presentation.verification.TwoFactorVerificationProvidedEffects
import com.galrotro.validation.presentation.props.ValidatedInputProps
import com.galrotro.validation.view.CompactValidatedBoundInputField
import com.galrotro.validation.view.formatter.InputViolationFormatter
import com.galrotro.domain.common.validation.InputViolation

/**
 * Holds the screen's composables, callback types, parcelable saved state and the props classes
 * that Form and VerificationButton consume.
 */
@Suppress("TooManyFunctions")
object TwoFactorVerificationComposables {
    /**
     * Run by the onVerificationSuccess provided effect; a fun interface, so callers can pass a
     * lambda.
     */
    fun interface OnSuccessfulVerification {
        fun invoke()
    }

    /**
     * Run by the goBack provided effect, and also passed straight to
     * TwoFactorVerificationScreenContent.
     */
    fun interface OnGoBack {
        fun invoke()
    }

    /**
     * Receives the same email address given to startAuthFlow, which may be null.
     */
    fun interface OnUnauthorized {
        fun invoke(emailAddress: String?)
    }

    /**
     * Call order matters: the runtime dependencies and effects helper are resolved during
     * composition and fail fast with error if missing, then binding starts in a LaunchedEffect,
     * and the scaffold reads propsState.
     */
    @Composable
    fun Screen(
        method: TwoFactorVerificationNavDestination.PreferredVerificationMethod,
        onSuccessfulVerification: OnSuccessfulVerification,
        onGoBack: OnGoBack,
        onUnauthorized: OnUnauthorized,
    ) {
        // Each effect wraps exactly one navigation callback in a uiEffect<Message> block, so the
        // callback runs inside that block rather than when this object is built.
        val providedEffects = object : TwoFactorVerificationProvidedEffects {
            override fun goBack() = uiEffect<Message> { onGoBack.invoke() }

            override fun startAuthFlow(emailAddress: String?) = uiEffect<Message> { onUnauthorized.invoke(emailAddress) }

            override fun onVerificationSuccess() = uiEffect<Message> { onSuccessfulVerification.invoke() }
        }

        // Rebuilt only when method changes; otherwise the first model is reused across
        // recompositions.
        val initialModel = remember(method) { initializeModel(method) }
        // Passed to bindPresentation so the runtime can turn a Model into the SavedState form
        // defined below.
        val saveState = { model: Model -> model.toSavedState() }
        // rememberSaveable keeps the same id across recreation, so scopingViewModel below looks up
        // the same scoped view model instead of a fresh one.
        val presentationKey = rememberSaveable { ScreenPresentationId() }

        // The providers and host are captured here because the lookup below runs inside a lambda
        // that cannot read composition locals.
        val featureScopeProvisioning = LocalFeatureScopeProvisioning.current
        val featureComponentProviders = featureScopeProvisioning.featureComponentProviders
        val featureHost = featureScopeProvisioning.featureHost

        // Without a ViewModelStoreOwner the screen cannot keep its component, so composition stops
        // with an error.
        val viewModelStoreOwner = LocalViewModelStoreOwner.current
            ?: error("No ViewModelStoreOwner is associated with the underlying View")
        val lifecycleOwner = LocalLifecycleOwner.current
        // Remembered so the same combined owner wraps the lifecycle and store for the life of this
        // composable.
        val scopingViewModelStoreOwner = remember {
            LifecycleAndViewModelStoreOwner(lifecycleOwner, viewModelStoreOwner)
        }

        // The feature component is kept in a view model scoped to this screen's saved key.
        val runtimeDependencies = remember {
            // The factory lambda builds the component through FeatureComponentLookup; its
            // dependencies must be PresentationRuntimeDependencies for an OolongRuntimeHelper over
            // Message, Model, Props and SavedState, otherwise the screen fails with error.
            scopingViewModelStoreOwner.scopingViewModel(presentationKey) {
                FeatureComponentLookup(
                    featureComponentProviders = featureComponentProviders,
                    featureHost = featureHost,
                ).invoke()
            }.component.dependencies as? PresentationRuntimeDependencies<OolongRuntimeHelper<Message, Model, Props, SavedState>>
                ?: error("The component doesn't provide a runtime helper.")
        }

        // Composition locals cannot be read inside the LaunchedEffect coroutine, so these three
        // are read here and passed in as plain values.
        val lifecycleOwner2 = LocalLifecycleOwner.current
        val savedStateRegistryOwner2 = LocalSavedStateRegistryOwner.current
        val isLifecycleRemoving2 = LocalLifecycleIsRemoving.current

        // Keyed on providedEffects, so it is recomputed whenever that object changes. The same
        // dependencies object must also implement PresentationProvidedEffectsDependencies; both
        // that cast and a null helper end in the same error.
        val providedEffectsHelper = remember(providedEffects) {
            val effectsDependencies = runtimeDependencies as? PresentationProvidedEffectsDependencies<TwoFactorVerificationProvidedEffects>
                ?: error(
                    "Missing a matching provider for ProvidedEffectsHelper<${TwoFactorVerificationProvidedEffects::class.qualifiedName}>. " +
                        "Place this in one of your feature module's @ContributesTo(FeatureScope::class) annotated dagger modules.",
                )
            // The helper is typed with star projections on PresentationDependencies, so it is cast
            // back to the concrete effects type here.
            @Suppress("UNCHECKED_CAST")
            ((effectsDependencies as PresentationDependencies<*, *>).providedEffectsHelper
                ?: error(
                    "Missing a matching provider for ProvidedEffectsHelper<${TwoFactorVerificationProvidedEffects::class.qualifiedName}>. " +
                        "Place this in one of your feature module's @ContributesTo(FeatureScope::class) annotated dagger modules.",
                )) as ProvidedEffectsHelper<TwoFactorVerificationProvidedEffects>
        }

        // Shared holder given to bindPresentation and read by the screen content; it holds null
        // until a Props value is assigned.
        val propsState = remember { mutableStateOf<Props?>(null) }

        // qualifiedName is null for local and anonymous classes, so the fixed string keeps the key
        // non-null in that case.
        val customRuntimeHelperKey =
            TwoFactorVerificationPresentation::class.qualifiedName ?: "RuntimeHelperSavedStateBundle"

        // Read during composition and handed to bindPresentation with the other captured values.
        val isPreview = LocalFeatureScopeProvisioning.current.isPreview
        // Keyed on Unit, so binding starts once each time Screen enters composition and is not
        // restarted on recomposition; the values passed are those of that first composition.
        LaunchedEffect(Unit) {
            bindPresentation(
                isPreview,
                runtimeDependencies,
                savedStateRegistryOwner2,
                saveState,
                initialModel,
                customRuntimeHelperKey,
                lifecycleOwner2,
                isLifecycleRemoving2,
                providedEffects,
                propsState,
                providedEffectsHelper,
            )
        }

        // The scaffold uses light system-bar styling for this screen.
        DesignSystemScaffold(
            systemBarsStyle = SystemBarsStyle.LIGHT,
        ) {
            // TwoFactorVerificationScreenContent returns a composable function, which is invoked
            // at once with no arguments.
            TwoFactorVerificationScreenContent(onGoBack, propsState)()
        }
    }

    /**
     * Fields are written in a fixed order, and Creator must read them back in exactly that order.
     */
    data class SavedState(
        val verificationMethod: Model.VerificationMethod,
        val verificationCodeInput: String,
        val verificationCodePristine: Boolean,
        val verificationCodeSent: VerificationMethod?,
    ) : Parcelable {
        /**
         * Order: the method as a parcelable, the input string, pristine as 1 or 0, then a presence
         * flag and, if present, the enum name.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(verificationMethod, flags)
            parcel.writeString(verificationCodeInput)
            parcel.writeInt(if (verificationCodePristine) 1 else 0)

            // Copied to a local val so the null check smart-casts it.
            val code = verificationCodeSent
            // A null method writes only 0; a non-null method writes 1 followed by its name, two
            // values in all.
            if (code == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeString(code.name)
            }
        }

        /**
         * No flags are reported, so the parcel is treated as carrying no file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Reads mirror writeToParcel. The !! calls throw if the method or input string is missing,
         * and valueOf throws IllegalArgumentException for an unknown name.
         */
        class Creator : Parcelable.Creator<SavedState> {
            /**
             * This readParcelable overload is deprecated on newer API levels, hence the
             * suppression.
             */
            @Suppress("DEPRECATION")
            override fun createFromParcel(parcel: Parcel): SavedState = SavedState(
                parcel.readParcelable(SavedState::class.java.classLoader)!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else VerificationMethod.valueOf(parcel.readString()!!),
            )

            /**
             * Returns an array of nulls of the requested size, as the Parcelable.Creator contract
             * requires.
             */
            override fun newArray(size: Int): Array<SavedState?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> = Creator()
        }
    }

    /**
     * Stateless apart from the toast and formatter; everything shown comes from props and news.
     */
    @Composable
    fun Content(
        props: Props,
        modifier: Modifier = Modifier,
    ) {
        // systemBarsPadding applies to the whole box, so both the content and the bottom toast
        // stay clear of the system bars.
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = modifier
                .fillMaxSize()
                .background(
                    color = DesignSystemTheme.colors.backgroundPrimary,
                    shape = RectangleShape,
                )
                .systemBarsPadding(),
        ) {
            // Shared between the news handler, which sets it, and DesignSystemToast, which shows
            // it.
            val toastState = rememberDesignSystemToastState()

            val context = LocalContext.current
            // Remembered per context. It gets a network-error and a default message resource as
            // fallbacks, and is shared by the screen content and the news toasts.
            val errorMessageFormatter =
                remember(context) {
                    context.createGalroTroRestrictedApiFailureDomainFormatter(
                        networkErrorMessage = R.string.sg_error_network_issue_short,
                        defaultErrorMessage = R.string.sg_error_unknown,
                    )
                }

            // Read during composition so the news handler lambda gets plain resources.
            val resources = LocalContext.current.resources
            // contentKey is the props class, so the crossfade runs only when props switch to
            // another class; updates within the same class recompose in place without a
            // transition.
            Crossfade(
                targetState = props,
                label = "two-factor verification primary transition",
                modifier = Modifier.fillMaxSize(),
                contentKey = { it::class },
                content = { VerificationScreenContent(modifier = Modifier, errorMessageFormatter)(it) },
            )

            // Each TwoFactorVerificationNews item goes to a NewsToastHandler built with the shared
            // formatter, resources and toast state.
            LaunchedNewsObserver<TwoFactorVerificationNews> { news ->
                NewsToastHandler(
                    errorFormatter = errorMessageFormatter,
                    resources = resources,
                    toastState = toastState,
                )(news)
            }

            // Drawn last in the Box, so it sits above the content, aligned to the bottom centre
            // inside the layout margins.
            DesignSystemToast(
                state = toastState.value,
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .paddingLayoutMargins(),
            )
        }
    }

    /**
     * Layout order is header image, headline, animated explanation, code field with error text,
     * confirm button, optional swap button, then the resend link.
     */
    @Composable
    fun Form(
        formProps: VerificationFormProps,
        resolveValidationError: (ClickableControlProps.Failed<*>) -> String,
    ) {
        val confirmButtonSpec = formProps.confirmButtonSpec

        Column(
            modifier = Modifier
                .padding(horizontal = 20.dp),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top,
        ) {
            // contentDescription is null, so accessibility services treat the image as decorative.
            Image(
                bitmap = drawableImageBitmap(R.drawable.two_factor_verification_header_image),
                contentDescription = null,
                modifier = Modifier
                    .size(width = 256.dp, height = 256.dp)
                    .align(Alignment.CenterHorizontally),
            )

            DesignSystemText(
                text = stringResource(R.string.two_factor_verification_headline),
                textAlign = TextAlign.Center,
                style = DesignSystemTypography.Style.Heading3,
                modifier = Modifier
                    .padding(bottom = 8.dp)
                    .align(Alignment.CenterHorizontally),
            )

            val codeSentExplanationMarkdown = formProps.codeSentExplanationMarkdown
            val controlProps = confirmButtonSpec.controlProps

            // Triple compares by value, so the transition runs when any of the explanation texts
            // or the async sent state changes.
            AnimatedContent(
                targetState = Triple(
                    first = codeSentExplanationMarkdown,
                    second = formProps.codeSendFailedExplanationMarkdown,
                    third = formProps.asyncCodeSent,
                ),
                label = "verification method transition",
                content = { VerificationFormContent(resolveValidationError = resolveValidationError)(this, it) },
            )

            // Null when the confirm control cannot be clicked; this drives both the IME action and
            // the keyboard done handler.
            val onClick = controlProps.onClickOrNull()

            Column(
                modifier = Modifier
                    .padding(vertical = DesignSystemTheme.dimensions.contentVerticalSpacingMedium),
                horizontalAlignment = Alignment.Start,
                verticalArrangement =
                Arrangement.spacedBy(DesignSystemTheme.dimensions.contentVerticalSpacingGrouped),
            ) {
                val verificationCodeLabel = stringResource(R.string.two_factor_verification_code_label)
                val verificationCodeInputProps = formProps.verificationCodeProps
                val formatter: InputViolationFormatter.Compact<InputViolation> = verificationCodeFormatter()
                // NumberPassword shows a numeric keypad, and autocorrect is off. The IME shows
                // Done only when the confirm control is clickable, and pressing it fires the same
                // click as the confirm button.
                CompactValidatedBoundInputField(
                    verificationCodeLabel,
                    verificationCodeInputProps,
                    formatter,
                    Modifier
                        .fillMaxWidth(1f),
                    KeyboardActions(onDone = { onClick?.invoke() }),
                    KeyboardOptions(
                        autoCorrectEnabled = false,
                        keyboardType = KeyboardType.NumberPassword,
                        imeAction = if (onClick != null) ImeAction.Done else ImeAction.Default,
                    ),
                )

                // Exhaustive over the four control states; only Failed yields a control whose
                // error is shown.
                val failedControl = when (controlProps) {
                    ClickableControlProps.Disabled,
                    ClickableControlProps.Activated,
                    is ClickableControlProps.Enabled,
                    -> null

                    is ClickableControlProps.Failed -> controlProps
                }

                // A null target renders nothing, so the error text animates in when the control
                // fails and out when it recovers.
                AnimatedContent(
                    targetState = failedControl?.let { resolveValidationError(it) },
                    label = "error helper text transition",
                    content = { errorText ->
                        if (errorText != null) {
                            DesignSystemText(
                                text = errorText,
                                style = DesignSystemTypography.Style.Text3,
                                color = DesignSystemTypography.Color.Critical,
                            )
                        }
                    },
                )
            }

            // The confirm button always shows, using the primary style.
            VerificationButton(
                spec = confirmButtonSpec,
                style = DesignSystemButtonStyle.Primary,
                modifier = Modifier.fillMaxWidth(1f),
            )

            // The swap button appears only when a spec is present.
            formProps.verificationSwapButtonSpec?.let { spec ->
                VerificationButton(
                    spec = spec,
                    style = DesignSystemButtonStyle.Secondary,
                    modifier = Modifier
                        .fillMaxWidth(1f)
                        .padding(
                            top = DesignSystemTheme.dimensions.contentVerticalSpacingStandard,
                        ),
                )
            }

            // The resend link text is appended by ResendCodeLinkSpan from the form props in Text3
            // style.
            DesignSystemText(
                text = buildDesignSystemAnnotatedText(
                    DesignSystemTypography.Style.Text3,
                ) { ResendCodeLinkSpan(formProps)(this) },
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(vertical = DesignSystemTheme.dimensions.contentVerticalSpacingMedium),
            )
        }
    }

    /**
     * Enabled exactly when onClickOrNull returns a handler. The click lambda asks again at click
     * time, so if the control has stopped being clickable the tap does nothing.
     */
    @Composable
    fun VerificationButton(
        spec: VerificationButtonSpec,
        style: DesignSystemButtonStyle,
        modifier: Modifier
    ) {
        val text = spec.label
        val buttonSize = DesignSystemButtonSize.Large
        val controlConfiguration = DesignSystemControlConfiguration.rememberControlConfiguration(
            isEnabled = spec.controlProps.onClickOrNull() != null,
        )
        DesignSystemTextButton(
            text = text,
            onClick = { spec.controlProps.onClickOrNull()?.invoke() },
            configuration = controlConfiguration,
            style = style,
            size = buttonSize,
            modifier = modifier,
        )
    }

    /**
     * Everything Form needs. asyncCodeSent and the two explanation texts drive the animated
     * explanation, and the swap button is optional.
     */
    data class VerificationFormProps(
        val asyncCodeSent: AsyncProps<*, *>,
        val verificationCodeProps: ValidatedInputProps<*>,
        val codeSentExplanationMarkdown: String,
        val codeSendFailedExplanationMarkdown: String,
        val verificationSwapButtonSpec: VerificationButtonSpec?,
        val confirmButtonSpec: VerificationButtonSpec,
        val resendCodeControl: ClickableControlProps<*>,
    )

    /**
     * Pairs a button label with the control props that decide whether it is enabled and what a
     * click does.
     */
    data class VerificationButtonSpec(
        val controlProps: ClickableControlProps<*>,
        val label: String,
    )
}
