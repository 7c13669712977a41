/*
 * Holds one prompt show's domain slug, event id and UI origin, together with the show effect
 * service, as a suspend function of a scope and a callback.
 */
package com.galrotro.java.tracker

import kotlinx.coroutines.CoroutineScope

private class UserVenueCommercePromptShowEffectLambda(
  val service: OnUserVenueCommercePromptShowActionEffectService,
  val domainSlug: String,
  val eventId: Long,
  val uiOrigin: TsmEnumUserVenueCommercePromptUiOrigin,
): suspend (CoroutineScope, Function1<Any?, Unit>) -> Unit {
    /**
     * The callback takes any value, so its results are untyped.
     */
    override suspend fun invoke(scope: CoroutineScope, callback: Function1<Any?, Unit>) {
    }
}
