package com.galrotro.android.anvil.application

/**
 * Scope marker of the user-scoped components the legacy bridging modules are merged into; only
 * used as `UserScope::class`.
 */
public abstract class UserScope private constructor()
