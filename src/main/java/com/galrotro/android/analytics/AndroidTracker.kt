package com.galrotro.android.analytics

import com.galrotro.java.tracker.ActionTracker

/**
 * Adds no members to ActionTracker.
 */
interface AndroidTracker : ActionTracker
