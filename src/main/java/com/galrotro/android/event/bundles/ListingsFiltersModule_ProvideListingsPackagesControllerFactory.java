/*
 * Implements Dagger's Factory contract for ListingsPackagesController, the type consumers obtain
 * through get(); the class holds no fields, module instance or other dependencies to pass along.
 */
package com.galrotro.android.event.bundles;

import com.galrotro.android.listings.core.ListingsPackagesController;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ListingsFiltersModule_ProvideListingsPackagesControllerFactory implements Factory<ListingsPackagesController> {
  @Override
  public ListingsPackagesController get() {
    throw null;
  }
}
