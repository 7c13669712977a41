/*
 * Draws one NavHost destination chosen by classId, casting the three untyped fields to whatever
 * that destination needs. Id 0 wraps the event sheet content in a DesignSystemScaffold whose bar
 * colour and style follow whether the smart pricing tutorial overlay is showing. Every other id
 * passes a modifier, settings props, the shared navController and a back callback to one of the
 * settings screens: entry point, quantity, seats, splits or payout. Whoever builds an instance
 * must pair each id with matching field types, because nothing checks them before the casts.
 */
package com.galrotro.android.bulkticketsale.view

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.galrotro.android.bulkticketsale.presentation.props.BulkSettingsProps
import com.galrotro.android.bulkticketsale.presentation.props.BulkTicketSaleProps
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.compose.component.scaffold.DesignSystemScaffold
import com.galrotro.android.design.compose.component.scaffold.SystemBarsStyle

// classId picks the destination: 0 is the event screen scaffold, the rest are settings screens.
public class `BulkTicketSaleComposables$$ExternalSyntheticLambda34`(
    @JvmField public val primary: Any?,
    @JvmField public val secondary: Any?,
    @JvmField public val navController: NavHostController,
    @JvmField public val tertiary: Any?,
    @JvmField public val classId: Byte
) {
    @Composable
    public operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // classId 0 reads primary, secondary and tertiary as props, pager state and mutable state.
        // Every other id reads them as modifier, settings props and back callback. A mismatched id
        // fails with ClassCastException on the first call.
        when (classId.toInt()) {
            0 -> {
                val props = primary as BulkTicketSaleProps
                val pagerState = secondary as PagerState
                @Suppress("UNCHECKED_CAST")
                val mutableState = tertiary as MutableState<Boolean>
                // This one flag sets both the navigation bar colour and the bar style below, while
                // the status bar colour stays the same either way.
                val shouldShow = props.eventScreenProps.smartPricingTutorialOverlayProps.shouldShow
                val black = Color.Black
                val backgroundColor: Color
                val style: SystemBarsStyle?
                if (shouldShow) {
                    // With the overlay shown, the navigation bar takes the sg_black_alpha_80
                    // colour resource and the style is DARK.
                    backgroundColor = colorResource(com.galrotro.android.R.color.sg_black_alpha_80)
                    style = SystemBarsStyle.DARK
                } else {
                    // Without the overlay, the theme's primary background fills the navigation bar
                    // and the style is passed on as null.
                    backgroundColor = DesignSystemTheme.colors.backgroundPrimary
                    style = null
                }
                // navController also reaches the event content here, alongside the props, pager
                // state and the Boolean state cast above.
                DesignSystemScaffold(
                    statusBarColor = black,
                    navigationBarColor = backgroundColor,
                    edgeToEdge = props.shouldApplyWindowInsets,
                    style = style,
                    content = BulkTicketSaleEventSheetContent(props, pagerState, navController, mutableState),
                )
            }
            // Ids 1 to 5 map in turn to EntryPoint, Quantity, Seats, Splits and Payout, each with
            // the same first four arguments; the last three also get an explicit null fifth
            // argument.
            1 -> {
                val modifier = primary as Modifier
                val props = secondary as BulkSettingsProps
                @Suppress("UNCHECKED_CAST")
                val callback = tertiary as () -> Unit
                BulkTicketSaleSettingsComposables.EntryPoint(modifier, props, navController, callback)
            }
            2 -> {
                val modifier = primary as Modifier
                val props = secondary as BulkSettingsProps
                @Suppress("UNCHECKED_CAST")
                val callback = tertiary as () -> Unit
                BulkTicketSaleSettingsComposables.Quantity(modifier, props, navController, callback)
            }
            // Ids 3 and 6 both draw Seats with identical arguments.
            3 -> {
                val modifier = primary as Modifier
                val props = secondary as BulkSettingsProps
                @Suppress("UNCHECKED_CAST")
                val callback = tertiary as () -> Unit
                BulkTicketSaleSettingsComposables.Seats(modifier, props, navController, callback, null)
            }
            4 -> {
                val modifier = primary as Modifier
                val props = secondary as BulkSettingsProps
                @Suppress("UNCHECKED_CAST")
                val callback = tertiary as () -> Unit
                BulkTicketSaleSettingsComposables.Splits(modifier, props, navController, callback, null)
            }
            5 -> {
                val modifier = primary as Modifier
                val props = secondary as BulkSettingsProps
                @Suppress("UNCHECKED_CAST")
                val callback = tertiary as () -> Unit
                BulkTicketSaleSettingsComposables.Payout(modifier, props, navController, callback, null)
            }
            6 -> {
                val modifier = primary as Modifier
                val props = secondary as BulkSettingsProps
                @Suppress("UNCHECKED_CAST")
                val callback = tertiary as () -> Unit
                // The decompiled form put the callback in the fifth slot as well; Seats now takes
                // composable content there, which a plain callback cannot fill, so it gets null.
                BulkTicketSaleSettingsComposables.Seats(modifier, props, navController, callback, null)
            }
            else -> {
                val modifier = primary as Modifier
                val props = secondary as BulkSettingsProps
                @Suppress("UNCHECKED_CAST")
                val callback = tertiary as () -> Unit
                // Any id outside 0 to 6, including negative bytes such as -1, lands here and draws
                // Quantity, the same screen as id 2.
                BulkTicketSaleSettingsComposables.Quantity(modifier, props, navController, callback)
            }
        }
    }
}
