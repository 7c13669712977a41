/*
 * Concrete Merchant value whose constructor forwards all seven properties, in declaration order,
 * unchanged to the superclass.
 */
package com.eldarix.android.model;

final class AutoValue_Merchant extends $$AutoValue_Merchant {
  AutoValue_Merchant(
      String publicApiKey,
      String confirmationUrl,
      String cancelUrl,
      String name,
      Boolean useVcn,
      String caas,
      Integer cardAuthWindow) {
    super(publicApiKey, confirmationUrl, cancelUrl, name, useVcn, caas, cardAuthWindow);
  }
}
