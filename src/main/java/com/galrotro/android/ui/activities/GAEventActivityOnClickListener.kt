/*
 * A single click listener class serving several screens: classId picks the action and also fixes
 * which activity type the stored BaseFragmentActivity must be. Values 0 to 2 act on
 * GAEventActivity: they close the filters, show the remediation gate, or open the packages-only
 * filters. The last two first subscribe to the filters analytics stream for a single event. Any
 * other value expects a SettingsActivity, logs an account-settings click and navigates to
 * two-factor verification with the change-name target.
 */
package com.galrotro.android.ui.activities

import android.view.View

import com.galrotro.android.event.analytics.GaListingFiltersAnalytics
import com.galrotro.android.event.analytics.GaListingFiltersAnalyticsLambda1
import com.galrotro.android.event.analytics.ListingFiltersAnalyticsLambda1
import com.galrotro.android.event.analytics.VisibleListingCountsLambda1
import com.galrotro.android.event.analytics.VisibleListingCountsLambda2
import com.galrotro.android.event.ga.filters.GAListingFiltersViewState
import com.galrotro.contract.navigation.destination.TwoFactorVerificationNavDestination
import com.galrotro.domain.common.model.listings.ListingsResponse
import com.galrotro.java.tracker.TsmEnumUserSettingsItemDisplayValue
import com.galrotro.java.tracker.TsmUserSettingsItemClick

class GAEventActivityOnClickListener(
    private val activity: BaseFragmentActivity,
    private val classId: Byte,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (classId.toInt()) {
            0 -> {
                // The cast throws if the activity given for this classId is not a GAEventActivity.
                // After it, Kotlin smart-casts activity for the rest of the branch.
                this.activity as GAEventActivity

                activity.hideFilters()
            }
            1 -> {
                this.activity as GAEventActivity

                // Track the first emitted filters event, then show the remediation gate
                val filtersAnalytics: GaListingFiltersAnalytics = activity.filtersAnalytics
                // take(1) ends the subscription after the first event, so later emissions are not
                // tracked for this click. The handler runs only when event emits, which may be
                // after the gate appears.
                filtersAnalytics.event
                    .take(1)
                    .map(VisibleListingCountsLambda1(VisibleListingCountsLambda2(1), 1))
                    .map(VisibleListingCountsLambda1(VisibleListingCountsLambda2(2), 2))
                    .subscribe(ListingFiltersAnalyticsLambda1(GaListingFiltersAnalyticsLambda1(filtersAnalytics, 7), 3))

                val listingsResponse: ListingsResponse? = activity.listingsResponse
                // If no listings response has loaded yet, the click still sets up tracking but
                // shows no gate.
                if (listingsResponse != null) {
                    activity.showRemediationGate(listingsResponse, true)
                }
            }
            2 -> {
                this.activity as GAEventActivity

                // Track the first emitted filters event, then open the packages-only filters
                val filtersAnalytics: GaListingFiltersAnalytics = activity.filtersAnalytics
                // As in branch 1, only the first emission is handled, and the dialog opens without
                // waiting for it.
                filtersAnalytics.event
                    .take(1)
                    .map(VisibleListingCountsLambda1(VisibleListingCountsLambda2(3), 3))
                    .map(VisibleListingCountsLambda1(VisibleListingCountsLambda2(4), 4))
                    .subscribe(ListingFiltersAnalyticsLambda1(GaListingFiltersAnalyticsLambda1(filtersAnalytics, 8), 4))

                activity.openFiltersDialog(GAListingFiltersViewState.PACKAGES_ONLY)
            }
            else -> {
                // For any classId outside 0 to 2, the activity must be a SettingsActivity or this
                // cast throws.
                this.activity as SettingsActivity

                activity.analytics.track(TsmUserSettingsItemClick(TsmEnumUserSettingsItemDisplayValue.ACCOUNT_SETTINGS))
                // Tracking happens first, so the click is recorded before navigation starts.
                activity.navigator.navigate(
                    TwoFactorVerificationNavDestination(
                        TwoFactorVerificationNavDestination.Args(TwoFactorVerificationNavDestination.TargetDestination.ChangeName)
                    )
                )
            }
        }
    }
}
