package com.galrotro.android.ui.fragments.auth;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger MembersInjector for AuthResetPasswordFragment fields.
 */
@QualifierMetadata
@DaggerGenerated
public final class AuthResetPasswordFragment_MembersInjector implements MembersInjector<AuthResetPasswordFragment> {
}
