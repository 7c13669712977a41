package com.galrotro.java.tracker

/**
 * Sell:Click Click on the sell CTA
 */
public interface OnSellClickAction {

}
