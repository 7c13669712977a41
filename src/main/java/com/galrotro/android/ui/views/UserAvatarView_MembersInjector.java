/*
 * Dagger MembersInjector for UserAvatarView: it holds one provider per injected field, and each
 * injectMembers call assigns a get() result from each provider to the view's logger, picasso and
 * resourcesHelper fields. Instances come only from create, and the fields it writes must stay
 * non-private.
 */
package com.galrotro.android.ui.views;

import com.galrotro.android.contract.Logger;
import com.galrotro.android.common.ResourcesHelper;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserAvatarView_MembersInjector implements MembersInjector<UserAvatarView> {
  private final Provider<Logger> loggerProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<ResourcesHelper> resourcesHelperProvider;

  @Override
  public void injectMembers(UserAvatarView instance) {
    // Rejects a null target up front with a clear message, before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.logger = loggerProvider.get();
    instance.picasso = picassoProvider.get();
    instance.resourcesHelper = resourcesHelperProvider.get();
  }

  private UserAvatarView_MembersInjector(
      Provider<Logger> loggerProvider,
      Provider<Picasso> picassoProvider,
      Provider<ResourcesHelper> resourcesHelperProvider) {
    // These asserts run only with JVM assertions enabled; otherwise a null provider shows up later
    // in injectMembers.
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
    assert picassoProvider != null;
    this.picassoProvider = picassoProvider;
    assert resourcesHelperProvider != null;
    this.resourcesHelperProvider = resourcesHelperProvider;
  }

  public static MembersInjector<UserAvatarView> create(
      Provider<Logger> loggerProvider,
      Provider<Picasso> picassoProvider,
      Provider<ResourcesHelper> resourcesHelperProvider) {
    return new UserAvatarView_MembersInjector(loggerProvider, picassoProvider, resourcesHelperProvider);
  }
}
