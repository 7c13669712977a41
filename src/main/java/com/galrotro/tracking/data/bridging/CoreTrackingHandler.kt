package com.galrotro.tracking.data.bridging

/**
 * Declares no members; TrackingHandler inherits it alongside DayOfEventTracking.
 */
interface CoreTrackingHandler
