package com.galrotro.android.messaging.notification

class ReleaseCloudMessagingModule
