/*
 * Property delegate that reads sendSurveyEventLogic from the arch2 dependencies of the HybridDI
 * host each time it is accessed.
 */
package com.galrotro.eventtickets.view

import com.galrotro.android.dagger.view.fragment.HybridDI
import com.galrotro.android.dagger.view.fragment.arch2Scope
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

public fun <T, V> sendSurveyEventLogic(): ReadOnlyProperty<T, V> =
  SendSurveyEventLogicDelegate()

private class SendSurveyEventLogicDelegate<T, V> : ReadOnlyProperty<T, V> {
  // A non-HybridDI host throws ClassCastException here; erased generics leave the cast to V
  // unchecked, so mismatches surface later.
  @Suppress("UNCHECKED_CAST")
  override fun getValue(thisRef: T, property: KProperty<*>): V =
    (thisRef as HybridDI<EventTicketsFragment.Dependencies, *>)
      .arch2Scope { sendSurveyEventLogic }.getValue(thisRef, property) as V
}
