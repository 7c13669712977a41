/*
 * Composable lambda that renders PerformerName with a fixed sample name.
 */
package com.galrotro.performer.view

import androidx.compose.runtime.Composable

val PerformerNameLambda = @Composable {
  PerformerNameComposables.PerformerName(performerName = "Performer Name")
}
