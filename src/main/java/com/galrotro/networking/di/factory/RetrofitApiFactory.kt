package com.galrotro.networking.di.factory

import retrofit2.Retrofit

/**
 * An [ApiFactory] backed by a [Retrofit] instance.
 */
public class RetrofitApiFactory(
  public val retrofit: Retrofit
) : ApiFactory
