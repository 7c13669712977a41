/*
 * Dagger members injector for ListingListView. Its injectMembers takes an instance and sets no
 * fields on it.
 */
package com.galrotro.android.event.ui.hybrid.listing;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ListingListView_MembersInjector implements MembersInjector<ListingListView> {
  @Override
  public void injectMembers(ListingListView instance) {
  }
}
