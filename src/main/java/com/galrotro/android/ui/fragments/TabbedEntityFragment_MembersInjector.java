package com.galrotro.android.ui.fragments;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * The type parameters mirror TabbedEntityFragment's, so one injector class serves every SubState
 * and Injector pairing.
 */
@DaggerGenerated
@QualifierMetadata
public final class TabbedEntityFragment_MembersInjector<SubState extends TabbedEntityFragment.State, Injector> implements MembersInjector<TabbedEntityFragment<SubState, Injector>> {
}
