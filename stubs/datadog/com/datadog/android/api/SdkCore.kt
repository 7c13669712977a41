// Stand-in for the Datadog Android SDK (com.datadog.android), which no registry here serves: only what the app calls.
package com.datadog.android.api

/** One instance of the SDK. */
public interface SdkCore {
    /** Forgets the user identity set with Datadog.setUserInfo. */
    public fun clearUserInfo()
}
