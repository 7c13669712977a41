/*
 * Renders the two-factor verification screen from Props supplied by an Oolong runtime, and defines
 * previews for it. Screen attaches the runtime, saves and restores state through SavedState,
 * routes navigation to callbacks and passes the current Props to Content. Content crossfades
 * between prop types and shows Form only for Props.Content. It also listens for
 * TwoFactorVerificationNews to report success or show a failure toast. Form lays out the code
 * field, error text and buttons, and VerificationButton turns each VerificationButtonSpec into an
 * enabled or disabled button. Content requires a NewsObserver for this feature through
 * LocalNewsObservers and throws when none is present.
 */
package com.galrotro.twofactor.view

import androidx.compose.runtime.Composable
import com.galrotro.android.design.compose.preview.SgPreview
import com.galrotro.news.view.preview.PreviewNewsObservers
import android.os.Parcelable
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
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
import com.galrotro.android.design.compose.component.modifier.paddingHorizontalMargins
import com.galrotro.android.design.compose.component.modifier.paddingLayoutMargins
import com.galrotro.android.design.compose.component.modifier.paddingVerticalContentMedium
import com.galrotro.android.design.compose.component.text.buildDesignSystemAnnotatedText
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.contract.navigation.destination.TwoFactorVerificationNavDestination
import com.galrotro.domain.common.constraint.NewsChannelId
import com.galrotro.domain.common.model.verification.VerificationMethod
import com.galrotro.news.view.NewsObserver
import com.galrotro.news.view.LocalNewsObservers
import com.galrotro.oolong.compose.attachToOolongRuntime
import com.galrotro.presentation.props.AsyncProps
import com.galrotro.presentation.props.ClickableControlProps
import com.galrotro.twofactor.presentation.Model
import com.galrotro.twofactor.presentation.Props
import com.galrotro.twofactor.presentation.TwoFactorVerificationEncodedInputViolation
import com.galrotro.twofactor.presentation.TwoFactorVerificationNews
import com.galrotro.validation.presentation.props.ValidatedInputProps
import com.galrotro.validation.view.CompactValidatedBoundInputField
import com.galrotro.validation.view.formatter.rememberCompactRequiredWholeNumberFixedSizeInputViolationFormatter
import com.galrotro.domain.view.extensions.createGalroTroRestrictedApiFailureDomainFormatter
import kotlinx.parcelize.Parcelize
import org.json.JSONObject

/**
 * Shared wrapper for the previews below, with PreviewNewsObservers running inside the SgPreview
 * setup and around the previewed content.
 */
@Composable
fun TwoFactorPreview(content: @Composable () -> Unit) {
    SgPreview {
        PreviewNewsObservers(content)
    }
}

@SgPreview
@Composable
private fun PreviewTwoFactorVerificationSMS() {
    TwoFactorPreview {
        // Loaded state with SMS as the channel, not submitting and status OK; the email preview
        // below differs only in verificationMethod.
        TwoFactorVerificationLoaded(
            state = TwoFactorVerificationState(
                verificationMethod = TwoFactorChannel.SMS,
                verificationAction = TwoFactorAction.SELL,
                verificationCooldown = 60000,
                phoneNumber = PhoneNumber("15555550100"),
                emailAddress = EmailAddress("user@mail.example"),
                isSubmitting = false,
                status = TwoFactorStatus.OK,
            ),
        )
    }
}

@SgPreview
@Composable
private fun PreviewTwoFactorVerificationEmail() {
    TwoFactorPreview {
        TwoFactorVerificationLoaded(
            state = TwoFactorVerificationState(
                verificationMethod = TwoFactorChannel.EMAIL,
                verificationAction = TwoFactorAction.SELL,
                verificationCooldown = 60000,
                phoneNumber = PhoneNumber("15555550100"),
                emailAddress = EmailAddress("user@mail.example"),
                isSubmitting = false,
                status = TwoFactorStatus.OK,
            ),
        )
    }
}

@SgPreview
@Composable
private fun PreviewTwoFactorVerificationLoading() {
    TwoFactorPreview {
        // Unlike the other previews, TwoFactorVerificationLoading is called without any
        // TwoFactorVerificationState.
        TwoFactorVerificationLoading()
    }
}

@SgPreview
@Composable
private fun PreviewTwoFactorVerificationSubmitting() {
    TwoFactorPreview {
        // Uses the same data as the email preview except that isSubmitting is true, to preview the
        // submitting state.
        TwoFactorVerificationLoaded(
            state = TwoFactorVerificationState(
                verificationMethod = TwoFactorChannel.EMAIL,
                verificationAction = TwoFactorAction.SELL,
                verificationCooldown = 60000,
                phoneNumber = PhoneNumber("15555550100"),
                emailAddress = EmailAddress("user@mail.example"),
                isSubmitting = true,
                status = TwoFactorStatus.OK,
            ),
        )
    }
}

