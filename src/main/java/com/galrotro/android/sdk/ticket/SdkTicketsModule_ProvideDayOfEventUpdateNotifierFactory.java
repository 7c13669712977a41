/*
 * Dagger factory that supplies DayOfEventUpdateNotifier by building a
 * DayOfEventUpdateNotifierImpl, so injected callers see only the notifier type.
 */
package com.galrotro.android.sdk.ticket;

import com.galrotro.android.dayofevent.repository.DayOfEventUpdateNotifier;
import com.galrotro.android.dayofevent.repository.DayOfEventUpdateNotifierImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SdkTicketsModule_ProvideDayOfEventUpdateNotifierFactory implements Factory<DayOfEventUpdateNotifier> {
  @Override
  public final DayOfEventUpdateNotifier get() {
    // Each call builds a fresh notifier, so whether one instance is shared depends on how the
    // component wraps this factory.
    return new DayOfEventUpdateNotifierImpl();
  }

  public static final class InstanceHolder {
  }
}
