/*
 * eventListingsBottomsheetCollapseEffect takes a Long event id plus page and pageViewId strings,
 * and returns a suspend effect that takes a coroutine scope and an untyped callback.
 */
package com.galrotro.java.tracker

import kotlinx.coroutines.CoroutineScope

public class OnEventListingsBottomsheetCollapseActionEffectService {
  public fun eventListingsBottomsheetCollapseEffect(
    eventId: Long,
    page: String,
    pageViewId: String,
  ): suspend (CoroutineScope, (Any?) -> Unit) -> Unit = { _, _ ->
    this@OnEventListingsBottomsheetCollapseActionEffectService.javaClass
    throw NullPointerException()
  }
}
