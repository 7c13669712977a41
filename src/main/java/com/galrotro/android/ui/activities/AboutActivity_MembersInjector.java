/*
 * Sets an AboutActivity's sevenpackClient field from a provider. create wraps the provider, and
 * injectMembers fills a given instance, throwing on null before touching the provider.
 */
package com.galrotro.android.ui.activities;

import com.galrotro.android.sevenpack.SevenpackClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AboutActivity_MembersInjector
    implements MembersInjector<AboutActivity> {
  private final Provider<SevenpackClient> sevenpackClientProvider;

  private AboutActivity_MembersInjector(Provider<SevenpackClient> sevenpackClientProvider) {
    assert sevenpackClientProvider != null;
    this.sevenpackClientProvider = sevenpackClientProvider;
  }

  @Override
            public void injectMembers(AboutActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called once per injectMembers call, and its result is stored straight into the
    // field.
    instance.sevenpackClient = sevenpackClientProvider.get();
  }

  public static MembersInjector<AboutActivity> create(
          Provider<SevenpackClient> sevenpackClientProvider) {
    return new AboutActivity_MembersInjector(sevenpackClientProvider);
  }
}
