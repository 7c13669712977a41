package com.galrotro.android.mlbticketscarousel.view
