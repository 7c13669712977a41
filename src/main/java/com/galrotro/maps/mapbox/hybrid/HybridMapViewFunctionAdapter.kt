/*
 * Infix helper that wraps a property getter in a lambda that casts the getter's result to a type
 * chosen by resultKind.
 */
package com.galrotro.maps.mapbox.hybrid

import arrow.core.Option
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.galrotro.maps.model.map.HybridListingBucketMeta
import kotlin.reflect.KProperty1

/**
 * Kind 0 casts to MapAndGeoJsonSource, kinds 1 and 2 to MapboxMap, 3 to Option, 4 to
 * HybridListingBucketMeta, and any other kind to String?. The cast runs on each call, so a
 * mismatched non-null value throws ClassCastException only at that point.
 */
infix fun KProperty1<Any?, Any?>.`as`(resultKind: Int): (Any?) -> Any? = when (resultKind) {
  0 -> { t ->
    invoke(t) as MapAndGeoJsonSource
  }
  1 -> { t ->
    invoke(t) as MapboxMap
  }
  2 -> { t ->
    invoke(t) as MapboxMap
  }
  3 -> { t ->
    invoke(t) as Option<Unit>
  }
  4 -> { t ->
    invoke(t) as HybridListingBucketMeta
  }
  else -> { t ->
    invoke(t) as String?
  }
}
