/*
 * Dagger members injector that fills ViewHolderTicketGroup.picasso from a Provider; instances come
 * from create(), and each injectMembers call asks the provider again.
 */
package com.galrotro.android.adapters.viewholders;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ViewHolderTicketGroup_MembersInjector implements MembersInjector<ViewHolderTicketGroup> {
  private final Provider<Picasso> picassoProvider;

  private ViewHolderTicketGroup_MembersInjector(Provider<Picasso> picassoProvider) {
    // Checked only when JVM assertions are enabled.
    assert picassoProvider != null;
    this.picassoProvider = picassoProvider;
  }

  @Override
  public void injectMembers(ViewHolderTicketGroup instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Writes the protected field directly, which works because both classes share a package.
    instance.picasso = picassoProvider.get();
  }

  public static MembersInjector<ViewHolderTicketGroup> create(Provider<Picasso> picassoProvider) {
    return new ViewHolderTicketGroup_MembersInjector(picassoProvider);
  }
}
