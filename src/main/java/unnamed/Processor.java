/*
 * Transforms nodes and tests keys; combine chains two processors, skipping the IDENTITY instance
 * by reference.
 */
package unnamed;

public interface Processor {

    Object apply(Object node, ContentFunction within);

    boolean test(Function1 key);

    default Processor combine(Processor newNode) {
        if (newNode == Processors.IDENTITY) {
            return this;
        }
        return  new CombinedProcessor(this, newNode);
    }
}
