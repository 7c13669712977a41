package com.galrotro.twofactor.di

/**
 * Scope marker the two-factor fragments' dependency graph providers are contributed to; only used
 * as `FeatureComponentScope::class`.
 */
public abstract class FeatureComponentScope private constructor()
