package com.galrotro.location.core.repository

/**
 * Declares no members; getCurrentLocation exists only on LocationRepositoryImpl.
 */
interface LocationRepository
