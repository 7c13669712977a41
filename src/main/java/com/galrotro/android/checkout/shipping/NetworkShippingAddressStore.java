/*
 * Adapts the remote shipping-address endpoints to the synchronous ShippingAddressStore contract.
 * Each method gets the matching service from api, builds an RxJava 2 Single, blocks on it and
 * unwraps the payload, so callers get plain values and checked exceptions instead of streams.
 * Failures during a request are rewrapped as the store's own exception types. A null argument
 * fails before any request is made, with a NullPointerException.
 */
package com.galrotro.android.checkout.shipping;

import com.galrotro.api.contract.GalroTroApiServices.DeleteShippingAddressService;
import com.galrotro.api.contract.GalroTroApiServices.GetShippingAddressesService;
import com.galrotro.api.contract.GalroTroApiServices.NewShippingAddressService;
import com.galrotro.api.contract.GalroTroApiServices.SetDefaultShippingAddressService;
import com.galrotro.api.contract.GalroTroApiServices.UpdateShippingAddressService;
import com.galrotro.api.contract.GalroTroApiV2;
import com.galrotro.api.model.checkout.ShippingAddress;
import com.galrotro.api.model.request.ChangeDefaultShippingAddressRequest;
import com.galrotro.api.model.response.ShippingAddressResponse;

import java.util.List;
import java.util.NoSuchElementException;
import java.util.Objects;

import retrofit2.Response;

import io.reactivex.Single;

/**
 * Each method blocks the calling thread until the request finishes, because it waits on
 * blockingGet().
 */
public class NetworkShippingAddressStore implements ShippingAddressStore {
  /**
   * Supplies the per-operation service interfaces; every method looks up its service again instead
   * of caching it.
   */
  public final GalroTroApiV2 api;

  public NetworkShippingAddressStore(final GalroTroApiV2 api) {
    this.api = api;
  }

  @Override
  public List<ShippingAddress> getStoredAddresses() throws ShippingAddressFetchException {
    try {
      GetShippingAddressesService service = api.getApiService().getService(GetShippingAddressesService.class);

      // Only the shippingAddresses list of the response body reaches the caller.
      Single<List<ShippingAddress>> addressesResponse = service.getShippingAddresses().map(response -> response.shippingAddresses);

      return addressesResponse.blockingGet();
    } catch (Exception e) {
      throw new ShippingAddressFetchException(e);
    }
  }

  @Override
  public ShippingAddress storeAddress(final ShippingAddress address) throws ShippingAddressStoreException {
    // Checked outside the try, so a null address surfaces as a NullPointerException rather than as
    // a store exception.
    Objects.requireNonNull(address, "Cannot store a null mutable address");

    try {
      NewShippingAddressService service = api.getApiService().getService(NewShippingAddressService.class);
      // Returns the address taken from the server response, not the argument that was passed in.
      return service.newShippingAddress(address).blockingGet().shippingAddress;
    } catch (Exception e) {
      throw new ShippingAddressStoreException(e);
    }
  }

  @Override
  public ShippingAddress updateAddress(final ShippingAddress address) throws ShippingAddressStoreException {
    Objects.requireNonNull(address, "Cannot store a null shipping address");

    try {
      UpdateShippingAddressService service = api.getApiService().getService(UpdateShippingAddressService.class);
      return service.updateShippingAddress(address).blockingGet().shippingAddress;
    } catch (Exception e) {
      throw new ShippingAddressStoreException(e);
    }
  }

  @Override
  public Long deleteStoredAddress(final Long addressId) throws ShippingAddressNotFoundException, ShippingAddressDeleteException {
    Objects.requireNonNull(addressId, "Can not find addresses with null id");

    try {
      DeleteShippingAddressService service = api.getApiService().getService(DeleteShippingAddressService.class);
      service.deleteShippingAddress(addressId).blockingGet();
      // Returns the id it was given; the response body is never read.
      return addressId;
    } catch (NoSuchElementException e) {
      throw new ShippingAddressNotFoundException(e);
    } catch (Exception e) {
      throw new ShippingAddressDeleteException(e);
    }
  }

  @Override
  public ShippingAddress setDefaultAddress(final ShippingAddress address) throws ShippingAddressStoreException {
    Objects.requireNonNull(address, "Cannot store a null shipping address");

    try {
      SetDefaultShippingAddressService service = api.getApiService().getService(SetDefaultShippingAddressService.class);
      // Only the id and the isDefault flag of the address go into the request; its other fields
      // are not sent.
      ChangeDefaultShippingAddressRequest changeDefaultShippingAddressRequest = new ChangeDefaultShippingAddressRequest();
      changeDefaultShippingAddressRequest.shippingAddressId = address.id;
      changeDefaultShippingAddressRequest.isDefault = address.isDefault;

      // Emits the raw response so the HTTP status can be checked
      Single<Response<ShippingAddressResponse>> responseSingle = service.setDefaultShippingAddress(changeDefaultShippingAddressRequest);

      Response<ShippingAddressResponse> response = responseSingle.blockingGet();
      // Any status outside Retrofit's 2xx success range counts as failure. On success the caller's
      // own address object is returned unchanged, because the response body is not read.
      if (response.isSuccessful()) {
        return address;
      } else {
        throw new ShippingAddressStoreException("Unexpected HTTP status code for patching default card");
      }
    } catch (Exception e) {
      throw new ShippingAddressStoreException(e);
    }
  }
}
