/*
 * Base for checkout presenters: start asks the view for a click id once and stores it in a relay
 * that getClickId reads.
 */
package com.galrotro.legacy.checkout.presentation

import arrow.core.Option

import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.mvp.presenter.BasePresenter
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2

abstract class CheckoutBasePresenter<T : CheckoutBaseUIView>(
    private val crashReporter: CrashReporter,
    rxSchedulerFactory: RxSchedulerFactory2,
) : BasePresenter<T>(rxSchedulerFactory.main()) {

    internal val newClickId = BehaviorRelay.create<Option<Long>>()

    /**
     * Returns null until the view's single has emitted, and also when it emitted an empty Option.
     */
    fun getClickId() : Long? {
        return newClickId.value?.orNull()
    }

    override fun start() {
        view?.get()?.clickIdSingle()
            ?.subscribe({newClickId.accept(it)},{crashReporter.failsafe(it)})
    }
}
