/*
 * Function object that, for classId 0 and 1, casts target to EventPillController and, for every
 * other classId, to MapboxUiEventFragment, then runs one body on the argument. Case 0 reports a
 * prime-only listings filter to analytics. Case 1 pushes a seat type group whose ADA types are all
 * set to flag. The remaining case handles a loaded Event: a standard event is tracked, stored on
 * the fragment and gets its collector jobs launched, while a general admission event opens
 * GAEventActivity and ends this screen. The trust-signal props are then refreshed in both
 * branches. flag gates the map refresh, the access code check and promotions loading.
 */
package com.galrotro.android.event.ui

import androidx.lifecycle.lifecycleScope
import android.content.Intent
import com.galrotro.android.event.EventHostActivity
import com.galrotro.android.event.navigation.EventActivityDeeplinkAccessCodeHelperImpl
import com.galrotro.android.event.ui.listing.vertical.EventListingsList
import com.galrotro.android.listings.core.ListingFiltersControllerImpl
import com.galrotro.android.listings.core.ListingSeatTypesControllerImpl
import com.galrotro.android.listings.core.isPrimeSelected
import com.galrotro.android.ui.activities.GAEventActivity
import com.galrotro.android.listings.core.ListingsPackagesControllerImpl
import com.galrotro.android.listings.core.SeatTypeGroup
import com.galrotro.android.utilities.datetime.diffDaysFromMillis
import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.event.getTaxonomyName
import com.galrotro.domain.common.model.event.isExpired
import com.galrotro.domain.common.model.pricing.PricingOption
import com.galrotro.java.tracker.TsmEnumEventFeeChoice
import com.galrotro.java.tracker.TsmEnumEventListingsFilterType
import com.galrotro.java.tracker.TsmEnumEventListingsUiOrigin
import com.galrotro.java.tracker.TsmEventListingsFilter
import com.galrotro.java.tracker.TsmEventShow
import io.reactivex.Maybe
import com.galrotro.android.trustsignals.core.IsVerifiedByGalroTroEnabled
import kotlinx.coroutines.launch

