/*
 * This Dagger members injector for GenericListFragment has an empty injectMembers body, so a call
 * leaves the given instance unchanged and sets no fields.
 */
package com.galrotro.android.dayofevent.widgets.genericlist.fragment;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GenericListFragment_MembersInjector implements MembersInjector<GenericListFragment> {
  @Override
  public void injectMembers(GenericListFragment instance) {
  }
}
