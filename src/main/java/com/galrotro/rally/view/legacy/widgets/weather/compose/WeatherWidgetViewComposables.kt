/*
 * Helpers for the weather composables: a calendar fixed at 13:00:00 on the current day, and a
 * temperature formatter.
 */
package com.galrotro.rally.view.legacy.widgets.weather.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.galrotro.android.R

import java.util.Calendar

import kotlin.math.roundToInt

private val calendar =
  Calendar.getInstance().apply {
    set(Calendar.HOUR_OF_DAY, 13)
    set(Calendar.MINUTE, 0)
    set(Calendar.SECOND, 0)
  }

/**
 * roundToInt rounds to the nearest whole number with ties going up, so 21.5 shows as 22 and -0.5
 * as 0.
 */
@Composable
fun degreeFormatted(double: Double): String =
  stringResource(R.string.sg_weather_temp_with_degree_format, double.roundToInt())
