package com.galrotro.networking.core.logic

/**
 * The network status logic bound by NetworkingBindingModule.
 */
public interface ObserveNetworkStatusLogic
