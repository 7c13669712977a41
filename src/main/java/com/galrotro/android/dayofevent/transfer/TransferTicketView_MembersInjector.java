package com.galrotro.android.dayofevent.transfer;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger members injector for TransferTicketView; its body declares no members.
 */
@DaggerGenerated
@QualifierMetadata
public final class TransferTicketView_MembersInjector implements MembersInjector<TransferTicketView> {}
