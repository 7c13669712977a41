/*
 * Feeds a LazyListScope with rows for one of two screens, picked by the classId that the building
 * constructor sets. In mode 0 it adds one lazy item per ticket, and every row's content gets the
 * density, deck geometry, list state, animatable, swipe handler and shared states. In mode 1 it
 * builds a bulk-sale summary list: a header item, then one item per event, then two groups of
 * disclaimer items. Each constructor fills the shared slots with its own types and invoke casts
 * them back, so a slot is read only by the branch whose constructor wrote it.
 */
package com.galrotro.android.glowupticketscarousel.view

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.unit.Density

import com.galrotro.android.bulkticketsale.presentation.props.BulkSettingsProps
import com.galrotro.android.bulkticketsale.presentation.props.BulkTicketSaleSummaryScreenProps
import com.galrotro.android.bulkticketsale.view.BulkTicketSaleDisclaimerLogicKt
import com.galrotro.android.bulkticketsale.view.BulkTicketSaleSummaryComposablesExternalSyntheticLambda18
import com.galrotro.android.bulkticketsale.view.BulkTicketSaleSummaryComposablesExternalSyntheticLambda19
import com.galrotro.android.bulkticketsale.view.BulkTicketSaleSummaryComposablesExternalSyntheticLambda20
import com.galrotro.android.rx.util.KotlinRx2UtilsKtExternalSyntheticLambda3
import com.galrotro.domain.common.model.sales.BulkDisclaimerConfig
import com.galrotro.domain.common.model.sales.PricingStrategyType
import com.galrotro.presentation.props.AsyncProps

import kotlinx.collections.immutable.ImmutableList

