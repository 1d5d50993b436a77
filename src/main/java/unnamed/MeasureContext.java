/*
 * Gives measuring code the layout direction, maximum size and density.
 */
package unnamed;

public interface MeasureContext {
    bk0 getLayoutDirection();

    long getMaxSize();

    ny getDensity();
}
