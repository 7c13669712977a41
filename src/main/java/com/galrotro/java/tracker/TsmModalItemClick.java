package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

// The easiest way to explain item:click are through examples.
//
// For a modal like this:
//
//   ```
//   -----------------------------------------------
//   | Welcome to Modal!                      [CLOSE]|
//   |                                               |
//   | Text about things                             |
//   |                                               |
//   | [ Call to Action Button ]                     |
//   -----------------------------------------------
//   ```
//
// item:click is captured for every clickable element within a modal, including the close button and CTA button.
public final class TsmModalItemClick implements TrackerAction {

  public final TsmEnumModalItemModalType modal_type;
  public final TsmEnumModalItemItemType item_type;
  /**
   * Optional and mutable, so it can be set after construction. It is left out of the properties
   * while null.
   */
  public TsmEnumModalUiOrigin ui_origin;

  /**
   * @param modal_type - Type of the modal the item:click occurred in
   * @param item_type - Type of the item that was clicked
   */
  public TsmModalItemClick(
      TsmEnumModalItemModalType modal_type,
      TsmEnumModalItemItemType item_type) {
    this.modal_type = modal_type;
    this.item_type = item_type;
  }

  public final void validate() {
  }

  /**
   * modal_type and item_type are dereferenced without a null check, so either being null throws
   * NullPointerException here. validate checks neither, so it will not catch that earlier.
   */
  public final Map buildEventProperties() {
    HashMap<String, String> fields = new HashMap<String, String>();
    fields.put("modal_type", this.modal_type.serializedName);
    fields.put("item_type", this.item_type.serializedName);
    if (this.ui_origin != null) {
      fields.put("ui_origin", this.ui_origin.serializedName);
    }
    fields.put("schema_version", schemaVersion);
    return fields;
  }

  public final String getActionName() {
    return "modal:item:click";
  }

  private static final String schemaVersion = "1.2.0";
}
