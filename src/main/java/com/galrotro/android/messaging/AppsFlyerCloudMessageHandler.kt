/*
 * Declares a cloud message handler type with no members of its own.
 */
package com.galrotro.android.messaging

class AppsFlyerCloudMessageHandler : CloudMessageHandler
