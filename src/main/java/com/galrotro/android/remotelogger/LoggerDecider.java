package com.galrotro.android.remotelogger;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrotro.android.remotelogger.redactor.LoggerDeciderRedactor;
import com.galrotro.android.remotelogger.rule.RemoteLoggerRulesConfig;

import io.reactivex.Single;

import java.util.List;

/**
 * Given a set of rules and {@link RemoteLogger#addMetaKey(String, String) meta values},
 * make a decision as to whether or not a message should be logged.
 * <p>
 * A LoggerDecider should be configured by one or more of the following:
 * <ol>
 *     <li>{@link #setRemoteLoggingRules(Single) Remote rules}</li>
 *     <li>{@link #setRuleKey(String, String) User meta}</li>
 * </ol>
 */
public interface LoggerDecider {
    /**
     * Set the rule for a meta key-value pair. This may override pre-existing rules.
     *
     * ie: setRuleKey("MyRuleKey", "DEBUG")
     */
    void setRuleKey(@NonNull String ruleKey, @NonNull final String level);

    /**
     * Remove the rule key so that the logs using this are no longer routed via this rule key.
     */
    void removeRuleKey(@NonNull String ruleKey);

    /**
     * Set the set of configured rules to use to evaluate log messages. This may override pre-existing
     * rules.
     */
    void setRemoteLoggingRules(@NonNull Single<RemoteLoggerRulesConfig> remoteLoggingRulesConfig);

    /**
     * Decides whether a given log message should be logged.
     *
     * @return true if this message should be logged, false if not
     */
    boolean shouldLogMessage(@NonNull LogMessage logMessage);

    /**
     * Set the list of redactors to apply to logged messages.
     *
     * @param redactors A list of redactors. May be null to clear it.
     */
    void setRedactors(@Nullable List<LoggerDeciderRedactor> redactors);
}
