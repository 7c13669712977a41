/*
 * Dagger Factory that creates a fresh ChangeBroadcastReceiver of Locale on each get() call, with
 * no caching. The receiver is given a way to read the current default locale, not a fixed Locale
 * value.
 */
package com.galrotro.android.dagger.modules;

import com.galrotro.android.localization.ChangeBroadcastReceiver;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Locale;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LocalizationModule_ProvideLocaleChangeBroadcastReceiverFactory implements Factory<ChangeBroadcastReceiver<Locale>> {
  @Override
  public final ChangeBroadcastReceiver<Locale> get() {
    // Locale::getDefault is a method reference, so the default is looked up each time the receiver
    // calls it; a locale change after construction is seen on the next call.
    return new ChangeBroadcastReceiver<>(Locale::getDefault);
  }

  public static final class InstanceHolder {}
}
