/*
 * Holds one prompt click's domain slug, event id, item type and UI origin, together with the click
 * effect service, as a suspend function of a coroutine scope and a callback.
 */
package com.galrotro.java.tracker

import kotlinx.coroutines.CoroutineScope

private class UserVenueCommercePromptClickEffectLambda(
  val service: OnUserVenueCommercePromptClickActionEffectService,
  val domainSlug: String,
  val eventId: Long,
  val itemType: TsmEnumUserVenueCommercePromptItemType,
  val uiOrigin: TsmEnumUserVenueCommercePromptUiOrigin,
): suspend (CoroutineScope, Function1<Any?, Unit>) -> Unit {
    /**
     * Receives the scope to launch work in and a callback that takes any value.
     */
    override suspend fun invoke(scope: CoroutineScope, callback: Function1<Any?, Unit>) {
    }
}
