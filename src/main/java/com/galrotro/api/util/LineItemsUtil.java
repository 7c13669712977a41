/*
 * Static helper that scans line items and returns the first one whose role is identical (==) to
 * the requested role, or null when none matches.
 */
package com.galrotro.api.util;

import com.galrotro.api.model.checkout.LineItem;
import com.galrotro.api.model.checkout.LineItemRole;

import java.util.List;

public final class LineItemsUtil {

    public static LineItem getByRole(List<LineItem> lineItems, LineItemRole lineItemRole) {
        // A null list throws NullPointerException; later items with the same role are never
        // reached.
        for (LineItem lineItem : lineItems) {
            if (lineItemRole == lineItem.getRole()) {
                return lineItem;
            }
        }
        return null;
    }

    private LineItemsUtil() {
        throw new AssertionError("No Instances.");
    }
}
