/*
 * Implements Dagger's Factory contract for CheckoutAnnouncementsPresenterImpl, exposing get() to
 * the object graph, with scope and qualifier metadata annotations given no values.
 */
package com.galrotro.legacy.checkout.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CheckoutAnnouncementsPresenterImpl_Factory
    implements Factory<CheckoutAnnouncementsPresenterImpl> {
  @Override
  public CheckoutAnnouncementsPresenterImpl get() {
    throw null;
  }
}
