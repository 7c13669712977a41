package com.galrotro.android.ui.fragments;

import android.os.Parcelable;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * FragmentState keeps the Parcelable bound from TopFragment so this injector can be typed against
 * it.
 */
@DaggerGenerated
@QualifierMetadata
public final class TopFragment_MembersInjector<FragmentState extends Parcelable, FragmentComponent> implements MembersInjector<TopFragment<FragmentState, FragmentComponent>> {
}
