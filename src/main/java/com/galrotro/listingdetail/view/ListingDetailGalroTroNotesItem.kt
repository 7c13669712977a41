/*
 * Holds notes props and, when invoked inside an animated-visibility scope, draws the notes line
 * item from them.
 */
package com.galrotro.listingdetail.view

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import com.galrotro.listingdetail.presentation.props.ListingDetailGalroTroNotesProps

public class ListingDetailGalroTroNotesItem(
  private val input: ListingDetailGalroTroNotesProps,
) {
  @Composable
  public operator fun AnimatedVisibilityScope.invoke() {
    // Any variant other than Displayed emits no UI at all.
    if (input is ListingDetailGalroTroNotesProps.Displayed) {
      ListingDetailGalroTroNotesComposables.GalroTroNotesLineItem(
        input,
      )
    }
  }
}
