/*
 * Carries Dagger scope and qualifier metadata for the category view model; declares no members.
 */
package com.galrotro.android.support.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ContactSupportSelectCategoryFragment_ViewModel_Factory {
}
