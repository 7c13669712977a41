/*
 * A Dagger Factory for GetListingDisplayPriceForEventLogic whose get never returns a value: every
 * call throws NullPointerException, and its companion object is empty.
 */
package com.galrotro.android.listings.di

import com.galrotro.android.listings.core.GetListingDisplayPriceForEventLogic

import dagger.internal.Factory

public class ListingsApplicationBindingModule_ProvideGetListingDisplayPriceForEventLogicFactory : Factory<GetListingDisplayPriceForEventLogic> {
    public override fun `get`(): GetListingDisplayPriceForEventLogic {
        throw NullPointerException()
    }

    public companion object
}
