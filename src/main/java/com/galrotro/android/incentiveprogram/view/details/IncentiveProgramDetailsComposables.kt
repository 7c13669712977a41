package com.galrotro.android.incentiveprogram.view.details

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSavedStateRegistryOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.bottomsheet.DesignSystemModalBottomSheetLayout
import com.galrotro.android.design.compose.component.bottomsheet.rememberModalBottomSheetStateWithDismissalTracking
import com.galrotro.android.design.compose.component.composite.DesignSystemToast
import com.galrotro.android.design.compose.component.composite.rememberDesignSystemToastState
import com.galrotro.android.design.compose.component.control.button.DesignSystemButtonShape
import com.galrotro.android.design.compose.component.control.button.DesignSystemButtonSize
import com.galrotro.android.design.compose.component.control.button.DesignSystemButtonStyle
import com.galrotro.android.design.compose.component.control.button.DesignSystemNavButton
import com.galrotro.android.design.compose.component.control.button.DesignSystemNavButtonIcon
import com.galrotro.android.design.compose.component.control.button.DesignSystemTextButton
import com.galrotro.android.design.compose.component.control.state.DesignSystemControlConfiguration
import com.galrotro.android.design.compose.component.modifier.paddingLayoutMargins
import com.galrotro.android.design.compose.component.text.DesignSystemMarkdownSpan
import com.galrotro.android.design.compose.component.text.buildDesignSystemAnnotatedTextFromMarkdown
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.incentiveprogram.presentation.details.IncentiveProgramDetailsModel
import com.galrotro.android.incentiveprogram.presentation.details.IncentiveProgramDetailsPresentation
import com.galrotro.android.incentiveprogram.presentation.details.IncentiveProgramDetailsProps
import com.galrotro.android.incentiveprogram.presentation.details.IncentiveProgramDetailsScreenProps
import com.galrotro.android.incentiveprogram.view.IncentiveProgramCardComposables
import com.galrotro.android.incentiveprogram.view.IncentiveProgramEnrollErrorToastComposables
import com.galrotro.contract.navigation.destination.IncentiveProgramDetailsNavDestination
import com.galrotro.di.common.LifecycleAndViewModelStoreOwner
import com.galrotro.di.common.scopingViewModel
import com.galrotro.di.feature.FeatureComponent
import com.galrotro.oolong.android.lifecycle.OolongLifecycleHandler
import com.galrotro.oolong.compose.LocalFeatureScopeProvisioning
import com.galrotro.oolong.compose.LocalLifecycleIsRemoving
import com.galrotro.oolong.compose.LocalViewModelStoreOwner
import com.galrotro.oolong.compose.PresentationRuntimeDependencies
import com.galrotro.oolong.core.effects.ProvidedEffectsHelper
import java.util.UUID
import kotlinx.coroutines.launch

