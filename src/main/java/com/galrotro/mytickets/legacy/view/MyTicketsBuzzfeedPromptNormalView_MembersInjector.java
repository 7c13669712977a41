/*
 * Dagger members injector that gives a MyTicketsBuzzfeedPromptNormalView its imageLoader field.
 * The instance keeps a provider, and each injectMembers call asks the provider for a loader and
 * passes it to the static injectImageLoader, which assigns the field directly. Whether separate
 * injections share a loader depends on the provider's scope.
 */
package com.galrotro.mytickets.legacy.view;

import com.galrotro.android.image.core.SgImageLoader;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class MyTicketsBuzzfeedPromptNormalView_MembersInjector implements MembersInjector<MyTicketsBuzzfeedPromptNormalView> {
  /**
   * Asked once per injectMembers call, not once at construction.
   */
  private final Provider<SgImageLoader> imageLoaderProvider;

  public MyTicketsBuzzfeedPromptNormalView_MembersInjector(Provider<SgImageLoader> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  /**
   * Static creation entry point that wraps the provider in a new injector.
   */
  public static MembersInjector<MyTicketsBuzzfeedPromptNormalView> create(Provider<SgImageLoader> imageLoaderProvider) {
    return new MyTicketsBuzzfeedPromptNormalView_MembersInjector(imageLoaderProvider);
  }

  @Override
  public void injectMembers(MyTicketsBuzzfeedPromptNormalView instance) {
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  /**
   * Public and static so generated code can set the field without an injector instance. The
   * annotation names the target field, and the assignment overwrites any loader already there.
   */
  @InjectedFieldSignature("com.galrotro.mytickets.legacy.view.MyTicketsBuzzfeedPromptNormalView.imageLoader")
  public static void injectImageLoader(MyTicketsBuzzfeedPromptNormalView instance, SgImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
