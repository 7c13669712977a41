/*
 * Runs one of four composable bodies, picked by the `$r8$classId` byte, with the five captured
 * fields cast to whatever that body needs. Each body gets a body-specific argument, the Composer
 * and an Int of change flags. Body 0 shows the search results or an error state for a
 * SearchContentState. Body 1 builds span text ending in a hyperlink. Body 2 hosts a NavHost that
 * starts at ListingDetailDestination.Detail. The last body builds PerformerFilterProps and shows
 * PerformerFilterSheetContent. Every body either runs or calls skipToGroupEnd. When it runs, it
 * caches its callbacks in the composer's remembered slots, keyed on the captured values.
 */
package com.galrotro.android.search.view

import android.app.Activity

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.`FloatingActionButtonKt$$ExternalSyntheticLambda1`
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.em
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost

import com.eldarix.android.Affirm
import com.google.protobuf.`MessageSchema$$ExternalSyntheticOutline1`
import com.galrotro.android.compose.extensions.toColor
import com.galrotro.android.compose.webview.`WebViewKt$$ExternalSyntheticLambda6`
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.design.abi.theme.DesignSystemTheme
import com.galrotro.android.design.compose.component.bottomsheet.StandardModalBottomSheetState
import com.galrotro.android.design.compose.component.composite.DesignSystemErrorStateAction
import com.galrotro.android.design.compose.component.composite.DesignSystemErrorState
import com.galrotro.android.design.compose.component.composite.DesignSystemNetworkErrorState
import com.galrotro.android.design.compose.component.text.DesignSystemSpan
import com.galrotro.android.payout.view.`PayoutComposables$$ExternalSyntheticLambda1`
import com.galrotro.android.promocodes.view.`PromoCodeToastKt$$ExternalSyntheticLambda9`
import com.galrotro.android.search.presentation.SearchContentState
import com.galrotro.android.search.presentation.SearchProps
import com.galrotro.android.utilities.datetime.EventDateFormatter
import com.galrotro.domain.common.model.performer.PerformerColors
import com.galrotro.domain.common.ui.ColorRgb
import com.galrotro.listingdetail.presentation.ListingDetailDestination
import com.galrotro.listingdetail.presentation.props.ListingDetailProps
import com.galrotro.mytickets.legacy.view.`MyTicketsCompactPointerComposables$$ExternalSyntheticLambda7`
import com.galrotro.oolong.android.`OolongRuntimeHelper$$ExternalSyntheticLambda1`
import com.galrotro.performer.presentation.props.EventsHierarchyProps
import com.galrotro.performer.presentation.props.PerformerFilterProps
import com.galrotro.performer.presentation.props.PerformerScreen
import com.galrotro.performer.view.fragment.view.PerformerFilterSheetContent
import com.galrotro.performer.view.fragment.view.`PerformerScreenComposablesKt$$ExternalSyntheticLambda20`
import com.galrotro.performer.view.fragment.view.`PerformerScreenComposablesKt$$ExternalSyntheticLambda33`
import com.galrotro.performer.view.fragment.view.`PerformerScreenComposablesKt$$ExternalSyntheticLambda34`
import com.galrotro.performer.view.fragment.view.`PerformerScreenComposablesKt$$ExternalSyntheticLambda35`

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.PersistentList

/**
 * Shared composable lambda; the class id selects which body runs.
 */
