package com.galrotro.android.event.promotions;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger metadata only. The empty qualifier list means no injected member of EventPromotionView is
 * qualified.
 */
@QualifierMetadata
@DaggerGenerated
public final class EventPromotionView_MembersInjector implements MembersInjector<EventPromotionView> {
}
