package com.galrotro.android.sdk.ticket
