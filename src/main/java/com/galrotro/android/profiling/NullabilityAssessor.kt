package com.galrotro.android.profiling

/**
 * Marker interface with no members, so implementers take on no obligations.
 */
interface NullabilityAssessor
