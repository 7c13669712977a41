package com.galrotro.android.analytics
