/*
 * Builds the payout setup screen in Compose. Screen fetches a runtime helper from a
 * view-model-scoped component, has it push each new props value into a state holder, and attaches
 * a lifecycle handler; once the props are Initialized it draws Scaffold. Scaffold wraps a Material
 * scaffold in a modal bottom sheet used for address search. Inside it, PayoutInputScreenRouting
 * shows one input section at a time and slides between them, in a direction set by whether the new
 * section comes before or after the old one in the navigator's list. The section helpers pass
 * props and callbacks on to other composable objects, and the address sections open the shared
 * sheet through a coroutine scope; toInitialPayoutModel turns the navigation args into the model
 * the flow starts from.
 */
package com.galrotro.android.payout.view

import com.galrotro.android.design.compose.component.control.DesignSystemCircularProgressIndicator
import android.os.Parcelable
import com.galrotro.android.payout.presentation.AddressModel
import com.galrotro.android.payout.presentation.BankModel
import com.galrotro.android.payout.presentation.BusinessModel
import com.galrotro.android.payout.presentation.PayoutMessage
import com.galrotro.android.payout.presentation.PayoutModel
import com.galrotro.android.payout.presentation.PersonalModel
import com.galrotro.android.sdk.payout.Field
import com.galrotro.oolong.android.OolongRuntimeHelper
import com.galrotro.oolong.android.lifecycle.OolongLifecycleHandler
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.verticalScroll
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSavedStateRegistryOwner
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.savedstate.SavedStateRegistryOwner
import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.bottomsheet.DesignSystemModalBottomSheetLayout
import com.galrotro.android.design.compose.component.bottomsheet.rememberModalBottomSheetStateWithDismissalTracking
import com.galrotro.android.design.compose.component.control.button.DesignSystemButtonStyle
import com.galrotro.android.design.compose.component.control.button.DesignSystemTextButton
import com.galrotro.android.design.compose.component.scaffold.SystemBarsAppearance
import com.galrotro.android.design.compose.component.scaffold.SystemBarsStyle
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.design.compose.component.text.buildDesignSystemAnnotatedTextFromMarkdown
import com.galrotro.android.payout.presentation.PayoutNavigator
import com.galrotro.android.payout.presentation.PayoutPresentation
import com.galrotro.android.payout.presentation.props.PayoutInputSection
import com.galrotro.android.payout.presentation.props.PayoutProps
import com.galrotro.contract.navigation.destination.PayoutCountry
import com.galrotro.contract.navigation.destination.PayoutNavDestination
import com.galrotro.di.common.LifecycleAndViewModelStoreOwner
import com.galrotro.di.common.scopingViewModel
import com.galrotro.oolong.compose.LocalFeatureScopeProvisioning
import com.galrotro.oolong.compose.LocalLifecycleIsRemoving
import com.galrotro.oolong.compose.LocalViewModelStoreOwner
import com.galrotro.oolong.compose.PresentationRuntimeDependencies
import com.galrotro.oolong.compose.presentationPropsFactory
import com.galrotro.oolong.compose.presentationPropsKey

/**
 * Public members are the screen's entry point and building blocks used elsewhere; private members
 * are helpers called only from inside this object.
 */
public object PayoutComposables {

