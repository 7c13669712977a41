/*
 * Replays Promotion on the captured list with the captured modifier, title, message and action. It
 * uses fixed flags whose low bit is set, and the changed values passed in are not read.
 */
package com.galrotro.android.event.ui.listing.vertical

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.galrotro.android.dagger.view.fragment.FragmentsLambda

class PromotionContent(val `$list`: EventListingsList,
    val `$modifier`: Modifier, val `$title`: String, val
    `$message`: String, val `$action`: FragmentsLambda, changed: Int) : Function2<Composer?, Int, Unit> {
  override fun invoke(composer: Composer?, changed: Int) {
    val tmp0 = updateChangedFlags(24583)
    `$list`.Promotion(`$modifier`, `$title`, `$message`, `$action`, composer, tmp0)
  }
}
