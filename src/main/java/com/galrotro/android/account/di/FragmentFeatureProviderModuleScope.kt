package com.galrotro.android.account.di

/**
 * Scope marker the account fragments' feature provider modules are contributed to; only used as
 * `FragmentFeatureProviderModuleScope::class`.
 */
public abstract class FragmentFeatureProviderModuleScope private constructor()
