/*
 * Bundles three event screen callbacks into one Function1 chosen by classId, with first, second
 * and third holding each branch's captured objects. Branch 0 clears the map's marker selection and
 * then turns a venue area id into a filter. Branch 1 runs as a DisposableEffect that reports
 * access code changes to analytics. The default branch toggles a listings package and tracks the
 * toggle. Captured values are cast to concrete implementation types, so passing other
 * implementations throws.
 */
package com.galrotro.android.event.ui

import androidx.compose.runtime.DisposableEffectScope
import com.galrotro.android.event.GalroTroAccessCodeProvider
import com.galrotro.android.event.analytics.ListingFiltersAnalytics
import com.galrotro.android.listings.core.ListingFiltersControllerImpl
import com.galrotro.android.listings.core.ListingsPackagesControllerImpl
import com.galrotro.android.listings.core.PackageViewModel
import com.galrotro.android.listings.core.VenueAreaFilter
import com.galrotro.android.maps.view.GalroTroMapStateImpl
import com.galrotro.android.venueareas.core.VenueAreasAssignment
import com.galrotro.domain.common.model.event.Event
import com.galrotro.java.tracker.TsmEventPackageToggle
import kotlinx.collections.immutable.persistentSetOf
import kotlinx.collections.immutable.toImmutableSet

public class EventVenueAreaAndPackageLambda(
    public val first: Any,
    public val second: Any,
    public val third: Any,
    public val classId: Byte,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (classId) {
        0.toByte() -> {
            val state = first as EventScreenState
            val onVenueAreaSelected = second as (VenueAreaFilter?) -> Unit
            val venueAreasAssignment = third as VenueAreasAssignment
            val it = p1 as Long?
            (state.mapState as GalroTroMapStateImpl).clearSelectedMarkerListings()
            onVenueAreaSelected(it?.let { venueAreaId ->
              VenueAreaFilter(
                  venueAreaId,
                  venueAreasAssignment.venueAreas.sectionsOf(venueAreaId)
                      .toImmutableSet(),
              )
            })
            kotlin.Unit
        }
        1.toByte() -> {
            val dependencies = first as ComposeAccessCodeController.Dependencies
            val analytics = second as EventAnalyticsImpl
            val event = third as Event
            val scope = p1 as DisposableEffectScope
            // Skip the current code so only later changes are reported
            val codeChanges = (dependencies.accessCodeProvider as GalroTroAccessCodeProvider).currentCode
                .distinctUntilChanged().skip(1L)
            // Emitted codes pass through EventPillControllerLambda with classId 2 into an
            // EventAnalyticsLambda built with classId 1.
            val onCodeChanged = EventAnalyticsLambda(analytics, event, 1.toByte())
            val disposable = codeChanges.subscribe(EventPillControllerLambda(onCodeChanged, 2.toByte()))
            // Disposing the subscription when the effect leaves composition stops codes from being
            // reported afterwards.
            scope.onDispose { disposable.dispose() }
        }
        else -> {
            val fragment = first as MapboxUiEventFragment
            val listingsPackageViewModel = second as PackageViewModel
            val event = third as Event
            val isSelected = p1 as Boolean
            val listingFiltersController = fragment.listingFiltersController
            // The copied package carries the new selection and is sent as a one-element set. The
            // cast requires the packages controller to be a ListingsPackagesControllerImpl.
            val updatedPackage = listingsPackageViewModel.copy(
        selected = isSelected,
      )
            val listingsPackagesController =
                (listingFiltersController as ListingFiltersControllerImpl).listingsPackagesController
            (listingsPackagesController as ListingsPackagesControllerImpl)
                .processPackageUpdates(persistentSetOf(updatedPackage))

            val analytics: ListingFiltersAnalytics = fragment.listingFiltersAnalytics
            val listingsPackage = listingsPackageViewModel.listingsPackage
            // The toggle records the event id, the price type name, the new selection as the
            // string "true" or "false", and the price type label.
            val toggle = TsmEventPackageToggle(
                event.id,
                listingsPackage.packagePriceType.name,
                updatedPackage.selected.toString(),
                listingsPackage.priceTypeLabel,
            )
            analytics.actionTracker.track(toggle)
            kotlin.Unit
        }
    }
}
