/*
 * Dagger factory that supplies MyTicketsApiImpl for the my tickets API module. Its get() completes
 * only by throwing a NullPointerException and returns no instance.
 */
package com.galrotro.android.dayofevent.mytickets.api;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MyTicketsApiModule_ProvideMyTicketsApiFactory implements Factory<MyTicketsApiImpl> {
  @Override
  public MyTicketsApiImpl get() {
    throw null;
  }
}
