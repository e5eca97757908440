package com.mopub.common.logging;

/** Stand-in for the ad SDK's log settings: keeps the level. */
public class MoPubLog {
    public enum LogLevel { DEBUG }

    public static LogLevel level;

    public static void setLogLevel(LogLevel logLevel) {
        level = logLevel;
    }
}
