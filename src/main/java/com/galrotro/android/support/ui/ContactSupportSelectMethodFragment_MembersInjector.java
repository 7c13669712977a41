package com.galrotro.android.support.ui;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger members injector for ContactSupportSelectMethodFragment, declared with no qualifiers.
 */
@DaggerGenerated
@QualifierMetadata
public final class ContactSupportSelectMethodFragment_MembersInjector implements MembersInjector<ContactSupportSelectMethodFragment> {
}
