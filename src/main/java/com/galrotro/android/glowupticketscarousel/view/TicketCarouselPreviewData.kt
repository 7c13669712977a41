package com.galrotro.android.glowupticketscarousel.view
