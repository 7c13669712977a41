package com.galrotro.android.panorama.di
