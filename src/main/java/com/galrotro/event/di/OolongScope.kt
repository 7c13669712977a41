package com.galrotro.event.di

/**
 * Scope marker the event page's Oolong runtime and provided-effects modules are contributed to;
 * only used as `OolongScope::class`.
 */
public abstract class OolongScope private constructor()
