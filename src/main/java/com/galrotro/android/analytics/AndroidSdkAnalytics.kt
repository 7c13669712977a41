package com.galrotro.android.analytics

import com.galrotro.android.sdk.analytics.SdkAnalytics

class AndroidSdkAnalytics : SdkAnalytics
