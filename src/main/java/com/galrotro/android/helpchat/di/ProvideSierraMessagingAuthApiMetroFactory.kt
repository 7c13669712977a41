/*
 * Builds the SierraMessagingAuthApi client from the Retrofit instance behind the shared standard
 * API factory.
 */
package com.galrotro.android.helpchat.di

import com.galrotro.android.helpchat.data.api.SierraMessagingAuthApi
import com.galrotro.networking.di.constraint.SgApiFactory
import com.galrotro.networking.di.factory.ConfiguredApiFactory
import com.galrotro.networking.di.factory.RetrofitApiFactory
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.DoubleCheck

@Deprecated("This is a generated class.")
public class ProvideSierraMessagingAuthApiMetroFactory(
  public val factory: DoubleCheck<*>,
) : Provider<Any> {
  public override fun invoke(): Any {
    // The shared value must be SgApiFactory.Standard, and its default factory must be a
    // RetrofitApiFactory. Any other type throws ClassCastException.
    val value: ConfiguredApiFactory = factory.value as SgApiFactory.Standard
    val defaultFactory = value.defaultFactory as RetrofitApiFactory
    // Retrofit's create returns a new proxy that implements the API interface on every invoke.
    return defaultFactory.retrofit.create(SierraMessagingAuthApi::class.java)
  }
}
