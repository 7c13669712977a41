/*
 * A raw Dagger Factory with no fields or constructor arguments. get() never returns an object,
 * because the statement throw null makes Java raise a NullPointerException on each call.
 */
package com.galrotro.android.dayofevent.mytickets.mvp;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MyTicketsMvpModule_ProvidePresenterFactory implements Factory {
  @Override
  public final Object get() {
    throw null;
  }
}
