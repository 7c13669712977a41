package com.galrotro.android.ui.fragments;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Members injector for ShippingAddressMasterFragment, typed through Dagger's MembersInjector
 * interface.
 */
@DaggerGenerated
@QualifierMetadata
public final class ShippingAddressMasterFragment_MembersInjector implements MembersInjector<ShippingAddressMasterFragment> {
}
