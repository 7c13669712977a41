package com.galrotro.android.geofencing.dagger
