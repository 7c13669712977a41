/*
 * Supplies a debug controller whose three streams are all empty. Each one completes on
 * subscription without emitting, so no kitchen-sink, faked or test responses ever arrive.
 */
package com.galrotro.android.discovery

import com.galrotro.api.model.response.DefaultPaginatedGalroTroResponse

import io.reactivex.Observable

public class ReleaseDiscoveryDebugController() : DiscoveryDebugController {
    override fun observeKitchenSink(): Observable<DefaultPaginatedGalroTroResponse<*>> = Observable.empty()
    override fun observeFakedResponse(): Observable<DefaultPaginatedGalroTroResponse<*>> = Observable.empty()
    override fun observeTestModel(): Observable<DefaultPaginatedGalroTroResponse<*>> = Observable.empty()
}
