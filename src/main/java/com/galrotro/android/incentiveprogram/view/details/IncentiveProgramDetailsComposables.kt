/*
 * Shows an incentive program's details in a modal bottom sheet, driven by props that a
 * presentation runtime renders from a model. The screen entry point seeds that model from the
 * navigation origin and draws the sheet only once the props are Ready. The sheet shows or hides
 * itself whenever props.isClosing changes, and it reports dismissal back through
 * props.onDismissed. One toast state is shared: the enroll-error toast writes to it and a
 * DesignSystemToast at the bottom draws it. The sheet body stacks a close button, the program
 * card, the how-to-earn steps, optional legal markdown, and optional call-to-action and terms
 * buttons.
 */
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
import androidx.compose.runtime.getValue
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
import com.galrotro.android.design.compose.component.text.buildDesignSystemAnnotatedTextFromMarkdown
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.incentiveprogram.core.model.IncentivePromotion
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
import com.galrotro.oolong.core.effects.ProvidedEffects
import com.galrotro.oolong.compose.presentationProps
import java.util.UUID
import kotlinx.coroutines.launch

/**
 * Stateless holder for the details composables; all state lives in the presentation props or in
 * Compose remember calls.
 */
public object IncentiveProgramDetailsComposables {
    @Composable
    public fun IncentiveProgramDetailsScreen(
        origin: IncentiveProgramDetailsNavDestination.Origin,
    ) {
        // The parameter type is Nothing?, so only null can be passed, and the lambda ignores it.
        // The model starts from origin, with null or false for each of the other six arguments.
        val initModel: (Nothing?) -> IncentiveProgramDetailsModel = {
            IncentiveProgramDetailsModel(origin, null, false, null, false, false, null)
        }

        // The runtime of the presentation's feature scope renders the props; null until the first render.
        val screenProps by presentationProps<IncentiveProgramDetailsPresentation, IncentiveProgramDetailsScreenProps, ProvidedEffects>(
            initModel,
            { it },
            null,
        )

        // The delegated property is copied into a local val because Kotlin cannot smart-cast a
        // delegated property; without the copy, the Ready branch could not read screenProps.props.
        when (val screenProps = screenProps) {
            is IncentiveProgramDetailsScreenProps.Ready -> {
                DetailsSheet(
                    props = screenProps.props,
                )
            }
            // Nothing is drawn while Waiting or before the first render (null), so no sheet
            // appears until the props are Ready.
            IncentiveProgramDetailsScreenProps.Waiting, null -> Unit
        }
    }

    @Composable
    internal fun DetailsSheet(
        props: IncentiveProgramDetailsProps,
    ) {
        // The dismissal callback forwards to props.onDismissed so the presentation hears about
        // sheet dismissal, which can happen without either hide path below.
        val sheetState = rememberModalBottomSheetStateWithDismissalTracking(
            onDismissed = {
                props.onDismissed()
            }
        )

        // hide() is a suspend function and onClick is not, so the close button needs a scope tied
        // to this composition in order to launch it.
        val scope = rememberCoroutineScope()

        // This single state object is handed to both toast composables below, so the error toast
        // writes into the same state that DesignSystemToast draws.
        val toastState = rememberDesignSystemToastState()

        // The effect is keyed on isClosing, so it restarts and cancels any running animation each
        // time the flag flips. On first composition with isClosing false, it animates the sheet
        // open.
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
                state = sheetState,
                sheetContent = {
                    DetailsContent(
                        props = props,
                        onClose = {
                            scope.launch {
                                // The close button hides the sheet directly instead of going
                                // through props.isClosing. Because the effect key does not change,
                                // the LaunchedEffect above does not run again here.
                                sheetState.hide()
                            }
                        },
                        modifier = Modifier,
                    )
                },
            )

            // Receives only the toast state's current value, not the holder, and draws no UI of
            // its own in this Box position. DesignSystemToast below renders whatever it puts
            // there.
            IncentiveProgramEnrollErrorToastComposables.IncentiveProgramEnrollErrorToast(
                props = props.enrollErrorToast,
                toastState = toastState.value,
            )

