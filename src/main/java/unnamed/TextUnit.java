/*
 * Wraps one packed long holding a text size's value and unit; static helpers unpack it, and
 * equality, hashing and formatting all work on that long.
 */
package unnamed;

public final class TextUnit {
    /**
     * Entries are built from index << 32 (0, 1 << 32, 2 << 32), which matches the constants format
     * tests for unspecified, sp and em.
     */
    public static final TextUnitType[] unitTypes = {new TextUnitType(0L), new TextUnitType(4294967296L), new TextUnitType(8589934592L)};
    public static final long unspecified = MailTheme.pack(Float.NaN, 0L);
    public final long packedValue;

    public static final boolean unitsEqual(long first, long second) {
        return first == second;
    }

    public TextUnit(long packedValue) {
        this.packedValue = packedValue;
    }

    /** The unit type index is kept in bits 32-39 of the packed value. */
    public static final long unitTypeOf(long packedValue) {
        // The mask keeps eight bits, but only indices 0 to 2 fit the array; a larger index makes
        // the lookup throw ArrayIndexOutOfBoundsException.
        return (unitTypes[(int) ((packedValue & 1095216660480L) >>> 32)]).type;
    }

    /** The float bits of the value are kept in the low 32 bits. */
    public static final float rawValue(long packedValue) {
        // Masking then casting to int keeps the low word; for example, 0x41800000 there yields
        // 16.0f.
        return Float.intBitsToFloat((int) (packedValue & 4294967295L));
    }

    /**
     * Worked case: when the unit bits give index 1, unitTypeOf yields 4294967296L, and a low word
     * of 0x41800000 formats as "16.0.sp".
     */
    public static String format(long packedValue) {
        long unitTypeOf = unitTypeOf(packedValue);
        if (TextUnitType.unitsEqual(unitTypeOf, 0L)) {
            return "Unspecified";
        }
        if (TextUnitType.unitsEqual(unitTypeOf, 4294967296L)) {
            StringBuilder sb = new StringBuilder();
            sb.append(rawValue(packedValue));
            sb.append(".sp");
            return sb.toString();
        }
        if (!TextUnitType.unitsEqual(unitTypeOf, 8589934592L)) {
            return "Invalid";
        }
        StringBuilder sb2 = new StringBuilder();
        sb2.append(rawValue(packedValue));
        sb2.append(".em");
        return sb2.toString();
    }

    @Override
    public final boolean equals(Object other) {
        // Compares the raw packed bits, so two NaN values with identical bits are equal, while 0.0
        // and -0.0 differ.
        return (other instanceof TextUnit) && ((TextUnit) other).packedValue == this.packedValue;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.packedValue);
    }

    @Override
    public final String toString() {
        return format(this.packedValue);
    }
}
