/*
 * A ConfiguredApiFactory subclass holding its own RetrofitApiFactorySpec, giving that spec a
 * distinct type.
 */
package com.galrotro.networking.di.constraint

import com.galrotro.networking.di.factory.ConfiguredApiFactory
import com.galrotro.networking.di.factory.RetrofitApiFactorySpec

public class SgListingsApiFactory(
  override val factorySpec: RetrofitApiFactorySpec
) : ConfiguredApiFactory()
