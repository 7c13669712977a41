package com.galrotro.oolong.core.effects

interface ApplicationForegroundBackgroundEffects {
  /**
   * A singleton object, so every dispatch of this message is the same instance.
   */
  object ApplicationForegroundedMessage
}
