/*
 * Handles the venue screen's asynchronous results through one callable whose branch is picked by
 * classId. It stores incoming venue configs, tracked event ids and paginator view models on the
 * fragment, and turns each list's request state into list metadata with a retry action. It also
 * shows a retry snackbar for tracking errors, updates the header's tracking state and supplies the
 * tracked-id stream. Most storing branches end with syncData. Branch 0 builds a
 * VenueListController view model from toList() snapshots and copy() of every list and state, then
 * posts the adapter-attaching runnable. Every branch except 6 returns Unit.
 */
package com.galrotro.android.ui.fragments

import com.google.android.material.snackbar.BaseTransientBottomBar
import com.galrotro.android.R
import com.galrotro.android.dayofevent.tracking.TrackingError
import com.galrotro.android.ui.model.ListErrorMetadata
import com.galrotro.android.ui.model.ListMetadata
import com.galrotro.android.ui.utilities.ViewUtils
import com.galrotro.android.ui.utilities.getThemeColorCompat
import com.galrotro.android.venue.VenueAllEventsPaginator
import com.galrotro.android.venue.VenueListController
import com.galrotro.android.venue.VenuePopularEventsPaginator
import com.galrotro.api.model.request.RequestState
import com.galrotro.java.tracker.TsmApi
import io.reactivex.Observable
import kotlin.NoWhenBranchMatchedException
import kotlin.Unit

/**
 * Casts of p1 are unchecked, so each branch relies on the caller passing the type it casts to.
 * Casts to List<Nothing> verify only that p1 is a List, not its elements.
 */
