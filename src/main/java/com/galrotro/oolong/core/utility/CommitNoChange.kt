package com.galrotro.oolong.core.utility

import com.galrotro.oolong.core.OolongPresentation
import kotlin.Pair
import oolong.Effect

/**
 * Keeps the model as it is and pairs it with the effect that effect builds.
 */
public fun <Model, Msg, Cmd> OolongPresentation<Msg, Model, Cmd>.commitNoChange(
  model: Model,
  effect: () -> Effect<Msg>,
): Pair<Model, Effect<Msg>> {
  return model to effect()
}
