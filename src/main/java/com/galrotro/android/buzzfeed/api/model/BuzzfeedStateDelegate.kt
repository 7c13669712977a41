/*
 * Supplies State values for fixed phases and for errors, and decides from the current responses
 * and state whether to load more automatically.
 */
package com.galrotro.android.buzzfeed.api.model

import com.galrotro.android.buzzfeed.model.BuzzfeedResponse

public interface BuzzfeedStateDelegate<in Response : BuzzfeedResponse, State> {
  public val none: State

  public val loading: State

  public val noMoreNext: State

  public val complete: State

  public fun getErrorLoadingMore(throwable: Throwable): State?

  public fun getErrorReloading(throwable: Throwable): State?

  public fun shouldAutoLoadMore(responses: List<Response>, state: State): Boolean
}
