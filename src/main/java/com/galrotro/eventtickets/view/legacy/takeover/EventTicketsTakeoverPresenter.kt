package com.galrotro.eventtickets.view.legacy.takeover

import com.galrotro.android.dayofevent.repository.mytickets.MyTicketsRepositoryImpl
import com.galrotro.android.mvp.presenter.BasePresenter
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import io.reactivex.internal.disposables.DisposableHelper
import io.reactivex.internal.operators.maybe.MaybeCallbackObserver

class EventTicketsTakeoverPresenter(
    val myTicketsRepository: MyTicketsRepositoryImpl,
    factory: RxSchedulerFactory2
) : BasePresenter<EventTicketsTakeoverUIView>(factory.main()) {
    var hasChecked = false
    var disposable: MaybeCallbackObserver<*>? = null

    override fun unbind() {
        super.unbind()
        // Disposing the pending observer on unbind stops its callbacks once the view is gone; null
        // means nothing is pending.
        disposable?.let { DisposableHelper.dispose(it) }
    }
}
