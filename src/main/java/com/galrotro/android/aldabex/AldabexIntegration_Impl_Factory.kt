/*
 * Dagger factory for AldabexIntegration.Impl. create wraps a Logger provider, and get pulls a
 * Logger from it and passes it to newInstance, which calls the Impl constructor directly.
 */
package com.galrotro.android.aldabex

import com.galrotro.android.contract.Logger
import dagger.internal.Factory
import javax.inject.Provider

public class AldabexIntegration_Impl_Factory(
  private val logger: Provider<Logger>,
) : Factory<AldabexIntegration.Impl> {
  /**
   * Each get() builds a new Impl with the logger the provider supplies.
   */
  public override fun `get`(): AldabexIntegration.Impl = newInstance(logger.get())

  public companion object {
    @JvmStatic
    public fun create(logger: Provider<Logger>): AldabexIntegration_Impl_Factory =
        AldabexIntegration_Impl_Factory(logger)

    // Skips the provider, for callers that already hold a Logger.
    @JvmStatic
    public fun newInstance(logger: Logger): AldabexIntegration.Impl = AldabexIntegration.Impl(logger)
  }
}
