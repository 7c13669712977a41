/*
 * Returns the string parse matched on, including the text Default keeps.
 */
package com.galrotro.domain.common.model.sales

public fun LineItemRole.toRaw(): String {
  return serializedName
}
