/*
 * Base presenter for checkout screens. On start it reads a click id from the attached view and
 * caches it in a relay, so subclasses can read it synchronously through clickId. Errors from that
 * source go to the crash reporter instead of propagating.
 */
package com.galrotro.android.ui.presenter.checkout

import arrow.core.Option
import arrow.core.toOption

import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.mvp.presenter.BasePresenter
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.ui.view.checkout.CheckoutBaseUIView

abstract class CheckoutBasePresenter<T : CheckoutBaseUIView> constructor(
    val crashReporter: CrashReporter,
    rxSchedulerFactory: RxSchedulerFactory2
) : BasePresenter<T>(
    rxSchedulerFactory.main()
) {
    /**
     * Has no value until start() runs and the view's source emits, so clickId is null before then;
     * a null id is stored as None.
     */
    val newClickId: BehaviorRelay<Option<Long>> = BehaviorRelay.create()

    @Suppress("MemberVisibilityCanBePrivate")
    val clickId: Long? get() = newClickId.value?.orNull()

    override fun start() {
        view?.get()?.let {
            it.clickIdSingle().map { o -> o.toOption() }.subscribe(
                newClickId::accept,
                { t -> crashReporter.failsafe(t) }
            )
        }
    }
}
