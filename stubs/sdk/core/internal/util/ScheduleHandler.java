package sdk.core.internal.util;

/** Stand-in for the ad SDK's scheduled work: only counts its runs. */
public class ScheduleHandler {
    public static int runs;

    public static void handle() {
        runs++;
    }
}
