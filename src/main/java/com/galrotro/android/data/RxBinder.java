/*
 * Lets a caller start an Rx request, cache its output under an integer id and attach to that
 * output again later. bind takes or assigns an id, stores a ReplaySubject in boundRequests, writes
 * the id into a StateCallback and returns a transformer that feeds the source into that subject.
 * rebind looks the id up and returns a transformer that replays the cached subject, or uses the
 * fresh source when nothing is stored. Both transformers remove the entry when the stream
 * terminates and stop delivering once the pause state reports PAUSED, while the tracker is told of
 * every bind, unbind and lost callback.
 */
package com.galrotro.android.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.galrotro.android.contract.Logger;
import com.galrotro.api.util.rx.PauseState;
import com.galrotro.api.util.rx.PauseStateProvider;
import com.galrotro.api.util.rx.RequestNotFoundException;

import java.lang.ref.WeakReference;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import rx.Observable;
import rx.Scheduler;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.subjects.ReplaySubject;

/**
 * Binds an arbitrary Rx request to components of interest.
 */
public final class RxBinder {

    /**
     * Notified on each bind, each unbind and each time a terminating stream finds its
     * StateCallback already garbage-collected. NOOP ignores all three.
     */
    public interface BinderTracker {

        void onBind();

        void onUnbind();

        void onStateCallbackLost();

        BinderTracker NOOP = new BinderTracker() {

            @Override
            public void onBind() { }

            @Override
            public void onUnbind() { }

            @Override
            public void onStateCallbackLost() { }
        };
    }

    private final String tag;
    private final Logger logger;

    /**
     * Maps request id to a subject that keeps every item and terminal event of that request until
     * unbind removes it. It is a ConcurrentHashMap, so puts and removes from different threads
     * need no extra locking.
     */
    public final Map<Integer, ReplaySubject<?>> boundRequests;
    /**
     * Source of ids for bind without an explicit id. The first id handed out is 1, so automatic
     * ids never equal the -1 that marks an unbound StateCallback.
     */
    public AtomicInteger currentId;

    final Scheduler subscribeScheduler;
    final Scheduler observeScheduler;
    private final BinderTracker tracker;

    public RxBinder(String subclassTag, Logger logger, Scheduler subscribeScheduler, Scheduler observeScheduler, final BinderTracker tracker) {
        this.boundRequests = new ConcurrentHashMap<>();
        this.currentId = new AtomicInteger(0);

        this.tag = subclassTag;
        this.logger = logger;

        this.subscribeScheduler = subscribeScheduler;
        this.observeScheduler = observeScheduler;
        this.tracker = tracker;
    }

    public final <T> Observable.Transformer<T, T> bind(PauseStateProvider pauseState, StateCallback stateCallback) {
        // incrementAndGet yields 1, 2, 3 and so on across calls, so each call gets a fresh id
        // unless explicit ids were already stored under the same numbers.
        return bind(this.currentId.incrementAndGet(), pauseState, stateCallback);
    }

    /**
     * Creates no entry. The cached observable is looked up now, when rebind is called, not when
     * the returned transformer is applied.
     */
    public final <T> Observable.Transformer<T, T> rebind(int id, PauseStateProvider pauseState, StateCallback stateCallback) {
        logger.v(tag, String.format(Locale.US, "Attempting rebind to id: <%d>", id));
        return new RebindTransformer<>(id, this.<T>getCachedObservable(id), pauseState, stateCallback, this);
    }

    /**
     * Replaces any subject already stored under id. The id is written into stateCallback so that
     * unbind(StateCallback) can find the entry later.
     */
    public final <T> Observable.Transformer<T, T> bind(int id, PauseStateProvider pauseState, StateCallback stateCallback) {
        tracker.onBind();
        // Unbounded replay: every item is kept until the entry is removed, so a later rebind sees
        // the whole sequence from the start.
        ReplaySubject<T> replaySubject = ReplaySubject.create();
        boundRequests.put(id, replaySubject);
        stateCallback.id = id;
        return new BindingTransformer<>(id, pauseState, replaySubject, this, stateCallback);
    }

