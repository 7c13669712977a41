package com.galrotro.java.tracker

/**
 * Sell:Create Error Error occurred during ticket creation flow
 */
public interface OnSellCreateErrorAction {

}
