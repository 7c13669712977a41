/*
 * Builds the guest screen for claiming party tickets. GuestClaimScreen scopes a feature component
 * to the current lifecycle and view-model store, and hands that component's runtime helper, the
 * initial model and the navigation effects to a binding. The binding fills a props holder, and
 * nothing is drawn until the first props arrive. ScreenContent then lays out the close bar, the
 * event details and a pinned claim footer. The footer's click and an acknowledgements bottom sheet
 * share one local flag, so a claim waits for the acknowledgements to be accepted whenever there
 * are any.
 */
package com.galrotro.parties.view.compose.claim

import android.os.Parcelable
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.rememberScrollState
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
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalSavedStateRegistryOwner
import com.galrotro.android.R
import com.galrotro.android.compose.view.core.PresentationDependencies
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.composite.DesignSystemToast
import com.galrotro.android.design.compose.component.composite.rememberDesignSystemToastState
import com.galrotro.android.design.compose.component.control.button.DesignSystemNavButton
import com.galrotro.android.design.compose.component.control.button.DesignSystemNavButtonIcon
import com.galrotro.android.design.compose.component.layout.DesignSystemSpacer
import com.galrotro.android.design.compose.component.layout.Spacing
import com.galrotro.android.design.compose.component.modifier.paddingLayoutMargins
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.domain.common.identifier.EventId
import com.galrotro.di.common.LifecycleAndViewModelStoreOwner
import com.galrotro.di.common.scopingViewModel
import com.galrotro.oolong.compose.LocalFeatureScopeProvisioning
import com.galrotro.oolong.compose.LocalLifecycleIsRemoving
import com.galrotro.oolong.compose.LocalViewModelStoreOwner
import com.galrotro.oolong.compose.PresentationProvidedEffectsDependencies
import com.galrotro.oolong.compose.PresentationRuntimeDependencies
import com.galrotro.oolong.android.OolongRuntimeHelper
import com.galrotro.oolong.core.effects.ProvidedEffects
import com.galrotro.oolong.core.effects.ProvidedEffectsHelper
import com.galrotro.domain.common.failure.FailureDomain
import com.galrotro.domain.common.failure.domain.GalroTroApiFailureDomain
import com.galrotro.domain.common.model.acknowledgements.Acknowledgement
import com.galrotro.parties.presentation.unclaimed.ClaimError
import com.galrotro.parties.presentation.unclaimed.FooterProps
import com.galrotro.parties.view.compose.formattedString
import com.galrotro.parties.presentation.unclaimed.PartiesGuestClaimMessage
import com.galrotro.parties.presentation.unclaimed.PartiesGuestClaimModel
import com.galrotro.parties.presentation.unclaimed.PartiesGuestClaimPresentation
import com.galrotro.parties.presentation.unclaimed.PartiesGuestClaimProps
import com.galrotro.parties.presentation.unclaimed.PartiesGuestClaimProvidedEffects
import com.galrotro.parties.presentation.unclaimed.PartyEventProps
import com.galrotro.parties.view.compose.PartiesEnvelopeComposables
import com.galrotro.presentation.Async
import com.galrotro.presentation.props.AsyncProps
import com.valentinilk.shimmer.shimmer

/**
 * Every member is a stateless composable except GuestClaimScreen, which alone does the runtime
 * wiring, and ScreenContent, which keeps the sheet-visibility flag.
 */
object PartiesGuestClaimComposables {

    /**
     * Emits three shimmering placeholder bars, each 24dp tall and 50%, 40% and 50% of the
     * available width. They have no container of their own, so they stack in the caller's Column,
     * as EventDetails supplies.
     */
    @Composable
    fun EventInfoLoading() {
        // The clip comes before the background, so the fill is cut to the rounded button shape
        // instead of drawing a square.
        Box(
            modifier = Modifier
                .shimmer()
                .fillMaxWidth(0.5f)
                .height(24.dp)
                .clip(shape = DesignSystemTheme.shapes.buttonLarge)
                .background(DesignSystemTheme.colors.iconTertiary),
        )
        Box(
            modifier = Modifier
                .shimmer()
                .fillMaxWidth(0.4f)
                .height(24.dp)
                .clip(shape = DesignSystemTheme.shapes.buttonLarge)
                .background(DesignSystemTheme.colors.iconTertiary),
        )
        Box(
            modifier = Modifier
                .shimmer()
                .fillMaxWidth(0.5f)
                .height(24.dp)
                .clip(shape = DesignSystemTheme.shapes.buttonLarge)
                .background(DesignSystemTheme.colors.iconTertiary),
        )
    }

