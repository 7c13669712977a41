package com.galrotro.notification.core.model

/**
 * Whether this device can take Live Updates: Unstated when the feature is off or the channel is
 * missing, otherwise the state of the live updates channel.
 */
public enum class LiveUpdateRegistration {
    Unstated,
    Enabled,
    Disabled,
}
