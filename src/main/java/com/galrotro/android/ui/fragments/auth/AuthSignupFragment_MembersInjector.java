package com.galrotro.android.ui.fragments.auth;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger MembersInjector for AuthSignupFragment fields.
 */
@QualifierMetadata
@DaggerGenerated
public final class AuthSignupFragment_MembersInjector implements MembersInjector<AuthSignupFragment> {
}