    /**
     * The suppression covers `val props = props` in the envelope's when and the AnimatedContent
     * lambda parameter `props`, which both shadow the function parameter.
     */
    @Suppress("NAME_SHADOWING")
    @Composable
    fun EventDetails(
        modifier: Modifier,
        props: AsyncProps<PartyEventProps, *>,
    ) {
        // The caller supplies the weight and scrolling through modifier, and this Column only adds
        // the 20dp horizontal padding.
        Column(
            modifier = modifier.padding(horizontal = 20.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            DesignSystemText(
                text = stringResource(R.string.sg_parties_claim_your_ticket_title),
                style = DesignSystemTypography.Style.Heading2,
            )
            DesignSystemSpacer(Spacing.Vertical.Grouped)

            DesignSystemText(
                text = stringResource(R.string.sg_parties_claim_your_ticket_description),
                style = DesignSystemTypography.Style.Text2,
                color = DesignSystemTypography.Color.Tertiary,
                textAlign = TextAlign.Center,
            )
            // Turns the props into the envelope's Async. Success keeps only imageUrl, which is
            // null when data is null, and Failure drops its error for Unit. The envelope therefore
            // follows the load state on its own, apart from the animated info below.
            PartiesEnvelopeComposables.PartiesEnvelope(
                async = when (val props = props) {
                    is AsyncProps.Success -> Async.Success(props.data?.imageUrl)
                    is AsyncProps.Failure -> Async.Failure(Unit)
                    is AsyncProps.Loading -> Async.Loading
                },
                modifier = Modifier.padding(horizontal = 60.dp),
            )
            // A new props value cross-fades the old content out and the new in, for example
            // Loading to Success. The 72dp minimum keeps the slot's height when Failure shows
            // nothing, so the layout does not jump.
            AnimatedContent(
                targetState = props,
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = 72.dp),
                transitionSpec = { fadeIn() togetherWith fadeOut() },
                contentAlignment = Alignment.Center,
                label = "Event info",
            ) { props ->
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    // Failure leaves the area empty. A Success whose data is null passes three
                    // nulls, so EventInfo draws nothing either.
                    when (props) {
                        is AsyncProps.Success -> EventInfo(props.data?.eventTitle, props.data?.location, props.data?.schedule?.formattedString())
                        is AsyncProps.Loading -> EventInfoLoading()
                        is AsyncProps.Failure -> Unit
                    }
                }
            }
        }
    }

    /**
     * Shows each of the three lines only when it is non-null, so with all three null it emits
     * nothing. Only the title uses the strong style, and the other two lines are tertiary.
     */
    @Composable
    fun EventInfo(
        title: String?,
        location: String?,
        time: String?,
    ) {
        // A null title is skipped outright, so the location moves up into its place instead of
        // leaving a blank line.
        if (title != null) {
            DesignSystemText(
                text = title,
                style = DesignSystemTypography.Style.Text2Strong,
                textAlign = TextAlign.Center,
            )
        }
        if (location != null) {
            DesignSystemText(
                text = location,
                style = DesignSystemTypography.Style.Text2,
                color = DesignSystemTypography.Color.Tertiary,
                textAlign = TextAlign.Center,
            )
        }
        if (time != null) {
            DesignSystemText(
                text = time,
                style = DesignSystemTypography.Style.Text2,
                color = DesignSystemTypography.Color.Tertiary,
                textAlign = TextAlign.Center,
            )
        }
    }

    /**
     * Takes the navigation callbacks and the claim id, turns the callbacks into provided effects,
     * and draws once the runtime starts emitting props.
     */
    @Composable
    fun GuestClaimScreen(
        partiesClaimId: String,
        onClose: () -> Unit,
        onLoginClicked: () -> Unit,
        onSignUpClicked: () -> Unit,
        onEventTicketsClicked: (EventId) -> Unit,
    ) {
        // Rebuilt only when partiesClaimId changes, so the first model always carries the link of
        // the claim this screen was opened for. Nothing is saved.
        val initModel = remember(partiesClaimId) { GuestClaimScreenClaimModelMapper(partiesClaimId) }
        // Has no key, so one instance is kept for as long as this composable stays in composition.
        val onSaveInstanceState = remember { GuestClaimScreenNullModel() }
        // The effects object is built again whenever any of the four callbacks changes identity,
        // and providedEffectsHelper below is keyed on it.
        val providedEffects = remember(onClose, onLoginClicked, onSignUpClicked, onEventTicketsClicked) {
            GuestClaimEffects(
                onGoBack = onClose,
                onClickLogin = onLoginClicked,
                onClickSignUp = onSignUpClicked,
                navigateToEvent = onEventTicketsClicked,
            )
        }

        // Key under which the feature component is scoped, kept across process death
        val scopeKey = rememberSaveable { GuestClaimScreenRandomId()() }
        // Provisioning supplies the feature component providers, the feature host and the
        // isPreview flag that is read further down.
        val provisioning = LocalFeatureScopeProvisioning.current
        // Throws IllegalStateException with this message when no store owner is provided, so the
        // screen cannot run outside a host that supplies one.
        val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner is associated with the underlying View"
        }
        val lifecycleOwner = LocalLifecycleOwner.current
        // Remembered without keys, so the pair keeps the owners seen in the first composition.
        val scopeOwner = remember { LifecycleAndViewModelStoreOwner(lifecycleOwner, viewModelStoreOwner) }
        // The `as?` cast can only check the raw PresentationRuntimeDependencies type, because the
        // type arguments are erased at runtime. A component with other dependencies makes error()
        // throw IllegalStateException on the first composition.
        val runtimeDependencies = remember {
            scopingViewModel(
                scopeOwner,
                scopeKey,
                GuestClaimScreenComponentProvider(provisioning.featureComponentProviders, provisioning.featureHost),
            ).component.dependencies as? PresentationRuntimeDependencies<OolongRuntimeHelper<PartiesGuestClaimMessage, PartiesGuestClaimModel, PartiesGuestClaimProps, Parcelable>>
                ?: error("The component doesn't provide a runtime helper.")
        }
        val savedStateRegistryOwner = LocalSavedStateRegistryOwner.current
        val isLifecycleRemoving = LocalLifecycleIsRemoving.current
        // The runtime dependencies must also implement PresentationProvidedEffectsDependencies, or
        // error() throws. The cast to PresentationDependencies is not guarded, so a mismatch there
        // throws ClassCastException.
        val providedEffectsHelper = remember(providedEffects) {
            val effectsDependencies = runtimeDependencies as? PresentationProvidedEffectsDependencies<*>
                ?: error(
                    "Missing a matching provider for ProvidedEffectsHelper<${ProvidedEffects::class.qualifiedName}>. Place this in one of your feature module's @ContributesTo(FeatureScope::class) annotated dagger modules.",
                )
            (effectsDependencies as PresentationDependencies<*, *>).providedEffectsHelper as ProvidedEffectsHelper<PartiesGuestClaimProvidedEffects>
        }
        // Stays null until the binding's first emission, and until then the Box below has no
        // content.
        val partiesGuestClaimProps = remember { mutableStateOf<PartiesGuestClaimProps?>(null) }
        // qualifiedName is null only for local or anonymous classes. For this named class it
        // yields the fully qualified name, and the literal is the fallback.
        val savedStateBundleKey = PartiesGuestClaimPresentation::class.qualifiedName ?: "RuntimeHelperSavedStateBundle"
        val isPreview = provisioning.isPreview

        // Starts once when the screen enters composition. Each props emission is written to
        // partiesGuestClaimProps, which recomposes the Box below.
        LaunchedEffect(Unit) {
            guestClaimScreenBinding(
                isPreview = isPreview,
                dependencies = runtimeDependencies,
                savedStateRegistryOwner = savedStateRegistryOwner,
                onSaveInstanceState = onSaveInstanceState,
                initModel = initModel,
                savedStateKey = savedStateBundleKey,
                lifecycleOwner = lifecycleOwner,
                lifecycleIsRemoving = isLifecycleRemoving,
                providedEffects = providedEffects,
                props = partiesGuestClaimProps,
                providedEffectsHelper = providedEffectsHelper,
            )
        }

        // The Box stacks the toast over the screen content. The content sits at TopStart, and the
        // toast picks its own BottomCenter alignment.
        Box(
            modifier = Modifier,
            contentAlignment = Alignment.TopStart,
        ) {
            // Reading the state's value inside the Box lambda means each new props value
            // recomposes only this scope.
            val props = partiesGuestClaimProps.value
            if (props != null) {
                // Every callback comes from the current props, so the handlers always match the
                // props they were drawn with.
                ScreenContent(
                    props = props.partyEventProps,
                    footerProps = props.footerProps,
                    onAcknowledgementsShown = props.onAcknowledgementsShown,
                    onAcknowledgementsDismissed = props.onAcknowledgementsDismissed,
                    onAcknowledgementsAccepted = props.onAcknowledgementsAccepted,
                    onClaimTickets = props.onClaimTickets,
                    onDismiss = props.onDismiss,
                )

                // Placed after ScreenContent, the toast draws on top of it. The system-bar insets
                // keep it clear of the navigation bar at the bottom.
                ClaimErrorToast(
                    e = props.claimError,
                    onDismissed = props.onClaimErrorDismissed,
                    modifier = Modifier
                        .wrapContentHeight()
                        .windowInsetsPadding(WindowInsets.systemBars)
                        .paddingLayoutMargins()
                        .align(Alignment.BottomCenter),
                )
            }
        }
    }

    /**
     * Holds the showAcknowledgements flag shared by the footer click and the bottom sheet. The
     * sheet is composed outside the Column so it is not laid out as one of the Column's rows.
     */
    @Suppress("NAME_SHADOWING")
    @Composable
    internal fun ScreenContent(
        modifier: Modifier = Modifier,
        props: AsyncProps<PartyEventProps, *>,
        footerProps: AsyncProps<*, *>,
        onAcknowledgementsShown: () -> Unit,
        onAcknowledgementsDismissed: () -> Unit,
        onAcknowledgementsAccepted: (String) -> Unit,
        onClaimTickets: (acknowledgements: List<Acknowledgement>) -> Unit,
        onDismiss: () -> Unit,
    ) {
        // Set to true by a claim click that has acknowledgements, and back to false when the sheet
        // is dismissed or accepted. It uses plain remember, so it returns to false if this
        // composable leaves composition.
        var showAcknowledgements by remember { mutableStateOf(false) }

        Column(
            modifier = Modifier
                .background(DesignSystemTheme.colors.backgroundPrimary)
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The status-bar inset pads the close bar below the system status bar.
            NavBar(
                modifier = Modifier.windowInsetsPadding(WindowInsets.statusBars),
                onClose = onDismiss,
            )
            // weight(1f) gives the details all the height left between the nav bar and the footer,
            // and they scroll inside it.
            EventDetails(
                props = props,
                modifier = Modifier
                    .weight(1f)
                    .verticalScroll(rememberScrollState()),
            )
            // Acknowledgements have to be accepted before the tickets can be claimed
            val onClaimClick = remember(props, onAcknowledgementsShown, onClaimTickets) {
                {
                    // There are three cases. A loaded event with acknowledgements opens the sheet
                    // and reports it, without claiming. A loaded event with none claims at once.
                    // Loading, Failure, or Success with null data also claims at once with an
                    // empty list. Because the lambda is keyed on props, it always sees the latest
                    // data.
                    val data = (props as? AsyncProps.Success)?.data
                    if (data != null) {
                        if (data.acknowledgements.isNotEmpty()) {
                            // The flag is set before the shown callback, so the sheet appears on
                            // the same recomposition that the callback may trigger.
                            showAcknowledgements = true
                            onAcknowledgementsShown()
                        } else {
                            // Empty because no acknowledgements were shown that could have changed.
                            onClaimTickets(emptyList())
                        }
                    } else {
                        // The claim does not wait for event data: a tap while loading or after a
                        // failure still claims, with no acknowledgements.
                        onClaimTickets(emptyList())
                    }
                }
            }
            // The cast to the footer's concrete AsyncProps type is unchecked, since the generics
            // are erased. The footer receives the same onClaimClick whatever state the event props
            // are in.
            PartiesGuestClaimFooterComposables.GuestClaimPinnedFooter(
                modifier = Modifier
                    .windowInsetsPadding(WindowInsets.navigationBars),
                props = footerProps as AsyncProps<FooterProps, FailureDomain<GalroTroApiFailureDomain.Failure>>,
                onClick = onClaimClick,
            )
        }

        // if data is loaded, show acknowledgements if they exist
        val data = (props as? AsyncProps.Success)?.data
        // The sheet is composed only for loaded data with acknowledgements. After that, shouldShow
        // alone decides whether it is visible, so it stays in composition between openings.
        if (data != null) {
            if (data.acknowledgements.isNotEmpty()) {
                // The sheet receives data.acknowledgements directly, and its accept callback
                // passes back the list it returns.
                PartiesGuestClaimAcknowledgementsComposables.AcknowledgementsBottomSheet(
                    acknowledgements = data.acknowledgements,
                    shouldShow = showAcknowledgements,
                    onDismiss = remember(onAcknowledgementsDismissed) {
                        {
                            // Clearing the flag first keeps a dismissed sheet closed even if the
                            // callback triggers recomposition.
                            showAcknowledgements = false
                            onAcknowledgementsDismissed()
                        }
                    },
                    callback = remember(onClaimTickets, onAcknowledgementsAccepted) {
                        { acknowledgements: List<Acknowledgement>, acceptButtonText: String ->
                            showAcknowledgements = false
                            // Acceptance is reported before the claim starts, and the claim goes
                            // ahead with the acknowledgements as the sheet left them.
                            onAcknowledgementsAccepted(acceptButtonText)
                            onClaimTickets(acknowledgements)
                        }
                    },
                )
            }
        }
    }

    /**
     * Draws one close button pushed to the end of the row, which is the right side in
     * left-to-right layouts, inside the layout margins.
     */
    @Composable
    fun NavBar(
        modifier: Modifier,
        onClose: () -> Unit,
    ) {
        Row(
            modifier = modifier
                .fillMaxWidth()
                .paddingLayoutMargins(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Both colours come from the theme, and the background matches the screen, so only the
            // border sets the button apart.
            DesignSystemNavButton(
                icon = DesignSystemNavButtonIcon.Close,
                onClick = onClose,
                backgroundColor = DesignSystemTheme.colors.backgroundPrimary,
                borderColor = DesignSystemTheme.colors.borderPrimary,
            )
        }
    }

    /**
     * Draws a toast whose content is driven by the current claim error.
     */
    @Composable
    fun ClaimErrorToast(
        e: ClaimError?,
        onDismissed: () -> Unit,
        modifier: Modifier,
    ) {
        // The toast state is remembered here, so it outlives each run of the effect below.
        val toastState = rememberDesignSystemToastState()
        // Resources are read during composition because the effect's suspend block cannot read
        // composition locals.
        val resources = LocalResources.current
        // Keyed on e, so a new error cancels the running effect and starts it again. An equal
        // error, compared with equals, does not restart it, and a change to null restarts it too.
        LaunchedEffect(e) {
            claimErrorToastEffect(e, resources, onDismissed, toastState)
        }
        // Reading toastState.value here makes any change that the effect writes into the state
        // recompose the toast.
        DesignSystemToast(state = toastState.value, modifier = modifier)
    }
}