// Holds two unrelated lambdas that share the same slots; classId picks which one runs.
internal final /* synthetic */ class TicketStackComposablesKtExternalSyntheticLambda1 : Function1<Any?, Any?> {
    /**
     * The ticket-list constructor sets this to 0 and the summary constructor sets it to 1; invoke
     * sends every non-zero value to the summary branch.
     */
    private val classId: Byte
    private val ticketsOrSummaryProps: Any?
    private val densityOrAsyncProps: Any?
    private val callback: Function1<*, *>
    private val geometryOrSettingsProps: Any?
    private val listStateOrAction: Any?
    private val action: Function0<*>
    private val animatableOrState: Any?
    private val swipeToDismissOrRowState: Any?
    private val mutableState: MutableState<*>
    private val floatStateOrRowCallback: Any?

    constructor(
        tickets: ImmutableList<*>,
        density: Density,
        itemCallback: Function1<*, *>,
        geometry: DeckGeometry,
        listState: LazyListState,
        itemAction: Function0<*>,
        animatable: Animatable<*, *>,
        swipeToDismiss: CardSwipeToDismiss,
        itemState: MutableState<*>,
        floatState: MutableFloatState,
    ) {
        classId = 0
        ticketsOrSummaryProps = tickets
        densityOrAsyncProps = density
        callback = itemCallback
        geometryOrSettingsProps = geometry
        listStateOrAction = listState
        action = itemAction
        animatableOrState = animatable
        swipeToDismissOrRowState = swipeToDismiss
        mutableState = itemState
        floatStateOrRowCallback = floatState
    }

    /**
     * Here the header action goes into action and the secondary action goes into
     * listStateOrAction. The else branch of invoke reads them back from those same slots, so
     * changing only one side swaps the two callbacks.
     */
    constructor(
        summaryProps: BulkTicketSaleSummaryScreenProps,
        asyncProps: AsyncProps<*>,
        settingsProps: BulkSettingsProps,
        headerAction: Function0<*>,
        headerCallback: Function1<*, *>,
        secondaryAction: Function0<*>,
        headerState: MutableState<*>,
        state: State<*>,
        rowState: MutableState<*>,
        rowCallback: Function1<*, *>,
    ) {
        classId = 1
        ticketsOrSummaryProps = summaryProps
        densityOrAsyncProps = asyncProps
        geometryOrSettingsProps = settingsProps
        action = headerAction
        callback = headerCallback
        listStateOrAction = secondaryAction
        mutableState = headerState
        animatableOrState = state
        swipeToDismissOrRowState = rowState
        floatStateOrRowCallback = rowCallback
    }

    public override fun invoke(input: Any?): Any? {
        when (classId.toInt()) {
            0 -> {
                // Each cast matches the type the first constructor stored. A slot holding another
                // type throws ClassCastException here, not when the object is built.
                val tickets = ticketsOrSummaryProps as ImmutableList<*>
                val density = densityOrAsyncProps as Density
                val geometry = geometryOrSettingsProps as DeckGeometry
                val listState = listStateOrAction as LazyListState
                val animatable = animatableOrState as Animatable<*, *>
                val swipeToDismiss = swipeToDismissOrRowState as CardSwipeToDismiss
                val floatState = floatStateOrRowCallback as MutableFloatState
                // The caller passes the LazyListScope as the single argument, and every item below
                // is registered on it.
                val scope = input as LazyListScope
                val keySelector = KotlinRx2UtilsKtExternalSyntheticLambda3(7.toByte())
                // The item count is read once per invoke, and an empty tickets list registers no
                // rows.
                val size = tickets.size
                val key = `TicketStackComposablesKt$TicketStackScreen$lambda$36$16$0$$inlined$itemsIndexed$default$1`(
                    keySelector,
                    tickets,
                )
                val contentType = `TicketStackComposablesKt$TicketStackScreen$lambda$36$16$0$$inlined$itemsIndexed$default$2`(
                    tickets,
                )
                // Row content receives tickets twice plus every captured value, so all ticket rows
                // share the same density, geometry, list state, animatable, swipe handler and
                // states.
                val itemContent = `TicketStackComposablesKt$TicketStackScreen$lambda$36$16$0$$inlined$itemsIndexed$default$3`(
                    tickets,
                    tickets,
                    density,
                    callback,
                    geometry,
                    listState,
                    action,
                    animatable,
                    swipeToDismiss,
                    mutableState,
                    floatState,
                )
                // Registers exactly size rows, with keys and content types coming from the two
                // builders above.
                scope.items(size, key, contentType, ComposableLambdaImpl(2039820996, true, itemContent))
                return Unit
            }
            else -> {
                // These casts mirror the types the second constructor stored in each slot.
                val summaryProps = ticketsOrSummaryProps as BulkTicketSaleSummaryScreenProps
                val asyncProps = densityOrAsyncProps as AsyncProps<*>
                val settingsProps = geometryOrSettingsProps as BulkSettingsProps
                val secondaryAction = listStateOrAction as Function0<*>
                val state = animatableOrState as State<*>
                val rowState = swipeToDismissOrRowState as MutableState<*>
                val rowCallback = floatStateOrRowCallback as Function1<*, *>
                val scope = input as LazyListScope
                val header = BulkTicketSaleSummaryComposablesExternalSyntheticLambda18(
                    summaryProps,
                    asyncProps,
                    settingsProps,
                    action,
                    callback,
                    secondaryAction,
                    mutableState,
                    state,
                )
                // The header is added first, so it sits above every event row. It receives both
                // actions, the header callback, headerState and state.
                scope.item(content = ComposableLambdaImpl(1638685297, true, header))
                // One row per summary event: with three events the list so far holds 1 + 3 = 4
                // items, and with no events it holds only the header.
                val eventCount = summaryProps.summaryEventProps.size
                val eventRow = BulkTicketSaleSummaryComposablesExternalSyntheticLambda19(
                    summaryProps,
                    settingsProps,
                    asyncProps,
                    rowState,
                    rowCallback,
                    state,
                )
                scope.items(eventCount, itemContent = ComposableLambdaImpl(-1194224056, true, eventRow))
                // Pricing strategies are gathered from all events once and reused for both
                // disclaimer groups. Static pricing is judged by a helper, and smart pricing by
                // whether SMART_PRICING is in the result.
                val pricingStrategiesUsed = BulkTicketSaleDisclaimerLogicKt.getPricingStrategiesUsed(summaryProps.summaryEventProps)
                val hasStaticPricing = BulkTicketSaleDisclaimerLogicKt.hasStaticPricing(pricingStrategiesUsed)
                val hasSmartPricing = pricingStrategiesUsed.contains(PricingStrategyType.SMART_PRICING)
                val disclaimerConfig: BulkDisclaimerConfig = summaryProps.disclaimerConfig
                // No-sale-guarantee disclaimers come next, each as its own item with mode byte 0.
                // An empty result adds nothing.
                for (disclaimer in BulkTicketSaleDisclaimerLogicKt.getDisclaimersToShow(
                    disclaimerConfig.staticPricingDisclaimerConfig.noSaleGuarantee,
                    hasStaticPricing,
                    hasSmartPricing,
                    disclaimerConfig.smartPricingDisclaimerConfig.noSaleGuarantee,
                )) {
                    val disclaimerItem = BulkTicketSaleSummaryComposablesExternalSyntheticLambda20(asyncProps, disclaimer, 0.toByte())
                    scope.item(content = ComposableLambdaImpl(-1574582973, true, disclaimerItem))
                }
                // Pricing-algorithm disclaimers follow with mode byte 1. With 3 events, one
                // no-sale disclaimer and two algorithm disclaimers, the list ends at 1 + 3 + 1 + 2
                // = 7 items.
                for (disclaimer in BulkTicketSaleDisclaimerLogicKt.getDisclaimersToShow(
                    disclaimerConfig.staticPricingDisclaimerConfig.pricingAlgorithm,
                    hasStaticPricing,
                    hasSmartPricing,
                    disclaimerConfig.smartPricingDisclaimerConfig.pricingAlgorithm,
                )) {
                    val disclaimerItem = BulkTicketSaleSummaryComposablesExternalSyntheticLambda20(asyncProps, disclaimer, 1.toByte())
                    scope.item(content = ComposableLambdaImpl(-1058722452, true, disclaimerItem))
                }
                return Unit
            }
        }
    }
}
