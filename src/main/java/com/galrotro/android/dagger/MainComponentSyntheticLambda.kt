/*
 * Bundles many small no-argument actions into one Function0, each picked by an integer id fixed at
 * construction and applied to a single captured target object. On invoke, the id selects a branch
 * that casts the target to the type that branch expects. The branch then either runs a side effect
 * and returns Unit, or builds and returns a value such as a Compose state holder, a tracking
 * event, a shared Flowable, a size or a boolean. An instance keeps nothing beyond its target and
 * id, so every call repeats its work, and a non-null target of the wrong type fails with a
 * ClassCastException at the cast.
 */
package com.galrotro.android.dagger

import android.app.Application
import android.os.Build
import android.webkit.WebView

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

import com.mapbox.maps.extension.compose.animation.viewport.MapViewportState
import com.galrotro.android.anvil.activity.AnvilActivityComponent
import com.galrotro.android.anvil.application.AnvilApplicationComponent
import com.galrotro.android.di.application.LegacySingletonToApplicationScopeBridge
import com.galrotro.android.app.AppLaunchTracker
import com.galrotro.android.app.LaunchTrackerInitializer
import com.galrotro.android.arch2.Arch2ActivityHelper
import com.galrotro.android.bulkeventselection.presentation.props.BulkEventSelectionSeatSetProps
import com.galrotro.android.bulkeventselection.presentation.props.BulkEventSelectionTicketGroupSelectionProps
import com.galrotro.android.bulkticketsale.presentation.props.BulkTicketSaleEventProps
import com.galrotro.android.bulkticketsale.presentation.props.BulkTicketSaleOriginallyPaidPriceProps
import com.galrotro.android.compose.webview.WebViewState
import com.galrotro.android.dayofevent.membershipcards.MembershipCardAuthenticatedRedirector
import com.galrotro.android.db.tracking.JsonColumnAdapter
import com.galrotro.android.design.compose.component.composite.DesignSystemToastState
import com.galrotro.android.design.compose.component.dialog.DesignSystemAlertDialogButtonConfig
import com.galrotro.android.event.EventHostActivity
import com.galrotro.android.event.ga.view.GAListingView
import com.galrotro.android.event.ui.listing.filters.ComposeListingFilters
import com.galrotro.android.event.ui.listing.filters.PackagesBottomSheetComposables
import com.galrotro.android.eventinfowindow.view.EventInfoWindowFragment
import com.galrotro.android.ingestion.PerformerIngestionManagerImpl
import com.galrotro.android.listings.data.repository.ListingsFilterRepositoryImpl
import com.galrotro.api.model.discovery.DiscoveryList
import com.galrotro.api.model.discovery.content.DiscoveryContentList
import com.galrotro.contract.navigation.destination.GoBackNavDestination
import com.galrotro.experimentation.core.model.DevelopmentFlag
import com.galrotro.java.tracker.TsmListShow

import io.reactivex.Single
import io.reactivex.internal.operators.single.SingleJust

import kotlin.NoWhenBranchMatchedException

import kotlinx.collections.immutable.ImmutableList
import kotlinx.serialization.serializer

/**
 * The target is untyped and may be null, but only ids 3, 5 and 7 cast to a nullable type and
 * accept null; every other branch fails on a null target.
 */
