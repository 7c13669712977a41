package com.galrotro.java.tracker

/**
 * Sell:Event_Selection:Interact Interact with a card on sell event selection
 */
public interface OnSellEventSelectionInteractAction {

}
