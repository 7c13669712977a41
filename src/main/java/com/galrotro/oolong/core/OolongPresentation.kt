package com.galrotro.oolong.core

import oolong.Dispatch
import oolong.Effect

/**
 * One screen's program for the Oolong runtime: [init] gives the effect to run for the first
 * model, [update] handles each message, [view] maps a model to the props the screen renders.
 */
interface OolongPresentation<Message, Model, Props> {
  val init: (Model) -> Effect<Message>
  val update: (Message, Model) -> Pair<Model, Effect<Message>>
  val view: (Model, Dispatch<Message>) -> Props
}
