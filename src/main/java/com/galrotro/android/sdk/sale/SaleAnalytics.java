package com.galrotro.android.sdk.sale;

/**
 * Declares no methods; it only holds the SaleEditType enum below.
 */
public interface SaleAnalytics {
  /**
   * An enum representing if the Ticket was added or updated.
   */
  enum SaleEditType {
    ADD,
    UPDATE
  }
}
