package com.galrotro.android.ui.activities;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger MembersInjector for AuthDeeplinkActivity fields.
 */
@QualifierMetadata
@DaggerGenerated
public final class AuthDeeplinkActivity_MembersInjector implements MembersInjector<AuthDeeplinkActivity> {
}
