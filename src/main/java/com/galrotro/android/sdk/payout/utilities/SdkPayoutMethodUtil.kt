package com.galrotro.android.sdk.payout.utilities
