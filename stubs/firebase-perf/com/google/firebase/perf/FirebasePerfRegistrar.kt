// Stand-in for Firebase Performance Monitoring (com.google.firebase.perf), which no registry here serves: only what the app calls.
package com.google.firebase.perf

import com.google.firebase.components.Component
import com.google.firebase.components.ComponentRegistrar

/**
 * Publishes [FirebasePerformance] to FirebaseApp's component system, so that
 * FirebaseApp.get(FirebasePerformance::class.java) returns the shared instance. FirebaseApp finds
 * it through the manifest meta-data
 * "com.google.firebase.components:com.google.firebase.perf.FirebasePerfRegistrar".
 */
public class FirebasePerfRegistrar : ComponentRegistrar {
    override fun getComponents(): List<Component<*>> = listOf(
        Component.builder(FirebasePerformance::class.java)
            .factory { FirebasePerformance.getInstance() }
            .build(),
    )
}
