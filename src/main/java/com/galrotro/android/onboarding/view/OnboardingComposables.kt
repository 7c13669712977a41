/*
 * Builds the onboarding screen and wires it to its presentation runtime. Screen gets runtime
 * dependencies from a feature component held in a view model, then connects the runtime helper to
 * saved state, the lifecycle and the provided effects once. It renders content only after the
 * first Props arrive. OnboardingContent runs a pager over PAGES, reports each forward settle
 * through props.onPageAdvanced, and turns the trailing button from Next into Sign up on the last
 * page. OnboardingControls and DotIndicators draw the bottom row, and OnboardingPage cycles a
 * page's image frames under its title and description.
 */
package com.galrotro.android.onboarding.view

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalSavedStateRegistryOwner
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.galrotro.android.R
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.control.button.DesignSystemButtonStyle
import com.galrotro.android.design.compose.component.control.button.DesignSystemTextButton
import com.galrotro.android.design.compose.component.scaffold.DesignSystemScaffold
import com.galrotro.android.design.compose.component.scaffold.SystemBarsStyle
import com.galrotro.android.design.compose.component.text.DesignSystemText
import com.galrotro.android.onboarding.presentation.ButtonType
import com.galrotro.android.onboarding.presentation.Message
import com.galrotro.android.onboarding.presentation.Model
import com.galrotro.android.onboarding.presentation.OnboardingPresentation
import com.galrotro.android.onboarding.presentation.OnboardingProvidedEffects
import com.galrotro.android.onboarding.presentation.Props
import com.galrotro.android.compose.view.core.PresentationDependencies
import com.galrotro.di.common.LifecycleAndViewModelStoreOwner
import com.galrotro.di.common.scopingViewModel
import com.galrotro.di.feature.FeatureComponent
import com.galrotro.oolong.android.OolongRuntimeHelper
import com.galrotro.oolong.android.lifecycle.OolongLifecycleHandler
import com.galrotro.oolong.core.effects.ProvidedEffectsHelper
import com.galrotro.oolong.compose.LocalFeatureScopeProvisioning
import com.galrotro.oolong.compose.LocalLifecycleIsRemoving
import com.galrotro.oolong.compose.LocalViewModelStoreOwner
import com.galrotro.oolong.compose.PresentationRuntimeDependencies
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.UUID

object OnboardingComposables {

    /**
     * Page order and count here drive the pager's page count, the number of dots and last-page
     * detection. Each frames list must be non-empty, because OnboardingPage reads frame 0 and
     * takes the frame index modulo the list size.
     */
    internal val PAGES = listOf(
        OnboardingPageProps(
            titleRes = R.string.onboarding_page_one_title,
            descriptionRes = R.string.onboarding_page_one_description,
            frames = listOf(
                R.drawable.onboarding_one_01,
                R.drawable.onboarding_one_02,
            ),
        ),
        OnboardingPageProps(
            titleRes = R.string.onboarding_page_two_title,
            descriptionRes = R.string.onboarding_page_two_description,
            frames = listOf(
                R.drawable.onboarding_two_01,
                R.drawable.onboarding_two_02,
                R.drawable.onboarding_two_03,
            ),
        ),
    )