class MainComponentSyntheticLambda(private val target: Any?, private val id: Int) : Function0<Any?> {
    override final fun invoke(): Any? {
        // Ids 0 through 28 have their own branches; any other value, negative ones included, falls
        // through to the map viewport zoom check at the end.
        when (id) {
            0 -> {
                // The target is a provider function whose result is cast here, so a wrong type
                // fails at this call rather than in a later caller.
                return (target as Function0<*>).invoke() as LegacySingletonToApplicationScopeBridge
            }
            1 -> {
                val initializer: LaunchTrackerInitializer =
                    target as LaunchTrackerInitializer
                // Reads the stored launch values; the results are not used.
                initializer.appLaunchTracker.lastLaunchedVersionCode
                val tracker: AppLaunchTracker = initializer.appLaunchTracker
                tracker.launchCount
                tracker.versionedLaunchCount
                return Unit
            }
            2 -> {
                val helper: Arch2ActivityHelper = target as Arch2ActivityHelper
                // Builds the activity component by passing the helper's stored activity to the
                // helper's stored creator function.
                return helper.componentCreator(helper.activity) as AnvilActivityComponent
            }
            3 -> {
                val loaded: BulkEventSelectionTicketGroupSelectionProps.Loaded? =
                    target as BulkEventSelectionTicketGroupSelectionProps.Loaded?
                val seatSetGroupingIds: List<String>? = loaded?.performerVenueGroupingProps?.seatSetGroupings?.map { seatSet ->
                    seatSet.seatSetGroupingId
                }
                // Seeds Compose state with every grouping id mapped to false, e.g. ids ["a", "b"]
                // give {a=false, b=false}; duplicate ids collapse to one key, and null props or
                // null groupings give an empty map.
                return mutableStateOf(
                    value = if (seatSetGroupingIds != null) {
                        seatSetGroupingIds.associateWith { false }
                    } else {
                        emptyMap()
                    },
                )
            }
            4 -> {
                // Passes the event count of the first seat set grouping when the props are Loaded
                // and have one, otherwise 0, so non-Loaded props and an empty grouping list both
                // report 0.
                val props: BulkEventSelectionTicketGroupSelectionProps = target as BulkEventSelectionTicketGroupSelectionProps
                (props as BulkEventSelectionTicketGroupSelectionProps.Initialized).onSearchFieldFocused(
                    ((props as? BulkEventSelectionTicketGroupSelectionProps.Loaded)?.performerVenueGroupingProps?.seatSetGroupings?.firstOrNull() as BulkEventSelectionSeatSetProps?)?.eventCount ?: 0,
                )
                return Unit
            }
            5 -> {
                val props: BulkTicketSaleEventProps? = target as BulkTicketSaleEventProps?
                if (props != null) {
                    val seatFeatureProps = props.seatFeatureProps
                    if (seatFeatureProps != null) {
                        props.onUserTappedSeatFeatureInfo(seatFeatureProps)
                    }
                }
                return Unit
            }
            6 -> {
                // The state starts true only when an originally paid price is present.
                return mutableStateOf(
                    value = (target as BulkTicketSaleOriginallyPaidPriceProps.Visible).originallyPaidPrice != null,
                )
            }
            // A null WebView makes the back step a no-op.
            7 -> {
                (target as WebView?)?.goBack()
                return Unit
            }
            8 -> {
                return (target as WebViewState).content
            }
            9 -> {
                // Resolves a string resource through the application; the lookup throws if no
                // resource has that id.
                return (target as Application).getString(2132017857)
            }
            // Pops the fragment back stack by the entry name "AuthenticatedUrlRedirect"; if no
            // entry has that name, nothing is popped.
            10 -> {
                (target as MembershipCardAuthenticatedRedirector).fragmentManager.popBackStack("AuthenticatedUrlRedirect")
                return Unit
            }
            11 -> {
                val adapter: JsonColumnAdapter = target as JsonColumnAdapter
                // Asks the adapter's serialization module for a serializer matching the adapter's
                // token type; this throws if the module cannot supply one.
                return adapter.serializer.serializersModule
                    .serializer(adapter.token)
            }
            12 -> {
                return target as DesignSystemToastState
            }
            13 -> {
                (target as FocusRequester).requestFocus()
                return Unit
            }
            // Ids 14 and 15 do the same thing: each runs the click handler of a visible dialog
            // button config.
            14 -> {
                (target as DesignSystemAlertDialogButtonConfig.Visible).onClick()
                return Unit
            }
            15 -> {
                (target as DesignSystemAlertDialogButtonConfig.Visible).onClick()
                return Unit
            }
            16 -> {
                val list: DiscoveryContentList = target as DiscoveryContentList
                val data: DiscoveryList? = list.data
                // A missing meta or total gives 0, and the version id below likewise falls back to
                // 0, so the event always carries numbers; the title stays null when data or its
                // display info is missing.
                val tracking: TsmListShow = TsmListShow(list.id, list.meta?.total ?: 0L)
                tracking.list_style_type = list._styleType
                tracking.version_id = data?.versionId ?: 0L
                tracking.list_key = list.listKey
                tracking.list_title = data?.displayInfo?.name
                tracking.absolute_rank = list.rank
                return tracking
            }
            17 -> {
                return AnvilApplicationComponent.Companion.createActivityComponent(target as EventHostActivity)
            }
            18 -> {
                // share() lets concurrent subscribers of the returned Flowable use one upstream
                // subscription, which is dropped when all of them leave. Each invoke builds a new
                // Flowable, so sharing holds only within one returned instance.
                return (target as SingleJust<*>).toFlowable().share()
            }
            19 -> {
                return (target as Single<*>).toFlowable().share()
            }
            20 -> {
                val props: GAListingView.Props = target as GAListingView.Props
                // The listener is optional; when it is null the click does nothing.
                props.onListingClickListener?.let { listener ->
                    listener.invoke(props.listing)
                }
                return Unit
            }
            21 -> {
                // Converts 125 dp to pixels at the given density, e.g. density 2.0 gives 250f.
                return with(target as Density) { 125.dp.toPx() }
            }
            22 -> {
                val item: ComposeListingFilters.Props.FilterItem = target as ComposeListingFilters.Props.FilterItem
                // Buttons fire their press callback and switches report the flipped value, e.g.
                // checked true sends false. Any other item subtype throws
                // NoWhenBranchMatchedException.
                when (item) {
                    is ComposeListingFilters.Props.FilterItem.FilterButton -> {
                        item.onButtonPressed()
                    }

                    is ComposeListingFilters.Props.FilterItem.FilterSwitch -> {
                        item.onCheckedChange(!item.checked)
                    }

                    else -> {
                        throw NoWhenBranchMatchedException()
                    }
                }
                return Unit
            }
            23 -> {
                val props: PackagesBottomSheetComposables.PrimeFilterProps = target as PackagesBottomSheetComposables.PrimeFilterProps
                // Reports the inverse of the current selection, so each call toggles it.
                props.onChecked(!props.selected)
                return Unit
            }
            24 -> {
                val props: PackagesBottomSheetComposables.PackageProps = target as PackagesBottomSheetComposables.PackageProps
                // Toggles in the same way, reading the selected flag from the package view model
                // rather than from the props.
                props.onSelect(!props.packageViewModel.selected)
                return Unit
            }
            25 -> {
                val fragment: EventInfoWindowFragment = target as EventInfoWindowFragment
                // Goes back through the fragment's navigator instead of touching the fragment
                // manager directly.
                fragment.dependencies.navigator.navigate(GoBackNavDestination)
                return Unit
            }
            26 -> {
                return (target as ImmutableList<*>).size
            }
            // Triggers the manager's sync with the API; no result from it is passed on, and the
            // branch returns Unit.
            27 -> {
                (target as PerformerIngestionManagerImpl).syncIngestionSourcesWithApi()
                return Unit
            }
            28 -> {
                val repository: ListingsFilterRepositoryImpl = target as ListingsFilterRepositoryImpl
                // True only when the flag is on and the device runs API level 30 or higher. The
                // flag lookup runs first, so it also runs on older devices.
                return repository.isDevelopmentFlagEnabled.invoke(DevelopmentFlag.BACK_TO_YOUR_FILTERS) &&
                    Build.VERSION.SDK_INT > 29
            }
            else ->
                return ((target as MapViewportState).cameraState?.zoom ?: 0.0) >= 5.0
        }
    }
}
