package com.galrotro.android.ui.views.auth;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger MembersInjector for AuthTwoFAUserInfoView fields.
 */
@QualifierMetadata
@DaggerGenerated
public final class AuthTwoFAUserInfoView_MembersInjector implements MembersInjector<AuthTwoFAUserInfoView> {
}
