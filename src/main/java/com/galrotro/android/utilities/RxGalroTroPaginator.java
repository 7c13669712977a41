/*
 * Drives page-by-page loading of a paginated API by pushing page numbers into a relay that feeds
 * one long-lived Rx pipeline. That pipeline drops repeated page numbers, resets the shared state
 * on page 0, and skips pages outside the known range. For each remaining page it requests the
 * page, appends the response, and converts the whole accumulated list into one result pushed to
 * the holder's content relay. Loading, request-state and error relays on the holder report
 * progress. `loadMore` reads the next page number from the same mutable state that the pipeline
 * advances, so the pipeline must have handled page 0 before the first `loadMore`.
 */
package com.galrotro.android.utilities;

import android.os.Parcel;
import android.os.Parcelable;

import com.jakewharton.rxrelay.BehaviorRelay;
import com.jakewharton.rxrelay.PublishRelay;
import com.galrotro.android.rx.RxUtils;
import com.galrotro.android.rx.observer.EmptySubscriber;
import com.galrotro.android.ui.interfaces.Paginator;
import com.galrotro.api.helper.ParcelableHelper;
import com.galrotro.api.model.response.GalroTroResponse;
import com.galrotro.api.model.response.meta.PaginatedMeta;
import com.galrotro.api.request.RequestState;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import rx.Observable;
import rx.Scheduler;
import rx.Subscription;
import rx.functions.Func1;
import rx.internal.operators.OperatorDistinctUntilChanged;

