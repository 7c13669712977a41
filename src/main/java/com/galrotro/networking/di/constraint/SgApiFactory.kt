/*
 * An abstract ConfiguredApiFactory with three subclasses, Standard, Upload and Essential, each
 * holding its own RetrofitApiFactorySpec, so the three stay separate types under one parent.
 */
package com.galrotro.networking.di.constraint

import com.galrotro.networking.di.factory.ConfiguredApiFactory
import com.galrotro.networking.di.factory.RetrofitApiFactorySpec

public abstract class SgApiFactory : ConfiguredApiFactory() {

  public class Standard(
    override val factorySpec: RetrofitApiFactorySpec
  ) : SgApiFactory()

  public class Upload(
    override val factorySpec: RetrofitApiFactorySpec
  ) : SgApiFactory()

  public class Essential(
    override val factorySpec: RetrofitApiFactorySpec
  ) : SgApiFactory()
}
