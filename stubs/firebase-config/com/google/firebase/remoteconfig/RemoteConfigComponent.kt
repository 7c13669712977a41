// Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig), which no registry here serves: only what the app calls.
package com.google.firebase.remoteconfig

/** Hands out one [FirebaseRemoteConfig] per namespace. */
public class RemoteConfigComponent {

    private val instances = HashMap<String, FirebaseRemoteConfig>()

    public fun get(namespace: String): FirebaseRemoteConfig =
        synchronized(instances) { instances.getOrPut(namespace) { FirebaseRemoteConfig() } }

    internal companion object {
        const val DEFAULT_NAMESPACE: String = "firebase"
        val DEFAULT: RemoteConfigComponent = RemoteConfigComponent()
    }
}
