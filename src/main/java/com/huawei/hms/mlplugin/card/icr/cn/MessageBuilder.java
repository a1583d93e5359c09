package com.huawei.hms.mlplugin.card.icr.cn;

/**
 * Logging tool
 */
public class MessageBuilder {
    /**
     * Starts a log message with the given text
     */
    public static StringBuilder startMessage(String operate) {
        // Returns a new builder so callers can chain append calls.
        return new StringBuilder().append(operate);
    }
}
