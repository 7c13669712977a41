/*
 * Defines a closed set of five map kinds with extension checks over them; seat-level holds for
 * CaterpillarMap and HybridMap only.
 */
package com.galrotro.android.maps.view

public sealed interface MapType {

    public data object LegacyMap : MapType

    public data object CaterpillarMap : MapType

    public data object WormMap : MapType

    public data object ZoneMap : MapType

    public data object HybridMap : MapType
}

public fun MapType.isSeatLevelMap(): Boolean = this is MapType.CaterpillarMap || this is MapType.HybridMap

/**
 * The when has no else branch, so a new MapType won't compile until it is classified here.
 */
public fun MapType.supportsPerspectiveCamera(): Boolean = when (this) {
    is MapType.HybridMap -> true
    is MapType.CaterpillarMap -> true
    is MapType.WormMap -> true
    is MapType.LegacyMap -> false
    is MapType.ZoneMap -> false
}
