/*
 * Maps one input value to an effect or a result on a GAEventActivity, choosing the branch by the
 * byte classId. The input is an untyped Any?, and each branch casts it to the type it expects. A
 * value of the wrong type throws ClassCastException. Branches work on the activity's bindings, its
 * State object, its relays and its repositories. Some branches update views or state and return
 * Unit. Others return a Boolean, a String, a filtered list or a view model, which lets the same
 * class act as a mapper or a predicate.
 */
package com.galrotro.android.ui.activities

import android.content.SharedPreferences
import androidx.lifecycle.Lifecycle
import arrow.core.Option
import com.galrotro.android.R
import com.galrotro.android.dayofevent.tracking.TrackingError
import com.galrotro.android.event.ga.GaNoTicketsProps
import com.galrotro.android.event.promotions.EventPromotionView
import com.galrotro.android.event.promotions.EventPromotionViewModel
import com.galrotro.android.listings.core.ListingFiltersController
import com.galrotro.android.listings.core.ListingFiltersControllerImpl
import com.galrotro.android.listings.core.ListingsPackagesController.Companion.NewPackageNotification
import com.galrotro.android.listings.core.UnavailableListingsRepository
import com.galrotro.android.listings.data.repository.UnavailableListingsRepositoryImpl
import com.galrotro.android.ui.multistateview.GaNoTicketsStateViewProvider
import com.galrotro.api.model.codes.AppliedCode
import com.galrotro.api.model.promotions.EventPromotions
import com.galrotro.domain.common.model.event.isExpired
import com.galrotro.domain.common.model.listings.Listing
import com.galrotro.domain.common.model.listings.ListingsResponse
import com.galrotro.kotlin.extensions.isNotNullOrEmpty
import java.util.concurrent.TimeUnit

