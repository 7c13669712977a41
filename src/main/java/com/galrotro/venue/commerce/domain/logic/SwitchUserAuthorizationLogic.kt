package com.galrotro.venue.commerce.domain.logic

/**
 * Switches the partner user authorization to the one a new session brings. Only the nested Composite is named by its callers so far (its Dagger factory); the
 * operation's members are not in the tree yet.
 */
public interface SwitchUserAuthorizationLogic {

    public class Composite : SwitchUserAuthorizationLogic
}
