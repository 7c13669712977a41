package com.galrotro.android.ui.fragments.auth;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger MembersInjector for AuthLoginFragment fields.
 */
@QualifierMetadata
@DaggerGenerated
public final class AuthLoginFragment_MembersInjector implements MembersInjector<AuthLoginFragment> {
}
