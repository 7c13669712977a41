// Stand-in for the Iterable Android SDK (com.iterable.iterableapi), which no registry here serves: only what the app calls.
package com.iterable.iterableapi;

import java.util.Date;

import org.json.JSONObject;

public final class IterableInAppMessage {
    private final String messageId;
    private final Long campaignId;
    private final Date createdAt;
    private final JSONObject customPayload;
    private final InboxMetadata inboxMetadata;
    private volatile boolean read;

    /**
     * A message here holds only these five fields. The SDK's message also carries its content and
     * an expiry date, with getters such as getContent and getExpiresAt, which this stub lacks.
     */
    public IterableInAppMessage(String messageId, Long campaignId, Date createdAt, JSONObject customPayload, InboxMetadata inboxMetadata) {
        this.messageId = messageId;
        this.campaignId = campaignId;
        this.createdAt = createdAt;
        this.customPayload = customPayload;
        this.inboxMetadata = inboxMetadata;
    }

    public String getMessageId() {
        return messageId;
    }

    public Long getCampaignId() {
        return campaignId;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public JSONObject getCustomPayload() {
        return customPayload;
    }

    public boolean getRead() {
        return read;
    }

    void setRead(boolean read) {
        this.read = read;
    }

    public InboxMetadata getInboxMetadata() {
        return inboxMetadata;
    }

    public static final class InboxMetadata {
        public final String title;
        public final String subtitle;
        public final String icon;

        public InboxMetadata(String title, String subtitle, String icon) {
            this.title = title;
            this.subtitle = subtitle;
            this.icon = icon;
        }
    }
}
