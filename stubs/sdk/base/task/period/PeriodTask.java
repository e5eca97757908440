package sdk.base.task.period;

/** Stand-in for the ad SDK's periodic task: only counts its runs. */
public class PeriodTask {
    public static int runs;

    public static void execute() {
        runs++;
    }
}