class `SearchScreenKt$$ExternalSyntheticLambda2`(
    @JvmField val `f$0`: Any?,
    @JvmField val `f$1`: Any?,
    @JvmField val `f$2`: Any?,
    @JvmField val `f$3`: Any?,
    @JvmField val `f$4`: Any?,
    @JvmField val `$r8$classId`: Byte,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * The first argument is the body-specific value, the second is the Composer and the third is
     * the Int change mask. The result is always Unit, because each body returns Unit after
     * composing or skipping.
     */
    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        // This is the marker for a remembered slot that has never been filled. Each cached
        // callback below is built when the slot still holds it, or when an input it is keyed on
        // has changed.
        val empty = Composer.Companion.Empty
        // Ids 0, 1 and 2 have their own bodies. Every other byte value falls through to the last
        // branch, which casts `f$0` to EventsAvailable.
        when (`$r8$classId`.toInt()) {
            0 -> {
                val props = `f$0` as SearchProps
                val onRetry = props.onRetry
                val impl = `f$1` as EventDateFormatter.Impl
                val function = `f$2` as Function1<*, *>
                val state = `f$3` as LazyListState
                val modifier = `f$4` as Modifier
                val contentState = o as SearchContentState
                val composer = o1 as Composer
                var intValue = o2 as Int
                // When bits 1–2 of the mask are both clear, the caller has not said whether the
                // content state changed. In that case the composer compares its ordinal and ORs in
                // 4 (changed) or 2 (unchanged). For example, a mask of 0 with an unchanged state
                // becomes 2.
                if ((intValue and 6) == 0) {
                    val ordinal = contentState.ordinal
                    intValue = intValue or if (!(composer as GapComposer).changed(ordinal)) 2 else 4
                }
                // Masking with 0x13 keeps bits 0, 1 and 4, so shouldRun is false only for the
                // pattern 18: bits 1 and 4 set, bit 0 clear. For example, 2|16 gives 18 and the
                // body may be skipped. A changed state, 4|16, masks to 16, which is not 18, so the
                // body runs.
                val shouldRun = (intValue and 0x13) != 18
                val composer1 = composer as GapComposer
                // Bit 0 and shouldRun together decide whether the body executes. When it does not,
                // skipToGroupEnd below keeps the previously composed output.
                if (composer1.shouldExecute(intValue and 1, shouldRun)) {
                    if (isTraceInProgress()) {
                        traceEventStart("com.galrotro.android.search.view.SearchScreen.<anonymous>.<anonymous> (SearchScreen.kt:176)")
                    }
                    // Ordinal 0 shows the results, 1 the network error and 2 the generic error.
                    // Each case opens its own replace group, so a change of state swaps the
                    // group's contents instead of reusing the other case's slots.
                    val ordinal = contentState.ordinal
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                // Any ordinal other than 0, 1 or 2 ends in an exception built by
                                // this helper from the composer.
                                throw `MessageSchema$$ExternalSyntheticOutline1`.m(composer1, -1508955596, false)
                            }
                            composer1.startReplaceGroup(-1508938901)
                            // This is the generic error state, whose titled action uses the retry
                            // string. It gets the same props.onRetry callback as the network
                            // error, so both error kinds retry the same way.
                            DesignSystemErrorState(
                                null, 0L,
                                stringResource(composer1, com.galrotro.android.R.string.sg_something_went_wrong),
                                null, modifier,
                                DesignSystemErrorStateAction(
                                    stringResource(composer1, com.galrotro.android.R.string.sg_retry),
                                    onRetry
                                ),
                                composer1, 3078, 2
                            )
                            composer1.end(false)
                        } else {
                            composer1.startReplaceGroup(-1508945538)
                            // The network error state receives the captured modifier and onRetry.
                            DesignSystemNetworkErrorState(0, composer1, modifier, onRetry)
                            composer1.end(false)
                        }
                    } else {
                        composer1.startReplaceGroup(-1508954416)
                        // The captured modifier is not given to SearchContent; it reaches only the
                        // two error states. The fifth argument is passed as null.
                        SearchContent(props, impl, function, state, null, composer1, 0)
                        composer1.end(false)
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // Skipping leaves this group's slots untouched, so the remembered state from
                    // the last composition stays in place.
                    composer1.skipToGroupEnd()
                }
                return Unit
            }
            // Builds the promotion text in five pieces: a prefix span, an inline composable, a
            // suffix span, one more normal span and finally a hyperlink.
            1 -> {
                val inlineContentId = `f$0` as String
                val activity = `f$1` as Activity
                val promoRequestData = `f$2` as Affirm.PromoRequestData
                val prefixText = `f$3` as String
                val suffixText = `f$4` as String
                val builder = o as DesignSystemSpan.Builder
                val composer = o1 as Composer
                var intValue = o2 as Int
                // This step follows the same change-bit pattern as body 0, applied to the span
                // builder. Bit 3 selects whether the builder is compared with changedInstance or
                // with changed.
                if ((intValue and 6) == 0) {
                    val changed = if ((intValue and 8) == 0) {
                        (composer as GapComposer).changed(builder)
                    } else {
                        (composer as GapComposer).changedInstance(builder)
                    }
                    intValue = intValue or if (changed) 4 else 2
                }
                val shouldRun = (intValue and 0x13) != 18
                val composer1 = composer as GapComposer
                if (composer1.shouldExecute(intValue and 1, shouldRun)) {
                    if (isTraceInProgress()) {
                        traceEventStart("com.galrotro.listingdetail.view.compose.ListingDetailAffirmComposables.AffirmPromotionText.<anonymous> (ListingDetailAffirmComposables.kt:52)")
                    }
                    // The inline content is sized from the text2 style's font size. Its width is
                    // 2.7 times that size and its height is 1.3 em.
                    val fontSize = DesignSystemTheme.getTypography(composer1).text2.textStyle.spanStyle.fontSize
                    val prefixLambda = `PayoutComposables$$ExternalSyntheticLambda1`(prefixText, 4.toByte())
                    // The result always has 0x40 set, and the builder's change bits move from
                    // positions 1–2 to positions 4–5. For example, intValue 4 shifts to 32, masks
                    // to 32 and gives 0x60.
                    val changedFlags = 0x40 or ((intValue shl 3) and 0x70)
                    builder.normal(prefixLambda, composer1, changedFlags)
                    builder.inlineComposable(
                        inlineContentId,
                        fontSize * 2.7,
                        1.3f.em,
                        4,
                        rememberComposableLambda(
                            1049392235, composer1,
                            `FloatingActionButtonKt$$ExternalSyntheticLambda1`(fontSize, 2.toByte())
                        )
                    )
                    builder.normal(`PayoutComposables$$ExternalSyntheticLambda1`(suffixText, 5.toByte()), composer1, changedFlags)
                    builder.normal(`PromoCodeToastKt$$ExternalSyntheticLambda9`(29.toByte()), composer1, changedFlags)
                    // The link-click callback is keyed on the activity and the promo request data
                    // instances. The hyperlink therefore receives the same callback object across
                    // recompositions until one of them is replaced.
                    val changed = composer1.changedInstance(activity) or composer1.changedInstance(promoRequestData)
                    var onLinkClick = composer1.rememberedValue()
                    if (changed || onLinkClick === empty) {
                        onLinkClick = `OolongRuntimeHelper$$ExternalSyntheticLambda1`(activity, promoRequestData, 20.toByte())
                        composer1.updateRememberedValue(onLinkClick)
                    }
                    // The flags passed here are 0x1000 plus the builder bits shifted into 0x1c00.
                    // For example, intValue 4 shifts to 2048, giving 0x1800.
                    builder.hyperlink(
                        onLinkClick as Function0<*>, 0L,
                        `MyTicketsCompactPointerComposables$$ExternalSyntheticLambda7`(1.toByte()), composer1,
                        0x1000 or ((intValue shl 9) and 0x1c00), 2
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer1.skipToGroupEnd()
                }
                return Unit
            }
            // Hosts the listing-detail navigation graph. Its start destination is
            // ListingDetailDestination.Detail and it is driven by the captured controller.
            2 -> {
                val controller = `f$0` as NavHostController
                val initialized = `f$1` as ListingDetailProps.Initialized
                val function = `f$2` as Function1<*, *>
                val s = `f$3` as String
                val reporter = `f$4` as CrashReporter
                @Suppress("UNUSED_VARIABLE")
                val scope = o as AnimatedVisibilityScope
                val composer = o1 as Composer
                val intValue = o2 as Int
                // This body never folds the scope argument into the mask. Masking with 0x11 keeps
                // bits 0 and 4, so the body can be skipped only when bit 4 is set and bit 0 is
                // clear.
                val shouldRun = (intValue and 0x11) != 16
                val composer1 = composer as GapComposer
                if (composer1.shouldExecute(intValue and 1, shouldRun)) {
                    if (isTraceInProgress()) {
                        traceEventStart("com.galrotro.listingdetail.view.compose.ListingDetailComposables.ListingDetailNavigation.<anonymous>.<anonymous>.<anonymous> (ListingDetailComposables.kt:192)")
                    }
                    val detail = ListingDetailDestination.Detail
                    // The graph builder is rebuilt when any one of the five captured inputs
                    // differs. The props, controller and reporter are compared by instance, and
                    // the function and string are compared with changed.
                    val changed = composer1.changedInstance(initialized) or composer1.changed(function) or
                        composer1.changedInstance(controller) or composer1.changed(s) or
                        composer1.changedInstance(reporter)
                    var builder = composer1.rememberedValue()
                    if (changed || builder === empty) {
                        val lambda = `WebViewKt$$ExternalSyntheticLambda6`(
                            initialized, function, controller, s, reporter, 9.toByte()
                        )
                        composer1.updateRememberedValue(lambda)
                        builder = lambda
                    }
                    // The remembered builder is passed as the graph-building function, so a
                    // rebuilt builder reaches NavHost only after one of those inputs changes.
                    NavHost(
                        controller, detail, null, null, null, null, null, null, null, builder as Function1<*, *>,
                        composer1, 48, 2044
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer1.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // Builds the filter sheet for the performer agenda. The modifier is the
                // body-specific argument, the two sheet states are captured, and so is a
                // MutableState used by the state action.
                val available = `f$0` as EventsHierarchyProps.Agenda.EventsAvailable
                val screen = `f$1` as PerformerScreen
                val opponentSheetState = `f$2` as StandardModalBottomSheetState
                val filterSheetState = `f$3` as StandardModalBottomSheetState
                val mutableState = `f$4` as MutableState<*>
                val modifier = o as Modifier
                val composer = o1 as Composer
                var intValue = o2 as Int
                // This step follows the same change-bit pattern as body 0, comparing the modifier.
                if ((intValue and 6) == 0) {
                    intValue = intValue or if (!(composer as GapComposer).changed(modifier)) 2 else 4
                }
                val shouldRun = (intValue and 0x13) != 18
                val composer1 = composer as GapComposer
                if (composer1.shouldExecute(intValue and 1, shouldRun)) {
                    if (isTraceInProgress()) {
                        traceEventStart("com.galrotro.performer.view.fragment.view.Content.<anonymous> (PerformerScreenComposables.kt:432)")
                    }
                    // Standard filter options produce Agenda props and WorldCup options produce
                    // WorldCup props. Any other subtype throws through the same helper used in
                    // body 0.
                    val filterOptions = available.filterOptions
                    val props: PerformerFilterProps
                    if (filterOptions is EventsHierarchyProps.Agenda.EventsAvailable.FilterOptions.Standard) {
                        composer1.startReplaceGroup(-1040576977)
                        // The accent color is the performer's iconic color when colors and iconic
                        // are both present. Otherwise it is the theme's textPrimary. The empty
                        // group in the non-null case keeps both cases opening and closing one
                        // group.
                        val colors: PerformerColors? = screen.performerInfo.performer.colors
                        val iconic: ColorRgb? = colors?.iconic
                        val color: Color? = if (iconic != null) toColor(iconic) else null
                        val textPrimary: Color
                        if (color == null) {
                            composer1.startReplaceGroup(-1040568641)
                            textPrimary = DesignSystemTheme.getColors(composer1).textPrimary
                            composer1.end(false)
                        } else {
                            composer1.startReplaceGroup(-1040571431)
                            composer1.end(false)
                            textPrimary = color
                        }
                        val locationOptions: PersistentList<*> = filterOptions.locationOptions
                        val filteredLocation: EventsHierarchyProps.Agenda.EventsAvailable.LocationFilter? =
                            filterOptions.filteredLocation
                        // The location-selected callback is keyed only on the filterOptions
                        // instance.
                        val changedInstance = composer1.changedInstance(filterOptions)
                        var onLocationSelected = composer1.rememberedValue()
                        if (changedInstance || onLocationSelected === empty) {
                            onLocationSelected = `PerformerScreenComposablesKt$$ExternalSyntheticLambda33`(filterOptions, 0.toByte())
                            composer1.updateRememberedValue(onLocationSelected)
                        }
                        val function = onLocationSelected as Function1<*, *>
                        var onStateAction = composer1.rememberedValue()
                        // This callback checks only for the empty marker, not for changes. It is
                        // built once, and it keeps the MutableState captured at that time even if
                        // a different one arrives later.
                        if (onStateAction === empty) {
                            onStateAction = `PerformerScreenComposablesKt$$ExternalSyntheticLambda34`(mutableState, 0.toByte())
                            composer1.updateRememberedValue(onStateAction)
                        }
                        val function1 = onStateAction as Function0<*>
                        val isOpponentFilteringEnabled = filterOptions.isOpponentFilteringEnabled
                        val filteredOpponents: ImmutableList<*> = filterOptions.filteredOpponents
                        // The opponents-click callback is rebuilt when the opponent sheet state
                        // instance changes. Standard options use tag 0, WorldCup options use tag
                        // 1, and the close action below uses tag 2 of the same class.
                        val changedInstance1 = composer1.changedInstance(opponentSheetState)
                        var onOpponentsClick = composer1.rememberedValue()
                        if (changedInstance1 || onOpponentsClick === empty) {
                            onOpponentsClick = `PerformerScreenComposablesKt$$ExternalSyntheticLambda35`(opponentSheetState, 0.toByte())
                            composer1.updateRememberedValue(onOpponentsClick)
                        }
                        val function2 = onOpponentsClick as Function0<*>
                        val agenda = PerformerFilterProps.Agenda(
                            textPrimary, locationOptions, filteredLocation, function, function1,
                            isOpponentFilteringEnabled, filteredOpponents, function2
                        )
                        composer1.end(false)
                        props = agenda
                    } else {
                        if (filterOptions !is EventsHierarchyProps.Agenda.EventsAvailable.FilterOptions.WorldCup) {
                            throw `MessageSchema$$ExternalSyntheticOutline1`.m(composer1, -1040582231, false)
                        }
                        composer1.startReplaceGroup(-1040542236)
                        // In the WorldCup case only the filtered opponents and the opponents-click
                        // callback go into the props. No color, location or state action is built.
                        val filteredOpponents: ImmutableList<*> = filterOptions.filteredOpponents
                        val changedInstance = composer1.changedInstance(opponentSheetState)
                        var onOpponentsClick = composer1.rememberedValue()
                        if (changedInstance || onOpponentsClick === empty) {
                            onOpponentsClick = `PerformerScreenComposablesKt$$ExternalSyntheticLambda35`(opponentSheetState, 1.toByte())
                            composer1.updateRememberedValue(onOpponentsClick)
                        }
                        val function = onOpponentsClick as Function0<*>
                        val cup = PerformerFilterProps.WorldCup(filteredOpponents, function)
                        composer1.end(false)
                        props = cup
                    }
                    // When the props carry no clear-all callback, the sheet receives null.
                    // Otherwise it receives a remembered wrapper that captures both the callback
                    // and the filter sheet state.
                    val onClearAllFiltersClicked = available.onClearAllFiltersClicked
                    val onClearAll: Function0<*>?
                    if (onClearAllFiltersClicked == null) {
                        composer1.startReplaceGroup(2103261063)
                        composer1.end(false)
                        onClearAll = null
                    } else {
                        composer1.startReplaceGroup(2103261064)
                        // The wrapper is rebuilt when the callback changes or the filter sheet
                        // state instance changes.
                        val changed = composer1.changed(onClearAllFiltersClicked) or composer1.changedInstance(filterSheetState)
                        var remembered = composer1.rememberedValue()
                        if (changed || remembered === empty) {
                            remembered = `PerformerScreenComposablesKt$$ExternalSyntheticLambda20`(
                                onClearAllFiltersClicked, filterSheetState, 3.toByte()
                            )
                            composer1.updateRememberedValue(remembered)
                        }
                        onClearAll = remembered as Function0<*>
                        composer1.end(false)
                    }
                    // The close callback is keyed on the filter sheet state and is rebuilt only
                    // when that instance changes.
                    val changedInstance = composer1.changedInstance(filterSheetState)
                    var onClose = composer1.rememberedValue()
                    if (changedInstance || onClose === empty) {
                        onClose = `PerformerScreenComposablesKt$$ExternalSyntheticLambda35`(filterSheetState, 2.toByte())
                        composer1.updateRememberedValue(onClose)
                    }
                    // Masking intValue with 0xe passes the modifier's change bits (1–3) through to
                    // the sheet content, so it can skip when the modifier is unchanged.
                    PerformerFilterSheetContent(
                        modifier, onClearAll, onClose as Function0<*>, props, composer1, intValue and 0xe, 0
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer1.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
