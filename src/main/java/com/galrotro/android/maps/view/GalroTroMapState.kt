package com.galrotro.android.maps.view

/**
 * State holder for the map; see [GalroTroMapStateImpl].
 */
public interface GalroTroMapState
