package com.galrotro.android.aldabex

import dagger.internal.Factory

public class AldabexIntegration_Impl_Factory : Factory<AldabexIntegration.Impl> {
  /**
   * The factory is shared, but each get() still builds a new Impl.
   */
  public override fun `get`(): AldabexIntegration.Impl = newInstance()

  public companion object {
    @JvmStatic
    public fun create(): AldabexIntegration_Impl_Factory = InstanceHolder.INSTANCE

    @JvmStatic
    public fun newInstance(): AldabexIntegration.Impl = AldabexIntegration.Impl()

    private object InstanceHolder {
      val INSTANCE: AldabexIntegration_Impl_Factory = AldabexIntegration_Impl_Factory()
    }
  }
}
