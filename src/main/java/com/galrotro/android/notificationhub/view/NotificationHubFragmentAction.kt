package com.galrotro.android.notificationhub.view
