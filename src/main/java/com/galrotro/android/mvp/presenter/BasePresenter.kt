package com.galrotro.android.mvp.presenter

import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.mvp.view.UIView
import com.galrotro.android.rx.modular2.base.GalroTroSubscriber2
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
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

    protected var view: WeakReference<V?>? = null

    /** A [CompositeDisposable] instance for subscriptions that need to be cleaned up when binding/unbinding occurs **/
    val disposables = CompositeDisposable()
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

    /** Keeps [disposable] until the next unbind, which disposes it with the rest. */
    fun bind(disposable: Disposable) {
        disposables.add(disposable)
    }

    /** The same, as an extension for a subscription chain. */
    @JvmName("bindChain")
    protected fun Disposable.bind() {
        disposables.add(this)
    }

    protected fun <T : Any> Observable<T>.bind(subscriber: GalroTroSubscriber2<T>) {
        subscribe(subscriber)
        // Added to disposables so unbind disposes it with the rest.
        disposables.add(subscriber)
    }

    protected fun <T : Any> Observable<T>.bindToView(onNext: V.(T) -> Unit, onError: V.(Throwable) -> Unit) {
        subscribe({ value ->
            sendToView { onNext(value) }
        }, { error ->
            sendToView { onError(error) }
        }).also(disposables::add)
    }

    /** The same for a Maybe, with the view as first argument; the caller binds the subscription. */
    protected fun <T : Any> Maybe<T>.bindToView(onNext: (V, T) -> Unit, onError: (V, Throwable) -> Unit): Disposable =
        subscribe({ value ->
            sendToView { view -> onNext(view, value) }
        }, { error ->
            sendToView { view -> onError(view, error) }
        })

    /**
     * With no view bound, the action is queued rather than lost.
     */
    fun sendToView(action: V.(V) -> Unit)  {
        viewActionsRelay.accept(Consumer { view -> view.action(view) })
    }

    /** The same for a ready-made action object (the view is its one argument). */
    @JvmName("sendActionToView")
    fun sendToView(action: (V) -> Unit, unused: Unit = Unit) {
        viewActionsRelay.accept(Consumer(action))
    }

    /** The form that takes the stream as an argument: [onNext] and [onError] get the view first. */
    @JvmName("bindStreamToView")
    protected fun <T : Any> bindToView(observable: Observable<T>, onNext: (V, T) -> Unit, onError: (V, Throwable) -> Unit) {
        observable.bindToView({ value -> onNext(this, value) }, { error -> onError(this, error) })
    }

}
