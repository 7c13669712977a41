package com.galrotro.eventtickets.view.legacy.takeover

import com.galrotro.android.dayofevent.mytickets.api.buzzfeed.api.model.BuzzfeedOutput
import com.galrotro.android.dayofevent.mytickets.api.buzzfeed.api.walkDown
import com.galrotro.android.dayofevent.repository.mytickets.MyTicketsRepositoryImpl
import com.galrotro.android.mvp.presenter.BasePresenter
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.domain.common.model.mytickets.MyTicketsBuzzfeedContent
import com.galrotro.domain.common.model.mytickets.MyTicketsBuzzfeedContentEventTicketsPointer
import io.reactivex.disposables.Disposable
import kotlin.jvm.internal.Ref

class EventTicketsTakeoverPresenter(
    val myTicketsRepository: MyTicketsRepositoryImpl,
    factory: RxSchedulerFactory2
) : BasePresenter<EventTicketsTakeoverUIView>(factory.main()) {
    var hasChecked = false
    var disposable: Disposable? = null

    /**
     * Looks through the stored tickets for an event tickets pointer whose takeover window holds the
     * current time, and hands the last such pointer to the view; with none, nothing happens.
     */
    fun checkAgainstUserState(output: BuzzfeedOutput<*, *>) {
        val result = Ref.ObjectRef<MyTicketsBuzzfeedContent?>()
        output.walkDown(TakeoverContentFinder(result))
        val pointer = result.element as? MyTicketsBuzzfeedContentEventTicketsPointer ?: return
        sendToView { it.startEventTicketsActivity(pointer) }
    }

    override fun unbind() {
        super.unbind()
        // Disposing the pending observer on unbind stops its callbacks once the view is gone; null
        // means nothing is pending.
        disposable?.dispose()
    }
}
