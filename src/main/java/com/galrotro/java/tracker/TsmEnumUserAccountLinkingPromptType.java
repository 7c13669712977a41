/*
 * Ten prompt types, each bound to a serialized string returned by toString; four of them end in
 * _ACCOUNT_LINK and the rest end in _FLOW or extend a _FLOW name.
 */
package com.galrotro.java.tracker;

public enum TsmEnumUserAccountLinkingPromptType {
    MLB_ACCOUNT_LINK("mlb_account_link"),
    MLB_BUYER_FLOW("mlb_buyer_flow"),
    MLB_CONNECTED_ACCOUNTS_FLOW("mlb_connected_accounts_flow"),
    MLB_MY_TICKETS_FLOW("mlb_my_tickets_flow"),
    MLB_RELINK_FLOW("mlb_relink_flow"),
    MLB_SELLER_FLOW("mlb_seller_flow"),
    /**
     * Its string begins with the whole string of MLB_SELLER_FLOW, so a consumer matching by prefix
     * rather than equality would count both as the same.
     */
    MLB_SELLER_FLOW_TOKEN_EXPIRED("mlb_seller_flow_token_expired"),
    NCAA_ACCOUNT_LINK("ncaa_account_link"),
    NFL_ACCOUNT_LINK("nfl_account_link"),
    SGE_ACCOUNT_LINK("sge_account_link")
    ;

    public final String serializedName;

    TsmEnumUserAccountLinkingPromptType(String serializedName) {
        this.serializedName = serializedName;
    }

    public final String toString() {
        return this.serializedName;
    }
}
