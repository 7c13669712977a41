/*
 * Binds WorldCupLogic to its Impl by returning the injected instance unchanged.
 */
package com.galrotro.event.di

import com.galrotro.event.core.logic.WorldCupLogic
import dev.zacsweers.metro.Provides

public class WorldCupModule {
  @Provides
  public fun providesWorldCupLogic(logic: WorldCupLogic.Impl): WorldCupLogic = logic
}
