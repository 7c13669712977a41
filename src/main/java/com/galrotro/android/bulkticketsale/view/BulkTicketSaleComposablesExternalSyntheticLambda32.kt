package com.galrotro.android.bulkticketsale.view

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import com.galrotro.android.bulkticketsale.presentation.props.BulkTicketSaleProps
import com.galrotro.android.bulkticketsale.presentation.props.BulkTicketSaleResultsScreenProps
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.compose.component.scaffold.DesignSystemScaffold
import kotlinx.coroutines.launch

// classId picks which scaffold destination body runs; captured is a sheet state or a modifier.
public class `BulkTicketSaleComposables$$ExternalSyntheticLambda32`(
    @JvmField public val props: BulkTicketSaleProps,
    @JvmField public val captured: Any?,
    @JvmField public val classId: Byte
) {
    /**
     * Content of a NavHost destination: classId 0 is the results screen, any other id the pending
     * screen.
     */
    @Composable
    public operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        when (classId.toInt()) {
            0 -> {
                // Only classId 0 reads captured as a ModalBottomSheetState. Every other classId
                // reads it as a Modifier, so the id and the captured value must match.
                val sheetState = captured as ModalBottomSheetState
                DesignSystemScaffold(
                    barColor = DesignSystemTheme.colors.palette.silverLight,
                    edgeToEdge = props.shouldApplyWindowInsets,
                ) {
                    // Back hides the sheet the results screen opens (UGC upload) while it shows.
                    val coroutineScope = rememberCoroutineScope()
                    BackHandler(enabled = sheetState.isVisible) {
                        coroutineScope.launch { sheetState.hide() }
                    }
                    // Nothing is drawn while the results are not displayed.
                    val displayed = props.resultsScreenProps as? BulkTicketSaleResultsScreenProps.Displayed
                    if (displayed != null) {
                        BulkTicketSaleResultsComposables.ResultsScreen(
                            displayed = displayed,
                            onFooterClick = props.onUserTappedFinishListing,
                        )
                    }
                }
            }
            else -> {
                val modifier = captured as Modifier
                DesignSystemScaffold(
                    barColor = DesignSystemTheme.colors.palette.silverLight,
                    edgeToEdge = props.shouldApplyWindowInsets,
                ) {
                    BulkPendingComposables.PendingScreen(
                        modifier = modifier,
                        props = props.pendingScreenProps,
                    )
                }
            }
        }
    }
}
