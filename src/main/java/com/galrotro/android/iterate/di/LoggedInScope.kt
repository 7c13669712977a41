package com.galrotro.android.iterate.di

/**
 * Scope marker for bindings that live while a user is logged in; IterateFeatureModule contributes
 * to it. Never instantiated.
 */
public abstract class LoggedInScope private constructor()
