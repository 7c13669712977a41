package com.galrotro.event.di

import com.galrotro.event.data.api.galrotro.EventBySlugAndDateApi
import dagger.internal.Factory

/**
 * Dagger factory type registered for EventBySlugAndDateApi bindings; its companion object declares
 * no static provider method.
 */
public class LegacyEventModule_Companion_ProvidesEventBySlugAndDateApiFactory :
    Factory<EventBySlugAndDateApi> {
  override fun `get`(): EventBySlugAndDateApi = throw NullPointerException()

  public companion object
}