    @Composable
    fun Screen(onFinish: () -> Unit, onNavigateToAuth: () -> Unit) {
        // initModel ignores its argument and always yields the single Model object, and the saver
        // below returns null, so no model state is written to the saved-state bundle.
        val initModel = remember<(Nothing?) -> Model> { { Model } }
        val onSaveInstanceState = remember<(Model) -> Nothing?> { { null } }
        // A new instance is created on every recomposition; the LaunchedEffect below binds only
        // the instance captured in its first run.
        val providedEffects = OnboardingScreenProvidedEffects(
            onFinish = onFinish,
            onNavigateToAuth = onNavigateToAuth,
        )

        // rememberSaveable keeps this random id across configuration changes and saved-state
        // restoration, so scopingViewModel gets the same key for this screen instance.
        val viewControllerInaccessibleId = rememberSaveable { UUID.randomUUID().toString() }
        val provisioning = LocalFeatureScopeProvisioning.current
        val featureHost = provisioning.featureHost
        val featureComponentProviders = provisioning.featureComponentProviders

        // A missing owner throws here, since the component scoping below cannot work without one.
        val owner = LocalViewModelStoreOwner.current
            ?: error("No ViewModelStoreOwner is associated with the underlying View")

        val lifecycleOwner = LocalLifecycleOwner.current

        // Pairs the lifecycle owner with the view model store owner so scopingViewModel can use
        // both.
        val lifecycleAndViewModelStoreOwner = remember {
            LifecycleAndViewModelStoreOwner(lifecycleOwner, owner)
        }

        // The feature component is scoped to a view model so it survives configuration changes.
        val runtimeDependencies = remember {
            // The lambda builds the component from the provider registered under
            // OnboardingPresentation's qualified name; if no provider is registered under that
            // key, it throws.
            val dependencies = scopingViewModel(lifecycleAndViewModelStoreOwner, viewControllerInaccessibleId) {
                val key = OnboardingPresentation::class.qualifiedName
                val provideComponent = featureComponentProviders[key]
                    ?: error("Expected a feature component provider for $key, but one did not exist.")
                provideComponent(featureHost) as FeatureComponent<*>
            }.component.dependencies
            // The cast is checked once here, so a component with the wrong dependency type throws
            // immediately rather than at first use of the runtime helper.
            @Suppress("UNCHECKED_CAST")
            dependencies as? PresentationRuntimeDependencies<OolongRuntimeHelper<Message, Model, Props, Nothing>>
                ?: error("The component doesn't provide a runtime helper.")
        }

        val savedStateRegistryOwner = LocalSavedStateRegistryOwner.current
        val isRemoving = LocalLifecycleIsRemoving.current

        // Resolved from the same dependencies as the runtime helper. The dependencies must be
        // PresentationDependencies, and their helper must be typed for OnboardingProvidedEffects;
        // either mismatch throws with the binding hint in the message.
        val providedEffectsHelper = remember(providedEffects) {
            val effectsDependencies = runtimeDependencies as? PresentationDependencies<*, *>
                ?: error("Missing a matching provider for ProvidedEffectsHelper<${OnboardingProvidedEffects::class.qualifiedName}>. Place this in one of your feature module's @ContributesTo(FeatureScope::class) annotated dagger modules.")
            @Suppress("UNCHECKED_CAST")
            effectsDependencies.providedEffectsHelper as? ProvidedEffectsHelper<OnboardingProvidedEffects>
                ?: error("Missing a matching provider for ProvidedEffectsHelper<${OnboardingProvidedEffects::class.qualifiedName}>. Place this in one of your feature module's @ContributesTo(FeatureScope::class) annotated dagger modules.")
        }

        // Stays null until the runtime helper delivers its first Props, and until then the
        // scaffold has no content.
        var props by remember { mutableStateOf<Props?>(null) }
        // The fallback key is used only if qualifiedName is null.
        val savedStateKey = OnboardingPresentation::class.qualifiedName ?: "RuntimeHelperSavedStateBundle"
        val isPreview = LocalFeatureScopeProvisioning.current.isPreview

        // Keyed on Unit, so this setup runs once while the screen stays in composition and uses
        // the values captured at its first run.
        LaunchedEffect(Unit) {
            // In preview no runtime is configured, so props stay null and no content is drawn.
            if (isPreview) return@LaunchedEffect

            // The props callback writes into compose state, so each new Props triggers a
            // recomposition of the scaffold content.
            runtimeDependencies.runtimeHelper.configureViewAsObserver(
                savedStateRegistryOwner,
                onSaveInstanceState,
                initModel,
                { newProps: Props -> props = newProps },
                savedStateKey,
            )

            // The observer is added here and removed in the finally block, so it stays attached to
            // the lifecycle only while this effect is active.
            val lifecycleHandler = OolongLifecycleHandler(runtimeDependencies.runtimeHelper, isRemoving)
            lifecycleOwner.lifecycle.addObserver(lifecycleHandler)

            // Binding uses the lifecycle owner's scope, not the effect's scope, so the effects
            // binding is tied to the lifecycle owner rather than to cancellation of this effect.
            requireNotNull(providedEffectsHelper).bind(providedEffects, lifecycleOwner.lifecycleScope)

            // Suspends until the effect leaves composition. The resulting cancellation runs the
            // finally block, which is the only cleanup step.
            try {
                awaitCancellation()
            } finally {
                lifecycleOwner.lifecycle.removeObserver(lifecycleHandler)
            }
        }

        DesignSystemScaffold(
            style = SystemBarsStyle.DARK,
        ) {
            // Content is drawn only once Props exist.
            props?.let { OnboardingContent(props = it) }
        }
    }

