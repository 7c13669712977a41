package com.galrotro.java.tracker

/**
 * Sell:Create Success Successfully created the ticket
 */
public interface OnSellCreateSuccessAction {

}
