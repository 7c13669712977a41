package com.galrotro.android.ui.views;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger members injector that fills injected fields on SettingsConnectCardView after
 * construction.
 */
@DaggerGenerated
@QualifierMetadata
public final class SettingsConnectCardView_MembersInjector implements MembersInjector<SettingsConnectCardView> {}
