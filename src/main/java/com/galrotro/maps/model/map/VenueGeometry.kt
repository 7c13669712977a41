/*
 * Common sealed supertype for venue geometry models such as Section.
 */
package com.galrotro.maps.model.map

public sealed class VenueGeometry
