/*
 * Debug hooks exposing untyped observable streams: faked responses, a kitchen sink and a test
 * model.
 */
package com.galrotro.android.discovery

import io.reactivex.Observable

public interface DiscoveryDebugController {
    public fun observeFakedResponse(): Observable<*>
    public fun observeKitchenSink(): Observable<*>
    public fun observeTestModel(): Observable<*>
}
