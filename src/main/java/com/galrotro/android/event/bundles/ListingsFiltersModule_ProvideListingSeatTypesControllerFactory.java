/*
 * Implements Dagger's Factory contract for ListingSeatTypesController, the type consumers obtain
 * through get(); the class holds no fields, module instance or other dependencies to pass along.
 */
package com.galrotro.android.event.bundles;

import com.galrotro.android.listings.core.ListingSeatTypesController;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ListingsFiltersModule_ProvideListingSeatTypesControllerFactory implements Factory<ListingSeatTypesController> {
  @Override
  public ListingSeatTypesController get() {
    throw null;
  }
}
