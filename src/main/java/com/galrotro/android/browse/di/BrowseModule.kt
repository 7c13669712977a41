/*
 * Creates the browse Retrofit service interfaces from the standard API factory, one instance of
 * each per application scope.
 */
package com.galrotro.android.browse.di

import com.galrotro.android.browse.data.api.BrowseApi
import com.galrotro.android.browse.data.api.bff.BrowseBffApi
import com.galrotro.android.di.application.ApplicationScope
import com.galrotro.networking.di.constraint.SgApiFactory
import com.galrotro.networking.di.factory.RetrofitApiFactory

import dev.zacsweers.metro.BindingContainer
import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.Provides
import dev.zacsweers.metro.SingleIn

@BindingContainer
@ContributesTo(ApplicationScope::class)
public class BrowseModule {
  /**
   * The cast throws ClassCastException on first resolution if defaultFactory is not a
   * RetrofitApiFactory.
   */
  @Provides
  @SingleIn(ApplicationScope::class)
  public fun providesBrowseApi(factory: SgApiFactory.Standard): BrowseApi =
    (factory.defaultFactory as RetrofitApiFactory).retrofit.create(BrowseApi::class.java)

  /**
   * Internal, so the BFF API binding is visible only within this Kotlin module.
   */
  @Provides
  @SingleIn(ApplicationScope::class)
  internal fun providesBrowseBffApi(factory: SgApiFactory.Standard): BrowseBffApi =
    (factory.defaultFactory as RetrofitApiFactory).retrofit.create(BrowseBffApi::class.java)
}
