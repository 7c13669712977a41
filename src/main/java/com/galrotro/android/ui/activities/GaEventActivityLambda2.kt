/*
 * Runs one of eleven activity actions picked by the byte classId when invoked, so a single
 * no-argument function class can stand in for several small callbacks on one GAEventActivity. Each
 * call reads or changes the activity's own state and views (bottom sheet, props, intent extras,
 * analytics) and touches no state of its own. Branches that only cause an effect return Unit.
 * Others return a built value: a component, a Dependencies holder, a content view binding or the
 * seller-mode flag. Callers must cast the Any result to the type of the branch they chose.
 */
package com.galrotro.android.ui.activities

import android.view.View
import android.widget.FrameLayout
import androidx.viewbinding.ViewBindings
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.meetme.android.multistateview.MultiStateView
import com.galrotro.android.R
import com.galrotro.android.compose.view.core.SgComposeView
import com.galrotro.android.databinding.ViewGaEventContentBinding
import com.galrotro.android.di.application.createActivityComponent
import com.galrotro.android.event.ga.GeneralAdmissionComposables
import com.galrotro.android.event.ga.filters.GAListingFiltersView
import com.galrotro.android.event.ga.filters.GAListingFiltersViewState
import com.galrotro.android.ui.seatbar.SgSeatBar
import com.galrotro.android.ui.view.ContentLoadingFrameLayout
import com.galrotro.domain.common.model.core.CurrencyCode
import com.galrotro.java.tracker.TsmEnumUserPromptPromptType
import com.galrotro.java.tracker.TsmEnumUserPromptUiOrigin
import com.galrotro.java.tracker.TsmUserPromptDismiss

/**
 * classId is fixed at construction, so a given instance always runs the same branch; any value
 * above 10 falls through to the filters dialog.
 */
class GaEventActivityLambda2(val activity: GAEventActivity, val classId: Byte) : Function0<Any> {
  override fun invoke(): Any {
    // Effect-only branches end with an explicit Unit so that every branch yields a value for the
    // Any return type.
    return when (classId) {
      0.toByte() -> {
        activity.applyHeaderStatusBarAppearance()
        Unit
      }
      1.toByte() -> {
        activity.bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
        Unit
      }
      2.toByte() -> {
        // Returns whatever createActivityComponent builds for this activity rather than storing
        // it, so the caller owns the result.
        activity.createActivityComponent()
      }
      3.toByte() -> {
        // Pairs two members of the activity's featureHostComponent into one Dependencies value;
        // the component must be ready before this branch runs.
        GAEventActivity.Dependencies(
          activity.featureHostComponent.featureScopeProvisioning,
          activity.featureHostComponent.eventListingsRepositoryLegacyAdapter
        )
      }
      4.toByte() -> {
        // Binds the content views that live under the activity's root view
        val rootView: View = activity.binding.root
        // id is updated before each lookup so that, on failure, it holds the id of the first view
        // that was not found. Lookups run in a fixed order and stop at the first miss.
        var id = R.id.access_code_seatbar
        val accessCodeSeatbar: SgSeatBar? = ViewBindings.findChildViewById(rootView, id)
        if (accessCodeSeatbar != null) {
          id = R.id.error_view
          val errorView: ContentLoadingFrameLayout? = ViewBindings.findChildViewById(rootView, id)
          if (errorView != null) {
            id = R.id.listing_filters
            val listingFilters: GAListingFiltersView? = ViewBindings.findChildViewById(rootView, id)
            if (listingFilters != null) {
              id = R.id.listings_error
              val listingsError: SgComposeView? = ViewBindings.findChildViewById(rootView, id)
              if (listingsError != null) {
                id = R.id.listings_list
                val listingsList: SgComposeView? = ViewBindings.findChildViewById(rootView, id)
                if (listingsList != null) {
                  id = R.id.loading_view
                  val loadingView: ContentLoadingFrameLayout? = ViewBindings.findChildViewById(rootView, id)
                  if (loadingView != null) {
                    id = R.id.no_tickets_empty_state
                    val noTicketsEmptyState: MultiStateView? = ViewBindings.findChildViewById(rootView, id)
                    if (noTicketsEmptyState != null) {
                      id = R.id.packages_seatbar
                      val packagesSeatbar: SgSeatBar? = ViewBindings.findChildViewById(rootView, id)
                      if (packagesSeatbar != null) {
                        id = R.id.state_container
                        val stateContainer: FrameLayout? = ViewBindings.findChildViewById(rootView, id)
                        if (stateContainer != null) {
                          id = R.id.view_filters_background_overlay
                          val viewFiltersBackgroundOverlay: View? = ViewBindings.findChildViewById(rootView, id)
                          if (viewFiltersBackgroundOverlay != null) {
                            // Reached only when all ten lookups found a view. The root view plus
                            // nine of the found views go to the binding constructor in this order.
                            return ViewGaEventContentBinding(
                              rootView,
                              accessCodeSeatbar,
                              errorView,
                              listingFilters,
                              listingsError,
                              listingsList,
                              loadingView,
                              noTicketsEmptyState,
                              packagesSeatbar,
                              viewFiltersBackgroundOverlay
                            )
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }

        // Any missing child ends here. For example, if error_view is absent, id still equals
        // R.id.error_view, so the message names that resource and no binding is created.
        throw NullPointerException("Missing required view with ID: ".plus(rootView.getResources().getResourceName(id)))
      }
      5.toByte() -> {
        // Seller mode comes from an intent extra; an activity started without that extra reads as
        // false.
        activity.getIntent().getBooleanExtra("com.galrotro.android.extraKeys.SELLER_MODE", false)
      }
      6.toByte() -> {
        activity.showError(R.string.error_unable_to_open_link)
        Unit
      }
      7.toByte() -> {
        activity.onNavigationClick()
        Unit
      }
      8.toByte() -> {
        activity.openEventInfoWindow()
        Unit
      }
      9.toByte() -> {
        // Clears the first prop while keeping the currency settings
        val value: GeneralAdmissionComposables.Props = activity.props
        // Only currencyCode and qualifyCurrencySymbols are copied over, so any other data in the
        // old props is dropped.
        val currencyCode: CurrencyCode = value.currencyCode
        // A new Props object replaces the old one instead of mutating it, so whatever reads
        // activity.props sees a fresh value.
        activity.props = GeneralAdmissionComposables.Props(null, currencyCode, value.qualifyCurrencySymbols)
        Unit
      }
      10.toByte() -> {
        // Logs the dismissal of the ADA prompt, tagged with the EVENT UI origin, before any state
        // is cleared.
        activity.analytics.track(TsmUserPromptDismiss(TsmEnumUserPromptPromptType.ADA).apply { ui_origin = TsmEnumUserPromptUiOrigin.EVENT })
        // Clearing the stored listing after tracking means the dismissal event is sent whether or
        // not a listing was set.
        activity.adaWarningListing = null
        Unit
      }
      else -> {
        // Default branch: opens the filters dialog with the ALL filter state for every classId
        // outside 0 to 10.
        activity.openFiltersDialog(GAListingFiltersViewState.ALL)
        Unit
      }
    }
  }
}
