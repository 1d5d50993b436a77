package unnamed;

/**
 * Every callback names the task by an int id, so one listener can follow several tasks.
 */
public interface ProgressListener {
    void onStarted(int id);

    void onFinished(int id);

    void onProgress(int id, float progress);
}
