/*
 * Factory for EventStatusBadgeLogic whose get() consists only of a NullPointerException throw,
 * which is typed as Nothing. Its companion object is empty.
 */
package com.galrotro.android.sellactivitylist.di

import com.galrotro.android.sellactivitylist.core.logic.EventStatusBadgeLogic

import dagger.internal.Factory

class SellActivityListBindingModule_ProvideEventStatusBadgeLogicFactory : Factory<EventStatusBadgeLogic> {
  // This factory never provides an instance.
  override fun get(): EventStatusBadgeLogic = throw NullPointerException()

  companion object
}
