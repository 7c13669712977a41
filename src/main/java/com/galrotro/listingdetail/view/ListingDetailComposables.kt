/*
 * Renders the listing detail page and switches between it and an embedded checkout.
 * ListingDetailNavigation keeps a saveable checkoutVisible flag, gives MainNavigationContent a
 * callback that sets it, and clears the flag on back. ListingDetail branches on the props type:
 * Initialized content goes inside a modal bottom sheet, and FatalError gets the fatal error
 * screen. It owns the page scroll state and the measured header and app bar heights, which the
 * content reports through callbacks and which combine into a derived animation progress.
 */
package com.galrotro.listingdetail.view

import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.compose.component.bottomsheet.DesignSystemModalBottomSheetLayout
import com.galrotro.listingdetail.presentation.props.ListingDetailCheckoutWebViewProps
import com.galrotro.listingdetail.presentation.props.ListingDetailProps
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.tooling.preview.PreviewLightDark
import com.galrotro.android.design.compose.preview.SgPreview

/**
 * Holds the ListingDetailComposablesContent1 body as a composable lambda instance, keyed by the
 * given integer and with tracking off; lambda_2 through lambda_6 follow the same pattern for the
 * other content bodies.
 */
val lambda_1 = composableLambdaInstance(-1570773914, false, ListingDetailComposablesContent1)

val lambda_2 = composableLambdaInstance(-1572289556, false, ListingDetailComposablesContent2)

val lambda_3 = composableLambdaInstance(217360382, false, ListingDetailComposablesContent3)

val lambda_4 = composableLambdaInstance(-1070178894, false, ListingDetailComposablesContent4)

val lambda_5 = composableLambdaInstance(313178031, false, ListingDetailComposablesContent5)

val lambda_6 = composableLambdaInstance(-1171354154, false, ListingDetailComposablesContent6)

/**
 * Entry points for rendering the Listing Detail page primitives.
 */
public object ListingDetailComposables {

    public const val CORNER_HEIGHT: Float = 4f

    /**
     * Renders the listing detail page for the given [props], tinting the status bar while shown.
     */
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    public fun ListingDetail(
        props: ListingDetailProps,
        onUserNavigatedToCheckout: () -> Unit,
        modifier: Modifier = Modifier,
    ) {
        val systemUiController = rememberSystemUiController()
        val statusBarBackgroundColor = DesignSystemTheme.colors.palette.blackAlpha08

        // The effect is keyed on the controller and the color, so a theme change that alters
        // blackAlpha08 applies the tint again; the dispose block is empty, so the tint stays after
        // this composable leaves.
        DisposableEffect(systemUiController, statusBarBackgroundColor) {
            systemUiController.setStatusBarColor(statusBarBackgroundColor)
            onDispose {}
        }

        // Despite the name, this is the page ScrollState handed to ListingDetailContent. It is
        // remembered outside the props branch, so the scroll position persists when props switch
        // type.
        val scaffoldState = rememberScrollState()
        // Both heights start at 0 and change only through the measurement callbacks passed to
        // ListingDetailContent, so the first progress values are computed from zero heights.
        val headerHeight = remember { mutableIntStateOf(0) }
        val appBarHeight = remember { mutableIntStateOf(0) }
        // A keyless remember keeps a single derived state, which recomputes whenever the scroll
        // state or either height changes; readers of progressAlpha recompose only when the
        // resulting Float differs.
        val progressAlpha = remember {
            derivedStateOf {
                animationProgressOf(scaffoldState, headerHeight, appBarHeight)
            }
        }

        // Props other than Initialized and FatalError draw nothing, but the status bar tint and
        // the remembered state above still apply.
        when (props) {
            is ListingDetailProps.Initialized -> {
                // With skipHalfExpanded the sheet is either hidden or fully expanded. The state
                // lives inside this branch, so it is dropped and starts Hidden again whenever
                // props stop being Initialized.
                val modalBottomSheetState =
                    rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, skipHalfExpanded = true)
                DesignSystemModalBottomSheetLayout(
                    sheetState = modalBottomSheetState,
                    sheetContent = {
                        ListingDetailBottomSheetComposables.BottomSheetContent(props.bottomSheetProps, modalBottomSheetState, it)
                    },
                ) {
                    // The last two lambdas store the measured header and app bar heights, which
                    // feed progressAlpha.
                    ListingDetailContent(
                        modifier,
                        props,
                        progressAlpha,
                        scaffoldState,
                        onUserNavigatedToCheckout,
                        { headerHeight.intValue = it },
                        { appBarHeight.intValue = it },
                    )
                }
            }

            is ListingDetailProps.FatalError -> {
                ListingDetailFatalErrorComposables.FatalError(props)
            }

            else -> {
                // Otherwise, return nothing.
            }
        }
    }

    // Layers the checkout and the main page in one full-size Box. Box draws its children in order,
    // so the main page sits above the checkout while both are visible during a transition.
    @Composable
    public fun ListingDetailNavigation(props: ListingDetailProps) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(DesignSystemTheme.colors.backgroundPrimary),
            contentAlignment = Alignment.TopStart,
        ) {
            // rememberSaveable keeps the open-checkout flag across configuration changes and
            // saved-state restoration.
            var checkoutVisible by rememberSaveable { mutableStateOf(false) }
            val onUserNavigatedToCheckout = { checkoutVisible = true }
            // Back is intercepted only while checkout is open, and then it just closes checkout;
            // at any other time back presses go to other handlers.
            BackHandler(checkoutVisible) {
                checkoutVisible = false
            }

            // Null unless props are Initialized and carry web view props.
            val checkoutProps = (props as? ListingDetailProps.Initialized)?.webViewProps

            // Visibility follows whether checkout props are present, not checkoutVisible, so
            // checkout content can stay composed behind the main page; ifIsInstanceContent also
            // receives the flag.
            AnimatedVisibility(
                visible = checkoutProps is ListingDetailCheckoutWebViewProps,
                enter = expandVertically(),
                exit = shrinkVertically(),
            ) {
                ifIsInstanceContent(checkoutProps, checkoutVisible)
            }

            // The main page slides out to the left by its full width when checkout opens, and
            // slides back in from the left when it closes.
            AnimatedVisibility(
                visible = !checkoutVisible,
                enter = slideInHorizontally { -it },
                exit = slideOutHorizontally { -it },
            ) {
                MainNavigationContent(props, onUserNavigatedToCheckout)
            }
        }
    }

    // Providing null for LocalOverscrollConfiguration turns off the overscroll effect for
    // everything inside, which needs the experimental foundation opt-in; the current Context is
    // read here and passed down.
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    public fun ScrollingContent(
        modifier: Modifier = Modifier,
        props: ListingDetailProps.Initialized,
        animationProgress: State<Float>,
        onHeaderHeightChanged: (Int) -> Unit,
        scrollState: ScrollState,
    ) {
        val context = LocalContext.current

        CompositionLocalProvider(LocalOverscrollConfiguration provides null) {
            ScrollingContentBody(
                modifier,
                scrollState,
                context,
                props,
                animationProgress,
                onHeaderHeightChanged,
            )
        }
    }
}

