package com.galrotro.android.checkout.shipping;

import com.galrotro.api.model.checkout.ShippingAddress;

import java.util.List;

/**
 * Blocking store of shipping addresses; each method reports failures only through its declared
 * exceptions.
 */
public interface ShippingAddressStore {
  /**
   * Fetches the list of stored addresses
   */
  List<ShippingAddress> getStoredAddresses() throws ShippingAddressFetchException;

  /**
   * Persistently stores this address
   */
  ShippingAddress storeAddress(ShippingAddress address) throws ShippingAddressStoreException;

  /**
   * updates this address
   */
  ShippingAddress updateAddress(ShippingAddress address) throws ShippingAddressStoreException;

  /**
   * attempts to delete the address with {@code id}
   */
  Long deleteStoredAddress(Long id) throws ShippingAddressNotFoundException, ShippingAddressDeleteException;

  /**
   * Applies the address's isDefault flag to the stored address with the same id.
   */
  ShippingAddress setDefaultAddress(ShippingAddress address) throws ShippingAddressStoreException;
}
