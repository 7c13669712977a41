/*
 * A function object that ignores its model argument and always returns null.
 */
package com.galrotro.android.sellactivitylist.view

import com.galrotro.android.sellactivitylist.presentation.SellActivityListModel

internal object SellActivityListScreenProps3Lambda : (SellActivityListModel) -> Nothing? {
  override fun invoke(p1: SellActivityListModel) = null
}