    /**
     * Title in the strong style, with an optional subtitle 8 dp below it; a null subtitle draws
     * nothing, while an empty string still draws an empty text.
     */
    @Composable
    public fun PayoutInputHeader(
        title: String,
        subtitle: String? = null,
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            DesignSystemText(
                text = title,
                style = DesignSystemTypography.Style.Text2Strong,
            )

            if (subtitle != null) {
                DesignSystemText(
                    text = subtitle,
                    style = DesignSystemTypography.Style.Text4,
                )
            }
        }
    }

    /**
     * Picks the visible section from props and animates each change between sections. It also
     * reports every section it displays back to the props callback.
     */
    @Suppress("LongMethod", "CyclomaticComplexMethod", "NestedBlockDepth")
    @Composable
    public fun PayoutInputScreenRouting(
        modifier: Modifier,
        state: ModalBottomSheetState,
        initialized: PayoutProps.Initialized,
    ) {
        val inputSection = initialized.currentInputSection
        // Each section gets its own scroll state, remembered here rather than inside the section,
        // so a section's scroll position survives while it is hidden and comes back when the user
        // returns to it.
        val entityTypeScrollState = rememberScrollState()
        val bankAccountScrollState = rememberScrollState()
        val businessInfoScrollState = rememberScrollState()
        val personalAddressScrollState = rememberScrollState()
        val personalInfoScrollState = rememberScrollState()
        // Tied to this composition; the address sections use it to show the bottom sheet from a
        // focus callback.
        val coroutineScope = rememberCoroutineScope()

        // Holds the section seen on the previous composition, so a change can be detected by
        // comparing it with the current one.
        val previousSection = remember { mutableStateOf(inputSection) }
        // Starts at 1, so the first animation enters from the right before any direction has been
        // computed.
        val directionMultiplier = remember { mutableIntStateOf(1) }

        // Compares positions in the navigator's section list. For sections [ENTITY_TYPE,
        // BANK_ACCOUNT, SUBMIT], going from index 0 to 1 is FORWARD and from 1 to 0 is BACK. A
        // section missing from the list gets index -1, so a missing new section counts as BACK.
        if (previousSection.value != inputSection) {
            val advanceNavDirection = if (initialized.navigator.sections.indexOf(previousSection.value)
                < initialized.navigator.sections.indexOf(inputSection)
            ) {
                PayoutNavigator.Direction.FORWARD
            } else {
                PayoutNavigator.Direction.BACK
            }

            // Storing the new section makes the comparison fire only once per change. The
            // multiplier is set before the transitions below read it.
            previousSection.value = inputSection
            directionMultiplier.intValue = advanceNavDirection.offsetMultiplier
        }

        // The offsets are lambdas that read the multiplier when the animation runs, so one pair of
        // transitions serves both directions. With 1, the new section enters from a full width to
        // the right and the old one leaves to the left; with -1, both sides flip.
        val slideInFromTheRight = slideInHorizontally(
            initialOffsetX = { it * directionMultiplier.intValue },
        )
        val slideOutToTheLeft = slideOutHorizontally(
            targetOffsetX = { -it * directionMultiplier.intValue },
        )

        // Keyed on the section, so it runs on first composition and again on each section change,
        // reporting the section now shown.
        LaunchedEffect(inputSection) {
            initialized.onInputSectionDisplayed(initialized.currentInputSection)
        }

        // The sections are stacked in one Box so the outgoing and incoming sections overlap while
        // they slide. Each visible flag tests a different enum value, so at most one is true at a
        // time.
        Box(
            modifier = Modifier.testTag("payout_content_container"),
            contentAlignment = Alignment.TopStart,
        ) {
            AnimatedVisibility(
                visible = inputSection == PayoutInputSection.ENTITY_TYPE,
                enter = slideInFromTheRight,
                exit = slideOutToTheLeft,
            ) {
                entityTypeContent(modifier, entityTypeScrollState, initialized)
            }
            AnimatedVisibility(
                visible = inputSection == PayoutInputSection.BANK_ACCOUNT,
                enter = slideInFromTheRight,
                exit = slideOutToTheLeft,
            ) {
                bankAccountContent(modifier, bankAccountScrollState, initialized)
            }
            AnimatedVisibility(
                visible = inputSection == PayoutInputSection.BUSINESS_INFORMATION,
                enter = slideInFromTheRight,
                exit = slideOutToTheLeft,
            ) {
                // Scope and sheet state are passed so that focusing the business address field can
                // open the shared address sheet.
                businessInformationContent(
                    modifier,
                    businessInfoScrollState,
                    initialized,
                    coroutineScope,
                    state,
                )
            }
            AnimatedVisibility(
                visible = inputSection == PayoutInputSection.PERSONAL_ADDRESS,
                enter = slideInFromTheRight,
                exit = slideOutToTheLeft,
            ) {
                personalAddressContent(modifier, personalAddressScrollState, initialized, coroutineScope, state)
            }
            AnimatedVisibility(
                visible = inputSection == PayoutInputSection.PERSONAL_INFORMATION,
                enter = slideInFromTheRight,
                exit = slideOutToTheLeft,
            ) {
                personalInformationContent(modifier, personalInfoScrollState, initialized)
            }
            AnimatedVisibility(
                visible = inputSection == PayoutInputSection.SUBMIT,
                enter = slideInFromTheRight,
                exit = slideOutToTheLeft,
            ) {
                // The submit section takes no modifier or scroll state, so it fills the Box
                // without the scaffold padding.
                submitContent()
            }
        }
    }

    @Composable
    public fun SslSecuredText() {
        DesignSystemText(
            text = stringResource(R.string.sg_ssl_disclosure),
            style = DesignSystemTypography.Style.Terms,
        )
    }

    @Composable
    public fun AddPayoutButton(
        modifier: Modifier,
        country: PayoutCountry,
        hasOutstandingRequirements: Boolean,
        onClick: () -> Unit,
        onUserTappedHyperlink: (url: String) -> Unit,
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(DesignSystemTheme.dimensions.contentVerticalSpacingStandard),
            horizontalAlignment = Alignment.Start,
        ) {
            // The when has no else, so it must cover every PayoutCountry value; adding a country
            // stops compilation here until it gets a link.
            val stripeLink = when (country) {
                PayoutCountry.USA -> "https://stripe.com/connect-account/legal"
                PayoutCountry.CANADA -> "https://stripe.com/en-ca/legal/connect-account"
            }

            // The link is the format argument of the disclaimer string, which is then read as
            // markdown. A tapped link reports its own url, or the country link when the run has
            // none.
            DesignSystemText(
                text = buildDesignSystemAnnotatedTextFromMarkdown(
                    markdownContent = stringResource(R.string.payout_stripe_disclaimer, stripeLink),
                    style = DesignSystemTypography.Style.Terms,
                    linkContent = { run ->
                        hyperlink(action = { onUserTappedHyperlink(run.url ?: stripeLink) }) { run.text }
                    },
                ),
                color = DesignSystemTypography.Color.Secondary,
            )
            // The test tag is set before the caller's modifier, and it is the same tag
            // ContinueButton uses, so tests find either button by one tag.
            DesignSystemTextButton(
                modifier = Modifier.testTag("payout_continue").then(modifier),
                onClick = onClick,
                text = stringResource(
                    if (hasOutstandingRequirements) {
                        R.string.payout_continue_to_last_step
                    } else {
                        R.string.payout_add_payout_method
                    },
                ),
                style = DesignSystemButtonStyle.Primary,
            )
        }
    }

    @Composable
    public fun ContinueButton(
        modifier: Modifier,
        onClick: () -> Unit,
    ) {
        DesignSystemTextButton(
            modifier = Modifier.testTag("payout_continue").then(modifier),
            text = stringResource(R.string.sg_continue),
            onClick = onClick,
            style = DesignSystemButtonStyle.Primary,
        )
    }

    @Composable
    public fun CountryDropDownMenuItem(
        onCountrySelected: (PayoutCountry) -> Unit,
        country: PayoutCountry,
        countryName: String,
    ) {
        // Keyed on both the callback and the country, so the item keeps the same onClick instance
        // across recompositions until one of them changes.
        val onClick = remember(onCountrySelected, country) {
            { onCountrySelected(country) }
        }

        DropdownMenuItem(
            onClick = onClick,
            modifier = Modifier.testTag("payout_country_dropdown_item"),
        ) {
            DesignSystemText(text = countryName, style = DesignSystemTypography.Style.Text2Strong)
        }
    }

    @Composable
    public fun Scaffold(initialized: PayoutProps.Initialized) {
        // Read from props on each composition; back handling is on only while the props allow it,
        // and a press is forwarded to onBackPress.
        var backButtonEnabled: Boolean = initialized.backButtonEnabled

        SystemBarsAppearance(SystemBarsStyle.LIGHT)
        BackHandler(enabled = backButtonEnabled) {
            initialized.onBackPress()
        }

        // Starts hidden and skips the half-expanded state, so the sheet goes straight between
        // hidden and fully open.
        val bottomSheetState = rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden,
            skipHalfExpanded = true,
        )
        // Nothing is done on a dismissal of the sheet.
        val bottomSheetStateWithDismissalTracking = rememberModalBottomSheetStateWithDismissalTracking(
            state = bottomSheetState,
            onDismissed = {},
        )

        // The same tracked state drives the sheet and, through scaffoldContent, the section
        // routing, so the address fields open this sheet.
        DesignSystemModalBottomSheetLayout(
            state = bottomSheetStateWithDismissalTracking,
            sheetContent = {
                sheetContent(initialized, bottomSheetStateWithDismissalTracking)
            },
            content = {
                scaffoldContent(backButtonEnabled, initialized, bottomSheetStateWithDismissalTracking)
            },
        )

        // Context and message are resolved during composition, because the effect body cannot call
        // composable readers such as stringResource.
        val context = LocalContext.current
        val errorMessage = stringResource(R.string.sg_error_network_issue)
        val showNetworkError = initialized.generalErrorProps.showGeneralError
        // Keyed on the flag, so it runs on first composition and whenever the flag flips,
        // including flips to false.
        LaunchedEffect(showNetworkError) {
            showGeneralError(initialized, context, errorMessage)
        }
    }

    // The general error is shown once as a toast, then reported back as shown.
    private fun showGeneralError(initialized: PayoutProps.Initialized, context: Context, errorMessage: String) {
        // Checked again because the effect also runs when the flag turns false; in that case no
        // toast is shown and nothing is reported.
        if (initialized.generalErrorProps.showGeneralError) {
            Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show()
            initialized.generalErrorProps.onGeneralErrorShown()
        }
    }

    // The address sheet edits the address of the section on screen: the personal address or the
    // business address. Other sections carry no address.
    @Composable
    private fun sheetContent(initialized: PayoutProps.Initialized, state: ModalBottomSheetState) {
        // Only the address1 text seeds the sheet's search field. For any other section the field
        // starts empty.
        val existingAddress: String = when (initialized.currentInputSection) {
            PayoutInputSection.PERSONAL_ADDRESS -> initialized.personalAddressProps.address1.input
            PayoutInputSection.BUSINESS_INFORMATION -> initialized.businessInformationProps.address1.input
            else -> ""
        }
        // Each query edit goes to onAddressSearchQueryUpdated, and the suggestions come back
        // through the next props.
        AddressBottomSheetComposables.AddressBottomSheetContent(
            address = existingAddress,
            onAddressChanged = initialized.onAddressSearchQueryUpdated,
            suggestions = initialized.addressAutocompleteSuggestions,
            bottomSheetState = state,
        )
    }

    // The top bar's back button clears the flag before handing the press on; the body routes the
    // input sections inside the scaffold's padding.
    @Composable
    private fun scaffoldContent(
        backButtonEnabled: Boolean,
        initialized: PayoutProps.Initialized,
        state: ModalBottomSheetState,
    ) {
        // The top bar takes a BooleanRef, a mutable box, instead of the Boolean. A new box seeded
        // from the current flag is made on every recomposition, so a change the top bar makes to
        // the box lasts only until the next recomposition.
        val ref = Ref.BooleanRef().apply { element = backButtonEnabled }
        // Written with its package so the call is not confused with this object's own Scaffold.
        androidx.compose.material.Scaffold(
            modifier = Modifier
                .fillMaxSize()
                .systemBarsPadding()
                .background(DesignSystemTheme.colors.backgroundPrimary),
            topBar = PayoutTopBarLambda(ref, initialized),
            content = { paddingValues ->
                PayoutInputScreenRouting(
                    modifier = Modifier.padding(paddingValues = paddingValues),
                    state = state,
                    initialized = initialized,
                )
            },
        )
    }

    // The last section has no inputs: the payout method is being sent, so progress is shown.
    @Composable
    private fun submitContent() {
        Box(modifier = Modifier.fillMaxSize()) {
            DesignSystemCircularProgressIndicator(modifier = Modifier.align(Alignment.Center).testTag("payout_loading_indicator"))
        }
    }

    @Composable
    private fun entityTypeContent(modifier: Modifier, state: ScrollState, initialized: PayoutProps.Initialized) {
        // The caller's modifier, which carries the scaffold padding, comes before verticalScroll,
        // so the padding sits outside the scrolled area.
        Column(modifier = modifier.verticalScroll(state)) {
            EntityTypeComposables.EntityTypeScreen(initialized.entityTypeProps)
        }
    }

    @Composable
    private fun bankAccountContent(modifier: Modifier, state: ScrollState, initialized: PayoutProps.Initialized) {
        Column(modifier = modifier.verticalScroll(state)) {
            // The bank screen receives the next-press and country-change callbacks straight from
            // props, besides its own props.
            BankInformationComposables.BankScreen(
                initialized.bankAccountProps,
                initialized.onNextPress,
                initialized.onChangeCountrySelection,
            )
        }
    }

    @Composable
    private fun personalInformationContent(modifier: Modifier, state: ScrollState, initialized: PayoutProps.Initialized) {
        Column(modifier = modifier.verticalScroll(state)) {
            // Date-of-birth selection and dismissal go straight to the props callbacks.
            PersonalInformationComposables.PersonalInformationInput(
                initialized.personalInformationProps,
                initialized.onDateOfBirthSelected,
                initialized.onDateOfBirthDismissed,
            )
        }
    }

    // Focusing the address field opens the address sheet; the callback is kept until the props,
    // scope or sheet change.
    @Composable
    private fun businessInformationContent(
        modifier: Modifier,
        state: ScrollState,
        initialized: PayoutProps.Initialized,
        scope: CoroutineScope,
        sheetState: ModalBottomSheetState,
    ) {
        Column(modifier = modifier.verticalScroll(state)) {
            // The trailing Unit makes the lambda return Unit rather than the Job that launch
            // produces, so its type is () -> Unit.
            val onAddressFieldFocused = remember(initialized, scope, sheetState) {
                { scope.launch { sheetState.show() }; Unit }
            }
            // Personal information props are passed together with the business props.
            BusinessInformationComposables.BusinessInformationForm(
                initialized.businessInformationProps,
                initialized.personalInformationProps,
                onAddressFieldFocused,
            )
        }
    }

    // As for the business address: focusing the address field opens the address sheet.
    @Composable
    private fun personalAddressContent(
        modifier: Modifier,
        state: ScrollState,
        initialized: PayoutProps.Initialized,
        scope: CoroutineScope,
        sheetState: ModalBottomSheetState,
    ) {
        Column(modifier = modifier.verticalScroll(state)) {
            // Same shape as the business callback: it launches sheetState.show() in the remembered
            // scope and returns Unit.
            val onFocus = remember(initialized, scope, sheetState) {
                { scope.launch { sheetState.show() }; Unit }
            }
            PersonalAddressComposables.PersonalAddressInput(
                address = initialized.personalAddressProps,
                onFocus = onFocus,
            )
        }
    }

    /**
     * Entry point for the payout destination. It connects the runtime to the composition and draws
     * nothing until the runtime has emitted Initialized props.
     */
    @Composable
    public fun Screen(
        args: PayoutNavDestination.Args,
    ) {
        // Every start builds the model from the args; nothing from the model is written to saved
        // state.
        val initModel = remember(args) {
            { _: Parcelable? -> args.toInitialPayoutModel() }
        }
        // Returns null for every model. Both lambdas are remembered, so the runtime receives the
        // same instances on recomposition.
        val onSaveInstanceState = remember {
            { _: PayoutModel -> null as Parcelable? }
        }

        // Kept with rememberSaveable, so after recreation the same key is used again to look up
        // the scoped view model below.
        val presentationPropsKey: String = rememberSaveable { presentationPropsKey() }

        val featureScopeProvisioning = LocalFeatureScopeProvisioning.current
        val featureHost = featureScopeProvisioning.featureHost
        val featureComponentProviders = featureScopeProvisioning.featureComponentProviders

        // Throws IllegalStateException with this message when the composition provides no store
        // owner.
        val owner = checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner is associated with the underlying View"
        }

        val lifecycleOwner = LocalLifecycleOwner.current

        // Remembered without keys, so later changes of the lifecycle owner or the store owner are
        // not picked up.
        @Suppress("ktlint:compose:remember-missing", "ktlint:compose:remember-saveable-missing")
        val lifecycleAndViewModelStoreOwner = remember {
            LifecycleAndViewModelStoreOwner(
                lifecycleOwner = lifecycleOwner,
                viewModelStoreOwner = owner,
            )
        }

        // This is built once per composition entry. error() throws if the component's
        // dependencies lack the runtime helper.
        @Suppress("UNCHECKED_CAST")
        val runtimeDependencies = remember {
            // The view model is looked up in the combined owner under presentationPropsKey, and
            // the factory builds the presentation's component from the feature providers and host.
            val payoutComponent = scopingViewModel(
                owner = lifecycleAndViewModelStoreOwner,
                key = presentationPropsKey,
                componentProvider = presentationPropsFactory<PayoutPresentation>(featureComponentProviders, featureHost),
            ).component

            // Because of type erasure, the as? check only tests the outer class at runtime; the
            // generic arguments are not checked, which is why the unchecked warning is suppressed.
            payoutComponent.dependencies as? PresentationRuntimeDependencies<OolongRuntimeHelper<PayoutMessage, PayoutModel, PayoutProps, Parcelable>>
                ?: error("The component doesn't provide a runtime helper.")
        }

        // Same local as lifecycleOwner above, read again here to register the lifecycle observer.
        val lifecycle = LocalLifecycleOwner.current
        val savedStateRegistryOwner: SavedStateRegistryOwner = LocalSavedStateRegistryOwner.current
        val lifecycleIsRemoving = LocalLifecycleIsRemoving.current

        // Stays null until the runtime emits its first props.
        val propsState = remember { mutableStateOf<PayoutProps?>(null) }

        // qualifiedName is null only for local or anonymous classes, so the fallback string is
        // used only in that case.
        val trayPropsKey = PayoutPresentation::class.qualifiedName ?: "RuntimeHelperSavedStateBundle"

        val isPreview = LocalFeatureScopeProvisioning.current.isPreview

        // Keyed on Unit, so this runs once while the screen stays in composition. Preview runs
        // stop here. The view observes the runtime before the lifecycle handler drives it.
        LaunchedEffect(Unit) {
            if (isPreview) return@LaunchedEffect
            // Each props value from the runtime replaces propsState, which triggers recomposition
            // of this screen.
            runtimeDependencies.runtimeHelper.configureViewAsObserver(
                savedStateRegistryOwner,
                onSaveInstanceState,
                initModel,
                { newProps: PayoutProps -> propsState.value = newProps },
                trayPropsKey,
            )
            // The handler also gets lifecycleIsRemoving, captured during composition.
            lifecycle.lifecycle.addObserver(
                OolongLifecycleHandler(runtimeDependencies.runtimeHelper, lifecycleIsRemoving)
            )
        }

        // A null value or any non-Initialized props draws nothing; only Initialized props reach
        // Scaffold.
        val currentProps = propsState.value as? PayoutProps.Initialized
        if (currentProps != null) {
            Scaffold(currentProps)
        }
    }
}

