/*
 * Packs ten different composable bodies into one Function2 object: a Byte kind picks the body, and
 * seven untyped slots carry the values that body needs. Callers build an instance through one of
 * the constructors, which fill the slots in a fixed order for each kind. Compose later invokes it
 * with a Composer and a changed-flags Int, and invoke routes to one kindN method. Each method
 * casts the slots back to their types and then either forwards them to a screen-level composable
 * or builds the UI inline, with remembered lambdas and replace groups. Slot positions must match
 * between the constructor used and the kindN method that reads them, or the casts throw at run
 * time.
 */
package com.galrotro.android.helpchat.view

import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.PaddingValuesImpl
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.LazyDslKt
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.SurfaceKt
import androidx.compose.material3.`DateInputKt$$ExternalSyntheticLambda3`
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.PersistentCompositionLocalMap
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.TestTagKt
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHostKt
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import com.galrotro.android.browse.core.model.DateFilter
import com.galrotro.android.browse.view.BrowseFilterComposablesKt
import com.galrotro.android.bulkticketsale.presentation.props.BulkTicketSaleProps
import com.galrotro.android.bulkticketsale.view.BulkTicketSaleComposables
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.compose.component.control.DesignSystemCircularProgressIndicatorKt
import com.galrotro.android.event.ga.GaListingComposablesLambda1
import com.galrotro.android.payout.view.countrycomposables.CanadaComposables
import com.galrotro.android.sdk.payout.Field
import com.galrotro.android.sellactivitylist.core.model.ActivityListingFilter
import com.galrotro.android.sellactivitylist.view.SellActivityListComposables
import com.galrotro.android.sellactivitylist.view.SellActivityListComposablesLambda22
import com.galrotro.android.support.platform.HelpChatContext
import com.galrotro.android.utilities.KotlinRxUtilsLambda2
import com.galrotro.domain.common.model.widgets.WidgetsResponse
import com.galrotro.domain.common.preferences.MapPrefLambda1
import com.galrotro.eventtickets.view.compose.carousel.TicketsCarouselTicketCardComposables
import com.galrotro.listingdetail.presentation.props.ListingDetailHeaderProps
import com.galrotro.listingdetail.view.ListingDetailFragmentLambda5
import com.galrotro.listingdetail.view.compose.ListingDetailHeaderGridComposables
import com.galrotro.mytickets.legacy.MyTicketsItemSpecTransformerLambda0
import com.galrotro.mytickets.legacy.view.MyTicketsTransferIncomingComposables
import com.galrotro.mytickets.legacy.view.MyTicketsTransferIncomingProps
import com.galrotro.mytickets.view.AddTicketsDialogLambda2
import com.galrotro.rally.view.legacy.widgets.weather.compose.WeatherWidgetComposables
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.CoroutineScope

/**
 * Once built, an instance holds all its state in the kind byte and the seven slots and never
 * changes it, so invoking it on every recomposition renders from the same captured values.
 */
class HelpChatComposablesLambda1 : Function2<Any?, Any?, Any?> {
    /**
     * Both arguments are cast without checks, so passing anything other than a Composer and an Int
     * throws ClassCastException; whichever kind method runs, the result is Unit.
     */
    override fun invoke(
            p1: Any?,
            p2: Any?,
    ): Any? = when (this.kind.toInt()) {
        0 -> kind0(
                p1 as Composer,
                p2 as Int,
        )
        1 -> kind1(
                p1 as Composer,
                p2 as Int,
        )
        2 -> kind2(
                p1 as Composer,
                p2 as Int,
        )
        3 -> kind3(
                p1 as Composer,
                p2 as Int,
        )
        4 -> kind4(
                p1 as Composer,
                p2 as Int,
        )
        5 -> kind5(
                p1 as Composer,
                p2 as Int,
        )
        6 -> kind6(
                p1 as Composer,
                p2 as Int,
        )
        7 -> kind7(
                p1 as Composer,
                p2 as Int,
        )
        // Kinds 0 through 8 map one-to-one to their methods; any other byte, including 9, reaches
        // kind9, whose casts then decide whether the call succeeds.
        8 -> kind8(
                p1 as Composer,
                p2 as Int,
        )
        else -> kind9(
                p1 as Composer,
                p2 as Int,
        )
    }

