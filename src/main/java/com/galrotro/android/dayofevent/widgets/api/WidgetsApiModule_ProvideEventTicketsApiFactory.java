/*
 * Dagger-generated Factory implementation whose get override is its only member, annotated with
 * scope and qualifier metadata that carry no values.
 */
package com.galrotro.android.dayofevent.widgets.api;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WidgetsApiModule_ProvideEventTicketsApiFactory implements Factory {

	@Override
	public final Object get() {
		throw null;
	}
}
