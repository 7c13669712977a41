package com.galrotro.android.messaging

/**
 * What the main component injects for the FCM messaging service. Its generated members injector
 * fills no fields, so the target carries none.
 */
class SgFcmMessagingServiceInjectionTarget
