package com.galrotro.android.ui.fragments;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger MembersInjector for InformationWindowFragment; it declares no injected members here.
 */
@DaggerGenerated
@QualifierMetadata
public final class InformationWindowFragment_MembersInjector implements MembersInjector<InformationWindowFragment> {
}
