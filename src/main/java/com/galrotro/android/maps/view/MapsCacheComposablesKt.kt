package com.galrotro.android.maps.view
