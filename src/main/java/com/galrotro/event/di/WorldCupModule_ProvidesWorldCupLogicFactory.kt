/*
 * Declares a Dagger Factory whose type parameter ties it to the WorldCupLogic binding.
 */
package com.galrotro.event.di

import com.galrotro.event.core.logic.WorldCupLogic
import dagger.internal.Factory

public class WorldCupModule_ProvidesWorldCupLogicFactory : Factory<WorldCupLogic> {
  override fun `get`(): WorldCupLogic = throw NullPointerException()

  public companion object
}
