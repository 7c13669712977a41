/*
 * Supplies FirebasePerformance through Dagger's Factory interface: get calls the SDK's getInstance
 * on every call, caching nothing itself, and InstanceHolder creates one shared factory object on
 * first access.
 */
package com.galrotro.android.profiling

import com.google.firebase.perf.FirebasePerformance
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class ReleaseProfilerModule_ProvideFirebasePerformanceFactory :
    Factory<FirebasePerformance> {
    override fun get(): FirebasePerformance {
    return FirebasePerformance.getInstance()
    }

    object InstanceHolder {
            val INSTANCE =
        ReleaseProfilerModule_ProvideFirebasePerformanceFactory()
      }
}
