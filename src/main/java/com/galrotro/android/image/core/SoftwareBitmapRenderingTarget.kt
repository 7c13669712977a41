package com.galrotro.android.image.core

/**
 * Marks a load target that draws its bitmap on the CPU, so images loaded into it must be software
 * bitmaps and arrive without a transition.
 */
interface SoftwareBitmapRenderingTarget
