/*
 * Lists the rule kinds, each mapped by Gson to the lowercase JSON name shown, such as meta_regex
 * for META_REGEX.
 */
package com.galrotro.android.remotelogger.rule;

import com.google.gson.annotations.SerializedName;

public enum  RuleType {
    @SerializedName("or") OR,
    @SerializedName("and") AND,
    @SerializedName("not") NOT,
    @SerializedName("meta_equals") META_EQUALS,
    @SerializedName("meta_regex") META_REGEX,
    @SerializedName("message_regex") MESSAGE_REGEX,
    @SerializedName("tag_regex") TAG_REGEX
}
