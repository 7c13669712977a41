/*
 * Supplies the SgImageLoader for a ViewHolderTicketGroup's picasso field. It gets a value from the
 * provider on every injectMembers call and assigns it through the static injectPicasso, which
 * other code can also call directly with a loader it already has.
 */
package com.galrotro.android.dayofevent.history.viewholder;

import com.galrotro.android.image.core.SgImageLoader;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

/**
 * Dagger members injector that fills injected fields on ViewHolderTicketGroup after construction.
 */
@QualifierMetadata
@DaggerGenerated
public final class ViewHolderTicketGroup_MembersInjector implements MembersInjector<ViewHolderTicketGroup> {
  private final Provider<SgImageLoader> picassoProvider;

  public ViewHolderTicketGroup_MembersInjector(Provider<SgImageLoader> picassoProvider) {
    this.picassoProvider = picassoProvider;
  }

  public static MembersInjector<ViewHolderTicketGroup> create(Provider<SgImageLoader> picassoProvider) {
    return new ViewHolderTicketGroup_MembersInjector(picassoProvider);
  }

  @Override
  public void injectMembers(ViewHolderTicketGroup instance) {
    injectPicasso(instance, picassoProvider.get());
  }

  @InjectedFieldSignature("com.galrotro.android.dayofevent.history.viewholder.ViewHolderTicketGroup.picasso")
  public static void injectPicasso(ViewHolderTicketGroup instance, SgImageLoader picasso) {
    // The direct assignment relies on picasso being a public field, and each call replaces the
    // previous loader.
    instance.picasso = picasso;
  }
}
