package com.galrotro.android.glowupticketscarousel.di