public object IncentiveProgramDetailsComposables {
    @Composable
    public fun IncentiveProgramDetailsScreen(
        origin: IncentiveProgramDetailsNavDestination.Origin,
    ) {
        // The saved-state argument is always null, so the model is rebuilt from origin on every
        // start and nothing from a previous instance is restored.
        val initModel: (Nothing?) -> IncentiveProgramDetailsModel = {
            IncentiveProgramDetailsModel(origin, null, false, null, false, false, null)
        }
        // Always returns null, so no model state is written to the saved-state bundle. This pairs
        // with initModel ignoring its argument.
        val onSaveInstanceState: (IncentiveProgramDetailsModel) -> Nothing? = { null }

        // Key of the scoping view model that holds the feature component
        val scopeKey = rememberSaveable { UUID.randomUUID().toString() }
        val provisioning = LocalFeatureScopeProvisioning.current
        val featureHost = provisioning.featureHost
        val featureComponentProviders = provisioning.featureComponentProviders
        // Fails fast: the scoping view model below cannot be created without a store owner.
        val viewModelStoreOwner = LocalViewModelStoreOwner.current
            ?: error("No ViewModelStoreOwner is associated with the underlying View")
        val lifecycleOwner = LocalLifecycleOwner.current
        // Remembered once, so it keeps the owners seen on first composition even if the
        // composition locals change later.
        val scopeOwner = remember { LifecycleAndViewModelStoreOwner(lifecycleOwner, viewModelStoreOwner) }
        val dependencies = remember {
            // Keyed by scopeKey, which rememberSaveable keeps across recreation, so the same key
            // is asked for again after a configuration change.
            val component = scopingViewModel(scopeOwner, scopeKey) {
                // Providers are looked up by the presentation's fully qualified class name. A
                // missing entry throws rather than rendering an empty screen.
                val providerKey = IncentiveProgramDetailsPresentation::class.qualifiedName
                val provider = featureComponentProviders[providerKey]
                    ?: error("Expected a feature component provider for $providerKey, but one did not exist.")
                provider(featureHost) as FeatureComponent<*>
            }.component as FeatureComponent<*>
            // The component must expose PresentationRuntimeDependencies; any other dependency type
            // is a setup error and throws.
            component.dependencies as? PresentationRuntimeDependencies
                ?: error("The component doesn't provide a runtime helper.")
        }
        val savedStateRegistryOwner = LocalSavedStateRegistryOwner.current
        val lifecycleIsRemoving = LocalLifecycleIsRemoving.current
        val providedEffectsHelper = remember<ProvidedEffectsHelper?> { null }
        val screenPropsState = remember { mutableStateOf<IncentiveProgramDetailsScreenProps?>(null) }
        // qualifiedName is null only for local or anonymous classes, and the constant fallback key
        // covers that case.
        val savedStateKey = IncentiveProgramDetailsPresentation::class.qualifiedName
            ?: "RuntimeHelperSavedStateBundle"
        val isPreview = LocalFeatureScopeProvisioning.current.isPreview

        // Hooks the runtime up to this screen once; previews never start it
        LaunchedEffect(Unit) {
            // In previews the runtime is never configured, so screenPropsState stays null and the
            // screen draws nothing.
            if (isPreview) return@LaunchedEffect
            val runtimeHelper = dependencies.runtimeHelper
            // The props callback is the only writer of screenPropsState; each new props value
            // triggers recomposition of the branch below.
            runtimeHelper.configureViewAsObserver(
                savedStateRegistryOwner,
                onSaveInstanceState,
                initModel,
                { props: IncentiveProgramDetailsScreenProps -> screenPropsState.value = props },
                savedStateKey,
            )
            // Hands lifecycle events to the runtime helper, with lifecycleIsRemoving telling it
            // whether the owner is being removed.
            lifecycleOwner.lifecycle.addObserver(
                OolongLifecycleHandler(dependencies.runtimeHelper, lifecycleIsRemoving)
            )
        }

        // Waiting and the initial null both render nothing until the first Ready props arrive.
        when (val screenProps = screenPropsState.value) {
            is IncentiveProgramDetailsScreenProps.Ready -> {
                DetailsSheet(
                    props = screenProps.props,
                )
            }
            IncentiveProgramDetailsScreenProps.Waiting, null -> Unit
        }
    }

    @Composable
    internal fun DetailsSheet(
        props: IncentiveProgramDetailsProps,
    ) {
        // User dismissal of the sheet is reported back through props.onDismissed.
        val sheetState = rememberModalBottomSheetStateWithDismissalTracking(
            onDismiss = {
                props.onDismissed()
            }
        )

        val scope = rememberCoroutineScope()

        val toastState = rememberDesignSystemToastState()

        // Re-runs only when isClosing changes. On first composition it is usually false, so the
        // sheet animates open. Setting it to true animates the sheet closed.
        LaunchedEffect(props.isClosing) {
            if (props.isClosing) {
                sheetState.hide()
            } else {
                sheetState.show()
            }
        }

        Box(
            contentAlignment = Alignment.TopStart,
        ) {
            DesignSystemModalBottomSheetLayout(
                sheetState = sheetState,
                sheetContent = {
                    DetailsContent(
                        props = props,
                        onClose = {
                            scope.launch {
                                // The close button only hides the sheet locally; it does not call
                                // any props callback directly.
                                sheetState.hide()
                            }
                        },
                        modifier = Modifier,
                    )
                },
            )

            // Shares toastState with the DesignSystemToast below, which is what actually draws the
            // enroll error.
            IncentiveProgramEnrollErrorToastComposables.IncentiveProgramEnrollErrorToast(
                props = props.enrollErrorToast,
                toastState = toastState.value,
            )

            // Bottom-aligned and padded above the navigation bar so the toast is not hidden behind
            // system UI.
            DesignSystemToast(
                state = toastState.value,
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .navigationBarsPadding()
                    .paddingLayoutMargins()
            )
        }
    }

