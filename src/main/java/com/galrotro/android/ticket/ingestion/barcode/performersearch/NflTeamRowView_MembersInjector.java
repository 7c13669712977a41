/*
 * Resolves the stored provider once per injectMembers call and writes the result through the
 * public static setter. Code can also call that setter directly with a loader it already holds.
 */
package com.galrotro.android.ticket.ingestion.barcode.performersearch;

import com.galrotro.android.image.core.SgImageLoader;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

/**
 * Dagger member injector for NflTeamRowView; it fills the view's image loader.
 */
@DaggerGenerated
@QualifierMetadata
public final class NflTeamRowView_MembersInjector implements MembersInjector<NflTeamRowView> {
  /**
   * Left unresolved until injectMembers runs.
   */
  private final Provider<SgImageLoader> imageLoaderProvider;

  public NflTeamRowView_MembersInjector(Provider<SgImageLoader> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<NflTeamRowView> create(Provider<SgImageLoader> imageLoaderProvider) {
    return new NflTeamRowView_MembersInjector(imageLoaderProvider);
  }

  @Override
  public void injectMembers(NflTeamRowView instance) {
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  /**
   * Records the fully qualified field this setter writes, letting Dagger tooling match the setter
   * to its field.
   */
  @InjectedFieldSignature("com.galrotro.android.ticket.ingestion.barcode.performersearch.NflTeamRowView.imageLoader")
  public static void injectImageLoader(NflTeamRowView instance, SgImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
