package com.galrotro.android.dayofevent.history.viewholder;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger members injector for ViewHolderTicketGroup; this class declares no injection methods.
 */
@QualifierMetadata
@DaggerGenerated
public final class ViewHolderTicketGroup_MembersInjector implements MembersInjector<ViewHolderTicketGroup> {
}
