package com.galrotro.venue.commerce.domain.logic

/**
 * Tells whether the partner user authorization has to be switched for a new session. Only the nested Composite is named by its callers so far (its Dagger factory); the
 * operation's members are not in the tree yet.
 */
public interface ShouldSwitchUserAuthorizationLogic {

    public class Composite : ShouldSwitchUserAuthorizationLogic
}
