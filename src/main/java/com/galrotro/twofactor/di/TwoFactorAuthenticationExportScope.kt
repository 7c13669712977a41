package com.galrotro.twofactor.di

/**
 * Scope marker the two-factor screens' runtime and provided-effects helper modules are contributed
 * to; only used as `TwoFactorAuthenticationExportScope::class`.
 */
public abstract class TwoFactorAuthenticationExportScope private constructor()
