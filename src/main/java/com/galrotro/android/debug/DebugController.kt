package com.galrotro.android.debug

/**
 * Marker interface with no members.
 */
interface DebugController
