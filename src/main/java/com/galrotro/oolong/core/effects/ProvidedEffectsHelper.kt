package com.galrotro.oolong.core.effects

import androidx.lifecycle.LifecycleCoroutineScope

interface ProvidedEffectsHelper<Effects : ProvidedEffects> {
  /**
   * Returns a proxied instance of the `Effects` interface that allows for the buffering of provided effect calls
   * until the real implementation of them exist. After a component implements the [[Effects]] component,
   * you may call [[bind]] to enable the implementation. You may not directly instantiate the [[Effects]] interface yourself.
   */
  fun proxied(): Effects

  /**
   * Starts forwarding buffered and later calls to effects; forwarding lasts only as long as scope.
   */
  fun bind(effects: Effects, scope: LifecycleCoroutineScope)
}
