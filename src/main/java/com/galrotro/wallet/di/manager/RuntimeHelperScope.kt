package com.galrotro.wallet.di.manager

/**
 * Scope marker of the components the wallet sheet's runtime helper modules are merged into; only
 * used as `RuntimeHelperScope::class`.
 */
public abstract class RuntimeHelperScope private constructor()
