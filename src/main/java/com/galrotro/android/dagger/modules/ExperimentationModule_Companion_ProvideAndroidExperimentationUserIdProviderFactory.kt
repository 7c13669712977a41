/*
 * Dagger Factory for Flagging.UserIdProvider. Its static provider takes an
 * AndroidIdExperimentationUserIdProvider and returns that same object, typed as the
 * Flagging.UserIdProvider interface.
 */
package com.galrotro.android.dagger.modules

import com.galrotro.android.experimentation.Flagging
import com.galrotro.android.experimentation.optimizely.AndroidIdExperimentationUserIdProvider
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings(
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
)
public class ExperimentationModule_Companion_ProvideAndroidExperimentationUserIdProviderFactory : Factory<Flagging.UserIdProvider> {
  override public fun `get`(): Flagging.UserIdProvider = throw NullPointerException()

  public companion object {
    // Returns its argument directly, with no wrapping or copying, so callers of this binding get
    // the Android-id based provider itself.
    @JvmStatic
    public fun provideAndroidExperimentationUserIdProvider(androidExperimentationUserIdProvider: AndroidIdExperimentationUserIdProvider): Flagging.UserIdProvider = androidExperimentationUserIdProvider
  }
}
