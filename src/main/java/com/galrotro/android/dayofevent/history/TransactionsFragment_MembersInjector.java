package com.galrotro.android.dayofevent.history;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger members injector for TransactionsFragment; this class declares no injection methods.
 */
@QualifierMetadata
@DaggerGenerated
public final class TransactionsFragment_MembersInjector implements MembersInjector<TransactionsFragment> {
}
