/*
 * Declares a final subclass of kr1 with no members of its own.
 */
package unnamed;

public final class DefaultContainer extends kr1 {
}
