/*
 * Declares four separate int-to-int mappings that an implementation supplies.
 */
package unnamed;

public interface IntMapper {
    int mapPrimary(int interLeak64);

    int mapSecondary(int interLeak64);

    int mapTertiary(int interLeak64);

    int mapQuaternary(int interLeak64);
}
