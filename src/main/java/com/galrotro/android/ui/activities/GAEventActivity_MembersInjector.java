package com.galrotro.android.ui.activities;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger MembersInjector for GAEventActivity, with no qualifier metadata recorded.
 */
@DaggerGenerated
@QualifierMetadata
public final class GAEventActivity_MembersInjector implements MembersInjector<GAEventActivity> {
}
