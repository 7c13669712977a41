package com.galrotro.venue.commerce.domain.logic

/**
 * Switches the partner user authorization when ShouldSwitchUserAuthorizationLogic says it is needed. Only the nested Composite is named by its callers so far (its Dagger factory); the
 * operation's members are not in the tree yet.
 */
public interface SwitchUserAuthorizationIfNecessaryLogic {

    public class Composite : SwitchUserAuthorizationIfNecessaryLogic
}
