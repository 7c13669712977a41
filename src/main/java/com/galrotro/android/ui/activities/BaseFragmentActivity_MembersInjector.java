package com.galrotro.android.ui.activities;

import android.os.Parcelable;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger MembersInjector for BaseFragmentActivity, with no qualifier metadata recorded.
 */
@DaggerGenerated
@QualifierMetadata
public final class BaseFragmentActivity_MembersInjector<State extends Parcelable, Component> implements MembersInjector<BaseFragmentActivity<State, Component>> {
}