/**
 * Composable entry point used for rendering the two-factor verification flow.
 */
public object TwoFactorVerificationComposables {

    /**
     * Callers supply the preferred method and four callbacks. Success is signalled through news
     * handled in Content, while back and unauthorized arrive as Model.Navigation from the runtime.
     */
    @Composable
    public fun Screen(
        preferredVerificationMethod: TwoFactorVerificationNavDestination.PreferredVerificationMethod,
        onSuccessfulVerification: () -> Unit,
        onGoBack: () -> Unit,
        onUnauthorized: (JSONObject?) -> Unit,
    ) {
        // The runtime gets three lambdas: one mapping Model to SavedState for saving, a factory
        // that builds the initial Model from the preferred method and any restored SavedState, and
        // a navigation handler. The factory is remembered per preferredVerificationMethod, so it
        // keeps the same instance across recompositions until that method changes. Until the
        // runtime yields a value, Props.Loading is shown with a back callback wrapped in remember,
        // so its identity changes only with onGoBack.
        val props = attachToOolongRuntime(
            { model: Model -> model.toSavedState() },
            remember(preferredVerificationMethod) {
                { savedState: SavedState? -> Model.initial(preferredVerificationMethod, savedState) }
            },
            { navigation: Model.Navigation ->
                when (navigation) {
                    is Model.Navigation.Unauthorized -> onUnauthorized(navigation.response)
                    Model.Navigation.Back -> onGoBack()
                }
            },
        ).value ?: Props.Loading(
            remember(onGoBack) { { onGoBack.invoke() } },
        )

        // onSuccessfulVerification is wrapped the same way, giving Content a lambda that stays
        // stable until the callback itself changes.
        Content(
            props = props,
            onSuccessfulVerification = remember(onSuccessfulVerification) { { onSuccessfulVerification.invoke() } },
        )
    }

