/*
 * Marker interface that adds no members to rh0.
 */
package unnamed;

public interface BlockLayerMarker extends rh0 {
}
