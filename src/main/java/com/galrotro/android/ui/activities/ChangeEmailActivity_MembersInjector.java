package com.galrotro.android.ui.activities;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger MembersInjector for ChangeEmailActivity; it declares no injected members here.
 */
@DaggerGenerated
@QualifierMetadata
public final class ChangeEmailActivity_MembersInjector implements MembersInjector<ChangeEmailActivity> {
}
