/*
 * Holds a private lambda that compares an old and a new package meta through isSameAs.
 */
package com.galrotro.maps.mapbox

import com.galrotro.domain.common.model.listings.legacy.LegacyPackageMeta

private val PackageUpdateComparator = { old: LegacyPackageMeta, new: LegacyPackageMeta ->
    old.isSameAs(new)
}
