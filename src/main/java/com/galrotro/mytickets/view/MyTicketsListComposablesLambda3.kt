/*
 * Stores a receiver and two arguments so that a composable can be called again later through a
 * (Composer, Int) call. classId selects one of twenty-three composable calls. f0 holds the
 * receiver object, or for case 5 the player state; f1 and f2 hold the arguments, which are cast
 * back to their types on each invoke. f3 carries either the caller's changed flags or a count. The
 * secondary constructors fix classId, put count or changed into f3, and order the remaining
 * arguments into f0 to f2 to match what their branch reads.
 */
package com.galrotro.mytickets.view

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.galrotro.domain.common.model.content.GenericContent
import com.galrotro.eventtickets.presentation.EventTicketsPresentation
import com.galrotro.eventtickets.view.compose.ticketacknowledgment.TicketAcknowledgementDrawerComposables
import com.galrotro.listingdetail.presentation.props.AssetGalleryHeaderLogo
import com.galrotro.listingdetail.view.compose.AssetGalleryComposables
import com.galrotro.listingdetail.view.compose.ListingDetailHeaderGridComposables
import com.galrotro.listingdetail.view.compose.ListingDetailPerkBlockComposables
import com.galrotro.media.core.VideoPlayerState
import com.galrotro.media.view.CenteredPlayPauseButton
import com.galrotro.mytickets.legacy.view.MyTicketsCompactPointerComposables
import com.galrotro.mytickets.legacy.view.MyTicketsCompactPointerProps
import com.galrotro.mytickets.legacy.view.MyTicketsFeaturedPointerComposables
import com.galrotro.mytickets.legacy.view.MyTicketsFeaturedPointerProps
import com.galrotro.mytickets.legacy.view.MyTicketsListSectionHeaderComposables
import com.galrotro.parties.view.compose.claim.PartiesGuestClaimComposables
import com.galrotro.presentation.props.AsyncProps
import com.galrotro.rally.view.legacy.widgets.directions.MapWidgetViewProps
import com.galrotro.rally.view.legacy.widgets.directions.compose.LyftWidgetViewComposables
import com.galrotro.rally.view.legacy.widgets.generic.GenericContentProps
import com.galrotro.rally.view.legacy.widgets.generic.compose.GenericWidgetsComposables
import com.galrotro.rally.view.legacy.widgets.genericlist.compose.BannerProps
import com.galrotro.rally.view.legacy.widgets.genericlist.compose.GenericListComposables
import com.galrotro.rally.view.legacy.widgets.genericlist.compose.GenericRowComposables
import com.galrotro.rally.view.legacy.widgets.genericlist.compose.RowItem
import com.galrotro.rally.view.legacy.widgets.imagecard.GenericImageCardComposables
import com.galrotro.rally.view.legacy.widgets.snapchat.compose.SnapchatWidgetComposables
import com.galrotro.rally.view.legacy.widgets.weather.compose.WeatherWidgetComposables
import kotlinx.collections.immutable.ImmutableList

/**
 * The meaning of f3 depends on classId. Branches 3 and 4 pass it on as a count, and every other
 * branch turns it into flags.
 */
