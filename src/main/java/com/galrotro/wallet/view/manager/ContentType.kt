package com.galrotro.wallet.view.manager

/**
 * The content type for manage wallet state.
 */
public enum class ContentType {
  /**
   * Declaration order fixes each ordinal, so reordering constants changes their ordinal values.
   */
  SectionHeader,
  GroupHeader,
  ManageableItem,
  SectionDivider,
  ;
}
