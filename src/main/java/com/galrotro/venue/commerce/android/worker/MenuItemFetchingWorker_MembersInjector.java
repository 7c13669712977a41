/*
 * Dagger MembersInjector for MenuItemFetchingWorker: injectMembers assigns nothing and throws an
 * unchecked RuntimeException with no message.
 */
package com.galrotro.venue.commerce.android.worker;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class MenuItemFetchingWorker_MembersInjector implements MembersInjector<MenuItemFetchingWorker> {
  @Override
  public void injectMembers(MenuItemFetchingWorker instance) {
    // The exception is unchecked, so the method needs no throws clause.
    throw new RuntimeException();
  }
}
