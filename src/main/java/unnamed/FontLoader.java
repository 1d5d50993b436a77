/*
 * Loads fonts by name, resolves them with a fallback, and compares loaders.
 */
package unnamed;

public interface FontLoader {
    Object load(String name);

    wg1 resolve(String name, l90 fallback);

    boolean matches(Object loader);
}
