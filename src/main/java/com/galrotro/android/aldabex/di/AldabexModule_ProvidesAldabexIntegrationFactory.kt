/*
 * Singleton Dagger factory that takes AldabexIntegration from the static
 * AldabexModule.providesAldabexIntegration. get rejects a null result through Preconditions, while
 * the static providesAldabexIntegration returns the module's value unchecked.
 */
package com.galrotro.android.aldabex.di

import com.galrotro.android.aldabex.AldabexIntegration

import dagger.internal.Factory
import dagger.internal.Preconditions

public class AldabexModule_ProvidesAldabexIntegrationFactory : Factory<AldabexIntegration> {
  public override fun `get`(): AldabexIntegration =
      Preconditions.checkNotNullFromProvides(AldabexModule.providesAldabexIntegration())

  public companion object {
    @JvmStatic
    public fun create(): AldabexModule_ProvidesAldabexIntegrationFactory =
        InstanceHolder.INSTANCE

    @JvmStatic
    public fun providesAldabexIntegration(): AldabexIntegration =
        AldabexModule.providesAldabexIntegration()

    // The holder object is initialized on first access, so the shared factory is built on the
    // first create call, and every later call returns that same stateless instance.
    private object InstanceHolder {
      val INSTANCE: AldabexModule_ProvidesAldabexIntegrationFactory =
          AldabexModule_ProvidesAldabexIntegrationFactory()
    }
  }
}
