package com.galrotro.android.fenbenor.core.repository

/**
 * Marker interface with no members. The initializer casts it to FenbenorRepositoryImpl to reach
 * the beacon.
 */
public interface FenbenorRepository
