/*
 * Gives each of the twenty-five constants a serialized string that toString returns in place of
 * the constant name. Each string is the constant name in lower case, so
 * NFL_LIST_ON_SG_MORE_SELLING_OPTIONS prints as nfl_list_on_sg_more_selling_options.
 */
package com.galrotro.java.tracker;

public enum TsmEnumUserPromptPromptType {
    ADA("ada"),
    APP_STORE_RATING("app_store_rating"),
    BUZZFEED("buzzfeed"),
    CONNECT_SERVICES("connect_services"),
    CONTACT_PERMISSION("contact_permission"),
    CREATE_ACCOUNT("create_account"),
    DOWNLOAD_APP("download_app"),
    EMAIL_CONFIRMATION("email_confirmation"),
    FACEBOOK_ACCOUNT_UPGRADE("facebook_account_upgrade"),
    LOCATION_PERMISSION("location_permission"),
    LOCATION_PUSH_PERMISSION("location_push_permission"),
    MORE_SELLING_OPTIONS("more_selling_options"),
    MULTI_PURCHASE("multi_purchase"),
    MUSIC_PLAYER_SPOTIFY("music_player_spotify"),
    NFL_LIST_ON_SG("nfl_list_on_sg"),
    NFL_LIST_ON_SG_MORE_SELLING_OPTIONS("nfl_list_on_sg_more_selling_options"),
    PRICE_DROP("price_drop"),
    PROMOTION("promotion"),
    PUSH_PERMISSION("push_permission"),
    RETURN_POLICY("return_policy"),
    SMS_PERFORMER_ALLSET("sms_performer_allset"),
    SMS_PERFORMER_NOEVENTS("sms_performer_noevents"),
    SMS_PERFORMER_NOTIFYME("sms_performer_notifyme"),
    SMS_PERFORMER_OPTIN("sms_performer_optin"),
    SPOTIFY("spotify");

    public final String serializedName;

    /**
     * Called once per constant when the enum loads; the string cannot change afterwards because
     * the field is final.
     */
    TsmEnumUserPromptPromptType(String serializedName) {
        this.serializedName = serializedName;
    }

    public final String toString() {
        return this.serializedName;
    }
}
