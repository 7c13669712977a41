package com.galrotro.android.dayofevent.eventtickets.mvp

/**
 * No-op handler for a marketplace selection's count and name.
 */
public object MarketplaceSelectionIgnored : (Number, @Suppress("UNUSED_PARAMETER") String) -> Unit {
  override fun invoke(count: Number, name: String) {
    // Both arguments are intentionally ignored.
  }
}
