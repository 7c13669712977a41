package com.galrotro.android.payout.view
