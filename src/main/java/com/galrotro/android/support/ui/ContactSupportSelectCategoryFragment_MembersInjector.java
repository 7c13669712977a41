/*
 * Members injector for ContactSupportSelectCategoryFragment that carries no providers, so building
 * it needs no arguments.
 */
package com.galrotro.android.support.ui;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class ContactSupportSelectCategoryFragment_MembersInjector implements MembersInjector<ContactSupportSelectCategoryFragment> {
  /**
   * Each call returns a new injector; because it holds no state, any instance behaves the same.
   */
  public static MembersInjector<ContactSupportSelectCategoryFragment> create() {
    return new ContactSupportSelectCategoryFragment_MembersInjector();
  }

  // The fragment has no injected members.
  @Override
  public void injectMembers(ContactSupportSelectCategoryFragment instance) {
  }
}
