package com.galrotro.android.ui.fragments.auth;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger MembersInjector for AuthTwoFABackupCodeFragment fields.
 */
@QualifierMetadata
@DaggerGenerated
public final class AuthTwoFABackupCodeFragment_MembersInjector implements MembersInjector<AuthTwoFABackupCodeFragment> {
}
