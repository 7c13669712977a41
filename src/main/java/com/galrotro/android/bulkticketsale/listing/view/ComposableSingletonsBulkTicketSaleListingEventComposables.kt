/*
 * Holds nine fixed composable lambdas, and each one renders EventScreen in a single state so that
 * the screen's variants can be shown without live data. Every lambda builds its own navigation
 * controller, pager state and two modal bottom sheet states through remember calls. Nothing is
 * shared between the lambdas, and each state lasts only across recompositions of the composition
 * that holds it. The lambdas differ only in the props they pass and in the starting value of each
 * sheet. One shows loading, five show errors across four error kinds, and three show the loaded
 * screen with different sheets starting expanded. Every click callback is empty.
 */
package com.galrotro.android.bulkticketsale.listing.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.navigation.compose.rememberNavController

import com.galrotro.android.bulkticketsale.listing.presentation.props.BulkErrorProps
import com.galrotro.android.bulkticketsale.listing.presentation.props.EventScreenProps

/**
 * Each property is a val without a getter, so it is set once when the object initialises, and
 * every read of the same property returns the same lambda instance.
 */
object ComposableSingletonsBulkTicketSaleListingEventComposables {
    /**
     * In the loading state, the props carry only a close callback. Both sheets start Hidden, which
     * is the same setup the error lambdas after this one use.
     */
    val `lambda-1`: @Composable () -> Unit = {
        val navController = rememberNavController()

        val bottomSheetState = rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden,
        )

        val pageState = rememberPagerState()

