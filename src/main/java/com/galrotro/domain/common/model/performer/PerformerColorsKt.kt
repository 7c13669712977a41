/*
 * Reads fixed positions of a color list as named roles: index 0 is dark, 1 is light and 2 is
 * accessible, each null when the list is shorter.
 */
@file:JvmName("PerformerColorsKt")

package com.galrotro.domain.common.model.performer

import com.galrotro.domain.common.ui.ColorRgb

@Suppress("UsePropertyAccessSyntax")
public val List<ColorRgb>.darkColor: ColorRgb?
    get() = getOrNull(0)

@Suppress("UsePropertyAccessSyntax")
public val List<ColorRgb>.lightColor: ColorRgb?
    get() = getOrNull(1)

@Suppress("UsePropertyAccessSyntax")
public val List<ColorRgb>.accessibleColor: ColorRgb?
    get() = getOrNull(2)
