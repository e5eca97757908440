package com.mopub.common.logging;

/** Stand-in for the ad SDK's log settings: it has no log of its own to set. */
public class MoPubLog {
    public enum LogLevel { DEBUG }

    public static void setLogLevel(LogLevel logLevel) {
    }
}
