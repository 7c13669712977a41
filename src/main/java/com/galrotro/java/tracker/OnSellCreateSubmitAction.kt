package com.galrotro.java.tracker

/**
 * Sell:Create Submit Submit the ticket creation
 */
public interface OnSellCreateSubmitAction {

}
