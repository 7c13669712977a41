package com.galrotro.android.ui.fragments;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Members injector for ShippingAddressDetailFragment, typed through Dagger's MembersInjector
 * interface.
 */
@DaggerGenerated
@QualifierMetadata
public final class ShippingAddressDetailFragment_MembersInjector implements MembersInjector<ShippingAddressDetailFragment> {
}
