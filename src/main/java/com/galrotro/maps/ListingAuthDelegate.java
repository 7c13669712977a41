/*
 * Supplies an access token for listing requests asynchronously as an RxJava Single.
 */
package com.galrotro.maps;

import com.galrotro.api.auth.AccessToken;

import rx.Single;

public interface ListingAuthDelegate {
    Single<AccessToken> accessTokenOrNull();
}
