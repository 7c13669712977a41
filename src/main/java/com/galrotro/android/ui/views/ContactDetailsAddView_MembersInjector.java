package com.galrotro.android.ui.views;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger members injector type for ContactDetailsAddView; its body declares nothing.
 */
@DaggerGenerated
@QualifierMetadata
public final class ContactDetailsAddView_MembersInjector implements MembersInjector<ContactDetailsAddView> {

}
