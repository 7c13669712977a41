/*
 * Runs one of six fragment actions, chosen by a fixed byte selector, on a single untyped argument,
 * so one class can serve as several different callbacks. Each branch casts p1 to the type it
 * expects, so the caller must pair the selector with a matching argument. Branches read and write
 * fragment state directly: props, the tracking store, schedulers, the view and the status bar
 * padding holder.
 */
package com.galrotro.rally.view.legacy.widgets.genericlist.fragment

import com.galrotro.android.dayofevent.tracking.EntityType
import com.galrotro.android.dayofevent.tracking.TrackingError
import com.galrotro.android.ui.utilities.ViewUtils
import com.galrotro.domain.common.model.content.GenericContent
import com.galrotro.news.view.NewsObserverLambda
import com.galrotro.rally.view.legacy.widgets.generic.ClickHandlerNavigatorImpl
import com.galrotro.rally.view.legacy.widgets.generic.GenericContentClickHandler
import com.galrotro.rally.view.legacy.widgets.genericlist.compose.RowItem
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.rx2.awaitFirstOrDefault

// Runs one of the fragment's callbacks, picked by classId.
class GenericListFragmentLambda(
    private val fragment: GenericListFragment,
    private val classId: Byte,
) : Function1<Any?, Any?> {
    /**
     * Only selector 1 yields a value, the error message; every other branch, including the
     * fallback, returns Unit.
     */
    override fun invoke(p1: Any?): Any? = when (classId.toInt()) {
        0 -> {
            // Nothing happens when props is null; otherwise props is replaced by a copy with
            // rebuilt items, and rows without WithTracking pass through unchanged.
            fragment.props?.let { props ->
                fragment.props = props.copy(
                    items = props.items.map { item ->
                        when (item.tracking) {
                            is RowItem.Tracking.WithTracking -> {
                                // Only the eventId is carried over; the new WithTracking gets a
                                // lambda that queries the tracking store when it is called, not
                                // during this rebuild.
                                val eventId = (item.tracking as RowItem.Tracking.WithTracking).eventId

                                item.copy(
                                    tracking = RowItem.Tracking.WithTracking(
                                        eventId = eventId,
                                    ) {
                                        fragment.dayOfEventTracking.isTracked(
                                            eventId,
                                            EntityType.EVENT,
                                        ).awaitFirstOrDefault(null)!!
                                    },
                                )
                            }

                            else -> item
                        }
                    }.toImmutableList(),
                )
            }
            Unit
        }
        // The message is built with the fragment's context, so the fragment must be attached when
        // this runs.
        1 -> (p1 as TrackingError).getGeneralTrackingErrorMessage(fragment.requireContext())
        2 -> {
            val action = p1 as GenericContent.Item.ItemAction.Action
            // The click is handled only when both genericContentContext and listener are set;
            // otherwise the action is dropped.
            if (fragment.genericContentContext != null) {
                if (fragment.listener != null) {
                    GenericContentClickHandler.handleClick(
                        fragment,
                        ClickHandlerNavigatorImpl(
                            fragment.customTabController,
                            fragment.authenticatedRedirector,
                            fragment.reviewPromptRequester,
                        ),
                        action,
                        NewsObserverLambda(23),
                    )
                }
            }
            Unit
        }
        // The query subscribes on io, observes on main and keeps only the first emission;
        // AutoDispose ties it to the fragment lifecycle, and success and error go to
        // TrackedEventLambda selectors 0 and 1 for the same eventId.
        3 -> {
            (p1 as Long).let { eventId ->
                fragment.dayOfEventTracking.isTracked(eventId, EntityType.EVENT)
                    .subscribeOn(fragment.rxSchedulerFactory.io())
                    .observeOn(fragment.rxSchedulerFactory.main())
                    .firstOrError()
                    .`as`(
                        AutoDispose.autoDisposable(
                            AndroidLifecycleScopeProvider.from(
                                fragment,
                            ),
                        ),
                    )
                    .subscribe(
                        GenericListFragmentConsumerLambda(GenericListFragmentTrackedEventLambda(fragment, eventId, 0), 1),
                        GenericListFragmentConsumerLambda(GenericListFragmentTrackedEventLambda(fragment, eventId, 1), 2),
                    )
            }
            Unit
        }
        4 -> {
            ViewUtils.makeErrorSnackbar(fragment.requireView(), p1 as String, 4000).show()
            Unit
        }
        else -> {
            // Every selector other than 0 to 4 lands here and stores p1 as the status bar top
            // padding.
            fragment.statusBarTopPaddingPx.intValue = p1 as Int
            Unit
        }
    }
}
