/*
 * Dagger members injector that supplies SeatingChartView with an SgImageLoader. The injector comes
 * from create. On each injectMembers call, one loader is taken from imageLoaderProvider and
 * written into the view by the static injectImageLoader.
 */
package com.galrotro.android.ui.views;

import com.galrotro.android.image.core.SgImageLoader;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class SeatingChartView_MembersInjector implements MembersInjector<SeatingChartView> {
  private final Provider<SgImageLoader> imageLoaderProvider;

  public SeatingChartView_MembersInjector(Provider<SgImageLoader> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<SeatingChartView> create(Provider<SgImageLoader> imageLoaderProvider) {
    return new SeatingChartView_MembersInjector(imageLoaderProvider);
  }

  @Override
  public void injectMembers(SeatingChartView instance) {
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  @InjectedFieldSignature("com.galrotro.android.ui.views.SeatingChartView.imageLoader")
  public static void injectImageLoader(SeatingChartView instance, SgImageLoader imageLoader) {
    // Direct assignment, so the imageLoader field must stay non-private and keep the name given in
    // @InjectedFieldSignature.
    instance.imageLoader = imageLoader;
  }
}
