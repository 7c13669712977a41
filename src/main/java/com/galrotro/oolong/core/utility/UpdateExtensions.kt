/*
 * Builds the model and effect pair an update step returns, with one overload for presentations and
 * one for reducers; each applies the optional transform to the model before pairing it.
 */
package com.galrotro.oolong.core.utility

import com.galrotro.oolong.core.OolongPresentation
import com.galrotro.oolong.core.UpdateReducer
import kotlin.Pair
import oolong.Effect
import oolong.effect.none

public fun <Model, Msg, Cmd> OolongPresentation<Msg, Model, Cmd>.commit(
  model: Model,
  effect: Effect<Msg> = none(),
  transformModel: (Model) -> Model = { it },
): Pair<Model, Effect<Msg>> {
  // With both defaults, commit(m) returns m unchanged paired with none().
  return transformModel(model) to effect
}

public fun <Model : Any, Msg : Any, Cmd : Any> UpdateReducer<Cmd, Msg, Model>.commit(
  model: Model,
  effect: Effect<Msg> = none(),
  transformModel: (Model) -> Model = { it },
): Pair<Model, Effect<Msg>> {
  return transformModel(model) to effect
}
