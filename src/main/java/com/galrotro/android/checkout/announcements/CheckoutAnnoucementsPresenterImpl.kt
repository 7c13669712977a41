/*
 * Turns the event passed to setInitialData into one block of disclosure text for the view. The
 * relay keeps the latest event, so setInitialData may come before or after start. start uses only
 * one event and shows nothing when the joined text is blank.
 */
package com.galrotro.android.checkout.announcements

import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.mvp.presenter.BasePresenter
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.domain.common.model.event.Event
import io.reactivex.Maybe

/**
 * Presents the checkout disclosures of the event's announcements in the purchase
 */
class CheckoutAnnoucementsPresenterImpl constructor(rxSchedulerFactory2: RxSchedulerFactory2) :
    BasePresenter<CheckoutAnnouncementsView>(rxSchedulerFactory2.main()),
    CheckoutAnnoucementsPresenter {

    private val initialData: BehaviorRelay<Event> = BehaviorRelay.create()

    override fun setInitialData(event: Event) {
        initialData.accept(event)
    }

    override fun start() {
        initialData.firstElement()
            .flatMap {
                it.announcements
                    ?.checkoutDisclosures
                    ?.messages
                    ?.map { msg ->
                        msg.text
                    }?.let { announcements ->
                        Maybe.just(announcements)
                    } ?: Maybe.empty()
            }
            .map {
                // Texts join with a blank line between them, e.g. ["A","B"] gives "A\n\nB". An
                // empty list gives "", which the filter then drops.
                it.joinToString("\n\n")
            }
            .filter { it.isNotBlank() }
            .bindToView(
                { view, data ->
                    view.showAnnouncements(data)
                },
                { _, _ ->

                }
            )
            .bind()
    }
}
