/*
 * Shows a screen where the user either sees the account's existing phone number or enters and
 * submits a new one. Screen builds a feature component through scopingViewModel under a saveable
 * random key and takes a runtime helper from it. A one-shot effect then registers the helper as
 * observer, so each Props it emits is written into a state holder, and attaches a lifecycle
 * handler. Nothing is drawn until the first Props arrives; after that, Content picks a read-only
 * display or an editor. The editor reformats the typed text toward E.164 and passes it to
 * content.submit, showing any submit failure under the field.
 */
package com.galrotro.android.account.view.changephone

import android.os.Parcelable
import android.telephony.PhoneNumberUtils
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSavedStateRegistryOwner
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.galrotro.android.R
import com.galrotro.android.account.presentation.changephone.ChangePhonePresentation
import com.galrotro.android.account.presentation.changephone.Message
import com.galrotro.android.account.presentation.changephone.Model
import com.galrotro.android.account.presentation.changephone.Props
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.control.CountryOption
import com.galrotro.android.design.compose.component.control.DesignSystemCircularProgressIndicator
import com.galrotro.android.design.compose.component.control.DesignSystemPhoneInput
import com.galrotro.android.design.compose.component.control.PhoneCountryPickerBottomSheet
import com.galrotro.android.design.compose.component.control.button.DesignSystemTextButton
import com.galrotro.android.design.compose.component.control.state.DesignSystemControlConfiguration
import com.galrotro.android.design.compose.component.scaffold.DesignSystemScaffold
import com.galrotro.android.design.compose.component.scaffold.SystemBarsStyle
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.di.common.LifecycleAndViewModelStoreOwner
import com.galrotro.di.common.scopingViewModel
import com.galrotro.domain.view.extensions.createGalroTroRestrictedApiFailureDomainFormatter
import com.galrotro.kotlin.extensions.isNotNullOrEmpty
import com.galrotro.domain.common.failure.FailureDomain
import com.galrotro.domain.common.identifier.PhoneNumber
import com.galrotro.oolong.android.OolongRuntimeHelper
import com.galrotro.oolong.android.lifecycle.OolongLifecycleHandler
import com.galrotro.oolong.compose.LocalFeatureScopeProvisioning
import com.galrotro.oolong.compose.LocalLifecycleIsRemoving
import com.galrotro.oolong.compose.LocalViewModelStoreOwner
import com.galrotro.oolong.compose.PresentationRuntimeDependencies
import com.galrotro.presentation.Async
import java.util.UUID

/**
 * Holds the composables for the change-phone flow; only Screen wires in the runtime, and the
 * others draw from the Props passed to them.
 */
internal object ChangePhoneComposables {

