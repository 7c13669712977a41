/*
 * A Dagger Factory that supplies a ContactsDatabaseUserAutocomplete on request. The static create
 * method is the only way to build it, because the constructor is private. It keeps the module and
 * three providers handed to it, and each call to get hands out a newly constructed autocomplete
 * object.
 */
package com.galrotro.android.social;

import com.galrotro.android.social.contacts.ContactsDatabase;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;
import com.galrotro.android.utilities.PermissionChecker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SocialModule_ProvideContactsAutocompleteFactory implements Factory<ContactsDatabaseUserAutocomplete> {
  private final SocialModule module;

  private final Provider<PermissionChecker> permissionCheckerProvider;

  private final Provider<ContactsDatabase> contactsDatabaseProvider;

  private final Provider<RxSchedulerFactory> schedProvider;

  /**
   * Each assert runs only when Java assertions are enabled. With assertions off, a null argument
   * is stored as given and no error is raised here.
   */
  private SocialModule_ProvideContactsAutocompleteFactory(
      SocialModule module,
      Provider<PermissionChecker> permissionCheckerProvider,
      Provider<ContactsDatabase> contactsDatabaseProvider,
      Provider<RxSchedulerFactory> schedProvider) {
    assert module != null;
    this.module = module;
    assert permissionCheckerProvider != null;
    this.permissionCheckerProvider = permissionCheckerProvider;
    assert contactsDatabaseProvider != null;
    this.contactsDatabaseProvider = contactsDatabaseProvider;
    assert schedProvider != null;
    this.schedProvider = schedProvider;
  }

  @Override
  public ContactsDatabaseUserAutocomplete get() {
    // Every call returns a new object, so nothing is shared between callers. checkNotNull throws
    // NullPointerException with this message if its argument is null, which a plain new expression
    // never is.
    return Preconditions.checkNotNull(
        new ContactsDatabaseUserAutocomplete(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The private constructor is reached only through this method, which passes the module and
   * providers on unchanged.
   */
  public static Factory<ContactsDatabaseUserAutocomplete> create(
      SocialModule module,
      Provider<PermissionChecker> permissionCheckerProvider,
      Provider<ContactsDatabase> contactsDatabaseProvider,
      Provider<RxSchedulerFactory> schedProvider) {
    return new SocialModule_ProvideContactsAutocompleteFactory(
        module, permissionCheckerProvider, contactsDatabaseProvider, schedProvider);
  }
}
