package com.galrotro.android.bulkticketsale.view

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.ColorResources_androidKt
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.galrotro.android.bulkticketsale.presentation.props.BulkSettingsProps
import com.galrotro.android.bulkticketsale.presentation.props.BulkTicketSaleProps
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.compose.component.scaffold.DesignSystemScaffoldKt
import com.galrotro.android.design.compose.component.scaffold.SystemBarsStyle
import com.galrotro.android.locationpicker.view.`LocationSearchBarComposables$$ExternalSyntheticLambda4`

// classId picks the destination: 0 is the event screen scaffold, the rest are settings screens.
public class `BulkTicketSaleComposables$$ExternalSyntheticLambda34`(
    @JvmField public val primary: Any?,
    @JvmField public val secondary: Any?,
    @JvmField public val navController: NavHostController,
    @JvmField public val tertiary: Any?,
    @JvmField public val classId: Byte
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    public override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        // classId 0 reads primary, secondary and tertiary as props, pager state and mutable state.
        // Every other id reads them as modifier, settings props and location callback. A
        // mismatched id fails with ClassCastException on the first call.
        when (classId.toInt()) {
            0 -> {
                val props = primary as BulkTicketSaleProps
                val pagerState = secondary as PagerState
                val mutableState = tertiary as MutableState<*>
                p1 as AnimatedContentScope
                p2 as NavBackStackEntry
                val composer = p3 as Composer
                p4 as Int
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart("com.galrotro.android.bulkticketsale.view.BulkTicketSaleComposables.BulkTicketSaleScaffolding.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (BulkTicketSaleComposables.kt:511)")
                }
                // While the smart pricing tutorial overlay shows, the scaffold gets the
                // sg_black_alpha_80 background and DARK system bars. Otherwise it uses the theme's
                // primary background and no bar style.
                val shouldShow = props.eventScreenProps.smartPricingTutorialOverlayProps.shouldShow
                val black = Color.Black
                val backgroundColor: Long
                val style: SystemBarsStyle?
                if (shouldShow) {
                    // This cast requires the Composer to be a GapComposer; any other
                    // implementation throws here.
                    val gapComposer = composer as GapComposer
                    // Each branch opens its own replace group under a distinct key and closes it
                    // with end(false). Toggling shouldShow therefore replaces the colour lookup's
                    // group instead of reusing the other branch's slots. New calls placed between
                    // start and end land inside that group.
                    gapComposer.startReplaceGroup(-731890136)
                    backgroundColor = ColorResources_androidKt.colorResource(gapComposer,
                        com.galrotro.android.R.color.sg_black_alpha_80)
                    gapComposer.end(false)
                    style = SystemBarsStyle.DARK
                } else {
                    val gapComposer = composer as GapComposer
                    gapComposer.startReplaceGroup(-731776707)
                    backgroundColor = DesignSystemTheme.Companion.getColors(gapComposer).backgroundPrimary
                    gapComposer.end(false)
                    style = null
                }
                // Both paths above assign backgroundColor and style, so the scaffold always
                // receives set values; style is null only when the overlay is hidden.
                DesignSystemScaffoldKt.DesignSystemScaffold_qi6gXK8(null, black, backgroundColor,
                    props.shouldApplyWindowInsets, style,
                    ComposableLambdaKt.rememberComposableLambda(-917215688, composer,
                        `BulkTicketSaleComposables$$ExternalSyntheticLambda1`(props, pagerState, navController, mutableState)),
                    composer, 196656, 1)
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
            }
            // Cases 1 to 5 render EntryPoint, Quantity, Seats, Splits and Payout from the same
            // three captured values. Case 6 and the else branch render the summary quantity
            // variants.
            1 -> {
                val modifier = primary as Modifier
                val props = secondary as BulkSettingsProps
                val callback = tertiary as `LocationSearchBarComposables$$ExternalSyntheticLambda4`
                p4 as Int
                p1 as AnimatedContentScope
                p2 as NavBackStackEntry
                val composer = p3 as Composer
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart("com.galrotro.android.bulkticketsale.view.BulkTicketSaleSettingsComposables.SettingsContent.<anonymous>.<anonymous>.<anonymous> (BulkTicketSaleSettingsComposables.kt:97)")
                }
                // Unlike the other settings cases, EntryPoint takes no extra lambda argument after
                // the callback.
                BulkTicketSaleSettingsComposables.INSTANCE.EntryPoint(modifier, props, navController, callback, composer, 24582,
                    0)
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
            }
            2 -> {
                val modifier = primary as Modifier
                val props = secondary as BulkSettingsProps
                val callback = tertiary as `LocationSearchBarComposables$$ExternalSyntheticLambda4`
                p4 as Int
                p1 as AnimatedContentScope
                p2 as NavBackStackEntry
                val composer = p3 as Composer
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart("com.galrotro.android.bulkticketsale.view.BulkTicketSaleSettingsComposables.SettingsContent.<anonymous>.<anonymous>.<anonymous> (BulkTicketSaleSettingsComposables.kt:112)")
                }
                BulkTicketSaleSettingsComposables.INSTANCE.`Quantity$com_galrotro_sg_bulk_ticket_sale__sg_bulk_ticket_sale_view_release`(modifier,
                    props, navController, callback, composer, 196614, 16)
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
            }
            3 -> {
                val modifier = primary as Modifier
                val props = secondary as BulkSettingsProps
                val callback = tertiary as `LocationSearchBarComposables$$ExternalSyntheticLambda4`
                p4 as Int
                p1 as AnimatedContentScope
                p2 as NavBackStackEntry
                val composer = p3 as Composer
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart("com.galrotro.android.bulkticketsale.view.BulkTicketSaleSettingsComposables.SettingsContent.<anonymous>.<anonymous>.<anonymous> (BulkTicketSaleSettingsComposables.kt:126)")
                }
                // Seats gets null in the fifth slot here, while case 6 passes the callback there a
                // second time; keep that difference if merging the cases.
                BulkTicketSaleSettingsComposables.INSTANCE.Seats(modifier, props, navController, callback, null, composer,
                    196614, 16)
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
            }
            4 -> {
                val modifier = primary as Modifier
                val props = secondary as BulkSettingsProps
                val callback = tertiary as `LocationSearchBarComposables$$ExternalSyntheticLambda4`
                p4 as Int
                p1 as AnimatedContentScope
                p2 as NavBackStackEntry
                val composer = p3 as Composer
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart("com.galrotro.android.bulkticketsale.view.BulkTicketSaleSettingsComposables.SettingsContent.<anonymous>.<anonymous>.<anonymous> (BulkTicketSaleSettingsComposables.kt:139)")
                }
                BulkTicketSaleSettingsComposables.INSTANCE.Splits(modifier, props, navController, callback, null, composer,
                    196614, 16)
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
            }
            5 -> {
                val modifier = primary as Modifier
                val props = secondary as BulkSettingsProps
                val callback = tertiary as `LocationSearchBarComposables$$ExternalSyntheticLambda4`
                p4 as Int
                p1 as AnimatedContentScope
                p2 as NavBackStackEntry
                val composer = p3 as Composer
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart("com.galrotro.android.bulkticketsale.view.BulkTicketSaleSettingsComposables.SettingsContent.<anonymous>.<anonymous>.<anonymous> (BulkTicketSaleSettingsComposables.kt:152)")
                }
                BulkTicketSaleSettingsComposables.INSTANCE.Payout(modifier, props, navController, callback, null, composer,
                    196614, 16)
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
            }
            6 -> {
                val modifier = primary as Modifier
                val props = secondary as BulkSettingsProps
                val callback = tertiary as `LocationSearchBarComposables$$ExternalSyntheticLambda4`
                p4 as Int
                p1 as AnimatedContentScope
                p2 as NavBackStackEntry
                val composer = p3 as Composer
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart("com.galrotro.android.bulkticketsale.view.BulkTicketSaleSummarySettingsComposables.SummaryQuantity.<anonymous>.<anonymous>.<anonymous> (BulkTicketSaleSummarySettingsComposables.kt:73)")
                }
                // The same callback fills both callback slots, unlike case 3, which passes null
                // for the second.
                BulkTicketSaleSettingsComposables.INSTANCE.Seats(modifier, props, navController, callback, callback, composer,
                    196614, 0)
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
            }
            else -> {
                // This branch also catches 7 and any other undefined id, rendering Quantity for
                // the summary flow.
                val modifier = primary as Modifier
                val props = secondary as BulkSettingsProps
                val callback = tertiary as `LocationSearchBarComposables$$ExternalSyntheticLambda4`
                p4 as Int
                p1 as AnimatedContentScope
                p2 as NavBackStackEntry
                val composer = p3 as Composer
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart("com.galrotro.android.bulkticketsale.view.BulkTicketSaleSummarySettingsComposables.SummaryQuantity.<anonymous>.<anonymous>.<anonymous> (BulkTicketSaleSummarySettingsComposables.kt:60)")
                }
                BulkTicketSaleSettingsComposables.INSTANCE.`Quantity$com_galrotro_sg_bulk_ticket_sale__sg_bulk_ticket_sale_view_release`(modifier,
                    props, navController, callback, composer, 196614, 16)
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd()
                }
            }
        }
        return Unit
    }
}
