/*
 * Dagger members injector for BaseOrderStatusDetailsDialogFragment. Dagger passes an existing
 * dialog fragment to injectMembers to set its fields, and this injectMembers throws an
 * IllegalStateException for every instance.
 */
package com.galrotro.android.dayofevent.orderstatus;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BaseOrderStatusDetailsDialogFragment_MembersInjector implements MembersInjector<BaseOrderStatusDetailsDialogFragment> {
  @Override
  public void injectMembers(BaseOrderStatusDetailsDialogFragment instance) {
    throw new IllegalStateException();
  }
}
