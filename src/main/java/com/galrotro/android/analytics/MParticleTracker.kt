package com.galrotro.android.analytics

/**
 * Adds no members to AndroidTracker; MParticleTrackerImpl is its implementation.
 */
interface MParticleTracker : AndroidTracker
