package com.galrotro.android.account.di

/**
 * Scope marker the account fragments' dependency graph provider modules are contributed to; only
 * used as `FeatureDependencyGraphModuleScope::class`.
 */
public abstract class FeatureDependencyGraphModuleScope private constructor()
