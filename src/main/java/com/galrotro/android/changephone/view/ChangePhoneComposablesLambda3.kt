/*
 * Rebuilds composable calls after a recompose scope restarts. Each instance holds six untyped
 * argument slots, the changed and defaults masks, and a classId; invoke casts the slots back and
 * calls the composable that classId selects. The secondary constructors put their arguments into
 * slots in a fixed order so the matching branch can read them back, and callers choose the branch
 * only through that id. The suppressions let the code reference declarations Kotlin would report
 * as invisible and make the unchecked generic casts below.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.galrotro.android.changephone.view

import androidx.compose.animation.core.TweenSpec
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.PaddingValuesImpl
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester

import com.galrotro.android.changephone.presentation.Props
import com.galrotro.android.design.abi.theme.DesignSystemTypography
import com.galrotro.android.design.compose.component.animation.Crossfade
import com.galrotro.android.design.compose.component.control.CountryOption
import com.galrotro.android.design.compose.component.control.card.DesignSystemCard
import com.galrotro.android.design.compose.component.control.card.DesignSystemCardElevation
import com.galrotro.android.design.compose.component.control.list.DesignSystemListItemInternal
import com.galrotro.android.design.compose.component.control.state.DesignSystemControlConfiguration
import com.galrotro.android.event.ui.listing.ListingPriceBreakdownComposables
import com.galrotro.android.event.ui.listing.vertical.EventListingsList
import com.galrotro.android.event.ui.listing.vertical.VerticalListRowComposables
import com.galrotro.android.payout.view.AddressBottomSheetComposables
import com.galrotro.listingdetail.presentation.props.ListingDetailHeaderProps
import com.galrotro.listingdetail.view.compose.ListingDetailHeaderCarouselComposables
import com.galrotro.rally.view.legacy.widgets.generic.compose.GenericWidgetsComposables

import java.math.BigDecimal

import kotlinx.collections.immutable.ImmutableList

/**
 * Restart lambda shared by several composables: re-invokes the composable selected by [classId]
 * with its captured arguments when its recompose scope is restarted.
 */
