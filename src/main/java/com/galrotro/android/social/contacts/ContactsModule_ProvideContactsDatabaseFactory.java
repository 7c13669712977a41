package com.galrotro.android.social.contacts;

import android.app.Application;

import dagger.internal.Provider;

public abstract class ContactsModule_ProvideContactsDatabaseFactory implements Provider<AndroidContactsDatabase> {
    public static AndroidContactsDatabase provideContactsDatabase(final ContactsModule contactsModule, final Application application) {
        // Only the module is null-checked; application is passed through unchecked.
        contactsModule.getClass();
        return new AndroidContactsDatabase(application);
    }
}