class GaEventActivityLambda3(val activity: GAEventActivity, val classId: Byte) : Function1<Any?, Any?> {
  override fun invoke(p1: Any?): Any? {
    return when (classId) {
      0.toByte() -> {
        // Takes an Int offset in pixels and moves the filters content vertically. For example, 48
        // gives a translationY of 48f.
        activity.contentBinding.listingFilters.binding.filtersContent.setTranslationY((p1 as Int).toFloat())
        Unit
      }
      // Predicate that keeps only tracking errors whose id equals the current event's id.
      1.toByte() -> {
        (p1 as TrackingError).id == activity.event.id
      }
      // Turns a tracking error into the general message text, using the activity as context.
      2.toByte() -> {
        (p1 as TrackingError).getGeneralTrackingErrorMessage(activity)
      }
      3.toByte() -> {
        val tracked = p1 as Boolean
        activity.tracked = tracked
        // With no provider, only the activity's tracked flag changes.
        val provider: GaNoTicketsStateViewProvider? = activity.noTicketsStateViewProvider
        if (provider != null) {
          provider.isTracked = tracked
          val value: GaNoTicketsProps? = provider.props
          // Rebuilds the props with the new tracked value and keeps showBoxOffice and
          // showTracking. Null props stay null, so the tracked state is never set up from nothing.
          provider.props = if (value != null) {
            GaNoTicketsProps(value.showBoxOffice, value.showTracking, tracked)
          } else {
            null
          }
        }
        Unit
      }
      4.toByte() -> {
        p1 as ListingsResponse
        // The response is only type-checked. The empty-state view gets content state 4 and the app
        // bar is collapsed.
        activity.contentBinding.noTicketsEmptyState.setContentState(4)
        activity.binding.appBarLayout.setExpanded(false)
        Unit
      }
      5.toByte() -> {
        p1 as ListingsResponse
        // Opposite of branch 4: content state 0 and the app bar is expanded.
        activity.contentBinding.noTicketsEmptyState.setContentState(0)
        activity.binding.appBarLayout.setExpanded(true)
        Unit
      }
      6.toByte() -> {
        // Drops listings whose ids were stored as unavailable
        (p1 as List<*>).filter { item ->
          val listing = item as Listing
          val repository: UnavailableListingsRepository = activity.unavailableListingsRepository
          val sharedPreferences: SharedPreferences = (repository as UnavailableListingsRepositoryImpl).sharedPreferences
          // Preferences are read again for each listing. A missing key yields an empty set, so no
          // listing is dropped.
          val unavailableIds: Set<String> = sharedPreferences.getStringSet("unavailable_listing_ids", emptySet()) ?: emptySet()
          listing.id !in unavailableIds
        }
      }
      7.toByte() -> {
        activity.showRemediationGate(p1 as ListingsResponse, false)
        Unit
      }
      8.toByte() -> {
          // An empty Option gives null, and the branch then does nothing.
          val appliedCode: AppliedCode? = (p1 as Option<*>).orNull() as AppliedCode?

          if (appliedCode != null) {
              val code = appliedCode.code
              // A null or empty errors collection counts as no error.
              val newError: Boolean = appliedCode.errors.isNotNullOrEmpty()
              val state = activity.state as GAEventActivity.State
              state.lastAccessCode = code
              state.hasAccessCodeError = newError
              state.showAccessCodeSnackbar = true
              // The State fields are updated in every case, but processAccessCodeResponse is not
              // called while filters are showing.
              if (!state.isShowingFilters) {
                  activity.processAccessCodeResponse()
              }
          }
          Unit
      }
      9.toByte() -> {
        (activity.state as GAEventActivity.State).promotions = p1 as EventPromotions
        Unit
      }
      10.toByte() -> {
        // Builds promotion view models from the promotions, using the activity as context; the
        // list is returned, not stored.
        EventPromotionViewModel.fromPromotions(activity, p1 as EventPromotions)
      }
      11.toByte() -> {
        val eventPromotionView: EventPromotionView = activity.binding.eventPromotionView
        val lifecycle: Lifecycle = activity.lifecycle
        // Pushes the new view model list through the view's relay instead of setting it on the
        // view directly.
        eventPromotionView.viewModelRelay.accept(p1 as List<EventPromotionViewModel>)
        Unit
      }
      // The list is cast but not read. The result only depends on whether the event has expired.
      12.toByte() -> {
        (p1 as List<*>)
        !activity.event.isExpired()
      }
      13.toByte() -> {
        // Forwards the Long ticket count to the filters controller.
        val listingFiltersController: ListingFiltersController = activity.listingFiltersController
        (listingFiltersController as ListingFiltersControllerImpl).setNumTickets(p1 as Long)
        Unit
      }
      14.toByte() -> {
        (p1 as ListingsResponse)
        // Same expiry check as branch 12, but here the input must be a ListingsResponse.
        !activity.event.isExpired()
      }
      15.toByte() -> {
        // Widens the Int quantity to Long before it goes to the relay. For example, 3 becomes 3L.
        activity.updateQuantity.accept((p1 as Int).toLong())
        Unit
      }
      16.toByte() -> {
          // None hides the seat bar. Every other notification shows the bar with some text.
          when (val notification = p1 as NewPackageNotification) {
              is NewPackageNotification.None -> {
                  activity.contentBinding.packagesSeatbar.hide()
              }

              else -> {
                  val text: String = if (notification is NewPackageNotification.Single) {
                      notification.text
                  } else {
                      // Any notification that is neither None nor Single uses the shared premium
                      // inventory string.
                      activity.getString(R.string.sg_bundles_premium_inventory_text)
                  }

                  activity.contentBinding.packagesSeatbar.show(text)
              }
          }
          Unit
      }
      else -> {
        // Scroll progress arrives as a Float, and the threshold check compares it as a Double.
        val progress = p1 as Float
        val eventPromotionView: EventPromotionView = activity.binding.eventPromotionView
        // Values up to 0.1 leave the promotion view alone. For example, 0.05 does nothing here,
        // while 0.2 triggers the collapse.
        if (progress.toDouble() > 0.1) {
          // Collapses the promotion view right away
          eventPromotionView.collapseRelay.accept(Pair(true, Pair(0L, TimeUnit.SECONDS)))
        }

        // The progress is stored before the status bar appearance is applied, so that step reads
        // the new value.
        activity.headerScrollProgress = progress
        // While filters are showing, the status bar appearance is not reapplied; the progress is
        // still stored.
        if (!(activity.state as GAEventActivity.State).isShowingFilters) {
          activity.applyHeaderStatusBarAppearance()
        }
        Unit
      }
    }
  }

}