internal class ComposableRestartLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val sixth: Any?,
    val changed: Int,
    val defaults: Int,
    internal val classId: Int,
) : (Composer, Int) -> Unit {

    /**
     * Card layout is first=values, second=configuration, third=elevation, fourth=function,
     * fifth=function1, sixth=modifier, with classId 2. Branch 2 reads sixth first to restore
     * DesignSystemCard's parameter order, so changing either side alone breaks the casts at
     * runtime.
     */
    constructor(
        modifier: Modifier,
        values: PaddingValues,
        configuration: DesignSystemControlConfiguration,
        function: Function0<*>,
        elevation: DesignSystemCardElevation,
        function1: Function2<*, *, *>,
        changed: Int,
        defaults: Int,
    ) : this(values, configuration, elevation, function, function1, modifier, changed, defaults, 2)

    /**
     * classId 3 for ListItemBasic puts the receiver in first, then impl, configuration, function
     * and impl1, with modifier last in sixth, matching how branch 3 reads them.
     */
    constructor(
        internal: DesignSystemListItemInternal,
        modifier: Modifier,
        impl: PaddingValuesImpl,
        function: Function0<*>,
        configuration: DesignSystemControlConfiguration,
        impl1: ComposableLambdaImpl,
        changed: Int,
        defaults: Int,
    ) : this(internal, impl, configuration, function, impl1, modifier, changed, defaults, 3)

    /**
     * classId 5 stores option in fifth and function in fourth, the reverse of this parameter list.
     * Branch 5 swaps them back, so PriceText receives option before function.
     */
    constructor(
        composables: VerticalListRowComposables,
        s: String,
        decimal: BigDecimal,
        option: EventListingsList.PricingOption,
        function: Function0<*>,
        decimal1: BigDecimal?,
        changed: Int,
        defaults: Int,
    ) : this(composables, s, decimal, function, option, decimal1, changed, defaults, 5)

    /**
     * classId 8 falls into the else branch. The list goes in third and the two Function1 values in
     * fourth and fifth, in the same order GenericWidgetListView receives them.
     */
    constructor(
        composables: GenericWidgetsComposables,
        modifier: Modifier,
        impl: PaddingValuesImpl,
        list: ImmutableList<*>,
        function: Function1<*, *>,
        function1: Function1<*, *>,
        changed: Int,
        defaults: Int,
    ) : this(composables, impl, list, function, function1, modifier, changed, defaults, 8)

    /**
     * classId 1 for Crossfade keeps targetState untyped in first, and it is passed on uncast.
     * Function and spec land in third and fourth, and modifier in sixth.
     */
    constructor(
        targetState: Any?,
        s: String,
        modifier: Modifier,
        function: Function1<*, *>,
        spec: TweenSpec<*>,
        impl: ComposableLambdaImpl,
        changed: Int,
        defaults: Int,
    ) : this(targetState, s, function, spec, impl, modifier, changed, defaults, 1)

    /**
     * The flags parameter is not read; each branch uses the stored changed and defaults instead.
     * Ids 0, 4, 6 and 7 have no secondary constructor here, so their slots must be filled through
     * the primary constructor in exactly the order their branch casts them. A slot holding the
     * wrong type fails with ClassCastException only when the scope restarts, not when the lambda
     * is built.
     */
    override fun invoke(composer: Composer, flags: Int) {
        when (classId) {
            0 -> {
                // The low bit is set on every restart before updateChangedFlags adjusts the mask.
                // For example, a stored changed of 4 becomes 5 before the call, and one of 5 stays
                // 5.
                val changedFlags = updateChangedFlags(changed or 1)
                (first as ChangePhoneComposables).EditPhoneNumber(
                    second as Props.Content,
                    third as CountryOption,
                    fourth as Function0<Unit>,
                    fifth as FocusRequester,
                    sixth as Modifier,
                    composer,
                    changedFlags,
                    defaults,
                )
            }
            1 -> {
                val changedFlags = updateChangedFlags(changed or 1)
                // The casts to Function1<Any?, Any?> and TweenSpec<Float> are unchecked, so only
                // the raw types are verified here.
                Crossfade(
                    first,
                    second as String,
                    sixth as Modifier,
                    third as Function1<Any?, Any?>,
                    fourth as TweenSpec<Float>,
                    fifth as ComposableLambdaImpl,
                    composer,
                    changedFlags,
                    defaults,
                )
            }
            2 -> {
                val changedFlags = updateChangedFlags(changed or 1)
                DesignSystemCard(
                    sixth as Modifier,
                    first as PaddingValues,
                    second as DesignSystemControlConfiguration,
                    fourth as Function0<Unit>,
                    third as DesignSystemCardElevation,
                    fifth as Function2<Composer, Int, Unit>,
                    composer,
                    changedFlags,
                    defaults,
                )
            }
            3 -> {
                val changedFlags = updateChangedFlags(changed or 1)
                (first as DesignSystemListItemInternal).ListItemBasic(
                    sixth as Modifier,
                    second as PaddingValuesImpl,
                    fourth as Function0<Unit>,
                    third as DesignSystemControlConfiguration,
                    fifth as ComposableLambdaImpl,
                    composer,
                    changedFlags,
                    defaults,
                )
            }
            4 -> {
                // The cast is to Modifier.Companion, so second must be the bare Modifier object; a
                // chained modifier stored there would throw ClassCastException.
                val changedFlags = updateChangedFlags(changed or 1)
                (first as ListingPriceBreakdownComposables).LineItemRow(
                    second as Modifier.Companion,
                    third as String,
                    fourth as String,
                    fifth as DesignSystemTypography.Style,
                    sixth as DesignSystemTypography.Color,
                    composer,
                    changedFlags,
                    defaults,
                )
            }
            5 -> {
                val changedFlags = updateChangedFlags(changed or 1)
                (first as VerticalListRowComposables).PriceText(
                    second as String,
                    third as BigDecimal,
                    fifth as EventListingsList.PricingOption,
                    fourth as Function0<Unit>,
                    sixth as BigDecimal?,
                    composer,
                    changedFlags,
                    defaults,
                )
            }
            6 -> {
                // The ImmutableList<Nothing> cast checks only that fourth is an ImmutableList;
                // element types are not checked.
                val changedFlags = updateChangedFlags(changed or 1)
                (first as AddressBottomSheetComposables).AddressBottomSheetContent(
                    second as String,
                    third as Function1<Any?, Unit>,
                    fourth as ImmutableList<Nothing>,
                    fifth as ModalBottomSheetState,
                    sixth as Modifier,
                    composer,
                    changedFlags,
                    defaults,
                )
            }
            7 -> {
                // The State<Nothing> cast likewise checks only that fourth is a State.
                val changedFlags = updateChangedFlags(changed or 1)
                (first as ListingDetailHeaderCarouselComposables).HeaderCarousel(
                    second as PagerState,
                    third as ListingDetailHeaderProps.Carousel,
                    fourth as State<Nothing>,
                    fifth as Function1<Any?, Unit>,
                    sixth as Modifier,
                    composer,
                    changedFlags,
                    defaults,
                )
            }
            else -> {
                // The else branch also catches any classId outside 0 to 7, not just 8. An
                // unexpected id is therefore treated as a GenericWidgetListView call and fails on
                // the first cast that doesn't match.
                val changedFlags = updateChangedFlags(changed or 1)
                (first as GenericWidgetsComposables).GenericWidgetListView(
                    sixth as Modifier,
                    second as PaddingValuesImpl,
                    third as ImmutableList<Nothing>,
                    fourth as Function1<Any?, Unit>,
                    fifth as Function1<Any?, Unit>,
                    composer,
                    changedFlags,
                    defaults,
                )
            }
        }
    }
}