    /**
     * Entry point that connects this UI to the ChangePhonePresentation runtime and calls onBack on
     * system back.
     */
    @Composable
    fun Screen(
        onBack: () -> Unit
    ) {
        // Initial-model factory that ignores any restored Parcelable and always starts with
        // authUser Loading and submitError Uninitialized; it is remembered so the same lambda
        // instance is handed to the runtime.
        val initModel = remember {
            { _: Parcelable? ->
                Model(
                    authUser = Async.Loading,
                    submitError = Async.Uninitialized,
                )
            }
        }
        // Returns null for every model, so this screen hands the runtime no Parcelable to save.
        val onSaveInstanceState = remember { { _: Model -> null as Parcelable? } }

        // rememberSaveable keeps the same key across activity recreation, so scopingViewModel is
        // asked for the same scoped component each time rather than under a fresh key.
        val viewModelKey = rememberSaveable { UUID.randomUUID().toString() }
        val provisioning = LocalFeatureScopeProvisioning.current
        val featureHost = provisioning.featureHost
        val featureComponentProviders = provisioning.featureComponentProviders
        // Fails immediately if the composition has no ViewModelStoreOwner, because the component
        // cannot be scoped without one.
        val viewModelStoreOwner = LocalViewModelStoreOwner.current
            ?: error("No ViewModelStoreOwner is associated with the underlying View")
        val lifecycleOwner = LocalLifecycleOwner.current
        // Pairs the lifecycle and store owners once, as the scope passed to scopingViewModel.
        val scopeOwner = remember { LifecycleAndViewModelStoreOwner(lifecycleOwner, viewModelStoreOwner) }
        @Suppress("UNCHECKED_CAST")
        val dependencies = remember {
            // The factory looks up a provider by the presentation's qualified class name; a
            // missing entry throws, and a found one is called with featureHost to build the
            // component.
            val component = scopingViewModel(scopeOwner, viewModelKey) {
                val contractName = ChangePhonePresentation::class.qualifiedName
                val provider = featureComponentProviders[contractName]
                    ?: error("Expected a feature component provider for $contractName, but one did not exist.")
                provider(featureHost)
            }.component
            // Only the outer PresentationRuntimeDependencies type is checked at runtime because of
            // erasure, hence the suppression; a component whose dependencies are of another type
            // throws here.
            component.dependencies as? PresentationRuntimeDependencies<OolongRuntimeHelper<Message, Model, Props, Parcelable>>
                ?: error("The component doesn't provide a runtime helper.")
        }

        val effectLifecycleOwner = LocalLifecycleOwner.current
        val savedStateRegistryOwner = LocalSavedStateRegistryOwner.current
        val lifecycleIsRemoving = LocalLifecycleIsRemoving.current
        val props = remember { mutableStateOf<Props?>(null) }
        // A named class always has a qualified name, so the literal fallback applies only when
        // qualifiedName is null.
        val savedStateKey = ChangePhonePresentation::class.qualifiedName ?: "RuntimeHelperSavedStateBundle"
        val isPreview = LocalFeatureScopeProvisioning.current.isPreview

        // Keyed on Unit, so the observer and the lifecycle handler are set up once for each time
        // Screen enters composition.
        LaunchedEffect(Unit) {
            // Previews have no runtime to observe
            if (isPreview) return@LaunchedEffect
            dependencies.runtimeHelper.configureViewAsObserver(
                savedStateRegistryOwner,
                onSaveInstanceState,
                initModel,
                { newProps: Props -> props.value = newProps },
                savedStateKey,
            )
            effectLifecycleOwner.lifecycle.addObserver(
                OolongLifecycleHandler(dependencies.runtimeHelper, lifecycleIsRemoving)
            )
        }

        // Returns before the scaffold is drawn, so the screen stays blank until the runtime
        // delivers its first Props.
        val currentProps = props.value ?: return

        DesignSystemScaffold(systemBarsStyle = SystemBarsStyle.LIGHT) {
            // Routes system back presses to onBack while this scaffold is shown.
            BackHandler(onBack = onBack)

            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 16.dp)
            ) {
                // Any Props other than Content, including future variants, falls through to the
                // spinner.
                when (currentProps) {
                    is Props.Content -> Content(currentProps)
                    else -> Loading()
                }
            }
        }
    }

    @Composable
    internal fun Loading() {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            DesignSystemCircularProgressIndicator()
        }
    }

    @Composable
    internal fun Content(
        content: Props.Content
    ) {
        // remember has no key, so this flag is fixed by the first Content received here; later
        // Props with a different phoneNumber do not switch between the display and the editor.
        val hasPhoneNumber by remember { mutableStateOf(content.phoneNumber.isNotNullOrEmpty()) }
        var sheetShown by remember { mutableStateOf(false) }
        val numberFocusRequester = remember { FocusRequester() }
        // The country starts as CountryOption.US; choosing another stores it and moves focus back
        // to the number field.
        val countryOption = remember { mutableStateOf(CountryOption.US) }
        // The sheet opens when sheetShown is true and its dismiss callback resets the flag.
        PhoneCountryPickerBottomSheet(
            sheetShown,
            countryOption.value,
            { countryOption.value = it; numberFocusRequester.requestFocus() },
            { sheetShown = false },
        ) {
            // A non-empty existing number is only displayed, with no way to edit it from here.
            if (hasPhoneNumber) {
                ObfuscatedPhoneNumber(
                    phoneString = content.phoneNumber.orEmpty()
                )
            } else {
                EditPhoneNumber(
                    content = content,
                    countryOption = countryOption.value,
                    onCountryClick = {
                        sheetShown = true
                    },
                    requester = numberFocusRequester,
                )
            }
        }
    }

    @Composable
    internal fun EditPhoneNumber(
        content: Props.Content,
        countryOption: CountryOption,
        onCountryClick: () -> Unit,
        requester: FocusRequester,
        modifier: Modifier = Modifier,
    ) {
        // Turns FailureDomain values into text, using the two given string resources for network
        // and unknown failures.
        val errorFormatter = LocalContext.current.createGalroTroRestrictedApiFailureDomainFormatter(
            R.string.sg_error_network_issue_short,
            R.string.sg_error_unknown,
        )

        // Plain remember, so typed text is lost when the activity is recreated.
        var fieldValue by remember {
            mutableStateOf(TextFieldValue(""))
        }

        // Recomputed only when the text or the country name changes. For example, with region US
        // the text 2025550123 becomes +12025550123; when formatNumberToE164 returns null, as for
        // text it cannot parse, the raw text is used unchanged.
        val formattedInput = remember(fieldValue.annotatedString.text, countryOption.name) {
            PhoneNumberUtils.formatNumberToE164(
                fieldValue.annotatedString.text,
                countryOption.name,
            ) ?: fieldValue.annotatedString.text
        }

        // The button's control state depends only on whether the field holds any text, not on
        // whether it parsed.
        val controlConfiguration = DesignSystemControlConfiguration.rememberControlConfiguration(
            fieldValue.annotatedString.text.isNotNullOrEmpty()
        )

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = modifier
        ) {
            // The field is marked as an error whenever the last submit is an Async.Failure.
            DesignSystemPhoneInput(
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("change_phone_input_layout"),
                enabled = true,
                isError = content.submitError is Async.Failure,
                onValueChange = {
                    fieldValue = it
                },
                label = stringResource(id = R.string.sg_hint_phone_number),
                value = fieldValue,
                selectedCountry = countryOption,
                onCountryClick = onCountryClick,
                focusRequester = requester,
            )

            // Animates changes of submitError; only a Failure draws anything, so other states
            // leave the space empty.
            AnimatedContent(
                targetState = content.submitError,
                label = "change_phone_error_message",
            ) { error ->
                if (error is Async.Failure) {
                    // A failure that is not a FailureDomain, or that the formatter maps to null,
                    // shows as empty text.
                    DesignSystemText(
                        text = (error.failure as? FailureDomain<*>)?.let(errorFormatter).orEmpty(),
                        color = DesignSystemTypography.Color.Critical,
                        style = DesignSystemTypography.Style.Caption,
                    )
                }
            }

            // Submits the formatted value from the latest composition, which may be the raw text
            // if formatting failed.
            DesignSystemTextButton(
                text = stringResource(id = R.string.sg_save),
                controlConfiguration = controlConfiguration,
                onClick = { content.submit(PhoneNumber(formattedInput)) },
                modifier = Modifier
                    .padding(top = DesignSystemTheme.dimensions.contentVerticalSpacingStandard)
                    .align(Alignment.End)
            )
        }
    }

    /**
     * Read-only display of the label and phoneString exactly as given, with no masking applied
     * here.
     */
    @Composable
    internal fun ObfuscatedPhoneNumber(
        modifier: Modifier = Modifier,
        phoneString: String
    ) {
        // Fills the width on the primary background, with 8dp between the label and the number.
        Column(
            modifier = modifier
                .fillMaxWidth()
                .background(
                    color = DesignSystemTheme.colors.backgroundPrimary,
                    shape = RectangleShape,
                ),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            DesignSystemText(
                text = stringResource(R.string.sg_hint_phone_number),
                style = DesignSystemTypography.Style.Text1Strong,
            )

            DesignSystemText(
                text = phoneString,
                style = DesignSystemTypography.Style.Text1,
            )
        }
    }
}
