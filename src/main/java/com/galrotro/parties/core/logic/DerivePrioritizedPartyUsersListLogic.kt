/*
 * Declares a contract whose Impl has no dependencies and no members.
 */
package com.galrotro.parties.core.logic

public interface DerivePrioritizedPartyUsersListLogic {
  public class Impl : DerivePrioritizedPartyUsersListLogic
}
