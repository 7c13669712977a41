package com.galrotro.android.app

/**
 * Does the app track the number of times it has been launched?
 */
public interface LaunchTracker {
    /** How many times the app has been launched, this launch included. */
    public val launchCount: Int
}
