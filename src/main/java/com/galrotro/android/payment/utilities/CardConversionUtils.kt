/*
 * Empty utility class with no members and no behaviour.
 */
package com.galrotro.android.payment.utilities

public class CardConversionUtils