            // Declared after the sheet layout in the same Box, so it draws above the sheet. It
            // sits bottom-centre, clear of the navigation bar and inset by the layout margins.
            DesignSystemToast(
                state = toastState.value,
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .navigationBarsPadding()
                    .paddingLayoutMargins()
            )
        }
    }

    /**
     * Scrollable column in which each section is separated by the standard vertical spacing.
     * Padding is 20dp on each side plus the standard spacing at top and bottom, applied after
     * verticalScroll so it scrolls with the content.
     */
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
            // The Box fills the width so that CenterEnd can push the close button to the right
            // edge, even though the Box itself aligns TopStart.
            Box(
                contentAlignment = Alignment.TopStart,
                modifier = Modifier.fillMaxWidth()
            ) {
                DesignSystemNavButton(
                    icon = DesignSystemNavButtonIcon.Close,
                    onClick = onClose,
                    modifier = Modifier.align(Alignment.CenterEnd),
                )
            }

            // The card and the how-to-earn section use the tighter medium spacing, so they read as
            // one group inside the standard-spaced outer column.
            Column(
                verticalArrangement = Arrangement.spacedBy(DesignSystemTheme.dimensions.contentVerticalSpacingMedium),
                horizontalAlignment = Alignment.Start,
            ) {
                IncentiveProgramCardComposables.IncentiveProgramCard(
                    props = props.card,
                    modifier = Modifier.fillMaxWidth(),
                )

                HowToEarn(
                    title = props.title,
                    steps = props.steps,
                )
            }

            // The legal block appears only when props.legal is non-null, and no space is reserved
            // for it otherwise.
            props.legal?.let {
                Legal(it)
            }

            Column(
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // The primary button is large, pill-shaped and full-width. Its enabled state comes
                // from cta.isEnabled through a remembered control configuration.
                props.cta?.let { cta ->
                    DesignSystemTextButton(
                        text = cta.label,
                        onClick = cta.onClick,
                        size = DesignSystemButtonSize.Large,
                        shape = DesignSystemButtonShape.Pill,
                        configuration = DesignSystemControlConfiguration.rememberControlConfiguration(
                            isEnabled = cta.isEnabled,
                        ),
                        modifier = Modifier.fillMaxWidth()
                    )
                }

                // The terms button is borderless and passes no configuration, unlike the CTA
                // above.
                props.terms?.let { terms ->
                    DesignSystemTextButton(
                        text = terms.label,
                        onClick = terms.onClick,
                        style = DesignSystemButtonStyle.Borderless,
                        shape = DesignSystemButtonShape.Pill,
                        modifier = Modifier.fillMaxWidth()
                    )
                }

            }

        }
    }

    /**
     * Turns legal.markdown into annotated Text5 text. Each link run calls onLinkClick with the
     * run's URL, and a run whose URL is null does nothing when tapped.
     */
    @Composable
    internal fun Legal(
        legal: IncentiveProgramDetailsProps.Legal,
    ) {
        DesignSystemText(
            text = buildDesignSystemAnnotatedTextFromMarkdown(
                markdownContent = legal.markdown,
                style = DesignSystemTypography.Style.Text5,
                linkContent = { run ->
                    hyperlink(action = { run.url?.let(legal.onLinkClick) }) { run.text }
                },
            ),
        )
    }

    @Composable
    internal fun HowToEarn(
        title: String?,
        steps: List<IncentiveProgramDetailsProps.Step>,
    ) {
        // With no title and no steps, nothing is emitted. An empty Column would still be a child
        // of the parent spacedBy column and would add an extra gap of medium spacing below the
        // card.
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

                // Steps are drawn in list order, 12dp apart. An empty list leaves only the title.
                steps.forEach { step ->
                    Step(step)
                }
            }
        }
    }

    /**
     * One row holds an optional 24dp icon tinted with the primary icon colour, followed by a title
     * and an optional subtitle.
     */
    @Composable
    internal fun Step(
        step: IncentiveProgramDetailsProps.Step,
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Maps each step icon to a drawable. Unknown maps to null, so that step has no icon
            // and its text starts at the row's left edge.
            val icon = when (step.icon) {
                IncentivePromotion.StepIcon.Ticket -> R.drawable.ic_ticket_medium
                IncentivePromotion.StepIcon.Calendar -> R.drawable.ic_calendar
                IncentivePromotion.StepIcon.Credit -> R.drawable.ic_credit_card
                IncentivePromotion.StepIcon.Unknown -> null
            }

            if (icon != null) {
                Icon(
                    painter = painterResource(id = icon),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = DesignSystemTheme.colors.iconPrimary,
                )
            }

            // Title and subtitle stack with no spacing between them, top-aligned within the row's
            // vertical centring.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {

                DesignSystemText(
                    text = step.title,
                    style = DesignSystemTypography.Style.Text4Strong,
                )

                // The subtitle is drawn only when present, in the smaller Text5 style beneath the
                // strong Text4 title.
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
