package com.galrotro.maps.mapbox.event

/**
 * An exception thrown when a parking map style is requested but not supported
 */
class ParkingMapStyleNotSupported : IllegalStateException("Parking map styles are not supported")
