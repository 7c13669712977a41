package com.galrotro.android.db.tracking

internal interface TrackingDatabase