    /**
     * Chosen at construction and read only by invoke to pick the body.
     */
    val kind: Byte
    /**
     * The slots have no static types, and each kindN method defines its own layout through the
     * casts it performs. For kinds 0, 1, 2, 5, 6, 7, 8 and 9, slot6 is read as a Modifier; kind3
     * reads it as a callback and kind4 reads it as a MutableState.
     */
    val slot0: Any?
    val slot1: Any?
    val slot2: Any?
    val slot3: Any?
    val slot4: Any?
    val slot5: Any?
    val slot6: Any?

    constructor(
            modifier: Modifier,
            title: String,
            filters: DateFilter,
            onDatesButtonClick: Function0<*>,
            onDatePicked: Function1<*, *>,
            onTagsButtonClick: Function0<*>,
            onClearAllFiltersClick: Function0<*>,
            flags: Int,
    ) {
        // Builds kind1. The modifier goes to slot6, title to slot0, filters to slot1, the
        // date-picked callback to slot2, tags to slot3, clear-all to slot4 and the dates-button
        // callback to slot5. kind1 reads back exactly this mapping, so reordering one side means
        // changing the other.
        this.kind = 1
        this.slot6 = modifier
        this.slot0 = title
        this.slot1 = filters
        this.slot5 = onDatesButtonClick
        this.slot2 = onDatePicked
        this.slot3 = onTagsButtonClick
        this.slot4 = onClearAllFiltersClick
    }

    constructor(
            pagerState: PagerState,
            sheetState: ModalBottomSheetState,
            selectedItemState: MutableState<*>,
            modifier: Modifier,
            navController: NavHostController,
            prop: BulkTicketSaleProps,
            coroutineScope: CoroutineScope,
    ) {
        // Builds kind2. This layout differs from the parameter order: navController goes to slot0,
        // the props to slot1 and pagerState to slot2, while selectedItemState takes slot5 and the
        // modifier takes slot6.
        this.kind = 2
        this.slot0 = navController
        this.slot1 = prop
        this.slot2 = pagerState
        this.slot3 = sheetState
        this.slot4 = coroutineScope
        this.slot6 = modifier
        this.slot5 = selectedItemState
    }

    constructor(
            currentLazyPagingItems: LazyPagingItems<*>?,
            listingsLazyPagingItems: LazyPagingItems<*>,
            transferListingsLazyPagingItems: LazyPagingItems<*>,
            expiredListingsLazyPagingItems: LazyPagingItems<*>,
            filter: ActivityListingFilter,
            lazyListState: LazyListState,
            selectedListingState: MutableState<*>,
    ) {
        // Builds kind4, with parameters stored in slots 0 to 6 in declaration order.
        // currentLazyPagingItems may be null, and kind4 shows its loading indicator in that case.
        this.kind = 4
        this.slot0 = currentLazyPagingItems
        this.slot1 = listingsLazyPagingItems
        this.slot2 = transferListingsLazyPagingItems
        this.slot3 = expiredListingsLazyPagingItems
        this.slot4 = filter
        this.slot5 = lazyListState
        this.slot6 = selectedListingState
    }

    /**
     * A generic form that pins the modifier to slot6 and puts the five other captures in slots 0
     * to 5; the caller supplies the kind. Passing kind 3 or 4 here makes their slot6 cast fail,
     * because those kinds do not read slot6 as a Modifier.
     */
    constructor(
            capture0: Any?,
            modifier: Modifier,
            capture1: Any?,
            capture2: Any?,
            capture3: Any?,
            capture4: Any?,
            capture5: Any?,
            flags: Int,
            kind: Byte,
    ) {
        this.kind = kind
        this.slot0 = capture0
        this.slot6 = modifier
        this.slot1 = capture1
        this.slot2 = capture2
        this.slot3 = capture3
        this.slot4 = capture4
        this.slot5 = capture5
    }

