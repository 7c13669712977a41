package com.galrotro.android.ui.views.venue;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger members injector for VenueHeaderView; its body declares no injected members.
 */
@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VenueHeaderView_MembersInjector implements MembersInjector<VenueHeaderView> {
}
