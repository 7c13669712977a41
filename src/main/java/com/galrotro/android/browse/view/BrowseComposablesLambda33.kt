/*
 * Sets the stored string as the content description of any semantics receiver it is applied to,
 * whatever the classId.
 */
package com.galrotro.android.browse.view

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

class BrowseComposablesLambda33(val description: String, val classId: Byte) : Function1<SemanticsPropertyReceiver, Unit> {
  public override fun invoke(receiver: SemanticsPropertyReceiver): Unit {
    receiver.contentDescription = description
  }
}
