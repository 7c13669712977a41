package com.galrotro.android.payout.view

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
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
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
import com.galrotro.di.feature.FeatureComponent
import com.galrotro.oolong.compose.LocalFeatureScopeProvisioning
import com.galrotro.oolong.compose.LocalLifecycleIsRemoving
import com.galrotro.oolong.compose.LocalViewModelStoreOwner
import com.galrotro.oolong.compose.PresentationRuntimeDependencies
import com.galrotro.oolong.compose.presentationPropsFactory
import com.galrotro.oolong.compose.presentationPropsKey
import com.galrotro.oolong.core.effects.ProvidedEffectsHelper
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.withContext

public object PayoutComposables {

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

            // Without a subtitle only the title is shown, with no empty text or spacing below it.
            if (subtitle != null) {
                DesignSystemText(
                    text = subtitle,
                    style = DesignSystemTypography.Style.Text4,
                )
            }
        }
    }

    @Suppress("LongMethod", "CyclomaticComplexMethod", "NestedBlockDepth")
    @Composable
    public fun PayoutInputScreenRouting(
        modifier: Modifier,
        state: ModalBottomSheetState,
        initialized: PayoutProps.Initialized,
    ) {
        val inputSection = initialized.currentInputSection
        // Each section has its own scroll state, so sliding back to a section restores where it
        // was scrolled.
        val entityTypeScrollState = rememberScrollState()
        val bankAccountScrollState = rememberScrollState()
        val businessInfoScrollState = rememberScrollState()
        val personalAddressScrollState = rememberScrollState()
        val personalInfoScrollState = rememberScrollState()
        val coroutineScope = rememberCoroutineScope()

        // The section from the previous composition is kept so a change can be detected here. It
        // is updated in the same pass, so each change sets the direction only once.
        val previousSection = remember { mutableStateOf(inputSection) }
        val directionMultiplier = remember { mutableIntStateOf(1) }

        if (previousSection.value != inputSection) {
            // Direction comes from the order of the sections in the navigator. indexOf gives -1
            // for a section not in the list, so a known section reached from an unknown one counts
            // as FORWARD.
            val advanceNavDirection = if (initialized.navigator.sections.indexOf(previousSection.value)
                < initialized.navigator.sections.indexOf(inputSection)
            ) {
                PayoutNavigator.Direction.FORWARD
            } else {
                PayoutNavigator.Direction.BACK
            }

            previousSection.value = inputSection
            directionMultiplier.intValue = advanceNavDirection.offsetMultiplier
        }

        // The offset lambdas read the multiplier when the animation runs, not when it is built, so
        // the value set above in this composition applies. With a multiplier of 1 and a width of
        // 1080, content enters from x = 1080 and exits to x = -1080.
        val slideInFromTheRight = slideInHorizontally(
            initialOffsetX = { it * directionMultiplier.intValue },
        )
        val slideOutToTheLeft = slideOutHorizontally(
            targetOffsetX = { -it * directionMultiplier.intValue },
        )

        // This is keyed on the section, so it restarts on every section change and the previous
        // run is cancelled.
        LaunchedEffect(inputSection) {
            initialized.observeInputSection()
        }

        Box(
            modifier = Modifier.testTag("payout_content_container"),
            contentAlignment = Alignment.TopStart,
        ) {
            // All sections share one Box, so the exiting and entering sections overlap while both
            // animate. At most one is visible once the transition settles.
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
        addingFirstMethod: Boolean,
        onClick: () -> Unit,
        onLinkClick: (url: String) -> Unit,
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(DesignSystemTheme.dimensions.contentVerticalSpacingStandard),
            horizontalAlignment = Alignment.Start,
        ) {
            // The when is exhaustive over PayoutCountry, so a new country needs its own disclaimer
            // link before this compiles.
            val stripeLink = when (country) {
                PayoutCountry.UNITED_STATES -> "https://stripe.com/connect-account/legal"
                PayoutCountry.CANADA -> "https://stripe.com/en-ca/legal/connect-account"
            }

            DesignSystemText(
                text = buildDesignSystemAnnotatedTextFromMarkdown(
                    text = stringResource(R.string.payout_stripe_disclaimer, stripeLink),
                    style = DesignSystemTypography.Style.Terms,
                    onLinkClick = {
                        onLinkClick(it)
                    },
                ),
                color = DesignSystemTypography.Color.Secondary,
            )
            DesignSystemTextButton(
                modifier = Modifier.testTag("payout_continue").then(modifier),
                onClick = onClick,
                text = stringResource(
                    if (addingFirstMethod) {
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
        // Remembering the lambda keeps the same onClick instance until the callback or country
        // changes.
        val onClick = remember(onCountrySelected, country) {
            { onCountrySelected(country) }
        }

        DropdownMenuItem(
            onClick = onClick,
            modifier = Modifier.testTag("payout_country_dropdown_item"),
        ) {
            DesignSystemText(text = countryName)
        }
    }

    @Composable
    public fun Scaffold(initialized: PayoutProps.Initialized) {
        var backButtonEnabled: Boolean = initialized.backButtonEnabled

        SystemBarsAppearance(SystemBarsStyle.LIGHT)
        // The system back press is intercepted only while the props allow it. Otherwise default
        // back handling applies.
        BackHandler(enabled = backButtonEnabled) {
            handleBack(initialized)
        }

        // With skipHalfExpanded the sheet moves only between hidden and fully expanded.
        val bottomSheetState = rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden,
            skipHalfExpanded = true,
        )
        // Every dismissal of the sheet pushes Unit to CancelBottomSheetLoop.
        val bottomSheetStateWithDismissalTracking = rememberModalBottomSheetStateWithDismissalTracking(
            state = bottomSheetState,
            onBottomSheetDismissed = { CancelBottomSheetLoop.onNext(Unit) },
        )

        DesignSystemModalBottomSheetLayout(
            sheetState = bottomSheetStateWithDismissalTracking,
            sheetContent = {
                sheetContent(initialized, bottomSheetStateWithDismissalTracking)
            },
            content = {
                scaffoldContent(backButtonEnabled, initialized, bottomSheetStateWithDismissalTracking)
            },
        )

        val context = LocalContext.current
        // stringResource is composable, so the message is resolved here and passed into the
        // effect.
        val errorMessage = stringResource(R.string.sg_error_network_issue)
        val showNetworkError = initialized.generalErrorProps.showGeneralError
        // Keyed on the flag, so the error handling reruns each time showGeneralError changes
        // value.
        LaunchedEffect(showNetworkError) {
            showGeneralError(initialized, context, errorMessage)
        }
    }

    @Composable
    public fun Screen(
        args: PayoutNavDestination.Args,
    ) {
        // Rebuilt only when args change, so the result callback always carries the current args.
        val onResult = remember(args) {
            { result: Any -> screenResult(args, result) }
        }
        val onCancel = remember {
            { reason: Any -> screenCancel(reason) }
        }

        // The key is saveable, so after recreation scopingViewModel looks up the same scoped
        // component instead of creating a new one.
        val presentationPropsKey: String = rememberSaveable { presentationPropsKey() }

        val featureScopeProvisioning = LocalFeatureScopeProvisioning.current
        val featureHost = featureScopeProvisioning.featureHost
        val featureComponentProviders = featureScopeProvisioning.featureComponentProviders

        // This throws IllegalStateException when no owner is provided in this composition.
        val owner = checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner is associated with the underlying View"
        }

        val lifecycleOwner = LocalLifecycleOwner.current

        @Suppress("ktlint:compose:remember-missing", "ktlint:compose:remember-saveable-missing")
        val lifecycleAndViewModelStoreOwner = remember {
            LifecycleAndViewModelStoreOwner(
                lifecycle = lifecycleOwner,
                viewModelStoreOwner = owner,
            )
        }

        // This is built once per composition entry. The cast throws ClassCastException if the
        // component is not a FeatureComponent, and error() throws if its dependencies lack the
        // runtime helper.
        val runtimeDependencies: PresentationRuntimeDependencies = remember {
            val payoutComponent = scopingViewModel(
                owner = lifecycleAndViewModelStoreOwner,
                key = presentationPropsKey,
                creationCallback = presentationPropsFactory<PayoutPresentation>(featureComponentProviders, featureHost),
            ).component

            (payoutComponent as FeatureComponent).dependencies.run {
                this as? PresentationRuntimeDependencies ?: error(
                    "The component doesn't provide a runtime helper.",
                )
            }
        }

        val lifecycle = LocalLifecycleOwner.current
        val savedStateRegistryOwner: SavedStateRegistryOwner = LocalSavedStateRegistryOwner.current
        val lifecycleIsRemoving = LocalLifecycleIsRemoving.current

        // Remembered as null, so every use below goes through its null fallback.
        val effectsHelper: ProvidedEffectsHelper<*>? = remember { null }

        val propsState = remember {
            mutableStateOf(runtimeDependencies.initialPayoutProps())
        }

        // qualifiedName is null for local and anonymous classes, and the fixed string is used as
        // the tag then.
        val trayPropsKey = PayoutPresentation::class.qualifiedName ?: "RuntimeHelperSavedStateBundle"

        val isPreview = LocalFeatureScopeProvisioning.current.isPreview

        // Keyed on Unit, so this runs once while the screen stays in composition.
        LaunchedEffect(Unit) {
            // With no helper, both flags fall back to true.
            val readyForOutput = effectsHelper?.readyForOutput ?: true
            val readyForInput = effectsHelper?.readyForInput ?: true

            val screenPropsFlow = presentationScopedObservableFunction(
                dependencies = runtimeDependencies,
                observableFunction = { props, onOutput, inputFlow ->
                    props.screen(onResult, onCancel, onOutput, inputFlow)
                },
            )

            // Preview runs only feed props to the state. They return before any lifecycle check or
            // saved-state handling.
            if (isPreview) {
                runtimeDependencies.previewEmitter(flow = screenPropsFlow) { output ->
                    propsState.value = output
                }
                return@LaunchedEffect
            }

            // No emitter is started once the lifecycle is being removed.
            if (lifecycleIsRemoving()) {
                return@LaunchedEffect
            }

            if (readyForInput && readyForOutput) {
                runtimeDependencies.startEmitter(
                    flow = screenPropsFlow,
                    owner = savedStateRegistryOwner,
                    onOutput = { output ->
                        propsState.value = output
                    },
                )
                return@LaunchedEffect
            }

            withContext(coroutineContextFactory()) {
                var inputFlow: MutableSharedFlow<PayoutProps>? = null

                if (readyForInput) {
                    // With replay 1 and DROP_OLDEST, tryEmit never fails and a late collector
                    // still gets the latest props. The flow is seeded with the current props
                    // before any restore.
                    inputFlow = MutableSharedFlow<PayoutProps>(
                        replay = 1,
                        onBufferOverflow = BufferOverflow.DROP_OLDEST,
                    ).also {
                        it.tryEmit(propsState.value)
                    }

                    // A restored state replaces both the rendered props and the value replayed to
                    // the input flow, so the two stay in step.
                    runtimeDependencies.restoreState(
                        owner = savedStateRegistryOwner,
                        tag = trayPropsKey,
                    ) { savedState ->
                        propsState.value = savedState
                        inputFlow?.tryEmit(savedState)
                    }
                }

                // The block runs each time the lifecycle reaches STARTED and is cancelled when it
                // drops below STARTED.
                lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    runtimeDependencies.trySaveState(
                        owner = savedStateRegistryOwner,
                        tag = trayPropsKey,
                        saveState = propsState::value,
                        traySubscriber = runtimeDependencies::traySubscriber,
                        lifecycle = lifecycle,
                        adapter = effectsHelper?.adapter,
                    )
                }

                if (readyForInput) {
                    runtimeDependencies.startEmitter(
                        flow = screenPropsFlow,
                        inputFlow = checkNotNull(inputFlow),
                        owner = savedStateRegistryOwner,
                        pendingRelay = effectsHelper?.relay,
                        onOutput = { output ->
                            propsState.value = output
                        },
                    )
                }
            }
        }

        // Until the props are Initialized, nothing is drawn.
        val currentProps = propsState.value as? PayoutProps.Initialized
        if (currentProps != null) {
            Scaffold(currentProps)
        }
    }
}