    /**
     * The fully generic form stores the captures in slots 0 to 6 in order. capture4 must be a
     * Function, which fits kinds that read slot4 as a callback, for example 0, 1, 3 and 5.
     */
    constructor(
            capture0: Any?,
            capture1: Any?,
            capture2: Any?,
            capture3: Any?,
            capture4: Function<*>,
            capture5: Any?,
            capture6: Any?,
            flags: Int,
            kind: Byte,
    ) {
        this.kind = kind
        this.slot0 = capture0
        this.slot1 = capture1
        this.slot2 = capture2
        this.slot3 = capture3
        this.slot4 = capture4
        this.slot5 = capture5
        this.slot6 = capture6
    }

    /**
     * Builds kind8, with the modifier in slot6 and title, icon, subtitle, conditions, uvIndex and
     * hourlyWeather in slots 0 to 5. kind9 uses a different layout: its receiver sits in slot0,
     * title shifts to slot1 and slot5 holds a location string.
     */
    constructor(
            modifier: Modifier,
            title: String,
            icon: WidgetsResponse.Widget.Weather.Data.WeatherIcon,
            subtitle: String,
            conditions: String,
            uvIndex: String,
            hourlyWeather: ImmutableList<*>,
    ) {
        this.kind = 8
        this.slot6 = modifier
        this.slot0 = title
        this.slot1 = icon
        this.slot2 = subtitle
        this.slot3 = conditions
        this.slot4 = uvIndex
        this.slot5 = hourlyWeather
    }

