package com.galrotro.android.activityresult_effects

/**
 * Declares no members; ActivityResultEffectFactoryImpl adds register() on top of it.
 */
interface ActivityResultEffectFactory
