/*
 * Subclasses GradientDrawable without adding or overriding anything, so it behaves exactly like
 * one.
 */
package com.galrotro.android.ui.drawable

import android.graphics.drawable.GradientDrawable

public class GradientDrawableWithCorners : GradientDrawable()
