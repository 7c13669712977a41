package com.galrotro.event.di

import com.galrotro.event.core.domain.IsHybridMapsEnabledLogic
import dagger.internal.Factory

/**
 * Dagger factory type registered for IsHybridMapsEnabledLogic bindings; its companion object
 * declares no static provider method.
 */
public class IsHybridMapModule_ProvidesIsHybridMapFactory : Factory<IsHybridMapsEnabledLogic> {
  override fun `get`(): IsHybridMapsEnabledLogic = throw NullPointerException()

  public companion object
}
