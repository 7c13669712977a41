/*
 * Passes reason and checkoutToken, in that order, to $$AutoValue_VcnReason.
 */
package com.eldarix.android.model;

abstract class $AutoValue_VcnReason extends $$AutoValue_VcnReason {

  $AutoValue_VcnReason(
      String reason,
      String checkoutToken) {
    super(reason, checkoutToken);
  }
}
