/*
 * Declares the listings fetch, which takes an access code, event id, query parameters and Android
 * ID and yields one ListingsResponseMeta as a Single.
 */
package com.galrotro.maps;

import com.galrotro.maps.model.listing.ListingsResponseMeta;

import io.reactivex.Single;

import java.util.Map;

public interface GalroTroApiListings {

    Single<ListingsResponseMeta> listings(
        String accessCode,
        long eventId,
        Map<String, String> queryParams,
        String androidId
    );
}
