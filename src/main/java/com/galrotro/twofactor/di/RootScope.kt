package com.galrotro.twofactor.di

/**
 * Scope marker the two-factor screens' component providers are contributed to; only used as
 * `RootScope::class`.
 */
public abstract class RootScope private constructor()
