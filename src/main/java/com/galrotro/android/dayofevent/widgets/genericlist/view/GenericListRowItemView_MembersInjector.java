/*
 * This Dagger members injector for GenericListRowItemView has an empty injectMembers body, so a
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
public final class GenericListRowItemView_MembersInjector implements MembersInjector<GenericListRowItemView> {
  @Override
  public void injectMembers(GenericListRowItemView instance) {
  }
}
