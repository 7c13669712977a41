/*
 * Models a tracked action that carries one required service type. buildEventProperties turns it
 * into a string map with the enum's serializedName and schema_version 1.0.0, getActionName
 * supplies the event key, and validate rejects a missing service type.
 */
package com.galrotro.java.tracker;

import java.util.HashMap;
import java.util.Map;


public final class TsmUserServiceDisconnectError implements TrackerAction {

  public final TsmEnumUserServiceDisconnectServiceType service_type;

  public TsmUserServiceDisconnectError(
      TsmEnumUserServiceDisconnectServiceType service_type
  ) {
    this.service_type = service_type;
  }

  @Override
  public final Map buildEventProperties() {
    Map<String, String> payload = new HashMap<>();
    // Reads serializedName straight off the field, so a null service_type throws
    // NullPointerException here; validate reports the same case as IllegalStateException.
    payload.put("service_type", service_type.serializedName);
    payload.put("schema_version", "1.0.0");
    return payload;
  }

  @Override
  public final String getActionName() {
    return "user:service:disconnect:error";
  }

  @Override
  public final void validate() {
    if (service_type == null) {
      throw new IllegalStateException("Value for service_type must not be null");
    }
  }
}
