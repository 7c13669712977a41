package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;

// fired every time a modal is shown to the user.
public final class TsmModalShow implements TrackerAction {

  public final TsmEnumModalShowModalType modal_type;
  /**
   * Optional and mutable, so it can be assigned after construction.
   */
  public TsmEnumModalShowUiOrigin ui_origin;
  // unique identifier for ui screen that shows in ui
  public String page_view_id;
  public String item_id;
  public String item_type;

  /**
   * @param modal_type - Type of the modal that the view is being shown
   */
  public TsmModalShow(TsmEnumModalShowModalType modal_type) {
    this.modal_type = modal_type;
  }

  public final void validate() {
  }

  /**
   * modal_type must be non-null or this throws NullPointerException. page_view_id and ui_origin
   * are added only when set.
   */
  public final Map buildEventProperties() {
    HashMap<String, String> fields = new HashMap<String, String>();
    fields.put("modal_type", this.modal_type.serializedName);
    if (this.page_view_id != null) {
      fields.put("page_view_id", this.page_view_id);
    }
    if (this.item_id != null) {
      fields.put("item_id", this.item_id);
    }
    if (this.item_type != null) {
      fields.put("item_type", this.item_type);
    }
    if (this.ui_origin != null) {
      fields.put("ui_origin", this.ui_origin.serializedName);
    }
    fields.put("schema_version", schemaVersion);
    return fields;
  }

  public final String getActionName() {
    return "modal:show";
  }

  private static final String schemaVersion = "2.3.0";
}
