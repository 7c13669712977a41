package com.galrotro.eventtickets.di

/**
 * Scope marker of the components that are direct children of the application component; the
 * event tickets' feature discovery modules are contributed to it. Only used as
 * `DirectChildScope::class`.
 */
public abstract class DirectChildScope private constructor()
