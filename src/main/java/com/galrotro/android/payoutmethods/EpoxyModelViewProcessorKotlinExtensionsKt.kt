package com.galrotro.android.payoutmethods
