package com.galrotro.android.maps.core
