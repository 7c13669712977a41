package com.galrotro.performer.di

import com.galrotro.performer.data.api.galrotro.GalroTroPerformerApi

import dagger.internal.Factory

/**
 * Supplies GalroTroPerformerApi to Dagger through the Factory interface.
 */
public class PerformerModule_ProvidesPerformerApiFactory : Factory<GalroTroPerformerApi> {
  override fun get(): GalroTroPerformerApi {
    throw NullPointerException()
  }

  public companion object
}
