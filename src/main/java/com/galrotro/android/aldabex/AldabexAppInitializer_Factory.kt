/*
 * Dagger factory that builds an AldabexAppInitializer from an AldabexIntegration taken from the
 * stored provider. create wraps a provider in a new factory, and get delegates to newInstance,
 * which calls the constructor directly.
 */
package com.galrotro.android.aldabex

import dagger.internal.Factory
import javax.inject.Provider

public class AldabexAppInitializer_Factory : Factory<AldabexAppInitializer> {
  /**
   * Kept as a provider so the integration is fetched when get() runs, not when the factory is
   * built.
   */
  private val aldabexIntegrationProvider: Provider<AldabexIntegration>

  public constructor(aldabexIntegrationProvider: Provider<AldabexIntegration>) {
    this.aldabexIntegrationProvider = aldabexIntegrationProvider
  }

  /**
   * Reads the provider on every call, so each get() yields a new AldabexAppInitializer.
   */
  public override fun `get`(): AldabexAppInitializer =
      newInstance(aldabexIntegrationProvider.get())

  public companion object {
    @JvmStatic
    public fun create(aldabexIntegrationProvider: Provider<AldabexIntegration>):
        AldabexAppInitializer_Factory = AldabexAppInitializer_Factory(aldabexIntegrationProvider)

    @JvmStatic
    public fun newInstance(aldabexIntegration: AldabexIntegration): AldabexAppInitializer =
        AldabexAppInitializer(aldabexIntegration)
  }
}
