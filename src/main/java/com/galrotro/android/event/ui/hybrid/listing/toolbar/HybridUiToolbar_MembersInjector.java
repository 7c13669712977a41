package com.galrotro.android.event.ui.hybrid.listing.toolbar;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger members injector for HybridUiToolbar; it declares no injection methods of its own.
 */
@QualifierMetadata
@DaggerGenerated
public final class HybridUiToolbar_MembersInjector implements MembersInjector<HybridUiToolbar> {
}
