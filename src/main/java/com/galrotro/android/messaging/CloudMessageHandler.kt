package com.galrotro.android.messaging

/**
 * Allows defining custom behavior for cloud messages that are intended to be routed in the app.
 */
interface CloudMessageHandler
