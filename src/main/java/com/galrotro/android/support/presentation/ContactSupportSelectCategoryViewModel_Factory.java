/*
 * Dagger factory bound to ContactSupportSelectCategoryViewModel, with empty qualifier and scope
 * metadata; it keeps no providers and takes no dependencies.
 */
package com.galrotro.android.support.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ContactSupportSelectCategoryViewModel_Factory implements Factory<ContactSupportSelectCategoryViewModel> {
    @Override
    public final ContactSupportSelectCategoryViewModel get() {
        throw null;
    }
}
