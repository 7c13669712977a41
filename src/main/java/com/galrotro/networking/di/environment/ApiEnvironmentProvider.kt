package com.galrotro.networking.di.environment

/**
 * Supplies the ApiEnvironment currently in use.
 */
public interface ApiEnvironmentProvider {
  public fun get(): ApiEnvironment
}
