/*
 * Wraps a Retrofit Call in RxJava 1 Singles. fromCall runs a fresh copy of the call synchronously
 * for each subscriber and emits either the raw Response or the thrown error. fromCallCompat passes
 * that Single through RetrofitHttpExceptionTransformer and casts the result to a Single of the
 * body type.
 */
package com.galrotro.api.util.rx;

import com.galrotro.api.retrofit.RetrofitHttpExceptionTransformer;

import retrofit2.Call;
import retrofit2.Response;

import rx.Emitter;
import rx.Observable;
import rx.Single;
import rx.functions.Action1;
import rx.functions.Cancellable;

public final class CallMapper {
    public static <T> Single<Response<T>> fromCall(final Call<T> call) {
        return Observable.<Response<T>>create(new Action1<Emitter<Response<T>>>() {
            @Override
            public final void call(Emitter<Response<T>> emitter) {
                // Each subscription executes its own clone because a Retrofit Call can be executed
                // only once, so subscribing again to the same Single issues a new request.
                final Call<T> clone = call.clone();
                emitter.setCancellation(new Cancellable() {
                    @Override
                    public final void cancel() throws Exception {
                        clone.cancel();
                    }
                });
                try {
                    // execute blocks the subscribing thread until the response arrives; HTTP error
                    // statuses still arrive as a Response, and only failures such as I/O errors
                    // reach the catch.
                    Response<T> response = clone.execute();
                    emitter.onNext(response);
                    emitter.onCompleted();
                } catch (Exception e) {
                    emitter.onError(e);
                }
            }
        }, Emitter.BackpressureMode.BUFFER).toSingle();
    }

    @SuppressWarnings("unchecked")
    public static <T> Single<T> fromCallCompat(Call<T> call) {
        Single<Response<T>> single = CallMapper.fromCall(call);
        // The unchecked cast assumes the transformer returns a Single that emits T values; nothing
        // here checks that.
        return (Single<T>) new RetrofitHttpExceptionTransformer<T>().call(single);
    }

    // Static utility class, no instances
    private CallMapper() {
        throw new AssertionError("No instances");
    }
}
