package com.galrotro.android.glowupticketscarousel.di

/**
 * Scope marker of the component that serves the glow-up tickets carousel to other features; the
 * carousel's modules and feature component provider are contributed to it.
 */
public abstract class PublicApiScope private constructor()
