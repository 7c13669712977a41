/*
 * Wraps a possibly null LegacyListingsResponseMeta in an Option through the bound companion,
 * giving None for null and Some otherwise, whatever the id.
 */
package com.galrotro.android.ui.activities

import arrow.core.Option

import com.galrotro.maps.model.listing.LegacyListingsResponseMeta

import io.reactivex.functions.Function

public class MapboxEventActivityExternalSyntheticLambda14(private final val companion: Option.Companion, private final val id: Int) : Function<Any?, Any?> {
    public override fun apply(t: Any): Any? {
        return companion.fromNullable(t as LegacyListingsResponseMeta?)
    }
}
