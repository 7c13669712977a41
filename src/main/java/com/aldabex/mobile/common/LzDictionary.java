/*
 * List of decoded phrases indexed by code, used by the LZString decoder.
 */
package com.aldabex.mobile.common;

import java.util.ArrayList;

public final class LzDictionary extends ArrayList<String> {
}
