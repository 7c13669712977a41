package com.galrotro.oolong.android

import oolong.Dispatch

/**
 * The runtime's view function: it remembers the last model it was given (for saving state) and
 * maps it to props through [view].
 */
class ModelCapturingViewProxy<Message, Model, Props> : (Model, Dispatch<Message>) -> Props {
  var view: ((Model, Dispatch<Message>) -> Props)? = null
  var lastModel: Model? = null

  override fun invoke(model: Model, dispatch: Dispatch<Message>): Props {
    lastModel = model
    val currentView = view ?: error("view was released before the runtime stopped")
    return currentView(model, dispatch)
  }
}
