/*
 * Reads the runtime's available processor count once, at class initialization.
 */
package unnamed;

public abstract class ProcessorInfo {

    public static final int processorCount = Runtime.getRuntime().availableProcessors();
}
