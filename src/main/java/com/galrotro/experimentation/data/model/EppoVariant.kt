package com.galrotro.experimentation.data.model

/**
 * Marker with no members, so any variant type can implement it.
 */
interface EppoVariant