    /**
     * The modifier parameter is applied to the Box inside the crossfade, not to the outer
     * full-screen Box, so it affects only the form area and not the toast.
     */
    @Composable
    public fun Content(
        props: Props,
        onSuccessfulVerification: () -> Unit,
        modifier: Modifier = Modifier,
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .systemBarsPadding(),
        ) {
            val toastState = rememberDesignSystemToastState()
            val context = LocalContext.current
            // Remembered per Context and built from the two resource ids; the same formatter
            // serves both the inline form error and the failure toast.
            val errorMessageFormatter = remember(context) {
                createGalroTroRestrictedApiFailureDomainFormatter(
                    context,
                    R.string.division_error_verification_rejected,
                    R.string.division_error_verification_unavailable,
                )
            }
            val resources = context.resources
            // The crossfade key is the Props subclass, so a transition plays only when the type
            // changes, for example from Loading to Content, while updates within Content recompose
            // in place. Any props other than Content leave the inner Box empty.
            Crossfade(
                props,
                "two-factor verification primary transition",
                Modifier.fillMaxSize(),
                { targetProps: Props -> targetProps::class },
            ) { targetProps ->
                Box(modifier = modifier) {
                    when (targetProps) {
                        is Props.Content -> Form(
                            props = targetProps.verificationFormProps,
                            formatFailure = { failed ->
                                errorMessageFormatter(failed.failure).resolve(context.resources)
                            },
                        )
                        else -> Unit
                    }
                }
            }

            // Success calls the wrapped completion callback. Failure formats news.failure with the
            // same formatter as the form and shows the result in the toast, resolved against the
            // resources read from context.
            val onNews: suspend (TwoFactorVerificationNews) -> Unit = { news ->
                when (news) {
                    is TwoFactorVerificationNews.VerificationSucceeded -> onSuccessfulVerification.invoke()
                    is TwoFactorVerificationNews.VerificationFailed -> toastState.value.show(
                        errorMessageFormatter(news.failure).resolve(resources),
                    )
                }
            }

            // The news observer for this feature has to be provided upstream via LocalNewsObservers
            val newsEventsMap = LocalNewsObservers.current
            // The channel key is the fully qualified class name; requireNotNull guards
            // qualifiedName, which Kotlin returns as null for local and anonymous classes.
            val newsEventKey = NewsChannelId(requireNotNull(TwoFactorVerificationNews::class.qualifiedName))
            // The observer map is untyped, so the entry is cast to the news type. A missing entry
            // makes requireNotNull throw IllegalArgumentException with the message below during
            // composition.
            @Suppress("UNCHECKED_CAST")
            val newsEventObserver = requireNotNull(
                newsEventsMap.observers[newsEventKey] as NewsObserver<TwoFactorVerificationNews>?,
            ) {
                "NewsObserver for ${TwoFactorVerificationNews::class.qualifiedName} has not been provided." +
                    " Until we decide on a solution for injected view dependencies," +
                    " this will need to be provided manually from the relevant dagger component" +
                    " in the feature's Fragment and provided via LocalNewsObservers"
            }
            val lifecycleOwner = LocalLifecycleOwner.current
            // Wrapping onNews lets the effect below, which is never restarted, always call the
            // lambda from the latest composition.
            val currentOnNews = rememberUpdatedState(onNews)
            // Keyed on Unit, this effect starts once while Content stays in composition. The
            // lifecycleOwner captured on that first run is passed to observe, and news is
            // delivered to the latest onNews.
            LaunchedEffect(Unit) {
                newsEventObserver.observe(lifecycleOwner) { news -> currentOnNews.value(news) }
            }

            // Drawn after the crossfade, so within the Box it sits above the form, anchored
            // bottom-centre inside the layout margins.
            DesignSystemToast(
                toastState.value,
                Modifier
                    .align(Alignment.BottomCenter)
                    .paddingLayoutMargins(),
            )
        }
    }

    /**
     * Stacks, from top to bottom, an illustration, a heading, the method description, the code
     * field with its error helper, the confirm button, an optional swap button and footer text
     * with a tappable link. Only the confirm spec's state drives the inline error and the
     * keyboard's done action.
     */
    @Composable
    private fun Form(
        props: VerificationFormProps,
        formatFailure: (ClickableControlProps.Failed) -> String,
    ) {
        Column(
            modifier = Modifier.paddingHorizontalMargins(),
        ) {
            // The illustration is decorative: contentDescription is null, so accessibility
            // services skip it.
            Image(
                bitmap = drawableImageBitmap(2131231607),
                contentDescription = null,
                modifier = Modifier
                    .size(
                        width = DesignSystemTheme.dimensions.mediumIllustrationWidth,
                        height = DesignSystemTheme.dimensions.mediumIllustrationHeight,
                    )
                    .align(Alignment.CenterHorizontally),
            )

            DesignSystemText(
                text = stringResource(id = R.string.autodivisions),
                modifier = Modifier
                    .padding(bottom = DesignSystemTheme.dimensions.contentVerticalSpacingSmall)
                    .align(Alignment.CenterHorizontally),
                style = DesignSystemTypography.Style.Heading3,
                textAlign = TextAlign.Center,
            )

            // The target is the pair of method text and asyncCodeSent, so the text animates when
            // either value changes, even though only the method string is shown and the second
            // value is ignored in the content lambda.
            AnimatedContent(
                targetState = props.verificationMethod to props.asyncCodeSent,
                label = "verification method transition",
            ) { (verificationMethod, _) ->
                DesignSystemText(
                    text = verificationMethod,
                    modifier = Modifier.fillMaxWidth(),
                    style = DesignSystemTypography.Style.Text3,
                    textAlign = TextAlign.Center,
                )
            }

            val confirmButtonSpec = props.confirmButtonSpec
            // onClickOrNull gives null when the confirm control cannot be clicked. That null both
            // turns off the IME done action below and makes the done handler a no-op.
            val onConfirm = ClickableControlProps.onClickOrNull(confirmButtonSpec.controlProps)

            Column(
                modifier = Modifier.paddingVerticalContentMedium(),
                verticalArrangement = Arrangement.spacedBy(DesignSystemTheme.dimensions.contentVerticalSpacingGrouped),
            ) {
                // The violation formatter gets a lookup from encoded violation strings to string
                // resources, matched against enum entry names. IncorrectVerificationCode maps to
                // its message, and any name matching no entry yields null.
                CompactValidatedBoundInputField(
                    label = stringResource(id = R.string.autodivisions_label_verification_code_field),
                    props = props.verificationCodeProps,
                    formatter = rememberCompactRequiredWholeNumberFixedSizeInputViolationFormatter({ encodedViolation: String ->
                        when (TwoFactorVerificationEncodedInputViolation.entries.firstOrNull { it.name == encodedViolation }) {
                            TwoFactorVerificationEncodedInputViolation.IncorrectVerificationCode ->
                                R.string.autodivisions_error_incorrect_verification_code
                            null -> null
                        }
                    }),
                    modifier = Modifier.fillMaxWidth(),
                    keyboardActions = KeyboardActions(
                        onDone = remember<KeyboardActionScope.() -> Unit>(onConfirm) { { onConfirm?.invoke() } },
                    ),
                    keyboardOptions = KeyboardOptions(
                        capitalization = KeyboardCapitalization.None,
                        keyboardType = KeyboardType.NumberPassword,
                        // Only offer "done" when confirming is currently possible
                        imeAction = if (onConfirm != null) {
                            ImeAction.Done
                        } else {
                            ImeAction.Default
                        },
                    ),
                )

                // Only a Failed confirm control produces an error; Disabled, Activated and Enabled
                // all resolve to no message.
                val resolvedError = when (val controlProps = confirmButtonSpec.controlProps) {
                    ClickableControlProps.Disabled,
                    ClickableControlProps.Activated,
                    is ClickableControlProps.Enabled,
                    -> null
                    is ClickableControlProps.Failed -> controlProps
                }

                // The formatted string is the animation target, so switching between two different
                // failures also animates; a null target renders nothing.
                AnimatedContent(
                    targetState = resolvedError?.let(formatFailure),
                    label = "error helper text transition",
                ) { targetState ->
                    if (targetState != null) {
                        DesignSystemText(
                            text = targetState,
                            style = DesignSystemTypography.Style.Text3,
                            textAlign = TextAlign.Start,
                        )
                    }
                }
            }
            // The confirm button uses the same spec that decided the done action and the error
            // text above.
            VerificationButton(
                spec = props.confirmButtonSpec,
                style = DesignSystemButtonStyle.Primary,
                modifier = Modifier
                    .fillMaxWidth(),
            )
            // The swap button appears only when a spec is provided, styled as secondary and spaced
            // below the confirm button.
            props.verificationSwapButtonSpec?.let { buttonSpec ->
                VerificationButton(
                    spec = buttonSpec,
                    style = DesignSystemButtonStyle.Secondary,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = DesignSystemTheme.dimensions.contentVerticalSpacingStandard),
                )
            }

            DesignSystemText(
                text = buildDesignSystemAnnotatedText(
                    DesignSystemTypography.Style.Text3,
                ) {
                    append(stringResource(id = R.string.autodivisions_footer_area_text))
                    append(" ")
                    // Only the link segment gets a click handler. It resolves resendCodeControl
                    // when tapped and does nothing if that control is not clickable.
                    append(stringResource(id = R.string.autodivisions_footer_link_text_contact_us)) {
                        ClickableControlProps.onClickOrNull(props.resendCodeControl)?.invoke()
                    }
                },
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .paddingVerticalContentMedium(),
                textAlign = TextAlign.Center,
            )
        }
    }

    /**
     * Both the enabled state and the click come from onClickOrNull on spec.controlProps. A
     * non-null result enables the button, and the remembered onClick looks the handler up again
     * when tapped, doing nothing if it is null. The onClick lambda is recreated only when spec
     * changes, which for this data class means a change in controlProps or label.
     */
    @Composable
    public fun VerificationButton(
        spec: VerificationButtonSpec,
        style: DesignSystemButtonStyle,
        modifier: Modifier = Modifier,
    ) {
        val isEnabled = ClickableControlProps.onClickOrNull(spec.controlProps) != null
        DesignSystemTextButton(
            text = spec.label,
            modifier = modifier,
            size = DesignSystemButtonSize.Large,
            style = style,
            configuration = DesignSystemControlConfiguration.rememberControlConfiguration(isEnabled),
            onClick = remember(spec) {
                { ClickableControlProps.onClickOrNull(spec.controlProps)?.invoke() }
            },
        )
    }

    /**
     * Parcelable snapshot produced by Model.toSavedState and passed back into Model.initial on
     * restore. It holds the chosen method, the raw code input, the pristine flag and
     * verificationCodeSent, which may be null.
     */
    @Parcelize
    public data class SavedState(
        val verificationMethod: Model.VerificationMethod,
        val verificationCodeInput: String,
        val verificationCodePristine: Boolean,
        val verificationCodeSent: VerificationMethod?,
    ) : Parcelable

    /**
     * Pairs a button's clickable state with its label; data-class equality covers both, and that
     * equality keys the remembered onClick in VerificationButton.
     */
    public data class VerificationButtonSpec(
        val controlProps: ClickableControlProps,
        val label: String,
    )

    /**
     * Holds everything Form reads. asyncCodeSent only keys the method-text animation,
     * verificationSwapButtonSpec is optional, and resendCodeControl backs the footer link.
     */
    public data class VerificationFormProps(
        val asyncCodeSent: AsyncProps<*, *>,
        val verificationCodeProps: ValidatedInputProps,
        val verificationMethod: String,
        val verificationSwapButtonSpec: VerificationButtonSpec?,
        val confirmButtonSpec: VerificationButtonSpec,
        val resendCodeControl: ClickableControlProps,
    )
}
