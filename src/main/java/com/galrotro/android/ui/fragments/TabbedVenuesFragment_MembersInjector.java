package com.galrotro.android.ui.fragments;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Members injector for TabbedVenuesFragment, typed through Dagger's MembersInjector interface.
 */
@DaggerGenerated
@QualifierMetadata
public final class TabbedVenuesFragment_MembersInjector implements MembersInjector<TabbedVenuesFragment> {
}
