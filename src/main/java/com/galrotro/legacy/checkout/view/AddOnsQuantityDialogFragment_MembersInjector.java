package com.galrotro.legacy.checkout.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger members injector type for field injection into AddOnsQuantityDialogFragment.
 */
@QualifierMetadata
@DaggerGenerated
public final class AddOnsQuantityDialogFragment_MembersInjector
    implements MembersInjector<AddOnsQuantityDialogFragment> {
}
