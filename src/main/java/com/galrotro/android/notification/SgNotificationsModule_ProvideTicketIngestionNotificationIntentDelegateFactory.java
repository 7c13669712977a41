/*
 * Dagger-generated Factory implementation in the notification package, exposing one get override,
 * with scope and qualifier metadata annotations left empty.
 */
package com.galrotro.android.notification;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SgNotificationsModule_ProvideTicketIngestionNotificationIntentDelegateFactory implements Factory {

	@Override
	public final Object get() {
		throw null;
	}
}
