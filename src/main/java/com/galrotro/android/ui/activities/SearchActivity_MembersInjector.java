package com.galrotro.android.ui.activities;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger MembersInjector for SearchActivity, with no qualifier metadata recorded.
 */
@DaggerGenerated
@QualifierMetadata
public final class SearchActivity_MembersInjector implements MembersInjector<SearchActivity> {
}
