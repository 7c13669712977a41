/*
 * Picks out the content items that are content lists; withControllers creates a child controller
 * for each of them.
 */
package com.galrotro.android.dayofevent.mytickets.api.buzzfeed.api

import com.galrotro.domain.common.model.mytickets.MyTicketsBuzzfeedContentList
import kotlin.jvm.functions.Function1

internal object ContentListFilter : Function1<Any?, Boolean> {
  override fun invoke(item: Any?): Boolean {
    return item is MyTicketsBuzzfeedContentList
  }
}
