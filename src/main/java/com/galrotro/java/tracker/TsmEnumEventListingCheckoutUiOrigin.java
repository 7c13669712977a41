package com.galrotro.java.tracker;

/**
 * Enum of five UI origins, each constant storing its lowercase serialized name; toString() returns
 * that name, so HBA_MODAL converts to hba_modal in concatenation or String.valueOf.
 */
public enum TsmEnumEventListingCheckoutUiOrigin {

  /** Checkout */
  CHECKOUT("checkout"),

  /** Event page */
  EVENT_PAGE("event_page"),

  /** HBA Modal */
  HBA_MODAL("hba_modal"),

  /** Listing detail */
  LISTING_DETAIL("listing_detail"),

  /** Map */
  MAP("map"),
  ;

  /**
   * Set once by the constructor and public, so callers can also read the wire value directly.
   */
  public final String serializedName;

  private TsmEnumEventListingCheckoutUiOrigin(String serializedName) {
    this.serializedName = serializedName;
  }

  @Override
  public final String toString() {
    return serializedName;
  }
}
