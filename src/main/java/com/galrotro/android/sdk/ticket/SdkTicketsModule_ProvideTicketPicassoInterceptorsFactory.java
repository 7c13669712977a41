/*
 * Dagger factory for the okhttp3 Interceptor list bound for ticket Picasso use; it supplies an
 * empty list, so no extra interceptors are contributed.
 */
package com.galrotro.android.sdk.ticket;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.List;

import kotlin.collections.EmptyList;

import okhttp3.Interceptor;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SdkTicketsModule_ProvideTicketPicassoInterceptorsFactory implements Factory<List<Interceptor>> {
  @Override
  public final List<Interceptor> get() {
    // EmptyList.INSTANCE is one shared read-only Kotlin list, so every call returns the same
    // object and its mutating methods throw.
    EmptyList list = EmptyList.INSTANCE;
    Preconditions.checkNotNullFromProvides(list);
    return list;
  }

  public static final class InstanceHolder {
  }
}
