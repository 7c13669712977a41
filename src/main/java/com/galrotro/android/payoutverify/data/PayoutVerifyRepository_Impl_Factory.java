/*
 * Dagger-generated Factory implementation for the payout verify data package, with one get
 * override and empty scope and qualifier metadata.
 */
package com.galrotro.android.payoutverify.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PayoutVerifyRepository_Impl_Factory implements Factory {

	@Override
	public final Object get() {
		throw null;
	}
}
