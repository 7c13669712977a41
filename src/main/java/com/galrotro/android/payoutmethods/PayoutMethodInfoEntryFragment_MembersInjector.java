package com.galrotro.android.payoutmethods;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger MembersInjector that fills injected fields of an existing PayoutMethodInfoEntryFragment.
 */
@QualifierMetadata
@DaggerGenerated
public final class PayoutMethodInfoEntryFragment_MembersInjector implements MembersInjector<PayoutMethodInfoEntryFragment> {
}
