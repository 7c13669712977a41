/*
 * Declares an empty class with no members, constructor parameters or supertypes.
 */
package com.galrotro.android.analytics

class ReleaseAnalyticsTrackerModule
