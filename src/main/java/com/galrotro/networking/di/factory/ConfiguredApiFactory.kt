package com.galrotro.networking.di.factory

public abstract class ConfiguredApiFactory {
  public abstract val factorySpec: ApiFactorySpec
  /**
   * Built on first access; needs factorySpec to be a RetrofitApiFactorySpec.
   */
  public val defaultFactory: RetrofitApiFactory by lazy {
    (factorySpec as RetrofitApiFactorySpec).newApiFactory {}
  }

  /**
   * A new factory from the same spec, with [configure] adding to its config; needs factorySpec
   * to be a RetrofitApiFactorySpec.
   */
  public fun newApiFactory(configure: (ApiFactoryConfig) -> Unit): RetrofitApiFactory =
    (factorySpec as RetrofitApiFactorySpec).newApiFactory { configure(this) }
}
