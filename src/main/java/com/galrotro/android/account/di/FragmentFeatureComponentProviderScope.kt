package com.galrotro.android.account.di

/**
 * Scope marker the account fragments' component providers are contributed to; only used as
 * `FragmentFeatureComponentProviderScope::class`.
 */
public abstract class FragmentFeatureComponentProviderScope private constructor()
