package com.galrotro.android.analytics

interface MParticleWrapper
