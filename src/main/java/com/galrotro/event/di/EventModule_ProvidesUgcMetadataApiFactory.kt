package com.galrotro.event.di

import com.galrotro.event.data.api.galrotro.UgcMetadataApi
import dagger.internal.Factory

/**
 * Dagger factory type registered for UgcMetadataApi; its companion object declares no static
 * provider method.
 */
public class EventModule_ProvidesUgcMetadataApiFactory : Factory<UgcMetadataApi> {
  override fun `get`(): UgcMetadataApi = throw NullPointerException()

  public companion object
}
