/*
 * Immutable key of four parts, equal to another QuadKey only when all four parts match pairwise,
 * with null parts allowed.
 */
package unnamed;

public final class QuadKey {

    public final KeyPart first;
    public final KeyPart second;
    public final KeyPart third;
    public final KeyPart fourth;

    public QuadKey(KeyPart first, KeyPart second, KeyPart third, KeyPart fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object != null && object instanceof QuadKey) {
            QuadKey other = (QuadKey) object;
            if (!java.util.Objects.equals(this.first, other.first)) {
                return false;
            }
            if (!java.util.Objects.equals(this.second, other.second)) {
                return false;
            }
            if (!java.util.Objects.equals(this.third, other.third)) {
                return false;
            }

            return java.util.Objects.equals(this.fourth, other.fourth);
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Null parts add 0 and each step multiplies by 31, so part hashes 1, 2, 3, 4 give
        // ((1*31+2)*31+3)*31+4 = 31810, and equal keys always hash alike.
        int result = this.first != null ? this.first.hashCode() : 0;
        result = 31 * result + (this.second != null ? this.second.hashCode() : 0);
        result = 31 * result + (this.third != null ? this.third.hashCode() : 0);
        result = 31 * result + (this.fourth != null ? this.fourth.hashCode() : 0);
        return result;
    }

}
