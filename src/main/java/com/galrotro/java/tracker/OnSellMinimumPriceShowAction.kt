/*
 * An interface with no members; implementers supply nothing beyond declaring it.
 */
package com.galrotro.java.tracker

interface OnSellMinimumPriceShowAction
