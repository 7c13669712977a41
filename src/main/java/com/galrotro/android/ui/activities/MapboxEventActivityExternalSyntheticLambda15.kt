/*
 * Does the same Option wrapping for RxJava 1 Func1 streams: a null LegacySelectedMarkerListings
 * becomes None, and any other value becomes Some.
 */
package com.galrotro.android.ui.activities

import arrow.core.Option

import com.galrotro.maps.util.LegacySelectedMarkerListings

import rx.functions.Func1

public class MapboxEventActivityExternalSyntheticLambda15(private final val companion: Option.Companion) : Func1<Any?, Any?> {
    public override fun call(t: Any?): Any? {
        return companion.fromNullable(t as LegacySelectedMarkerListings?)
    }
}
