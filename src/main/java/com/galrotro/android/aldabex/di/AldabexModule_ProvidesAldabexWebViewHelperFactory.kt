package com.galrotro.android.aldabex.di

import com.galrotro.android.aldabex.view.AldabexWebViewHelper

import dagger.internal.Factory
import dagger.internal.Preconditions

public class AldabexModule_ProvidesAldabexWebViewHelperFactory : Factory<AldabexWebViewHelper> {
  /**
   * Throws a NullPointerException if the module method returns null. The static
   * providesAldabexWebViewHelper below skips that check and returns the value as is.
   */
  public override fun `get`(): AldabexWebViewHelper =
      Preconditions.checkNotNullFromProvides(AldabexModule.providesAldabexWebViewHelper())

  public companion object {
    @JvmStatic
    public fun create(): AldabexModule_ProvidesAldabexWebViewHelperFactory =
        InstanceHolder.INSTANCE

    @JvmStatic
    public fun providesAldabexWebViewHelper(): AldabexWebViewHelper =
        AldabexModule.providesAldabexWebViewHelper()

    // Stateless, so one lazily created instance is shared by all callers.
    private object InstanceHolder {
      val INSTANCE: AldabexModule_ProvidesAldabexWebViewHelperFactory =
          AldabexModule_ProvidesAldabexWebViewHelperFactory()
    }
  }
}
