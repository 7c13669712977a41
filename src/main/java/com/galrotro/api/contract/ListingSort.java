package com.galrotro.api.contract;

/**
 * The sort parameter to use for returning an ordered list of listings
 */
public enum ListingSort {
  /**
   * Sort by the latest announced datetime of the event, descending.
   */
  ANNOUNCE_DATE_DESCENDING("announce_date.desc"),

  /**
   * Sort by the datetime of the event, ascending.
   */
  DATETIME_UTC_ASCENDING("datetime_utc.asc");

  /**
   * The value sent to the API for this sort
   */
  public final String apiValue;

  ListingSort(String apiValue) {
    this.apiValue = apiValue;
  }

  /**
   * Returns apiValue rather than the constant name, so concatenation yields the API parameter. For
   * example, DATETIME_UTC_ASCENDING gives "datetime_utc.asc".
   */
  @Override
  public String toString() {
    return this.apiValue;
  }
}
