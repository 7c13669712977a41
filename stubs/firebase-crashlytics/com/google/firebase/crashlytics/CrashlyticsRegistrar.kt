// Stand-in for Firebase Crashlytics (com.google.firebase.crashlytics), which no registry here serves: only what the app calls.
package com.google.firebase.crashlytics

import com.google.firebase.components.Component
import com.google.firebase.components.ComponentRegistrar

/**
 * Publishes [FirebaseCrashlytics] to FirebaseApp's component system, so that
 * FirebaseApp.get(FirebaseCrashlytics::class.java) returns one shared instance. FirebaseApp finds
 * it through the manifest meta-data
 * "com.google.firebase.components:com.google.firebase.crashlytics.CrashlyticsRegistrar".
 */
public class CrashlyticsRegistrar : ComponentRegistrar {
    override fun getComponents(): List<Component<*>> = listOf(
        Component.builder(FirebaseCrashlytics::class.java)
            .factory { FirebaseCrashlytics() }
            .build(),
    )
}
