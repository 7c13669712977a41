/*
 * Adapts AuthController to the ListingAuthDelegate interface. accessTokenOrNull turns the
 * controller's access-token stream into an RxJava 1 Single that emits either the token or null.
 */
package com.galrotro.android.auth;

import android.support.annotation.NonNull;

import com.galrotro.api.auth.AccessToken;
import com.galrotro.maps.ListingAuthDelegate;

import rx.Single;
import rx.functions.Func1;

public final class GalroTroListingAuthDelegate implements ListingAuthDelegate {
    private final AuthController controller;

    public GalroTroListingAuthDelegate(AuthController controller) {
        this.controller = controller;
    }

    @NonNull
    @Override
    public Single<AccessToken> accessTokenOrNull() {
        // Any failure to obtain a token yields a null token instead of an error
        return controller.accessToken()
                .toSingle()
                .onErrorReturn(new Func1<Throwable, AccessToken>() {
                    @Override
                    public AccessToken call(Throwable throwable) {
                        // toSingle also signals an error when the stream ends without exactly one
                        // item, so an empty stream also ends up here as null. Callers must
                        // therefore null-check the emitted value rather than expect an error.
                        return null;
                    }
                });
    }
}
