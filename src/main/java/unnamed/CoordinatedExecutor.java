package unnamed;

/**
 * Task executor with coordinator wait and notify hooks for an es1 runner, plus a nanosecond clock.
 */
public interface CoordinatedExecutor {
    void beforeTask(es1 runner);

    void coordinatorNotify(es1 runner);

    void coordinatorWait(es1 runner, long nanos) throws InterruptedException;

    void execute(Runnable runnable);

    long nanoTime();
}
