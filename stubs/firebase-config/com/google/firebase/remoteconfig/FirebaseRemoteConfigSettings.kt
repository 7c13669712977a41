// Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig), which no registry here serves: only what the app calls.
package com.google.firebase.remoteconfig

/** Fetch settings; the app only builds the defaults. */
public class FirebaseRemoteConfigSettings private constructor() {
    public class Builder {
        public fun build(): FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings()
    }
}
