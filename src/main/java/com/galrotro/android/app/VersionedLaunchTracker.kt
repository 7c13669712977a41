package com.galrotro.android.app

/**
 * Does the app track the number of times it has been launched?
 */
public interface VersionedLaunchTracker {
    /** The version code recorded by the previous launch; 0 when none was recorded. */
    public val lastLaunchedVersionCode: Int
}
