package com.galrotro.android.ui;

import android.os.Parcelable;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger MembersInjector for BaseGalroTroFragment, with no qualifier metadata recorded.
 */
@DaggerGenerated
@QualifierMetadata
public final class BaseGalroTroFragment_MembersInjector<FragmentState extends Parcelable, FragmentComponent> implements MembersInjector<BaseGalroTroFragment<FragmentState, FragmentComponent>> {
}