public class EventPillLambda(
  private val target: Any?,
  private val flag: Boolean,
  private val classId: Byte,
) : (Any?) -> Any? {
  override fun invoke(e: Any?): Any? {
    // classId selects which of the merged lambda bodies runs
    when (classId.toInt()) {
      // Expects an EventPillController target and an Event argument; any other types throw
      // ClassCastException.
      0 -> {
        val controller = target as EventPillController
        val event = e as Event
        
        val eventAnalytics = controller.dependencies.eventAnalytics
        val listingsFilter = TsmEventListingsFilter(true, event.id, 
                TsmEnumEventListingsFilterType.PRIME, TsmEnumEventListingsUiOrigin.COLLECTIONS_BAR)
                 
        // Reporting the same flag in is_prime_only and in the predicate below keeps the two
        // consistent.
        listingsFilter.is_prime_only = flag
        
        // The predicate is true for filters whose prime selection equals flag. With flag = true,
        // only filters that have prime selected match.
        eventAnalytics.onListingsFiltered(
          listingsFilter,
          { filters -> filters.isPrimeSelected() == flag },
        )
        

      }
      1 -> {
        val controller = target as EventPillController
        // Builds a copy of the group instead of changing it, with every ADA seat type's enabled
        // replaced by flag. The result goes to the seatTypes relay reached through the Impl
        // classes, and any other controller implementation makes these casts throw.
        val seatTypeGroup = e as SeatTypeGroup
        
        ((controller.dependencies.listingFiltersController as ListingFiltersControllerImpl)
          .listingSeatTypesController as ListingSeatTypesControllerImpl).seatTypes.accept(
          seatTypeGroup.copy(
            adaSeatTypes = seatTypeGroup.adaSeatTypes.map { type ->
              type.copy(enabled = flag)
            }.toSet()
          )
        )
      }
      else -> {
        // Handles every classId other than 0 and 1, so target must be a MapboxUiEventFragment and
        // the argument an Event.
        val fragment = target as MapboxUiEventFragment
        val event = e as Event
        
        if (!event.isGeneralAdmission) {

          //standard performance event
          val defaultPricingOption = fragment.getDefaultPricingOptionLogic.invoke(
            event, false)

          // Stays null when the event has no local date time, which leaves _event_datetime_local
          // null.
          val localizedDateTimeOfEvent = event.dateTimeLocal?.let {
            fragment.iso8601Formatter.formatDateTime(it)
          }

          // The constructor takes the event id, the general admission flag and whether the event
          // has a map.
          fragment.eventAnalytics.actionTracker.track(
            TsmEventShow(event.id, event.isGeneralAdmission, event.map != null).apply {
              // Converts the local date to millis for diffDaysFromMillis. Null when there is no
              // date.
              days_until_event = event.dateTimeLocal?.let { date ->
                diffDaysFromMillis(date.time).toLong()
              }
              _event_datetime_local = localizedDateTimeOfEvent
              _event_short_title = event.shortTitle
              _event_taxonomy_name = event.getTaxonomyName()
              event_title = event.title
              event_type = event.type
              // Comparing with == true turns a missing venueConfig into false instead of null.
              has_seat_level_map = event.venueConfig?.isSeatSelectionEnabled == true
              is_hybrid_ui = event.isHybrid
              is_sgo = event.isOpenEvent
              performer_id = event.primaryPerformerId
              performer_name = event.primaryPerformerName
              _venue_city = event.venueCity
              venue_id = event.venueId
              venue_name = event.venueName
              _venue_state = event.venueState
              view_type = "standard_event_page"
              // AIP maps to SHOW_FEES and BASE to HIDE_FEES. Any other option, or null, leaves
              // fee_choice null.
              fee_choice = when (defaultPricingOption) {
                PricingOption.AIP -> TsmEnumEventFeeChoice.SHOW_FEES
                PricingOption.BASE -> TsmEnumEventFeeChoice.HIDE_FEES
                else -> null
              }
            }
          )



          if (flag) {
            fragment.mapDataController.refreshAllData()
          }

          // Clears the retry and stores the event before any of the jobs below are launched.
          fragment.eventFailedToLoadRetry = null
          fragment.event = event

          //only check for an access code on events that have not expired
          val shouldCheckForAccessCode = !event.isExpired() && flag
          // Requires flag as well as a non-expired event.
          if (shouldCheckForAccessCode) {
            (fragment.eventActivityDeeplinkAccessCodeHelper as EventActivityDeeplinkAccessCodeHelperImpl)
              .handleDeeplinkAccessCode(event.id)
          }

          (fragment.listingsPackagesController as ListingsPackagesControllerImpl).event = event

          val listingIdSelection = fragment.configuration.params.listingIdSelection
          // ListingDetail and Highlight both carry a listing id. None gives null, which skips the
          // lookup below.
          val listingToFilterOn = when (listingIdSelection) {
            is MapboxUiEventFragment.Configuration.Params.ListingIdSelection.ListingDetail -> {
              listingIdSelection.listingId
            }

            is MapboxUiEventFragment.Configuration.Params.ListingIdSelection.Highlight -> {
              listingIdSelection.listingId
            }

            is MapboxUiEventFragment.Configuration.Params.ListingIdSelection.None -> {
              null
            }
          }

          //specific listing requested through the screen configuration
          if (listingToFilterOn != null) {
            // A lazy Maybe: it takes the first emission of listingsRelay and emits the listing
            // whose id matches. It completes empty when no listing matches.
            val selectedListing = fragment.listingsRelay.firstElement().flatMap { listings ->
              listings.firstOrNull { it.id == listingToFilterOn }?.let { Maybe.just(it) } ?: Maybe.empty()
            }
            // ListingDetail hands the event to ListingDetailsCollector. Highlight hands the
            // launching coroutine scope to ListingRelayCollector.
            when (listingIdSelection) {
              is MapboxUiEventFragment.Configuration.Params.ListingIdSelection.ListingDetail ->
                fragment.lifecycleScope.launch { ListingDetailsCollector(selectedListing, fragment, event).collect() }

              is MapboxUiEventFragment.Configuration.Params.ListingIdSelection.Highlight ->
                fragment.lifecycleScope.launch { ListingRelayCollector(selectedListing, fragment, this).collect() }

              // Cannot be reached, because listingToFilterOn is null for None.
              MapboxUiEventFragment.Configuration.Params.ListingIdSelection.None -> Unit
            }
          }


          // Each job gets its own coroutine in lifecycleScope, so they run independently and are
          // cancelled when the fragment's lifecycle is destroyed.
          fragment.lifecycleScope.launch { fragment.setupDisposables2() }
          fragment.lifecycleScope.launch { fragment.collectViewportListings(event) }
          fragment.lifecycleScope.launch { fragment.collectShownListings(event) }
          fragment.lifecycleScope.launch { fragment.collectListingPills(event) }
          fragment.lifecycleScope.launch { fragment.trackMapInteractions(event) }
          fragment.lifecycleScope.launch { fragment.collectListings() }
          fragment.lifecycleScope.launch { fragment.collectMapGeometry() }
          fragment.lifecycleScope.launch { fragment.collectVenueConfig() }
          fragment.lifecycleScope.launch { fragment.setupDisposables10() }
          fragment.lifecycleScope.launch { fragment.setupDisposables11() }
          if (flag) {
            // Promotions are only loaded when flag is set.
            fragment.lifecycleScope.launch { PromotionsLoader(fragment, event)() }
          }
          fragment.lifecycleScope.launch { fragment.collectVenueAreas() }
          fragment.lifecycleScope.launch { PricingOptionJob(fragment)(this) }
          fragment.lifecycleScope.launch { ListingRequestErrorJob(fragment, event)(this) }
          // Called directly instead of inside launch, so it runs on the calling thread between the
          // surrounding launches.
          fragment.collectPackagePill()
          fragment.lifecycleScope.launch { fragment.setupDisposables17() }
          fragment.lifecycleScope.launch { fragment.setupDisposables18() }
          fragment.lifecycleScope.launch { fragment.setupDisposables19() }
          fragment.lifecycleScope.launch { LastPriceForwardJob(fragment)(this) }
          fragment.lifecycleScope.launch { ListingsTrackingJob(fragment, event)(this) }
          fragment.lifecycleScope.launch { fragment.observeTrackingErrors(event) }
          fragment.lifecycleScope.launch { ListingFiltersPriceJob(fragment)(this) }

        } else {
          
          // A general admission event is not shown in this fragment. The access code and the
          // hidden-event state are passed on to GAEventActivity through the Intent.
          val accessCode = fragment.configuration.params.accessCode
          val generalAdmissionEvent = fragment.navigation.generalAdmissionEvent
          val hiddenEvent = fragment.eventExtraHandler.isHiddenEvent
          // The activity starts only when the navigation queue hands an activity to the posted
          // block, not necessarily right away.
          generalAdmissionEvent.activityNavigationQueue
            .post { activity ->
              activity.startActivity(
                Intent(activity, GAEventActivity::class.java)
                  .putExtra("com.galrotro.android.extraKeys.extras.EVENT", event)
                  .putExtra("com.galrotro.android.extraKeys.extras.IS_HIDDEN_EVENT", hiddenEvent)
                  .putExtra("com.galrotro.android.extraKeys.extras.ACCESS_CODE", accessCode)
              )
            }
          
          // Runs straight after posting, without waiting for GAEventActivity to start.
          fragment.navigation.endEventScreen.run()

        }
        
        // Reached from both branches. The cast fails if the dependency is not
        // IsVerifiedByGalroTroEnabled.Impl.
        val isVerifiedEnabled = (fragment.isVerifiedByGalroTroEnabled as IsVerifiedByGalroTroEnabled.Impl).invoke(event)
        val props = fragment.verifiedByGalroTroTrustSignalProps
        // Props are replaced only when they exist and their enabled value differs. showTrustSignal
        // and onCalloutClicked carry over, and null props stay null.
        if (props != null && props.enabled != isVerifiedEnabled) {
          fragment.verifiedByGalroTroTrustSignalProps = EventListingsList.VerifiedByGalroTroTrustSignalProps(
            isVerifiedEnabled, props.showTrustSignal, props.onCalloutClicked)
        }

      }
    }
    // Every case returns Unit, which EventPillConsumer discards.
    return Unit
  }
}
