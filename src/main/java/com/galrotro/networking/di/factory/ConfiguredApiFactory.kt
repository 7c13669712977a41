package com.galrotro.networking.di.factory

public abstract class ConfiguredApiFactory {
  public abstract val factorySpec: ApiFactorySpec
  /**
   * Built on first access; needs factorySpec to be a RetrofitApiFactorySpec.
   */
  public val defaultFactory: ApiFactory by lazy {
    (factorySpec as RetrofitApiFactorySpec).newApiFactory {}
  }
}
