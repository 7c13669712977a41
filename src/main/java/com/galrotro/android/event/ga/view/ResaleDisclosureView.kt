/*
 * Hosts the Compose resale disclosure inside a view that Epoxy can set. Setting resaleDisclosure
 * writes a snapshot state, and the content lambda installed in init reads that state. Compose then
 * redraws ResaleDisclosure with the new value, and a null value draws nothing.
 */
package com.galrotro.android.event.ga.view

import android.content.Context

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.galrotro.android.compose.view.core.SgComposeView
import com.galrotro.android.event.ui.ResaleDisclosureComposables
import com.galrotro.android.event.ui.listing.Model

@ModelView
public class ResaleDisclosureView(
  context: Context,
) : SgComposeView(context, null, 0) {

  private val resaleDisclosureState: MutableState<Model.Listings.ResaleDisclosure.Some?> = mutableStateOf(null)

  init {
    setContent {
      resaleDisclosureState.value?.let { ResaleDisclosureComposables.ResaleDisclosure(some = it) }
    }
  }

  /**
   * The getter and setter use the state directly, so there is no separate field to fall out of
   * step.
   */
  @set:ModelProp
  public var resaleDisclosure: Model.Listings.ResaleDisclosure.Some?
    get() = resaleDisclosureState.value
    set(value) {
      resaleDisclosureState.value = value
    }
}
