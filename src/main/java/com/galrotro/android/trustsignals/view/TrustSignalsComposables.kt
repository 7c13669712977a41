package com.galrotro.android.trustsignals.view
