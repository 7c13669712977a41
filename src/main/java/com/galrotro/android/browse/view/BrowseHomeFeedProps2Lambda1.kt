/*
 * Builds the starting home feed Model from a page view id and the notification hub flag, and
 * ignores its input.
 */
package com.galrotro.android.browse.view

import com.galrotro.android.browse.core.model.DateFilter
import com.galrotro.android.browse.presentation.Model
import com.galrotro.domain.common.constraint.PageViewId
import com.galrotro.presentation.Async

// Builds the initial home feed model.
internal class BrowseHomeFeedProps2Lambda1(
  val pageViewId: PageViewId,
  val isNotificationHubEnabled: Boolean,
) : Function1<Void?, Model> {

  /**
   * Every other field starts empty: content is Async.Uninitialized, the date filter is None, sets
   * and the map are empty, flags are false, counts are 0 and optional values are null.
   */
  public override fun invoke(input: Void?): Model = Model(
    pageViewId,
    Async.Uninitialized,
    null,
    false,
    false,
    false,
    false,
    false,
    DateFilter.None,
    emptySet(),
    emptySet(),
    emptyMap(),
    emptySet(),
    emptySet(),
    false,
    null,
    null,
    false,
    0,
    isNotificationHubEnabled,
    false,
    0,
    null,
    false,
    false,
  )
}
