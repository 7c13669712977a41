package com.galrotro.android.support.platform