/**
 * Each preview renders ListingDetailView at full width on a white rectangle inside SgPreview, in
 * both light and dark theme; the previews differ only in the sampleListing options.
 */
@PreviewLightDark
@Composable
fun PreviewListingDetail() {
    SgPreview(
        modifier = Modifier.background(color = Color.White, shape = RectangleShape),
    ) {
        ListingDetailView(
            modifier = Modifier
                .fillMaxWidth(),
            listing = sampleListing(hasPassInformation = false)
        )
    }
}

@PreviewLightDark
@Composable
fun PreviewListingDetailWithPackage() {
    SgPreview(
        modifier = Modifier.background(color = Color.White, shape = RectangleShape),
    ) {
        ListingDetailView(
            modifier = Modifier
                .fillMaxWidth(),
            listing = sampleListing(hasPassInformation = false, packageInfo = PackageInfo.StandardNoTicketDelivery)
        )
    }
}

@PreviewLightDark
@Composable
fun PreviewListingDetailWithSeatFeatures() {
    SgPreview(
        modifier = Modifier.background(color = Color.White, shape = RectangleShape),
    ) {
        ListingDetailView(
            modifier = Modifier
                .fillMaxWidth(),
            listing = sampleListing(hasPassInformation = true)
        )
    }
}

@PreviewLightDark
@Composable
fun PreviewListingDetailWithSeatFeaturesAndOptionalInfo() {
    SgPreview(
        modifier = Modifier.background(color = Color.White, shape = RectangleShape),
    ) {
        ListingDetailView(
            modifier = Modifier
                .fillMaxWidth(),
            listing = sampleListing(hasPassInformation = true, listingInfo = sampleListingInfo())
        )
    }
}

@PreviewLightDark
@Composable
fun PreviewListingDetailWithOptionalInfo() {
    SgPreview(
        modifier = Modifier.background(color = Color.White, shape = RectangleShape),
    ) {
        ListingDetailView(
            modifier = Modifier
                .fillMaxWidth(),
            listing = sampleListing(hasPassInformation = false, listingInfo = sampleListingInfo())
        )
    }
}

/**
 * Only this preview sets all three sampleListing options at once.
 */
@PreviewLightDark
@Composable
fun PreviewListingDetailWithPrimePackageSeatFeaturesAndOptionalInfo() {
    SgPreview(
        modifier = Modifier.background(color = Color.White, shape = RectangleShape),
    ) {
        ListingDetailView(
            modifier = Modifier
                .fillMaxWidth(),
            listing = sampleListing(
                hasPassInformation = true,
                packageInfo = PackageInfo.PrimeWithTicketDelivery,
                listingInfo = sampleListingInfo()
            )
        )
    }
}