class MyTicketsListComposablesLambda3(
    private val classId: Byte,
    private val f3: Int,
    private val f0: Any?,
    private val f1: Any?,
    private val f2: Any?,
) : Function2<Any?, Any?, Unit> {

    /**
     * Builds classId 3 with f3 = count, f1 the click callback and f2 the modifier. The changed
     * argument is not kept, because branch 3 supplies fixed flags of its own.
     */
    constructor(
        composables: ListingDetailHeaderGridComposables,
        function: () -> Unit,
        count: Int,
        modifier: Modifier,
        changed: Int,
    ) : this(3, count, composables, function, modifier)

    /**
     * Builds classId 4 with the same layout as the constructor above. Here count comes before
     * function in the parameter list, and changed is again not kept.
     */
    constructor(
        composables: ListingDetailPerkBlockComposables,
        count: Int,
        function: () -> Unit,
        modifier: Modifier,
        changed: Int,
    ) : this(4, count, composables, function, modifier)

    /**
     * Builds classId 8 with changed stored as f3. The modifier goes into f1 and the title into f2,
     * the order branch 8 reads them back.
     */
    constructor(
        composables: MyTicketsListSectionHeaderComposables,
        title: String,
        modifier: Modifier,
        changed: Int,
    ) : this(8, changed, composables, modifier, title)

    override fun invoke(value0: Any?, value1: Any?) {
        // value0 must be the Composer passed by the caller, or this cast throws ClassCastException
        // before any branch runs.
        val composer: Composer = value0 as Composer
        
        // value1 must be an Int or this cast throws.
        value1 as Int
        // ORs bit 1 into f3 and then passes it through updateChangedFlags, once, for use by the
        // branches. For example, f3 = 6 becomes 7 before updateChangedFlags. The value is computed
        // for branches 3 and 4 as well, where f3 is a count, but those branches use fixed flags
        // instead.
        val updatedChangedFlagInt = updateChangedFlags(f3 or 1)
        
        // Each branch casts f0 to f2 to the types its composable expects. A classId paired with
        // the wrong argument types fails with ClassCastException only when invoked, not when
        // constructed.
        when (classId) {
            // Branch 0 passes the list state and the timestamp string in f2 to
            // ScrollToTopOnNewItemsEffect.
            0.toByte() -> {
                val composables: MyTicketsListComposables = f0 as MyTicketsListComposables
                val lazyListState: LazyListState = f1 as LazyListState
                val stagingTimestamp: String = f2 as String
                
                composables.ScrollToTopOnNewItemsEffect(lazyListState, stagingTimestamp, composer, updatedChangedFlagInt)
            }
            1.toByte() -> {
                val composables: TicketAcknowledgementDrawerComposables = f0 as TicketAcknowledgementDrawerComposables
                val drawerProps: EventTicketsPresentation.Props.TicketAcknowledgementsProps.DrawerProps = f1 as EventTicketsPresentation.Props.TicketAcknowledgementsProps.DrawerProps
                val modifier: Modifier = f2 as Modifier
                
                composables.TicketAcknowledgementsDrawerContent(drawerProps, modifier, composer, updatedChangedFlagInt)
            }
            2.toByte() -> {
                val composables: AssetGalleryComposables = f0 as AssetGalleryComposables
                val data: AssetGalleryHeaderLogo = f1 as AssetGalleryHeaderLogo
                val modifier: Modifier = f2 as Modifier
                
                composables.HeaderLogo(data, modifier, composer, updatedChangedFlagInt)
            }
            // Branch 3 passes f3 as the count and updateChangedFlags(3073) as the flags. The call
            // order is count, flags, composer, modifier, callback.
            3.toByte() -> {
                val composables: ListingDetailHeaderGridComposables = f0 as ListingDetailHeaderGridComposables
                val home: () -> Unit = f1 as () -> Unit
                val modifier: Modifier = f2 as Modifier
                
                composables.ViewAllButton(f3, updateChangedFlags(3073), composer, modifier, home)
            }
            // Branch 4 mirrors branch 3 for CountPill, with the same fixed flags and argument
            // order.
            4.toByte() -> {
                val composables: ListingDetailPerkBlockComposables = f0 as ListingDetailPerkBlockComposables
                val home1: () -> Unit = f1 as () -> Unit
                val modifier: Modifier = f2 as Modifier
                
                composables.CountPill(f3, updateChangedFlags(3073), composer, modifier, home1)
            }
            // Branches 5 to 7 cast inline. Branch 5 calls the top-level CenteredPlayPauseButton,
            // so f0 is an argument here rather than a receiver.
            5.toByte() -> CenteredPlayPauseButton(f0 as VideoPlayerState, f1 as () -> Unit, f2 as Modifier, composer, updatedChangedFlagInt)
            6.toByte() -> (f0 as MyTicketsCompactPointerComposables).Details(f1 as MyTicketsCompactPointerProps, f2 as Modifier, composer, updatedChangedFlagInt)
            7.toByte() -> (f0 as MyTicketsFeaturedPointerComposables).Labels(f1 as MyTicketsFeaturedPointerProps, f2 as Modifier, composer, updatedChangedFlagInt)
            // Branch 8 expects f1 to be the Modifier and f2 the title, the reverse of most other
            // branches. Flags come first in this call.
            8.toByte() -> {
                val composables: MyTicketsListSectionHeaderComposables = f0 as MyTicketsListSectionHeaderComposables
                val modifier: Modifier = f1 as Modifier
                val title: String = f2 as String
                
                composables.MyTicketsListSectionHeader(updatedChangedFlagInt, composer, modifier, title)
            }
            // Branch 9 calls CardShownEffect again with the same list state and row list.
            9.toByte() -> {
                val composables: MyTicketsListComposables = f0 as MyTicketsListComposables
                val lazyListState: LazyListState = f1 as LazyListState
                val items: List<MyTicketsListComposables.Row> = f2 as List<MyTicketsListComposables.Row>
                
                composables.CardShownEffect(lazyListState, items, composer, updatedChangedFlagInt)
            }
            // Branches 10 and 11 both use PartiesGuestClaimComposables, with the modifier in f1.
            // Branch 10 takes async data in f2, and branch 11 takes an exit callback.
            10.toByte() -> {
                val composables: PartiesGuestClaimComposables = f0 as PartiesGuestClaimComposables
                val modifier: Modifier = f1 as Modifier
                val data: AsyncProps<*, *> = f2 as AsyncProps<*, *>
                
                composables.EventDetails(modifier, data, composer, updatedChangedFlagInt)
            }
            11.toByte() -> {
                val composables: PartiesGuestClaimComposables = f0 as PartiesGuestClaimComposables
                val modifier: Modifier = f1 as Modifier
                val exit: () -> Unit = f2 as () -> Unit
                
                // NavBar takes its flags and composer before modifier and callback, unlike most
                // calls here.
                composables.NavBar(updatedChangedFlagInt, composer, modifier, exit)
            }
            12.toByte() -> {
                val composables: LyftWidgetViewComposables = f0 as LyftWidgetViewComposables
                val props: MapWidgetViewProps = f1 as MapWidgetViewProps
                val modifier: Modifier = f2 as Modifier
                
                composables.LyftRideDirectionsWidget(props, modifier, composer, updatedChangedFlagInt)
            }
            // Branches 13 to 16 share one shape: f1 is the content props, f2 is a callback taking
            // Any, and no modifier is passed.
            13.toByte() -> (f0 as GenericWidgetsComposables).Image(f1 as GenericContentProps.Image, f2 as (Any) -> Unit, composer, updatedChangedFlagInt)
            14.toByte() -> (f0 as GenericWidgetsComposables).AuxiliaryButtons(f1 as GenericContentProps.AuxiliaryButtons, f2 as (Any) -> Unit, composer, updatedChangedFlagInt)
            15.toByte() -> (f0 as GenericWidgetsComposables).RowButton(f1 as GenericContentProps.RowButton, f2 as (Any) -> Unit, composer, updatedChangedFlagInt)
            16.toByte() -> (f0 as GenericWidgetsComposables).CompactRow(f1 as GenericContentProps.CompactRow, f2 as (Any) -> Unit, composer, updatedChangedFlagInt)
            17.toByte() -> {
                // Branch 17 places the modifier in f1 and the banner props in f2.
                val composables: GenericListComposables = f0 as GenericListComposables
                val modifier: Modifier = f1 as Modifier
                val data: BannerProps = f2 as BannerProps
                
                composables.GenericListBanner(modifier, data, composer, updatedChangedFlagInt)
            }
            // Branches 18 and 19 also cast inline. Branch 18 takes modifier then row item, and
            // branch 19 takes an item action and an Any callback.
            18.toByte() -> (f0 as GenericRowComposables).EventDetails(f1 as Modifier, f2 as RowItem, composer, updatedChangedFlagInt)
            19.toByte() -> (f0 as GenericImageCardComposables).ActionButton(f1 as GenericContent.Item.ItemAction, f2 as (Any) -> Unit, composer, updatedChangedFlagInt)
            20.toByte() -> {
                val composables: SnapchatWidgetComposables = f0 as SnapchatWidgetComposables
                val props: SnapchatWidgetComposables.Props = f1 as SnapchatWidgetComposables.Props
                val modifier: Modifier = f2 as Modifier
                
                composables.SnapchatWidgetContent(props, modifier, composer, updatedChangedFlagInt)
            }
            // Branches 20 and 21 differ in order: branch 20 reads props then modifier, and branch
            // 21 reads modifier then props.
            21.toByte() -> {
                val composables: WeatherWidgetComposables = f0 as WeatherWidgetComposables
                val modifier: Modifier = f1 as Modifier
                val props: WeatherWidgetComposables.WeatherWidgetProps = f2 as WeatherWidgetComposables.WeatherWidgetProps
                
                composables.WeatherWidgetViewContent(modifier, props, composer, updatedChangedFlagInt)
            }
            else -> {
                val composables: WeatherWidgetComposables = f0 as WeatherWidgetComposables
                val modifier: Modifier = f1 as Modifier
                val hourlyForecastProps: ImmutableList<WeatherWidgetComposables.HourlyForecastProps?> = f2 as ImmutableList<WeatherWidgetComposables.HourlyForecastProps?>
                
                composables.WeatherWidgetHourlyData(modifier, hourlyForecastProps, composer, updatedChangedFlagInt)
            }
        }
    }
}
