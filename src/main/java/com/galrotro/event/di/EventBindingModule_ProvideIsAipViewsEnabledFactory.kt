package com.galrotro.event.di

import com.galrotro.event.core.domain.IsAipViewsEnabledLogic
import dagger.internal.Factory

/**
 * This class should only be used with Dagger.  This is an implementation detail.
 */
internal class EventBindingModule_ProvideIsAipViewsEnabledFactory : Factory<IsAipViewsEnabledLogic> {
  override fun `get`(): IsAipViewsEnabledLogic = throw NullPointerException()

  public companion object {
    // Returns impl unchanged, so requests for IsAipViewsEnabledLogic receive the
    // IsAipViewsEnabledLogic.Impl instance.
    @JvmStatic
    internal fun provideIsAipViewsEnabled(
      module: EventBindingModule,
      impl: IsAipViewsEnabledLogic.Impl,
    ): IsAipViewsEnabledLogic = impl
  }
}
