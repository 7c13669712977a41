/*
 * Dagger factory for MyTicketsApiService from ApiModule; its annotations list no qualifier or
 * scope, and it holds no providers for get().
 */
package com.galrotro.android.dagger.modules;

import com.galrotro.android.dayofevent.mytickets.api.MyTicketsApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ApiModule_ProvideMyTicketsApiServiceFactory implements Factory<MyTicketsApiService> {
  @Override
  public MyTicketsApiService get() {
    throw null;
  }
}
