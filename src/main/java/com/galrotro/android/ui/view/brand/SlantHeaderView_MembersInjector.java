package com.galrotro.android.ui.view.brand;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger members injector that fills injected fields on SlantHeaderView after construction.
 */
@DaggerGenerated
@QualifierMetadata
public final class SlantHeaderView_MembersInjector implements MembersInjector<SlantHeaderView> {}
