/*
 * Groups seven tracker effect services, one for each hub or message event (shows, closes, clicks,
 * deletes and code claims, including failed ones), into a single holder. A consumer can then take
 * one dependency instead of seven.
 */
package com.galrotro.android.notificationhub.presentation

import com.galrotro.java.tracker.OnNotificationHubClaimCodeActionEffectService
import com.galrotro.java.tracker.OnNotificationHubClaimCodeFailedActionEffectService
import com.galrotro.java.tracker.OnNotificationHubCloseActionEffectService
import com.galrotro.java.tracker.OnNotificationHubMessageClickActionEffectService
import com.galrotro.java.tracker.OnNotificationHubMessageDeleteActionEffectService
import com.galrotro.java.tracker.OnNotificationHubMessageShowActionEffectService
import com.galrotro.java.tracker.OnNotificationHubShowActionEffectService
import dev.zacsweers.metro.Inject

/**
 * Metro builds this through the injected constructor; the class adds no behaviour of its own and
 * only exposes each service as a public property.
 */
public class NotificationHubTrackerEffects @Inject constructor(
    public val hubShowService: OnNotificationHubShowActionEffectService,
    public val hubCloseService: OnNotificationHubCloseActionEffectService,
    public val messageShowService: OnNotificationHubMessageShowActionEffectService,
    public val messageClickService: OnNotificationHubMessageClickActionEffectService,
    public val messageDeleteService: OnNotificationHubMessageDeleteActionEffectService,
    public val claimCodeService: OnNotificationHubClaimCodeActionEffectService,
    public val claimCodeFailedService: OnNotificationHubClaimCodeFailedActionEffectService,
)