    @Suppress("UNCHECKED_CAST")
    private fun kind0(
            `$composer`: Composer,
            `$changed`: Int,
    ): Any {
        // The receiver comes from slot0, so HelpChatScreen is called as a member on the captured
        // instance. The flags passed on are built from a constant rather than from the incoming
        // $changed.
        val composables: HelpChatComposables = this.slot0 as HelpChatComposables
        val helpChatContext: HelpChatContext = this.slot1 as HelpChatContext
        val chatControllerStore: HelpChatControllerStore = this.slot2 as HelpChatControllerStore
        val sierraStore: SierraAgentStore = this.slot3 as SierraAgentStore
        val openDeeplink: Function2<Any?, Any?, Unit> = this.slot4 as Function2<Any?, Any?, Unit>
        val onBackPressed: Function0<Unit> = this.slot5 as Function0<Unit>
        val modifier: Modifier = this.slot6 as Modifier
        composables.HelpChatScreen(helpChatContext,chatControllerStore,sierraStore,openDeeplink,onBackPressed,modifier,`$composer`,RecomposeScopeImplKt.updateChangedFlags(1_573_441))
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    private fun kind1(
            `$composer`: Composer,
            `$changed`: Int,
    ): Any {
        val modifier: Modifier = this.slot6 as Modifier
        val title: String = this.slot0 as String
        val filters: DateFilter = this.slot1 as DateFilter
        val onDatesButtonClick: Function0<Unit> = this.slot5 as Function0<Unit>
        val onDatePicked: Function1<Any?, Unit> = this.slot2 as Function1<Any?, Unit>
        val onTagsButtonClick: Function0<Unit> = this.slot3 as Function0<Unit>
        val onClearAllFiltersClick: Function0<Unit> = this.slot4 as Function0<Unit>
        // FilterPanel is a top-level function, so this kind needs no receiver slot and all seven
        // slots become arguments.
        BrowseFilterComposablesKt.FilterPanel(modifier,title,filters,onDatesButtonClick,onDatePicked,onTagsButtonClick,onClearAllFiltersClick,`$composer`,RecomposeScopeImplKt.updateChangedFlags(1))
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    private fun kind2(
            `$composer`: Composer,
            `$changed`: Int,
    ): Any {
        val navController: NavHostController = this.slot0 as NavHostController
        val prop: BulkTicketSaleProps = this.slot1 as BulkTicketSaleProps
        val pagerState: PagerState = this.slot2 as PagerState
        val sheetState: ModalBottomSheetState = this.slot3 as ModalBottomSheetState
        val coroutineScope: CoroutineScope = this.slot4 as CoroutineScope
        val modifier: Modifier = this.slot6 as Modifier
        val selectedItemState: MutableState<*> = this.slot5 as MutableState<*>
        val bulkTicketSaleComposables: BulkTicketSaleComposables = BulkTicketSaleComposables
        // shouldExecute, rememberedValue and the other slot-table calls below are used on
        // GapComposer, so this cast must succeed for the body to run.
        val gapComposer: GapComposer = `$composer` as GapComposer
        // shouldExecute gets the low bit of $changed and whether its two low bits differ from 2.
        // When it returns false, skipToGroupEnd keeps the previously composed NavHost untouched.
        if (gapComposer.shouldExecute(`$changed` and 1, (`$changed` and 3) != 2)) {
            if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventStart("com.galrotro.android.bulkticketsale.view.BulkTicketSaleComposables.BulkTicketSaleScaffolding.<anonymous>.<anonymous> (BulkTicketSaleComposables.kt:502)")
            // Uses `or` rather than `||` so every changed call runs on each pass; the composer
            // tracks these comparisons positionally, and short-circuiting would shift later reads
            // to the wrong entries.
            val invalid: Boolean =
                    gapComposer.changedInstance(prop) or gapComposer.changed(pagerState) or gapComposer.changedInstance(navController) or gapComposer.changedInstance(sheetState) or gapComposer.changedInstance(coroutineScope) or gapComposer.changed(modifier)
            var builder: Any? = gapComposer.rememberedValue()
            // Empty means nothing has been remembered at this position yet, as on the first
            // composition. The NavHost builder is then created and stored, and later passes reuse
            // it until one of the compared inputs changes.
            if (invalid || builder === Composer.Companion.Empty) {
                builder = `DateInputKt$$ExternalSyntheticLambda3`(pagerState,sheetState,selectedItemState,modifier,navController,prop,coroutineScope)
                gapComposer.updateRememberedValue(builder)
            }
            // NavHost starts at the "Event" route and registers its destinations through the
            // remembered builder; the nulls leave the remaining NavHost options unset by this
            // caller.
            NavHostKt.NavHost(navController,"Event",null,null,null,null,null,null,builder as Function1<Any?, Unit>,gapComposer,0,1_020)
            if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd()
        } else {
            gapComposer.skipToGroupEnd()
        }
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    private fun kind3(
            `$composer`: Composer,
            `$changed`: Int,
    ): Any {
        // Forwards three payout Fields, each paired with the callback that follows it in the
        // slots: slot1 with slot2, slot3 with slot4 and slot5 with slot6.
        val canadaComposables: CanadaComposables = this.slot0 as CanadaComposables
        val field1: Field = this.slot1 as Field
        val onBlurField1: Function1<Any?, Unit> = this.slot2 as Function1<Any?, Unit>
        val field2: Field = this.slot3 as Field
        val onBlurField2: Function1<Any?, Unit> = this.slot4 as Function1<Any?, Unit>
        val field3: Field = this.slot5 as Field
        val onBlurface3: Function1<Any?, Unit> = this.slot6 as Function1<Any?, Unit>
        canadaComposables.CanadianBankInputs(field1,onBlurField1,field2,onBlurField2,field3,onBlurface3,`$composer`,RecomposeScopeImplKt.updateChangedFlags(12_582_919))
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    private fun kind4(
            `$composer`: Composer,
            `$changed`: Int,
    ): Any {
        val currentLazyPagingItems: LazyPagingItems<*>? = this.slot0 as LazyPagingItems<*>?
        val listingsLazyPagingItems: LazyPagingItems<*> = this.slot1 as LazyPagingItems<*>
        val transferListingsLazyPagingItems: LazyPagingItems<*> = this.slot2 as LazyPagingItems<*>
        val expiredListingsLazyPagingItems: LazyPagingItems<*> = this.slot3 as LazyPagingItems<*>
        val filter: ActivityListingFilter = this.slot4 as ActivityListingFilter
        val lazyListState: LazyListState = this.slot5 as LazyListState
        val selectedListingState: MutableState<*> = this.slot6 as MutableState<*>
        val sellActivityListComposables: SellActivityListComposables = SellActivityListComposables
        val gapComposer: GapComposer = `$composer` as GapComposer
        // The same skip rule as kind2 applies: when nothing requires execution, the whole Box
        // below is skipped and its previous output is kept.
        if (gapComposer.shouldExecute(`$changed` and 1, (`$changed` and 3) != 2)) {
            if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventStart("com.galrotro.android.sellactivitylist.view.SellActivityListComposables.Content.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SellActivityListComposables.kt:525)")
            // The full-size modifier is reused twice: once under the background of the outer Box
            // and once, with a test tag, as the LazyColumn's modifier.
            val fillMaxSize: FillElement = SizeKt.FillWholeMaxSize
            val modifier: Modifier = BackgroundKt.background_bw27NRU(fillMaxSize,DesignSystemTheme.Companion.getColors(gapComposer).backgroundPrimary,RectangleShape)
            // The Box places children at the top start, and passing false keeps the Box from
            // forwarding its minimum constraints to children; children here pick their own spot
            // through align.
            val measurePolicy: MeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.TopStart,false)
            val compositeKeyHash: Int = ComposablesKt.getCurrentCompositeKeyHashCode(gapComposer).hashCode()
            val currentCompositionLocalMap: PersistentCompositionLocalMap = gapComposer.currentCompositionLocalScope()
            val materialized: Modifier = ComposedModifierKt.materializeModifier(gapComposer,modifier)
            val factory = ComposeUiNode.Companion.Constructor
            // Inlined Box layout node
            gapComposer.startReusableNode()
            if (gapComposer.inserting) {
                gapComposer.createNode(factory)
            } else {
                gapComposer.useNode()
            }
            Updater.set_impl(gapComposer,measurePolicy,ComposeUiNode.Companion.SetMeasurePolicy)
            Updater.set_impl(
                    gapComposer,
                    currentCompositionLocalMap,
                    ComposeUiNode.Companion.SetResolvedCompositionLocals)
            Updater.set_impl(gapComposer,compositeKeyHash,ComposeUiNode.Companion.SetCompositeKeyHash)
            Updater.reconcile_impl(gapComposer,ComposeUiNode.Companion.ApplyOnDeactivatedNodeAssertion)
            Updater.set_impl(gapComposer,materialized,ComposeUiNode.Companion.SetModifier)
            val alignment = Alignment.Companion.Center
            val boxScopeInstance: BoxScopeInstance = BoxScopeInstance
            // Chooses between spinner and content. A null current source shows the spinner, and so
            // does refresh Loading with 0 items. Loading with 12 items takes the content branch
            // and lists the 12 already loaded rows, because Loading matches neither the Error nor
            // the NotLoading case inside.
            if (currentLazyPagingItems != null && (currentLazyPagingItems.loadState.refresh !is LoadState.Loading || currentLazyPagingItems.itemCount != 0)) {
                // Every startReplaceGroup here is closed by end(false) before the outer group or
                // the node ends. The distinct keys let Compose drop the old branch's content when
                // the branch switches, for example from error to list.
                gapComposer.startReplaceGroup(1_924_689_055)
                val refreshState: LoadState = currentLazyPagingItems.loadState.refresh
                // Only an Error with no items shows the error view. An Error while items are still
                // held falls to the list branch, so the cached rows stay visible.
                if (refreshState is LoadState.Error && currentLazyPagingItems.itemCount == 0) {
                    gapComposer.startReplaceGroup(1_924_863_306)
                    // The retry callback captures all three paging sources rather than only the
                    // current one. It is rebuilt only when one of those three instances changes.
                    val invalid: Boolean =
                            gapComposer.changedInstance(listingsLazyPagingItems) or gapComposer.changedInstance(transferListingsLazyPagingItems) or gapComposer.changedInstance(expiredListingsLazyPagingItems)
                    var onRetry: Any? = gapComposer.rememberedValue()
                    if (invalid || onRetry === Composer.Companion.Empty) {
                        onRetry = SellActivityListComposablesLambda22(
                                listingsLazyPagingItems,
                                transferListingsLazyPagingItems,
                                expiredListingsLazyPagingItems,
                                1.toByte(),
                        )
                        gapComposer.updateRememberedValue(onRetry)
                    }
                    sellActivityListComposables.`Error$com_galrotro_sg_sell_activity_list__sg_sell_activity_list_view_release`(384,0,gapComposer,boxScopeInstance.align(Modifier.Companion,alignment),onRetry as Function0<Unit>)
                    gapComposer.end(false)
                } else if (refreshState is LoadState.NotLoading && currentLazyPagingItems.itemCount == 0) {
                    gapComposer.startReplaceGroup(1_925_546_887)
                    sellActivityListComposables.`EmptyState$com_galrotro_sg_sell_activity_list__sg_sell_activity_list_view_release`(filter,boxScopeInstance.align(Modifier.Companion,alignment),gapComposer,384,0)
                    gapComposer.end(false)
                } else {
                    gapComposer.startReplaceGroup(1_926_121_627)
                    val contentModifier: Modifier = TestTagKt.testTag(fillMaxSize,"sell_activity_list_content")
                    // Gives the list large vertical spacing at its top and bottom and no
                    // horizontal padding; the medium spacing below separates the items from each
                    // other.
                    val paddingValues: PaddingValuesImpl = PaddingKt.`PaddingValues_a9UjIt4$default`(
                            0.0f,
                            DesignSystemTheme.Companion.getDimensions(gapComposer).contentVerticalSpacingLarge,
                            0.0f,
                            DesignSystemTheme.Companion.getDimensions(gapComposer).contentVerticalSpacingLarge,
                            5)
                    val verticalArrangement: Arrangement.SpacedAligned = Arrangement.spacedBy_0680j_4(
                            DesignSystemTheme.Companion.getDimensions(gapComposer).contentVerticalSpacingMedium)
                    // The item-content lambda is keyed only on the current paging instance, so
                    // switching which source is current rebuilds it; otherwise the remembered one
                    // is reused.
                    val invalid: Boolean =
                            gapComposer.changedInstance(currentLazyPagingItems)
                    var content: Any? = gapComposer.rememberedValue()
                    if (invalid || content === Composer.Companion.Empty) {
                        content = MapPrefLambda1(
                                currentLazyPagingItems, selectedListingState, 17.toByte())
                        gapComposer.updateRememberedValue(content)
                    }
                    LazyDslKt.LazyColumn(contentModifier,lazyListState,paddingValues,verticalArrangement,null,null,false,null,content as Function1<Any?, Unit>,gapComposer,6,488)
                    gapComposer.end(false)
                }
                gapComposer.end(false)
            } else {
                // The spinner is centered in the Box and tagged "sell_activity_list_loading",
                // matching the "sell_activity_list_content" tag used in the list branch.
                gapComposer.startReplaceGroup(1_924_244_143)
                DesignSystemCircularProgressIndicatorKt.DesignSystemCircularProgressIndicator_6a0pyJM(TestTagKt.testTag(boxScopeInstance.align(Modifier.Companion,alignment),"sell_activity_list_loading"),null,0.0f,gapComposer,0,6)
                gapComposer.end(false)
            }
            // end(true) closes the Box node opened by startReusableNode, which is why each replace
            // group inside must already be closed at this point.
            gapComposer.end(true)
            if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd()
        } else {
            gapComposer.skipToGroupEnd()
        }
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    private fun kind5(
            `$composer`: Composer,
            `$changed`: Int,
    ): Any {
        // Forwards the ticket card's props, the barcode footer props and three callbacks to
        // TicketCardContent, which is called on the captured receiver from slot0.
        val ticketsCarouselTicketCardComposables: TicketsCarouselTicketCardComposables = this.slot0 as TicketsCarouselTicketCardComposables
        val modifier: Modifier = this.slot6 as Modifier
        val ticketProps: TicketsCarouselTicketCardComposables.TicketCardProps = this.slot1 as TicketsCarouselTicketCardComposables.TicketCardProps
        val barcodeFooterProps: TicketsCarouselTicketCardComposables.BarcodeFooterProps = this.slot2 as TicketsCarouselTicketCardComposables.BarcodeFooterProps
        val openDeeplink: Function1<Any?, Unit> = this.slot3 as Function1<Any?, Unit>
        val onPsicCodeCopied: Function1<Any?, Unit> = this.slot4 as Function1<Any?, Unit>
        val onSupportClicked: Function0<Unit> = this.slot5 as Function0<Unit>
        ticketsCarouselTicketCardComposables.TicketCardContent(modifier,ticketProps,barcodeFooterProps,openDeeplink,onPsicCodeCopied,onSupportClicked,`$composer`,RecomposeScopeImplKt.updateChangedFlags(1_797_121))
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    private fun kind6(
            `$composer`: Composer,
            `$changed`: Int,
    ): Any {
        // The text color comes back from an untyped slot as a Color value. The content slot holds
        // a ComposableLambdaImpl that is passed through unchanged as the grid's content.
        val listingDetailHeaderGridComposables: ListingDetailHeaderGridComposables = this.slot0 as ListingDetailHeaderGridComposables
        val modifier: Modifier = this.slot6 as Modifier
        val headerGrid: ListingDetailHeaderProps.Grid = this.slot1 as ListingDetailHeaderProps.Grid
        val sendTimberEvent: Function1<Any?, Unit> = this.slot2 as Function1<Any?, Unit>
        val getString: Function1<Any?, Any?> = this.slot3 as Function1<Any?, Any?>
        val textColor: Color = this.slot4 as Color
        val content: ComposableLambdaImpl = this.slot5 as ComposableLambdaImpl
        listingDetailHeaderGridComposables.HeaderGrid_jM_yU8I(modifier,headerGrid,sendTimberEvent,getString,textColor,content,`$composer`,RecomposeScopeImplKt.updateChangedFlags(1_769_473))
        return Unit
    }

    private fun kind7(
            `$composer`: Composer,
            `$changed`: Int,
    ): Any {
        // Forwards the transfer-incoming props and four captured lambda objects, in slot order, to
        // MyTicketsTransferIncoming on the receiver taken from slot0.
        val myTicketsTransferIncomingComposables: MyTicketsTransferIncomingComposables = this.slot0 as MyTicketsTransferIncomingComposables
        val props: MyTicketsTransferIncomingProps = this.slot1 as MyTicketsTransferIncomingProps
        val addTicketsDialogLambda: AddTicketsDialogLambda2 = this.slot2 as AddTicketsDialogLambda2
        val itemSpecTransformerLambda: MyTicketsItemSpecTransformerLambda0 = this.slot3 as MyTicketsItemSpecTransformerLambda0
        val listingDetailFragmentLambda: ListingDetailFragmentLambda5 = this.slot4 as ListingDetailFragmentLambda5
        val kotlinRxUtilsLambda: KotlinRxUtilsLambda2 = this.slot5 as KotlinRxUtilsLambda2
        val modifier: Modifier = this.slot6 as Modifier
        val transferIncomingComposables: MyTicketsTransferIncomingComposables = MyTicketsTransferIncomingComposables
        myTicketsTransferIncomingComposables.MyTicketsTransferIncoming(props,addTicketsDialogLambda,itemSpecTransformerLambda,listingDetailFragmentLambda,kotlinRxUtilsLambda,modifier,`$composer`,RecomposeScopeImplKt.updateChangedFlags(1_572_865))
        return Unit
    }

    private fun kind8(
            `$composer`: Composer,
            `$changed`: Int,
    ): Any {
        val modifier: Modifier = this.slot6 as Modifier
        val title: String = this.slot0 as String
        val icon: WidgetsResponse.Widget.Weather.Data.WeatherIcon = this.slot1 as WidgetsResponse.Widget.Weather.Data.WeatherIcon
        val subtitle: String = this.slot2 as String
        val conditions: String = this.slot3 as String
        val uvIndex: String = this.slot4 as String
        val hourlyWeather: ImmutableList<*> = this.slot5 as ImmutableList<*>
        val gapComposer: GapComposer = `$composer` as GapComposer
        // Like kind2 and kind4, this body runs only when shouldExecute allows it; otherwise
        // skipToGroupEnd leaves the previous surface in place.
        if (gapComposer.shouldExecute(`$changed` and 1, (`$changed` and 3) != 2)) {
            if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventStart(
                    "com.galrotro.rally.view.legacy.widgets.weather.compose.WeatherWidgetComposables.WeatherWidgetViewContent.<anonymous> (WeatherWidgetViewComposables.kt:87)")
            val surfaceColor = DesignSystemTheme.Companion.getColors(gapComposer).backgroundPrimary
            // The caller's modifier is applied first, then the background, then 16 dp padding.
            // Because the background comes before the padding, the colored area includes the
            // padded margin while the content is inset by 16 dp.
            val surfaceModifier: Modifier = modifier.then(
                    PaddingKt.padding_3ABfNKs(
                            BackgroundKt.background_bw27NRU(
                                    Modifier.Companion,
                                    surfaceColor,
                                    RectangleShape,
                            ),
                            16.0f,
                    ),
            )
            // The Surface's content is a composable lambda remembered under a fixed key, which
            // lets later compositions reuse it. It captures the six weather values from slots 0 to
            // 5, and the Surface's own options stay at their defaults.
            SurfaceKt.Surface_F_jzlyU(
                    surfaceModifier,null,0L,0L,null,0.0f,
                    ComposableLambdaKt.rememberComposableLambda(
                            1_904_586_930,
                            gapComposer,
                            GaListingComposablesLambda1(title, icon, subtitle, conditions, uvIndex, hourlyWeather)),
                    gapComposer,1_572_864,62)
            if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd()
        } else {
            gapComposer.skipToGroupEnd()
        }
        return Unit
    }

    private fun kind9(
            `$composer`: Composer,
            `$changed`: Int,
    ): Any {
        // Unlike kind8, slot0 here is the WeatherWidgetComposables receiver, title moves to slot1
        // and slot5 holds a location string instead of hourly data; these values are forwarded to
        // WeatherWidgetHeader.
        val weatherWidgetComposables: WeatherWidgetComposables = this.slot0 as WeatherWidgetComposables
        val modifier: Modifier = this.slot6 as Modifier
        val title: String = this.slot1 as String
        val icon: WidgetsResponse.Widget.Weather.Data.WeatherIcon = this.slot2 as WidgetsResponse.Widget.Weather.Data.WeatherIcon
        val subtitle: String = this.slot3 as String
        val conditions: String = this.slot4 as String
        val location: String = this.slot5 as String
        weatherWidgetComposables.WeatherWidgetHeader(modifier,title,icon,subtitle,conditions,location,`$composer`,RecomposeScopeImplKt.updateChangedFlags(1_572_865))
        return Unit
    }
}