@Suppress("UNCHECKED_CAST")
internal class VenueFragmentCallback(
    private val fragment: VenueFragment,
    private val classId: Int
) : (Any?) -> Any? {
    /**
     * Returns Unit for every branch except 6, which returns an Observable of tracked event ids.
     */
    override fun invoke(p1: Any?): Any? {
        when (classId) {
            0 -> {
                fragment.run {
                    listController.setData(
                        VenueListController.ViewModel(
                            popularEvents.toList(),
                            popularEventsState.copy(),
                            venueConfigs.toList(),
                            venueConfigsState.copy(),
                            allEvents.toList(),
                            allEventsState.copy(),
                            trackedEventIds.toList(),
                        )
                    )

                    // Posting runs the runnable on a later turn of the list view's message loop,
                    // after setData. The runnable's classId 1 falls into its adapter-attaching
                    // branch, which attaches only while the list has no adapter.
                    binding.eventsListView.post(
                        VenueFragmentLayoutRunnable(
                            fragment = fragment,
                            classId = 1
                        )
                    )
                }
            }
            1 -> {
                fragment.run {
                    (p1 as List<Nothing>).apply {
                        // Clearing and then calling addAll replaces the contents in place, so the
                        // fragment keeps the same list instance that the next syncData snapshots.
                        venueConfigs.clear()
                        venueConfigs.addAll(this)
                        syncData()
                    }
                }
            }
            2 -> {
                fragment.run {
                    (p1 as RequestState?)
                        .let {
                            // Collapses the six request states into three list states. NONE and
                            // both COMPLETE states show no indicator, START and IN_PROGRESS show
                            // loading, and ERROR shows the error row. A null state throws.
                            when (it) {
                                RequestState.NONE,
                                RequestState.COMPLETE_ERROR,
                                RequestState.COMPLETE_SUCCESS -> ListMetadata.State.NONE
                                RequestState.START,
                                RequestState.IN_PROGRESS -> ListMetadata.State.LOADING
                                RequestState.ERROR -> ListMetadata.State.ERROR
                                null -> throw NoWhenBranchMatchedException()
                            }
                        }
                        .apply { venueConfigsState.state = this }

                    // Only ERROR carries error metadata, and its retry is VenueFragmentAction
                    // classId 3, which re-requests venue configs. Every other state sets the
                    // metadata to null, so an earlier error row is cleared on the next sync.
                    venueConfigsState.listErrorMetadata = when (p1 as RequestState?) {
                        RequestState.ERROR -> {
                            ListErrorMetadata(
                                buttonStrokeColor = getThemeColorCompat(R.attr.textColorOffBlack, requireContext()),
                                title = getString(R.string.error_generic_short),
                                buttonText = requireContext().applicationContext.getString(R.string.retry),
                                action = VenueFragmentAction(
                                    fragment = fragment,
                                    classId = 3
                                ),
                            )
                        }
                        RequestState.NONE -> null
                        RequestState.START -> null
                        RequestState.IN_PROGRESS -> null
                        RequestState.COMPLETE_SUCCESS -> null
                        RequestState.COMPLETE_ERROR -> null
                        null -> null
                    }

                    // Runs after both the state and the metadata are set, so the rebuilt view
                    // model sees them together.
                    syncData()
                }
            }
            3 -> {
                fragment.run {
                    (p1 as VenueAllEventsPaginator.ViewModel)
                        .apply {
                            // The paginator's events and metas are assigned by reference,
                            // replacing the fragment's lists instead of copying into them as
                            // branches 1 and 7 do.
                            allEvents = events
                            allEventsMetas = metas

                            syncData()
                        }
                }
            }
            4 -> {
                fragment.run {
                    // p1 must be a TrackingItemError. The snackbar uses LENGTH_INDEFINITE, so it
                    // stays until dismissed, and its text names the item by shortName.
                    val error = p1 as TrackingError.TrackingItemError
                    ViewUtils.makeErrorSnackbar(
                        view,
                        getString(R.string.tracking_error_toast, error.trackingItem.shortName),
                        BaseTransientBottomBar.LENGTH_INDEFINITE
                    ).apply {
                        setAction(R.string.retry) {
                            // Retry re-sends the toggle request for CATEGORY, EVENT and PERFORMER
                            // items. For MY_TEAM, PERFORMER_AT_VENUE and VENUE items the action
                            // makes no request.
                            when (error.trackingItem.type) {
                                TsmApi.TrackingItem.Type.CATEGORY -> getEventTrackingController().requestCategoryTrackingToggle(trackItem = error.trackingItem)
                                TsmApi.TrackingItem.Type.EVENT -> getEventTrackingController().requestEventTrackingToggle(trackItem = error.trackingItem)
                                TsmApi.TrackingItem.Type.MY_TEAM -> Unit
                                TsmApi.TrackingItem.Type.PERFORMER -> getEventTrackingController().requestPerformerTrackingToggle(trackItem = error.trackingItem)
                                TsmApi.TrackingItem.Type.PERFORMER_AT_VENUE -> Unit
                                TsmApi.TrackingItem.Type.VENUE -> Unit
                            }
                        }
                        show()
                    }
                }
            }
            5 -> {
                fragment.run {
                    (p1 as Boolean)
                        .apply {
                            // p1 is the tracked flag and goes to both the header and the track
                            // drawable. The drawable's progress is then copied from the header
                            // before the header updates its progress display.
                            binding.viewHeader?.tracking = this
                            trackDrawable?.tracked = this

                            binding.viewHeader?.apply {
                                trackDrawable?.progress = progress

                                updateProgress()
                            }
                        }
                }
            }
            6 -> {
                return fragment.run {
                    (p1 as Long)
                        .let {
                            // Converts the tracked-ids result to an Observable and replaces any
                            // error with an empty completion, so subscribers never receive an
                            // error event from this stream.
                            trackingHandler.trackedEventIds()
                                .toObservable()
                                .onErrorResumeNext(Observable.empty())
                        }
                }
            }
            7 -> {
                fragment.run {
                    (p1 as List<Nothing>)
                        .apply {
                            // Replaces the tracked event ids in place, as branch 1 does for venue
                            // configs.
                            trackedEventIds.clear()
                            trackedEventIds.addAll(this)
                            syncData()
                        }
                }
            }
            8 -> {
                fragment.run {
                    (p1 as RequestState?)
                        .let {
                            // Same state mapping as branch 2, applied to the all-events list.
                            when (it) {
                                RequestState.NONE,
                                RequestState.COMPLETE_ERROR,
                                RequestState.COMPLETE_SUCCESS -> ListMetadata.State.NONE
                                RequestState.START,
                                RequestState.IN_PROGRESS -> ListMetadata.State.LOADING
                                RequestState.ERROR -> ListMetadata.State.ERROR
                                null -> throw NoWhenBranchMatchedException()
                            }
                        }
                        .apply { allEventsState.state = this }

                    // Same error handling as the venue-config branch, but the retry is classId 2,
                    // which loads another page of all events.
                    allEventsState.listErrorMetadata = when (p1 as RequestState?) {
                        RequestState.ERROR -> {
                            ListErrorMetadata(
                                buttonStrokeColor = getThemeColorCompat(R.attr.textColorOffBlack, requireContext()),
                                title = getString(R.string.error_generic_short),
                                buttonText = requireContext().applicationContext.getString(R.string.retry),
                                action = VenueFragmentAction(
                                    fragment = fragment,
                                    classId = 2
                                ),
                            )
                        }
                        RequestState.NONE -> null
                        RequestState.START -> null
                        RequestState.IN_PROGRESS -> null
                        RequestState.COMPLETE_SUCCESS -> null
                        RequestState.COMPLETE_ERROR -> null
                        null -> null
                    }

                    syncData()
                }
            }
            9 -> {
                fragment.run {
                    (p1 as VenuePopularEventsPaginator.ViewModel)
                        .apply {
                            // Same by-reference assignment as branch 3, here for popular events.
                            popularEvents = events
                            popularEventsMetas = metas

                            syncData()
                        }
                }
            }
            else -> {
                // Any classId outside 0 to 9 lands here and updates the popular-events state.
                fragment.run {
                    (p1 as RequestState?)
                        .let {
                            when (it) {
                                RequestState.NONE,
                                RequestState.COMPLETE_ERROR,
                                RequestState.COMPLETE_SUCCESS -> ListMetadata.State.NONE
                                RequestState.START,
                                RequestState.IN_PROGRESS -> ListMetadata.State.LOADING
                                RequestState.ERROR -> ListMetadata.State.ERROR
                                null -> throw NoWhenBranchMatchedException()
                            }
                        }
                        .apply { popularEventsState.state = this }

                    // Here the ERROR retry is VenueFragmentAction classId 1, which loads another
                    // popular-events page.
                    popularEventsState.listErrorMetadata = when (p1 as RequestState?) {
                        RequestState.ERROR -> {
                            ListErrorMetadata(
                                buttonStrokeColor = getThemeColorCompat(R.attr.textColorOffBlack, requireContext()),
                                title = getString(R.string.error_generic_short),
                                buttonText = requireContext().applicationContext.getString(R.string.retry),
                                action = VenueFragmentAction(
                                    fragment = fragment,
                                    classId = 1
                                ),
                            )
                        }
                        RequestState.NONE -> null
                        RequestState.START -> null
                        RequestState.IN_PROGRESS -> null
                        RequestState.COMPLETE_SUCCESS -> null
                        RequestState.COMPLETE_ERROR -> null
                        null -> null
                    }

                    syncData()
                }
            }
        }
        // Branch 6 has already returned, and every other branch reaches this Unit.
        return Unit
    }
}
