/*
 * This Dagger members injector for GenericListBannerView has an empty injectMembers body, so a
 * call leaves the given instance unchanged and sets no fields.
 */
package com.galrotro.android.dayofevent.widgets.genericlist.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GenericListBannerView_MembersInjector implements MembersInjector<GenericListBannerView> {
  @Override
  public void injectMembers(GenericListBannerView instance) {
  }
}
