/*
 * Marker type with no members; the factory casts it to the registry-backed implementation.
 */
package com.galrotro.android.activityresult_effects

interface ActivityResultManager
