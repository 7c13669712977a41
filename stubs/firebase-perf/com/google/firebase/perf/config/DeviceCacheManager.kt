// Stand-in for Firebase Performance Monitoring (com.google.firebase.perf), which no registry here serves: only what the app calls.
package com.google.firebase.perf.config

import android.content.SharedPreferences

/** Holds the preferences file the app assigns; it reads and writes nothing by itself. */
public class DeviceCacheManager {
    @Volatile
    public var sharedPref: SharedPreferences? = null
}
