/*
 * Contract, with no members, for the notification-permission-prompt decision.
 */
package com.galrotro.permissions.core.logic

interface ShouldShowNotificationPermissionPromptLogic
