package com.galrotro.twofactor.di

/**
 * Scope marker of the user-service components the two-factor binding modules are merged into;
 * only used as `UserServiceScope::class`.
 */
public abstract class UserServiceScope private constructor()