    @Composable
    internal fun OnboardingContent(
        props: Props,
        modifier: Modifier = Modifier,
        initialPage: Int = 0,
    ) {
        // pageCount is read through a lambda from PAGES, which gives 2 pages.
        val pagerState = rememberPagerState(
            initialPage = initialPage,
            pageCount = { PAGES.size },
        )
        val coroutineScope = rememberCoroutineScope()
        // Holds the last settled page so the effect below can tell forward moves from backward
        // ones.
        var previousPage by remember { mutableIntStateOf(initialPage) }

        // Example: settling from page 0 to page 1 gives 1 > 0 and calls onPageAdvanced, while
        // swiping back from 1 to 0 does not. On the first run settledPage equals initialPage, so
        // nothing is reported.
        LaunchedEffect(pagerState.settledPage) {
            if (pagerState.settledPage > previousPage) {
                props.onPageAdvanced()
            }
            previousPage = pagerState.settledPage
        }

        Box(
            modifier = modifier
                .fillMaxSize()
                .background(DesignSystemTheme.colors.backgroundPrimary)
                .testTag("(Onboarding) - Screen"),
            contentAlignment = Alignment.TopStart,
        ) {
            HorizontalPager(state = pagerState, modifier = Modifier.fillMaxSize()) { page ->
                OnboardingPage(props = PAGES[page])
            }
            // currentPage is used rather than settledPage, so the dots and the button label change
            // during a swipe. With 2 pages, index 1 is the last page and shows SIGN_UP.
            val currentPage = pagerState.currentPage
            val isLastPage = currentPage == PAGES.size - 1
            val buttonType = if (isLastPage) ButtonType.SIGN_UP else ButtonType.NEXT

            OnboardingControls(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
                    .windowInsetsPadding(WindowInsets.navigationBars),
                selectedIndex = pagerState.currentPage,
                count = PAGES.size,
                type = buttonType,
                onNext = {
                    coroutineScope.launch {
                        // Next is shown only when the current page is not the last one, so
                        // currentPage + 1 is a valid page whenever this runs from that button.
                        pagerState.animateScrollToPage(pagerState.currentPage + 1)
                    }
                },
                onSignUp = props.onSignUpClicked,
                onSkip = props.onSkipClicked,
            )
        }
    }

