/*
 * Concrete AffirmTrackProduct value. Its constructor takes the eight properties in declaration
 * order and hands them straight to the superclass.
 */
package com.eldarix.android.model;

final class AutoValue_AffirmTrackProduct extends $$AutoValue_AffirmTrackProduct {
  AutoValue_AffirmTrackProduct(
      String productId,
      String brand,
      String category,
      String coupon,
      String name,
      Integer price,
      Integer quantity,
      String variant) {
    super(productId, brand, category, coupon, name, price, quantity, variant);
  }
}
