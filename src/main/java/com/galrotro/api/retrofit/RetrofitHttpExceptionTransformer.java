/*
 * Rx Single transformer that unwraps a Retrofit Response: a successful response emits its body,
 * and any other status becomes an error carrying HttpErrorException, so callers handle HTTP
 * failures through onError.
 */
package com.galrotro.api.retrofit;

import rx.Single;
import rx.functions.Func1;
import rx.internal.util.ScalarSynchronousSingle;

public final class RetrofitHttpExceptionTransformer<T> implements Single.Transformer<retrofit2.Response<T>, T> {

    @Override
    public final Single<T> call(Single<retrofit2.Response<T>> responseSingle) {
        return responseSingle
                .flatMap(new Func1<retrofit2.Response<T>, Single<T>>() {
                    @Override
                    public Single<T> call(retrofit2.Response<T> response) {
                        // isSuccessful covers codes 200 to 299; the body is emitted as is, with no
                        // null check, so an empty success passes straight through.
                        return response.isSuccessful()
                                ? ScalarSynchronousSingle.create(response.body())
                                : Single.<T>error(new HttpErrorException(response));
                    }
                });
    }
}