    @Composable
    internal fun OnboardingControls(
        modifier: Modifier,
        selectedIndex: Int,
        count: Int,
        type: ButtonType,
        onNext: () -> Unit,
        onSignUp: () -> Unit,
        onSkip: () -> Unit,
    ) {
        // The when expression compiles without an else branch, so it covers every ButtonType. NEXT
        // pairs the Next label with paging forward, and SIGN_UP pairs the Sign up label with
        // props.onSignUpClicked.
        val (leftButtonLabel, leftButtonAction) = when (type) {
            ButtonType.NEXT -> stringResource(R.string.onboarding_next) to onNext
            ButtonType.SIGN_UP -> stringResource(R.string.onboarding_sign_up) to onSignUp
        }

        Row(
            modifier = modifier
                .fillMaxWidth()
                .padding(horizontal = 32.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Skip calls onSkip on every page, including the last.
            DesignSystemTextButton(
                modifier = Modifier.testTag("(Onboarding) - Skip button"),
                style = DesignSystemButtonStyle.Primary,
                text = stringResource(R.string.onboarding_skip),
                onClick = onSkip,
            )
            // With SpaceBetween, the dots sit between the Skip button and the trailing button.
            DotIndicators(
                modifier = Modifier.testTag("(Onboarding) - Dot indicators"),
                selectedIndex = selectedIndex,
                count = count,
            )

            // animateContentSize animates the change in width when the label switches between Next
            // and Sign up.
            DesignSystemTextButton(
                modifier = Modifier
                    .testTag("(Onboarding) - Next button")
                    .animateContentSize(),
                style = DesignSystemButtonStyle.Secondary,
                text = leftButtonLabel,
                onClick = leftButtonAction,
            )
        }
    }

    @Composable
    internal fun DotIndicators(modifier: Modifier, selectedIndex: Int, count: Int) {
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // Draws one dot per count. A selectedIndex outside 0 until count leaves no dot
            // highlighted.
            repeat(count) { index ->
                val isSelected = index == selectedIndex
                val color = if (isSelected) {
                    DesignSystemTheme.colors.iconPrimaryAlt
                } else {
                    // Unselected dots use the same color at 32% alpha.
                    DesignSystemTheme.colors.iconPrimaryAlt.copy(alpha = 0.32f)
                }

                Box(
                    modifier = Modifier
                        .size(8.dp)
                        .background(color = color, shape = CircleShape),
                )
            }
        }
    }

    @Composable
    internal fun OnboardingPage(props: OnboardingPageProps, modifier: Modifier = Modifier) {
        // Keyed on props, so the frame resets to 0 whenever a different page is shown.
        var currentFrame by remember(props) { mutableIntStateOf(0) }

        // Restarts whenever props change. The first frame switch comes after 500 ms, and later
        // switches follow every 500 ms, wrapping around; three frames go 0, 1, 2, 0. The loop ends
        // only when the effect is cancelled.
        LaunchedEffect(props) {
            delay(500)
            while (true) {
                currentFrame = (currentFrame + 1) % props.frames.size
                delay(500)
            }
        }

        Box(
            modifier = modifier
                .fillMaxSize()
                .background(DesignSystemTheme.colors.palette.black),
            contentAlignment = Alignment.TopStart,
        ) {
            // Top image with animation
            Image(
                painter = painterResource(props.frames[currentFrame]),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .align(alignment = Alignment.TopStart),
                contentScale = ContentScale.FillWidth,
            )

            // Bottom text content
            Column(
                modifier = Modifier
                    .align(alignment = Alignment.BottomCenter)
                    .padding(bottom = 160.dp)
                    .padding(horizontal = 40.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                DesignSystemText(
                    text = stringResource(props.titleRes),
                    style = DesignSystemTypography.Style.Heading1,
                    color = DesignSystemTypography.Color.PrimaryAlt,
                    textAlign = TextAlign.Center,
                )

                // Spaced below the title by the theme's standard vertical content spacing.
                DesignSystemText(
                    modifier = Modifier
                        .padding(top = DesignSystemTheme.dimensions.contentVerticalSpacingStandard),
                    text = stringResource(props.descriptionRes),
                    style = DesignSystemTypography.Style.Text3,
                    color = DesignSystemTypography.Color.PrimaryAlt,
                    textAlign = TextAlign.Center,
                )
            }
        }
    }
}