public class RxGalroTroPaginator<ResponseType extends GalroTroResponse<PaginatedMeta>, ResultType> implements
        Paginator {

    private static final String TAG = RxGalroTroPaginator.class.getSimpleName();

    final Scheduler subscribe;

    final Func1<List<ResponseType>, Observable<ResultType>> resultConverter;

    final Func1<Integer, Observable<ResponseType>> observableGenerator;

    /**
     * Page numbers to load: 0 means reset, -1 is pushed after a failure, and any positive value is
     * a page request.
     */
    PublishRelay<Integer> relayLoadMore = PublishRelay.create();

    /**
     * Shared by `loadMore` and the pipeline; `page` holds the next page to request, starting at 1.
     */
    PaginatedState<ResponseType> state = new DefaultPaginatedState<>();

    final PaginatedHolder<ResultType> paginatedHolder;

    private Subscription subscription;

    /**
     * @param subscribe          Scheduler to subscribe to
     * @param observableGenerator Creates the request for a page number
     * @param resultConverter     Converts a list of ResponseType to Result
     */
    public RxGalroTroPaginator(PaginatedHolder<ResultType> paginatedHolder, Scheduler subscribe, Func1<Integer, Observable<ResponseType>> observableGenerator, Func1<List<ResponseType>, Observable<ResultType>> resultConverter) {
        this.paginatedHolder = paginatedHolder;
        this.subscribe = subscribe;
        this.observableGenerator = observableGenerator;
        this.resultConverter = resultConverter;

        initialize();
    }

    /**
     * Drops any previous pipeline and builds a new one, so the distinct-until-changed filter below
     * starts with no remembered page.
     */
    private void initialize() {
        RxUtils.safeUnsubscribe(subscription);

        // Repeated page numbers are ignored, so calling `loadMore` twice before the first response
        // arrives triggers only one request for that page.
        Observable<?> observable = relayLoadMore
                .lift(OperatorDistinctUntilChanged.<Integer>instance())
                .flatMap(page -> {
                    // A reset restores page 1 and an unbounded maximum and empties the accumulated
                    // lists. If content was already shown, it converts the empty list so
                    // subscribers see a cleared result; page 0 itself is then dropped by the
                    // filter.
                    if (page == 0) {
                        state.page.set(1);
                        state.pageMax.set(Integer.MAX_VALUE);
                        state.metas.clear();
                        state.responses.clear();
                        if (paginatedHolder.content.hasValue()) {
                            return resultConverter.call(state.responses)
                                                  .doOnNext(paginatedHolder.content)
                                                  .map(value -> page);
                        }
                    }
                    return Observable.just(page);
                })
                .filter(page -> page > 0 && page <= state.pageMax.get() && page <= state.pageLimit.get())
                .doOnNext(value -> paginatedHolder.state.call(RequestState.IN_FLIGHT))
                .doOnNext(value -> paginatedHolder.loading.call(true))
                .flatMap(page -> {
                    return observableGenerator
                            .call(page)
                            .flatMap(value -> {
                                // The next page number advances only when a response arrives, not
                                // when the request is sent.
                                state.page.incrementAndGet();
                                // Ceiling division of total by perPage: total 40 and perPage 20
                                // gives 2, total 41 gives 3. A perPage of 0 throws
                                // ArithmeticException, which goes down the error path below.
                                if ((value.getMeta().getTotal() % value.getMeta().getPerPage()) == 0) {
                                    state.pageMax.set(value.getMeta().getTotal() / value.getMeta().getPerPage());
                                } else {
                                    state.pageMax.set((value.getMeta().getTotal() / value.getMeta().getPerPage()) + 1);
                                }

                                state.metas.add(value.getMeta());
                                state.responses.add(value);

                                // The converter always receives every response so far, so each
                                // emitted result covers all loaded pages, not just the newest one.
                                return resultConverter.call(state.responses);
                            })
                            .doOnNext(paginatedHolder.content)
                            .doOnNext(value -> paginatedHolder.state.call(RequestState.COMPLETE))
                            .doOnUnsubscribe(() -> paginatedHolder.loading.call(false))
                            .doOnError(v -> relayLoadMore.call(-1))
                            .doOnError(v -> paginatedHolder.state.call(RequestState.ERROR))
                            .doOnError(paginatedHolder.errors)
                            .onErrorResumeNext(Observable.empty())
                            .subscribeOn(subscribe);
                });

        subscription = observable.subscribe(new EmptySubscriber());
    }

    @Override
    public final void loadMore() {
        // Requests whatever page the last response advanced to; while a request is in flight this
        // repeats the previous number and is filtered as a duplicate.
        relayLoadMore.call(state.page.get());
    }

    public final void clear() {
        // Rebuilding before sending 0 ensures the 0 is not dropped as a repeat of an earlier
        // reset.
        initialize();
        relayLoadMore.call(0);
    }

    @Override
    public final void reload() {
        // The page-0 reset runs synchronously inside `clear`, so `loadMore` here reads page 1.
        clear();
        loadMore();
    }

    /**
     * Output relays for a UI: `loading` starts as false, `content` replays the latest converted
     * result, and `errors` only reaches current subscribers.
     */
    public static class PaginatedHolder<ResultType> {
        public BehaviorRelay<Boolean> loading = BehaviorRelay.create(false);

        public BehaviorRelay<ResultType> content = BehaviorRelay.create();

        public PublishRelay<Throwable> errors = PublishRelay.create();

        public BehaviorRelay<RequestState> state = BehaviorRelay.create();
    }

    /**
     * Parcelable so pagination progress and the fetched responses can be saved and restored.
     */
    public static abstract class PaginatedState<ResponseType extends Parcelable> implements Parcelable {
        public AtomicInteger page = new AtomicInteger(1);
        public AtomicInteger pageMax = new AtomicInteger(Integer.MAX_VALUE);
        public AtomicInteger pageLimit = new AtomicInteger(Integer.MAX_VALUE);

        public List<PaginatedMeta> metas = new ArrayList<>();
        public List<ResponseType> responses = new ArrayList<>();

        public PaginatedState() {
        }

        /**
         * Fields must be read in exactly the order `writeToParcel` writes them.
         */
        protected PaginatedState(Parcel in) {
            this.page = new AtomicInteger(in.readInt());
            this.pageMax = new AtomicInteger(in.readInt());
            this.pageLimit = new AtomicInteger(in.readInt());
            this.metas = in.createTypedArrayList(PaginatedMeta.CREATOR);
            this.responses = ParcelableHelper.createPolymorphicList(in);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.page.get());
            dest.writeInt(this.pageMax.get());
            dest.writeInt(this.pageLimit.get());
            dest.writeTypedList(this.metas);
            ParcelableHelper.writePolymorphicList(dest, this.responses);
        }
    }

    public static class DefaultPaginatedState<ResponseType extends Parcelable> extends PaginatedState<ResponseType> {
        /**
         * Rebuilds the state through the Parcel constructor of the base class.
         */
        public static final Parcelable.Creator<DefaultPaginatedState> CREATOR = new Parcelable.Creator<DefaultPaginatedState>() {
            @Override
            public DefaultPaginatedState createFromParcel(Parcel source) {
                return new DefaultPaginatedState(source);
            }

            @Override
            public DefaultPaginatedState[] newArray(int size) {
                return new DefaultPaginatedState[size];
            }
        };

        public DefaultPaginatedState() {
        }

        protected DefaultPaginatedState(Parcel in) {
            super(in);
        }
    }
}
