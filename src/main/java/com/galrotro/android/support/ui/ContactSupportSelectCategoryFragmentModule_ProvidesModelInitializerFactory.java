/*
 * Supplies ContactSupportSelectCategoryViewModel.InitModel by delegating to a held module
 * instance. get() calls the module's providesModelInitializer afresh each time and caches nothing
 * here.
 */
package com.galrotro.android.support.ui;

import com.galrotro.android.support.presentation.ContactSupportSelectCategoryViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ContactSupportSelectCategoryFragmentModule_ProvidesModelInitializerFactory implements Factory<ContactSupportSelectCategoryViewModel.InitModel> {
    /**
     * Module instance supplied at construction; get() depends on it being set.
     */
    private final ContactSupportSelectCategoryFragmentModule module;

    public ContactSupportSelectCategoryFragmentModule_ProvidesModelInitializerFactory(
            ContactSupportSelectCategoryFragmentModule module) {
        this.module = module;
    }

    @Override
    public final ContactSupportSelectCategoryViewModel.InitModel get() {
        // The result comes entirely from the module, including any reuse or creation policy.
        return module.providesModelInitializer();
    }
}
