/*
 * Presenter that, at most once per instance and only when shouldCheck is true, takes the first
 * stored value from MyTicketsRepository and walks its content for an event tickets pointer whose
 * takeover window covers the current time. A match is forwarded through sendToView to the view,
 * which opens the event tickets screen; no match or a read error leaves the view untouched.
 */
package com.galrotro.android.dayofevent.eventtickets.takeover

import com.galrotro.android.dayofevent.mytickets.api.buzzfeed.api.walkDownContent
import com.galrotro.android.dayofevent.mytickets.api.model.MyTicketsBuzzfeedContentEventTicketsPointer
import com.galrotro.android.dayofevent.repository.mytickets.MyTicketsRepository
import com.galrotro.android.mvp.presenter.BasePresenter
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import io.reactivex.Maybe
import java.util.Date

class EventTicketsTakeoverPresenter(
    val shouldCheck: Boolean,
    val myTicketsRepository: MyTicketsRepository,
    rxSchedulerFactory: RxSchedulerFactory2
) : BasePresenter<EventTicketsTakeoverUIView>(
    rxSchedulerFactory.main()
) {

    /**
     * Set before the lookup starts, so later start calls skip it even when nothing matched.
     */
    var hasChecked = false

    override fun start() {
        if (hasChecked || !shouldCheck) {
            return
        }

        hasChecked = true

        myTicketsRepository
            .getStored()
            .firstElement()
            .flatMap {
                Maybe.fromCallable<MyTicketsBuzzfeedContentEventTicketsPointer?> {
                    var result: MyTicketsBuzzfeedContentEventTicketsPointer? = null

                    // Keeps the event tickets pointer whose takeover window contains the current time
                    it.walkDownContent { content ->
                        if (content is MyTicketsBuzzfeedContentEventTicketsPointer) {
                            val date = Date()
                            val takeoverStart = content.data.schedule?.takeoverStartUtc

                            // Both bounds are strict: with a 10:00 start and 12:00 end, 11:00
                            // matches but exactly 10:00 does not.
                            if (takeoverStart != null && takeoverStart.before(date)) {
                                val takeoverEnd = content.data.schedule?.takeoverEndUtc

                                if (takeoverEnd != null && takeoverEnd.after(date)) {
                                    // Later matches overwrite earlier ones, so the last matching
                                    // pointer visited is kept.
                                    result = content
                                }
                            }
                        }
                    }

                    // A null here makes the Maybe complete empty, so the success handler below
                    // does not run.
                    result
                }
            }
            .subscribe({ pointer ->
                sendToView {
                    view?.startEventTicketsActivity(pointer!!)
                }
            }, {
                // No takeover is shown when the stored tickets cannot be read.
            })
    }
}
