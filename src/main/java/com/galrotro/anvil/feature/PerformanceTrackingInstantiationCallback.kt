/*
 * Runs each fragment instantiation inside a performance trace named after the factory call, tagged
 * with the shortened fragment class name.
 */
package com.galrotro.anvil.feature

import androidx.fragment.app.Fragment
import com.galrotro.android.profiling.FirebasePerformancePerformanceTracker
import com.galrotro.android.profiling.PerformanceTracker
import com.galrotro.android.profiling.getShortenedClassName

public class PerformanceTrackingInstantiationCallback(private val performanceTracker: PerformanceTracker) :
    FeatureFragmentFactory.InstantiationCallback {

    public operator fun invoke(classLoader: ClassLoader, className: String, body: () -> Fragment): Fragment =
        (performanceTracker as FirebasePerformancePerformanceTracker).trace("FragmentFactory#instantiate") {
            setAttribute("type", className.getShortenedClassName())
            body()
        }
}