// The model the flow starts from: what the args already hold, on the first section of the flow
// they call for. The flow is picked as the presentation picks it on an entity type change.
private fun PayoutNavDestination.Args.toInitialPayoutModel(): PayoutModel {
    // Besides country and entity type, the navigator is told whether a payout method id exists and
    // what requirements are outstanding.
    val navigator = PayoutNavigator.get(
        country,
        entityType,
        existingPayoutMethodId != null,
        outstandingRequirements,
    )
    // Held in a local because it is nullable; every business field falls back to an empty Field,
    // and the business address country falls back to the args' country.
    val business = businessInformation
    // The flow starts on the navigator's first section, so first() throws if the section list is
    // empty. Every flag starts false, no field is marked for attention, back is enabled and the
    // prediction list is empty. The bank country and the personal address country both come from
    // the args' country, and the supported countries are mapped from their names through
    // fromCountryCode.
    return PayoutModel(
        currentInputSection = navigator.sections.first(),
        bankCountry = country,
        bankModel = when (country) {
            // The US bank model takes routing and account straight from the args.
            PayoutCountry.USA -> BankModel.UnitedStates(routing = bankRouting, account = bankAccount)
            // The args carry no transit or institution number, so both start empty.
            PayoutCountry.CANADA -> BankModel.Canada(transit = Field(), institution = Field(), account = bankAccount)
        },
        businessModel = BusinessModel(
            businessName = business?.name ?: Field(),
            taxId = business?.taxId ?: Field(),
            addressModel = AddressModel(
                address1 = business?.address1 ?: Field(),
                address2 = business?.address2 ?: Field(),
                locality = business?.locality ?: Field(),
                region = business?.region ?: Field(),
                postalCode = business?.postalCode ?: Field(),
                country = business?.country ?: country,
            ),
        ),
        personalModel = PersonalModel(
            firstName = firstName,
            lastName = lastName,
            email = email,
            dateOfBirth = dateOfBirth,
            taxId = taxId,
            showDatePickerDialog = false,
            hasAssertedNotUsTaxable = hasAssertedNotUsTaxable,
        ),
        addressModel = AddressModel(
            address1 = address1,
            address2 = address2,
            locality = locality,
            region = region,
            postalCode = postalCode,
            country = country,
        ),
        fieldRequiringUserAttention = null,
        bankSupportedCountries = bankSupportedCountries.map { PayoutCountry.fromCountryCode(it.name) }.toImmutableList(),
        entityType = entityType,
        existingPayoutMethodId = existingPayoutMethodId,
        showGeneralError = false,
        outstandingRequirements = outstandingRequirements,
        uiOrigin = uiOrigin,
        existingFundingType = fundingType,
        backButtonEnabled = true,
        addressAutocompletePredictions = persistentListOf(),
    )
}
