/*
 * Acts as both an RxJava 2 Function and an RxJava 1 Action1 for the activity, with the id
 * selecting a case in each, and the same id means different things in apply and in call. apply
 * maps stream values to tracking messages, tracked flags, event streams, sorted listings or
 * promotion view models. call shows or hides seat bars. Sorting is delegated to
 * listingFiltersController.sort() through compose, and several cases build a follow-on stream from
 * eventExtraHandler.event() or mapAnimatedIn.
 */
package com.galrotro.android.ui.activities

import arrow.core.Option

import com.galrotro.android.dayofevent.tracking.EntityType
import com.galrotro.android.dayofevent.tracking.TrackingError
import com.galrotro.android.event.promotions.EventPromotionViewModel
import com.galrotro.android.event.ui.legacy.LegacyListingFiltersViewState
import com.galrotro.android.ui.seatbar.SgSeatBar
import com.galrotro.api.model.promotions.EventPromotions
import com.galrotro.domain.common.model.event.Event
import com.galrotro.maps.mapbox.LegacyListingsPackagesController
import com.galrotro.maps.util.LegacyMappedListings
import com.galrotro.maps.util.LegacySelectedMarkerListings

import io.reactivex.Flowable
import io.reactivex.functions.Function

import rx.functions.Action1

public class MapboxEventActivityExternalSyntheticLambda2(private final val activity: MapboxEventActivity, private final val id: Int) : Function<Any?, Any?>, Action1<Any?> {
    public override fun apply(t: Any?): Any {
        return when (id) {
            0 -> {
                (t as TrackingError).getGeneralTrackingErrorMessage(activity)
            }
            1 -> {
                // Looks up the tracking state for the event's id as an EVENT entity.
                activity.trackingHandler.isTracked((t as Event).id, EntityType.EVENT)
            }
            2 -> {
                val state = t as LegacyListingFiltersViewState
                // The filters view state is captured by the mapper, so every event emitted
                // afterwards is mapped together with that same state.
                activity.eventExtraHandler.event()
                    .map(SettingsActivity13ExternalSyntheticLambda0(state, 2))
            }
            3 -> {
                activity.eventExtraHandler.event()
            }
            4 -> {
                val listings = t as LegacyMappedListings
                // The list is wrapped in a one-item Flowable so that the controller's sort
                // transformer can be applied with compose.
                Flowable.just(listings.listings).compose(activity.listingFiltersController.sort())
            }
            5 -> {
                val option = t as Option<*>
                // isEmpty is checked first, so orNull is only cast and read when a value is
                // present. Sorting runs only for Some with a non-empty list: for example, Some
                // holding zero listings goes to the else branch and emits Unit.
                if (!option.isEmpty() && !(option.orNull() as LegacySelectedMarkerListings).listings.isEmpty()) {
                    Flowable.just((option.orNull() as LegacySelectedMarkerListings).listings)
                        .compose(activity.listingFiltersController.sort())
                        .map(SettingsActivity13ExternalSyntheticLambda0(option, 3))
                        .doOnNext(MapboxEventActivityExternalSyntheticLambda3(activity, 29))
                } else {
                    // Emits Unit once and triggers the id-28 consumer instead of id 29, so
                    // downstream sees a different element type in this branch.
                    Flowable.just(Unit)
                        .doOnNext(MapboxEventActivityExternalSyntheticLambda3(activity, 28))
                }
            }
            6 -> {
                activity.eventExtraHandler.event().toObservable()
            }
            7 -> {
                val promotions = t as EventPromotions
                // Waits for the first mapAnimatedIn signal and then maps it with the promotions;
                // if the map never animates in, nothing is emitted.
                activity.mapAnimatedIn.firstElement()
                    .map(SettingsActivity13ExternalSyntheticLambda0(promotions, 0))
            }
            else -> {
                EventPromotionViewModel.fromPromotions(activity, t as EventPromotions)
            }
        }
    }
    /**
     * In call, id 0 expects a Boolean and any other id expects a NewPackageNotification.
     */
    public override fun call(t: Any?) {
        when (id) {
            0 -> {
                // Hides the access code seat bar only on true; false leaves it as it is.
                if (t as Boolean) {
                    activity.accessCodeSeatbar.hide()
                }
            }
            else -> {
                val notification = t as LegacyListingsPackagesController.Companion.NewPackageNotification
                if (notification !is LegacyListingsPackagesController.Companion.NewPackageNotification.None) {
                    // Fallback text from a string resource, used for every non-None notification
                    // that is not Single.
                    val string = activity.getString(2131952923)
                    val text = if (notification is LegacyListingsPackagesController.Companion.NewPackageNotification.Single)
                        notification.text
                    else
                        string
                    activity.closeSelectedMarkerListings()
                    val packagesSeatBar: SgSeatBar = activity.packagesSeatBar
                    packagesSeatBar.show(text)
                } else {
                    // A None notification hides the packages seat bar.
                    activity.packagesSeatBar.hide()
                }
            }
        }
    }
}
