package com.galrotro.android.deeplink