    @SuppressWarnings("unchecked")
    public final <T> Observable<T> getCachedObservable(int id) {
        ReplaySubject<T> cachedObservable = (ReplaySubject<T>) boundRequests.get(id);
        if (cachedObservable == null) {
            return Observable.error(new RequestNotFoundException(id));
        }
        return cachedObservable;
    }

    /**
     * The id is reset to -1 before removal. A repeated call with the same callback then removes
     * only key -1, which is normally absent, but the tracker is still notified again.
     */
    public final void unbind(StateCallback stateCallback) {
        int id = stateCallback.id;
        stateCallback.id = -1;
        unbind(id);
    }

    /**
     * The tracker hears onStateCallbackLost and then, via unbind, onUnbind, so a lost callback
     * counts as both.
     */
    public final void onStateCallbackLost(int id) {
        tracker.onStateCallbackLost();
        unbind(id);
    }

    /**
     * Removing an absent id leaves the map unchanged, but onUnbind still fires.
     */
    public final void unbind(int id) {
        tracker.onUnbind();
        boundRequests.remove(id);
    }

    /**
     * Shared scheduling step: subscription work runs on subscribeScheduler and results are
     * delivered on observeScheduler.
     */
    public final <T> Observable.Transformer<T, T> schedule() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> obs) {
                return obs
                        .subscribeOn(subscribeScheduler)
                        .observeOn(observeScheduler);
            }
        };
    }

    /**
     * Holds the id of the request a caller is bound to, with -1 meaning none. The transformers
     * hold it only through a WeakReference, so it can be collected while a request is running.
     */
    public static abstract class StateCallback {
        public int id = -1;
    }

    /**
     * Parcelable form whose only stored state is the id, so a bound id written to a Parcel can be
     * read back and passed to rebind.
     */
    public static class StateCallbackIdHolder extends StateCallback implements Parcelable {
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.id);
        }

        public StateCallbackIdHolder() {
        }

        private StateCallbackIdHolder(Parcel in) {
            this.id = in.readInt();
        }

        /**
         * Reads back the single int that writeToParcel wrote.
         */
        public static final Creator<StateCallbackIdHolder> CREATOR = new Creator<StateCallbackIdHolder>() {
            @Override
            public StateCallbackIdHolder createFromParcel(Parcel source) {
                return new StateCallbackIdHolder(source);
            }

            @Override
            public StateCallbackIdHolder[] newArray(int size) {
                return new StateCallbackIdHolder[size];
            }
        };
    }

    /**
     * Implements the raw Transformer type, so call takes and returns Object and casts the source
     * itself.
     */
    static final class BindingTransformer<T> implements Observable.Transformer {

        final int id;
        private final PauseStateProvider stateProvider;
        private final ReplaySubject<T> replaySubject;
        final RxBinder rxBinder;
        WeakReference<StateCallback> stateCallback;

        public BindingTransformer(int id,
                                  PauseStateProvider stateProvider,
                                  ReplaySubject<T> replaySubject,
                                  RxBinder rxBinder,
                                  StateCallback stateCallback) {

            this.id = id;
            this.stateProvider = stateProvider;
            this.replaySubject = replaySubject;
            this.rxBinder = rxBinder;
            this.stateCallback = new WeakReference<>(stateCallback);
        }

        @Override
        public Object call(Object o) {
            Observable obs = (Observable) o;

            // Subscribes the source as soon as the transformer is applied, not when the result is
            // subscribed. The subject therefore keeps caching output even after the caller pauses
            // or unsubscribes.
            obs.subscribe(replaySubject);

            // doOnTerminate sits before takeUntil, so it runs only when the cached request itself
            // completes or fails, not when a pause cuts the caller off.
            return replaySubject
                    .doOnTerminate(new Action0() {
                        @Override
                        public void call() {
                            StateCallback wr = stateCallback.get();
                            if (wr != null) {
                                rxBinder.unbind(wr);
                                // Cleared after unbinding so this transformer no longer refers to
                                // the callback.
                                stateCallback.clear();
                            } else {
                                // Callback already collected: the id captured at construction is
                                // used instead, so the entry is still removed.
                                rxBinder.onStateCallbackLost(id);
                            }
                        }
                    })
                    .takeUntil(stateProvider.pauseState().filter(new Func1<PauseState, Boolean>() {
                        // Only PAUSED ends the caller's stream. Because that ends delivery without
                        // a terminal event, the entry stays cached and a rebind with the same id
                        // can pick it up again.
                        @Override
                        public Boolean call(PauseState pauseState) {
                            return pauseState == PauseState.PAUSED;
                        }
                    }))
                    .doOnUnsubscribe(new Action0() {
                        @Override
                        public void call() {
                            // Runs on any unsubscribe, including the one after a pause, dropping
                            // this transformer's weak link to the callback.
                            stateCallback.clear();
                        }
                    });
        }
    }

    /**
     * Like BindingTransformer, but reads from the observable fetched at rebind time instead of
     * subscribing the source. The source is used only when no entry existed.
     */
    static final class RebindTransformer<T> implements Observable.Transformer {

        final int id;
        private final PauseStateProvider stateProvider;
        private final Observable<T> previouslyBoundObservable;
        WeakReference<StateCallback> stateCallback;
        final RxBinder rxBinder;

        public RebindTransformer(int id, Observable<T> previouslyBoundObservable, PauseStateProvider stateProvider, StateCallback stateCallback, RxBinder rxBinder) {
            this.id = id;
            this.previouslyBoundObservable = previouslyBoundObservable;
            this.rxBinder = rxBinder;
            this.stateProvider = stateProvider;
            this.stateCallback = new WeakReference<>(stateCallback);
        }

        @Override
        public Object call(Object o) {
            final Observable obs = (Observable) o;

            // On a cache hit the new source obs is ignored entirely; the cached subject replays
            // everything seen so far, then continues live.
            return previouslyBoundObservable
                    .onErrorResumeNext(new Func1<Throwable, Observable<? extends T>>() {
                        @Override
                        @SuppressWarnings("unchecked")
                        public Observable<? extends T> call(Throwable t) {
                            // Nothing cached under this id: fall back to the fresh source
                            if (!(t instanceof RequestNotFoundException)) {
                                // Any other error passes through, including a failure replayed
                                // from the cached request, so a failed request is not retried from
                                // the fresh source.
                                return Observable.error(t);
                            }

                            // The fresh source is returned as is and nothing is stored for it in
                            // boundRequests, so a later rebind to this id again finds nothing.
                            return obs;
                        }
                    })
                    .doOnTerminate(new Action0() {
                        @Override
                        public void call() {
                            // Same cleanup as in BindingTransformer. After a fallback there is no
                            // entry, so the unbind removes nothing but the tracker still hears
                            // onUnbind.
                            StateCallback wr = stateCallback.get();
                            if (wr != null) {
                                rxBinder.unbind(wr);
                                stateCallback.clear();
                            } else {
                                rxBinder.onStateCallbackLost(id);
                            }
                        }
                    })
                    .takeUntil(stateProvider.pauseState().filter(new Func1<PauseState, Boolean>() {
                        @Override
                        public Boolean call(PauseState pauseState) {
                            // As in BindingTransformer, a pause ends delivery without terminating,
                            // so a cached entry survives for another rebind.
                            return pauseState == PauseState.PAUSED;
                        }
                    }))
                    .doOnUnsubscribe(new Action0() {
                        @Override
                        public void call() {
                            // Drops the weak link on any unsubscribe, including after a pause.
                            stateCallback.clear();
                        }
                    });
        }
    }
}
