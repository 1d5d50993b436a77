package unnamed;

public abstract class EnumSwitchMap {
    // Maps Action ordinals to switch case labels.
    public static final int[] mapping = new int[Action.values().length];
    static {
        mapping[0] = 1;
        mapping[1] = 2;
        mapping[2] = 3;
    }
}
