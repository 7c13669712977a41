package com.galrotro.oolong.core.effects

import oolong.Effect

interface ApplicationForegroundBackgroundEffects {
  /**
   * Dispatches [ApplicationForegroundedMessage] each time the application comes to the
   * foreground, for as long as the effect runs.
   */
  fun observeApplicationForegroundEvents(): Effect<ApplicationForegroundedMessage>

  /**
   * A singleton object, so every dispatch of this message is the same instance.
   */
  object ApplicationForegroundedMessage
}