    @Suppress("LongMethod")
    @Composable
    internal fun DetailsContent(
        props: IncentiveProgramDetailsProps,
        onClose: () -> Unit,
        modifier: Modifier,
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(DesignSystemTheme.dimensions.contentVerticalSpacingStandard),
            horizontalAlignment = Alignment.Start,
            modifier = modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 20.dp)
                .padding(
                    top = DesignSystemTheme.dimensions.contentVerticalSpacingStandard,
                    bottom = DesignSystemTheme.dimensions.contentVerticalSpacingStandard,
                )
        ) {
            Box(
                contentAlignment = Alignment.TopStart,
                modifier = Modifier.fillMaxWidth()
            ) {
                // Placed at CenterEnd inside a full-width Box, so the close button sits on the
                // trailing edge.
                DesignSystemNavButton(
                    type = DesignSystemNavButtonIcon.Close,
                    onClick = onClose,
                    modifier = Modifier.align(Alignment.CenterEnd),
                )
            }

            Column(
                verticalArrangement = Arrangement.spacedBy(DesignSystemTheme.dimensions.contentVerticalSpacingMedium),
                horizontalAlignment = Alignment.Start,
            ) {
                IncentiveProgramCardComposables.IncentiveProgramCard(
                    card = props.card,
                    modifier = Modifier.fillMaxWidth(),
                )

                HowToEarn(
                    title = props.title,
                    steps = props.steps,
                )
            }

            // The legal text is omitted entirely when null.
            props.legal?.let {
                Legal(it)
            }

            Column(
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // The call-to-action is omitted when null. It is shown but not clickable when
                // cta.isEnabled is false.
                props.cta?.let { cta ->
                    DesignSystemTextButton(
                        label = cta.label,
                        onClick = cta.onClick,
                        size = DesignSystemButtonSize.Large,
                        shape = DesignSystemButtonShape.Pill,
                        configuration = DesignSystemControlConfiguration.rememberControlConfiguration(
                            isEnabled = cta.isEnabled,
                        ),
                        modifier = Modifier.fillMaxWidth()
                    )
                }

                // The terms button is omitted when null.
                props.terms?.let { terms ->
                    DesignSystemTextButton(
                        label = terms.label,
                        onClick = terms.onClick,
                        style = DesignSystemButtonStyle.Borderless,
                        shape = DesignSystemButtonShape.Pill,
                        modifier = Modifier.fillMaxWidth()
                    )
                }

            }

        }
    }

    @Composable
    internal fun Legal(
        legal: IncentiveProgramDetailsProps.Legal,
    ) {
        DesignSystemText(
            text = buildDesignSystemAnnotatedTextFromMarkdown(
                markdown = legal.markdown,
                style = DesignSystemTypography.Style.Text5,
                onRequestContent = { hyperlink: DesignSystemMarkdownSpan.Hyperlink ->
                    { legal.onLinkClick(hyperlink.url) }
                },
            ),
        )
    }

    @Composable
    internal fun HowToEarn(
        title: String?,
        steps: List<IncentiveProgramDetailsProps.Step>,
    ) {
        // Skips the whole section when there is no title and no steps, so an empty Column adds no
        // extra spacing to the parent.
        if (title != null || steps.isNotEmpty()) {
            Column(
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.Start
            ) {
                if (title != null) {
                    DesignSystemText(
                        text = title,
                        style = DesignSystemTypography.Style.Heading4,
                    )
                }

                // Steps are drawn in list order.
                steps.forEach { step ->
                    Step(step)
                }
            }
        }
    }

    @Composable
    internal fun Step(
        step: IncentiveProgramDetailsProps.Step,
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Unknown maps to null, so that step is drawn without an icon and its text starts at
            // the row's leading edge.
            val icon = when (step.icon) {
                IncentiveProgramDetailsProps.StepIcon.Ticket -> R.drawable.ic_incentive_program_step_ticket
                IncentiveProgramDetailsProps.StepIcon.Calendar -> R.drawable.ic_incentive_program_step_calendar
                IncentiveProgramDetailsProps.StepIcon.Credit -> R.drawable.ic_incentive_program_step_credit
                IncentiveProgramDetailsProps.StepIcon.Unknown -> null
            }

            if (icon != null) {
                // contentDescription is null because the icon is decorative; the step title beside
                // it carries the meaning.
                Icon(
                    painter = painterResource(id = icon),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = DesignSystemTheme.colors.iconPrimary,
                )
            }

            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {

                DesignSystemText(
                    text = step.title,
                    style = DesignSystemTypography.Style.Text4Strong,
                )

                // The subtitle line is drawn only when a subtitle is present.
                step.subtitle?.let { subtitle ->
                    DesignSystemText(
                        text = subtitle,
                        style = DesignSystemTypography.Style.Text5,
                    )
                }

            }
        }
    }
}
