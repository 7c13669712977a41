package com.galrotro.android.rx

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.galrotro.api.model.request.RequestState
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single

/**
 * Default implementation of [Request].
 */
@Deprecated(
    "Migrate to the `api-library` module or RxJava3. Do not add usages of this class.",
    ReplaceWith(
        expression = "https://wiki.example/pages/4682694723/API+Migration",
        imports = ["https://wiki.example/pages/4682694723/API+Migration"]
    )
)
class RequestImpl<T>(
    private val source: Single<T>,
    private val requestScheduler: Scheduler,
    scheduler: Scheduler,
) : Request<T> {

    /**
     * This subject will provide "ticking" events to the observable. The observable
     * will only close the `source` if the trigger was called again after the last
     * called.
     */
    internal val trigger: PublishRelay<Long> = PublishRelay.create()

    /**
     * This subject will be the end of the chain before getting to the observer. This is
     * the result of the loader returning onNext
     */
    internal val result: BehaviorRelay<T> = BehaviorRelay.create()

    /**
     * This subject holds any errors wrapped inside the source observable
     */
    internal val errors: BehaviorRelay<Throwable> = BehaviorRelay.create()

    /**
     * Put errors into this publisher and they will be fed into the
     * [errors] subject with the specified scheduler
     */
    private val errorsPublisher: BehaviorRelay<Throwable> = BehaviorRelay.create()

    /**
     * This subject will hold the server request information. It will be a [RequestState].
     */
    internal val requestState: BehaviorRelay<RequestState> =
        BehaviorRelay.createDefault(RequestState.NONE)

    /**
     * Put actual server request information in this subject. The request state will be pushed to
     * the publisher with the given scheduler
     */
    private val requestStatePublisher: BehaviorRelay<RequestState> = BehaviorRelay.create()

    init {
        // Relay that receives each loaded value before it is moved onto the given scheduler
        val immediateLoadTrigger = BehaviorRelay.create<T>()

        // Force the request state, throwable, and result onto the given scheduler
        requestStatePublisher.observeOn(scheduler).subscribe(requestState)
        // errors replays the last throwable, even after a later successful load.
        errorsPublisher.observeOn(scheduler).subscribe(errors)
        // result is a BehaviorRelay, so a late subscriber still gets the last loaded value, which
        // stays set after a later error.
        immediateLoadTrigger.observeOn(scheduler).subscribe(result)

        // switchMap drops the previous inner chain when trigger emits again, so a newer request
        // cancels an in-flight source and only its value reaches result. Per trigger, the state
        // goes PENDING, IN_FLIGHT, then COMPLETE or ERROR.
        trigger
            .switchMap { count: Long ->
                Observable.just(count)
                    // Publish a pending event
                    .doOnNext { requestStatePublisher.accept(RequestState.PENDING) }

                    // Always switch to provided request thread
                    .observeOn(requestScheduler)
                    .doOnNext { requestStatePublisher.accept(RequestState.IN_FLIGHT) }
                    .flatMap {
                        // Errors are diverted to errorsPublisher and replaced by an empty
                        // observable, so the trigger chain never terminates and later triggers
                        // still run source.
                        source
                            .toObservable()
                            .doOnNext { requestStatePublisher.accept(RequestState.COMPLETE) }
                            .doOnError { t ->
                                requestStatePublisher.accept(RequestState.ERROR)
                                errorsPublisher.accept(t)
                            }
                            .onErrorResumeNext(Observable.empty<T>())
                    }
            }
            // Feeds every loaded value into the result relay
            .doOnNext(immediateLoadTrigger)
            .subscribe()
    }

    /** Runs the source again; each call cancels a run still in flight. */
    fun execute() {
        trigger.accept(System.nanoTime())
    }

    /** Every loaded value, on the result scheduler. */
    fun successes(): Observable<T> = result

    /** Every failure of the source, on the result scheduler. */
    fun failures(): Observable<Throwable> = errors
}
