package com.galrotro.android.ui.views.venue;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger members injector for VenueLongHeaderView; its body declares no injected members.
 */
@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VenueLongHeaderView_MembersInjector implements MembersInjector<VenueLongHeaderView> {
}
