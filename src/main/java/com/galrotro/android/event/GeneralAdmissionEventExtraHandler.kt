/*
 * Serves an event that was handed over in the launching intent's extras instead of fetching one.
 * The event and the hidden flag are read once at construction, requestEvent and the error delegate
 * setter do nothing, and event() wraps the stored value.
 */
package com.galrotro.android.event

import android.content.Intent
import com.galrotro.android.event.navigation.EventExtraHandler
import com.galrotro.android.event.ui.hybrid.HybridMapboxUiEventFragmentOnStart2
import com.galrotro.domain.common.model.event.Event
import io.reactivex.Single

class GeneralAdmissionEventExtraHandler(intent: Intent) : EventExtraHandler {

  val event: Event? = intent.getParcelableExtra("com.galrotro.android.extraKeys.extras.EVENT")
  private val hiddenEvent: Boolean =
    intent.getBooleanExtra("com.galrotro.android.extraKeys.extras.IS_HIDDEN_EVENT", false)

  override fun requestEvent() {}

  override fun event(): Single<Event> {
    // The non-null assertion runs before the Single is built, so a missing event extra throws here
    // instead of surfacing as an error in the stream.
    return Single.just(event!!)
  }

  override fun setErrorStateDelegate(delegate: HybridMapboxUiEventFragmentOnStart2?) {}

  override fun isHiddenEvent(): Boolean = hiddenEvent
}