        val gradientsButtonState = rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden,
        )

        BulkTicketSaleListingEventComposables.EventScreen(
            props = EventScreenProps.Loading(
                onCloseClicked = { },
            ),
            navController = navController,
            bottomSheetState = bottomSheetState,
            gradientsPagerState = pageState,
            gradientsButtonSheetState = gradientsButtonState,
        )
    }

    /**
     * Error state with BulkErrorProps.BackendError. The close callback is the only action passed,
     * and the sheet and pager states are built exactly as in the loading lambda.
     */
    val `lambda-2`: @Composable () -> Unit = {
        val navController = rememberNavController()

        val bottomSheetState = rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden
        )

        val pageState = rememberPagerState()

        val gradientsButtonState = rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden,
        )

        BulkTicketSaleListingEventComposables.EventScreen(
            props = EventScreenProps.Error(
                onCloseClicked = { },
                props = BulkErrorProps.BackendError,
            ),
            navController = navController,
            bottomSheetState = bottomSheetState,
            gradientsPagerState = pageState,
            gradientsButtonSheetState = gradientsButtonState,
        )
    }

    /**
     * Differs from the backend error lambda only in the error kind, which here is ConnectionError.
     */
    val `lambda-3`: @Composable () -> Unit = {
        val navController = rememberNavController()

        val bottomSheetState = rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden
        )

        val pageState = rememberPagerState()

        val gradientsButtonState = rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden,
        )

        BulkTicketSaleListingEventComposables.EventScreen(
            props = EventScreenProps.Error(
                onCloseClicked = { },
                props = BulkErrorProps.ConnectionError,
            ),
            navController = navController,
            bottomSheetState = bottomSheetState,
            gradientsPagerState = pageState,
            gradientsButtonSheetState = gradientsButtonState,
        )
    }

    /**
     * Error state with LoggedOut. lambda-9 renders these same props again, but on a white
     * background.
     */
    val `lambda-4`: @Composable () -> Unit = {
        val navController = rememberNavController()

        val bottomSheetState = rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden
        )

        val pageState = rememberPagerState()

        val gradientsButtonState = rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden,
        )

        BulkTicketSaleListingEventComposables.EventScreen(
            props = EventScreenProps.Error(
                onCloseClicked = { },
                props = BulkErrorProps.LoggedOut,
            ),
            navController = navController,
            bottomSheetState = bottomSheetState,
            gradientsPagerState = pageState,
            gradientsButtonSheetState = gradientsButtonState,
        )
    }

    /**
     * Error state with OtherError, the fourth error kind. Every error lambda leaves both sheets
     * Hidden.
     */
    val `lambda-5`: @Composable () -> Unit = {
        val navController = rememberNavController()

        val bottomSheetState = rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden
        )

        val pageState = rememberPagerState()

        val gradientsButtonState = rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden,
        )

        BulkTicketSaleListingEventComposables.EventScreen(
            props = EventScreenProps.Error(
                onCloseClicked = { },
                props = BulkErrorProps.OtherError,
            ),
            navController = navController,
            bottomSheetState = bottomSheetState,
            gradientsPagerState = pageState,
            gradientsButtonSheetState = gradientsButtonState,
        )
    }

    /**
     * Loaded state in which bottomSheetState starts Expanded and the gradients sheet stays Hidden.
     * The event info uses the logo variant and the events come from previewProps, which are the
     * same inputs the next two lambdas use.
     */
    val `lambda-6`: @Composable () -> Unit = {
        val navController = rememberNavController()

        val bottomSheetState = rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Expanded
        )

        val pageState = rememberPagerState()

        val gradientsButtonState = rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden,
        )

        BulkTicketSaleListingEventComposables.EventScreen(
            props = EventScreenProps.Loaded(
                eventInfoProps = previewEventInfoPropsWithLogo,
                eventsProps = previewProps.eventsProps,
                onShowPayoutClicked = { },
                onConfirmPriceClicked = { },
                onImportSeatsClicked = { },
                onCloseClicked = { },
            ),
            navController = navController,
            bottomSheetState = bottomSheetState,
            gradientsPagerState = pageState,
            gradientsButtonSheetState = gradientsButtonState,
        )
    }

    /**
     * Uses the same loaded props as lambda-6, but the sheets are reversed:
     * gradientsButtonSheetState starts Expanded and bottomSheetState starts Hidden.
     */
    val `lambda-7`: @Composable () -> Unit = {
        val navController = rememberNavController()

        val bottomSheetState = rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden
        )

        val pageState = rememberPagerState()

        val gradientsButtonState = rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Expanded,
        )

        BulkTicketSaleListingEventComposables.EventScreen(
            props = EventScreenProps.Loaded(
                eventInfoProps = previewEventInfoPropsWithLogo,
                eventsProps = previewProps.eventsProps,
                onShowPayoutClicked = { },
                onConfirmPriceClicked = { },
                onImportSeatsClicked = { },
                onCloseClicked = { },
            ),
            navController = navController,
            bottomSheetState = bottomSheetState,
            gradientsPagerState = pageState,
            gradientsButtonSheetState = gradientsButtonState,
        )
    }

    /**
     * Loaded state with both sheets Hidden. lambda-6 and lambda-7 each differ from this lambda in
     * exactly one sheet.
     */
    val `lambda-8`: @Composable () -> Unit = {
        val navController = rememberNavController()

        val bottomSheetState = rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden
        )

        val pageState = rememberPagerState()

        val gradientsButtonState = rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden,
        )

        BulkTicketSaleListingEventComposables.EventScreen(
            props = EventScreenProps.Loaded(
                eventInfoProps = previewEventInfoPropsWithLogo,
                eventsProps = previewProps.eventsProps,
                onShowPayoutClicked = { },
                onConfirmPriceClicked = { },
                onImportSeatsClicked = { },
                onCloseClicked = { },
            ),
            navController = navController,
            bottomSheetState = bottomSheetState,
            gradientsPagerState = pageState,
            gradientsButtonSheetState = gradientsButtonState,
        )
    }

    /**
     * This is the only lambda that wraps EventScreen in a container: a Box that paints a white
     * rectangle behind it, so the LoggedOut error is drawn over an opaque background.
     */
    val `lambda-9`: @Composable () -> Unit = {
        Box(
            modifier = Modifier
                .background(
                    color = Color.White,
                    shape = RectangleShape,
                ),
        ) {
            // The states are created inline as arguments instead of as locals. They are still
            // remembered at their own call sites inside the Box content, so they behave like the
            // locals in the other lambdas.
            BulkTicketSaleListingEventComposables.EventScreen(
                props = EventScreenProps.Error(
                    onCloseClicked = { },
                    props = BulkErrorProps.LoggedOut,
                ),
                navController = rememberNavController(),
                bottomSheetState = rememberModalBottomSheetState(
                    initialValue = ModalBottomSheetValue.Hidden,
                ),
                gradientsPagerState = rememberPagerState(),
                gradientsButtonSheetState = rememberModalBottomSheetState(
                    initialValue = ModalBottomSheetValue.Hidden,
                ),
            )
        }
    }
}
