/*
 * Turns the event passed to setInitialData into one announcement text for the view. start reads
 * the relay, uses only the first event it sees, joins that event's disclosure messages and binds
 * the result to showAnnouncements.
 */
package com.galrotro.legacy.checkout.presentation

import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.mvp.presenter.BasePresenter
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.domain.common.model.event.Event

import io.reactivex.Maybe

class CheckoutAnnouncementsPresenterImpl(
    rxSchedulerFactory2: RxSchedulerFactory2,
) : BasePresenter<CheckoutAnnouncementsView>(rxSchedulerFactory2.main()), CheckoutAnnouncementsPresenter {
    /**
     * Replays the latest event, so setInitialData may run before or after start.
     */
    private val initialData = BehaviorRelay.create<Event>()

    override fun setInitialData(event: Event) {
        initialData.accept(event)
    }

    override fun start() {
        // Joins the event's checkout disclosure texts and only emits when there is something to show
        val announcementsFlowable = initialData
            .firstElement()
            .flatMap { event ->
                event.announcements?.checkoutDisclosures?.messages?.map { it.text }?.let { Maybe.just(it) } ?: Maybe.empty()
            }
            .map { it.joinToString(separator = "\n\n") }
            .filter { it.isNotBlank() }

        // Messages ["A", "B"] reach the view as "A\n\nB"; a null anywhere in the chain, or texts
        // that are all blank, show nothing.
        bindToView(
            announcementsFlowable.toObservable(),
            { view, announcements ->
                view.showAnnouncements(announcements = announcements)
            },
            { _, _ -> },
        )
    }
}
