/*
 * Member injector for ConfigActivity whose injectMembers sets nothing, so injection leaves the
 * given instance unchanged.
 */
package com.galrotro.android.config;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class ConfigActivity_MembersInjector implements MembersInjector<ConfigActivity> {
  @Override
  public void injectMembers(ConfigActivity instance) {
  }
}
