package com.galrotro.android.mvp.presenter

import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.mvp.view.UIView
import com.galrotro.android.rx.modular2.base.GalroTroSubscriber2
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import java.lang.ref.WeakReference

/**
 * Starts STOPPED; bind emits STARTED and unbind emits STOPPED, and new subscribers get the current
 * state at once.
 */
abstract class BasePresenter<V : UIView>(private val viewPublishScheduler: Scheduler) {

    val viewActionsRelay: UnicastQueuedPublishRelay<V> = UnicastQueuedPublishRelay.create()

    val presenterLifecycleObservable = BehaviorRelay.createDefault(PresenterLifecycle.STOPPED)
    open fun start() {
        /** Optional method you can override to read lifecycle information **/
    }
    open fun stop() {
        /** Optional method you can override to read lifecycle information **/
    }

    private var view: WeakReference<V?>? = null

    /** A [CompositeDisposable] instance for subscriptions that need to be cleaned up when binding/unbinding occurs **/
    protected val disposables = CompositeDisposable()
    fun bind(view: V) {
        this.view = WeakReference(view)
        presenterLifecycleObservable.accept(PresenterLifecycle.STARTED)
        start()
        // The relay takes one subscriber at a time, so this works only because unbind clears it.
        // Actions queued while unbound are delivered here first, on viewPublishScheduler.
        viewActionsRelay.observeOn(viewPublishScheduler).subscribe { consumer ->
            consumer.accept(view)
        }.also(disposables::add)
    }

    open fun unbind() {
        presenterLifecycleObservable.accept(PresenterLifecycle.STOPPED)
        // Dropping the view-action subscription makes later sendToView calls queue until the next
        // bind.
        disposables.clear()
        stop()
        view?.clear()
    }

    protected fun <T : Any> Observable<T>.bind(subscriber: GalroTroSubscriber2<T>) {
        subscribe(subscriber)
        // Added to disposables so unbind disposes it with the rest.
        disposables.add(subscriber)
    }

    protected fun <T : Any> Observable<T>.bindToView(onNext: V.(T) -> Unit, onError: V.(Throwable) -> Unit) {
        subscribe({
            sendToView { onNext(it) }
        }, {
            sendToView { onError(it) }
        }).also(disposables::add)
    }

    /**
     * With no view bound, the action is queued rather than lost.
     */
    protected fun sendToView(action: V.() -> Unit)  {
        viewActionsRelay.accept (Consumer(action))
    }

}
