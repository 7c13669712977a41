package com.galrotro.event.di

import com.galrotro.event.data.api.galrotro.GalroTroEventsApi
import dagger.internal.Factory

/**
 * Dagger factory type registered for GalroTroEventsApi; its companion object declares no static
 * provider method.
 */
public class EventModule_ProvidesEventsApiFactory : Factory<GalroTroEventsApi> {
  override fun `get`(): GalroTroEventsApi = throw NullPointerException()

  public companion object
}
