/*
 * Dagger Factory whose get builds a new ContactsDatabaseUserAutocomplete with its no-argument
 * constructor on every call, so sharing one instance needs a scope outside this factory.
 */
package com.galrotro.android.social;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ContactsDatabaseUserAutocomplete_Factory implements Factory<ContactsDatabaseUserAutocomplete> {
  @Override
  public final ContactsDatabaseUserAutocomplete get() {
    return new ContactsDatabaseUserAutocomplete();
  }
}
