package com.galrotro.event.di

import com.galrotro.event.data.api.galrotro.EventApi
import dagger.internal.Factory

/**
 * Dagger factory type registered for EventApi; its companion object declares no static provider
 * method.
 */
public class LegacyEventModule_Companion_ProvidesEventApiFactory : Factory<EventApi> {
  override fun `get`(): EventApi = throw NullPointerException()

  public companion object
}
