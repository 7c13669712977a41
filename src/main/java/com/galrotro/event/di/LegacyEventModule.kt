package com.galrotro.event.di

import dagger.Module

/**
 * Abstract Dagger module with an empty companion object and no declared bindings.
 */
@Module
public abstract class LegacyEventModule {
  public companion object
}
