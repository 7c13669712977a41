package com.galrotro.android.ui.fragments.auth;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger MembersInjector for AuthTwoFAFragment fields.
 */
@QualifierMetadata
@DaggerGenerated
public final class AuthTwoFAFragment_MembersInjector implements MembersInjector<AuthTwoFAFragment> {
}
