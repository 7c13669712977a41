package com.galrotro.android.ui.views;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger members injector that fills injected fields on RootBottomNavigationView after
 * construction.
 */
@DaggerGenerated
@QualifierMetadata
public final class RootBottomNavigationView_MembersInjector implements MembersInjector<RootBottomNavigationView> {}
