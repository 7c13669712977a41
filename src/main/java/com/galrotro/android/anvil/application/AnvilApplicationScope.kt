package com.galrotro.android.anvil.application

/**
 * Scope marker of the anvil application graph; only used as `AnvilApplicationScope::class`.
 */
abstract class AnvilApplicationScope private constructor()
