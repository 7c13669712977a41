package com.galrotro.legacy.checkout.data;

import androidx.annotation.NonNull;

import com.galrotro.api.model.checkout.ShippingAddress;

import java.util.List;

public interface ShippingAddressStore {

    /**
     * Persist the shipping address. On success, returns the newly stored address
     * @throws ShippingAddressStoreException Exception will occur if address could not be stored
     */
    @NonNull
    ShippingAddress storeAddress(@NonNull ShippingAddress address) throws ShippingAddressStoreException;

    /**
     * Returns a list of stored addresses
     * @throws ShippingAddressFetchException
     */
    @NonNull
    List<ShippingAddress> getStoredAddresses() throws ShippingAddressFetchException;

    /**
     * Updates the specified address. On success, returns the newly stored address
     * @param address Address to update, must already be stored
     * @throws ShippingAddressStoreException Exception will occur if address could not be stored
     */
    @NonNull
    ShippingAddress updateAddress(@NonNull ShippingAddress address) throws ShippingAddressStoreException;

    /**
     * deletes the address from storage
     *
     * @param addressId address id to delete
     * @return Id of the deleted address
     * @throws ShippingAddressDeleteException Exception will occur if address could not be deleted
     */
    Long deleteStoredAddress(@NonNull Long addressId) throws ShippingAddressNotFoundException,
            ShippingAddressDeleteException;

    /**
     * Sets the given address as the user's default
     *
     * @param address address which we need to set as default
     * @return the default address
     */
    @NonNull
    ShippingAddress setDefaultAddress(@NonNull ShippingAddress address) throws ShippingAddressStoreException;
}
