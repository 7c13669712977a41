package com.galrotro.experimentation.data.model

/**
 * Marker with no members; sealed, so the mapper can handle every variant type without an else.
 */
sealed interface EppoVariant
