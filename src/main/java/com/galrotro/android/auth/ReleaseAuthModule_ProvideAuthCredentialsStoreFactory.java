/*
 * Abstract class implementing Dagger's Provider that declares no members of its own.
 */
package com.galrotro.android.auth;

import dagger.internal.Provider;

public abstract class ReleaseAuthModule_ProvideAuthCredentialsStoreFactory implements Provider {}
