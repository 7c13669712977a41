package com.galrotro.android.ui.fragments.auth;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger MembersInjector for AuthContinueAsFragment fields.
 */
@QualifierMetadata
@DaggerGenerated
public final class AuthContinueAsFragment_MembersInjector implements MembersInjector<AuthContinueAsFragment> {
}
