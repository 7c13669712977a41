package com.galrotro.android.glowupticketscarousel.presentation

/**
 * How the carousel lays out tickets: as a stack of groups, or as one carousel of a single group.
 */
enum class StackMode {
    Stack,
    SingleCarousel,
}
