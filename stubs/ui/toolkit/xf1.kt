// Stands in for the other build's (dialect B) RoundedCornerShape: xf1.a(dp) is a shape of that
// corner radius, which a card draws its background and border with.
package unnamed

class xf1(@JvmField val cornerDp: Float) {
    companion object {
        @JvmStatic fun a(cornerDp: Float) = xf1(cornerDp)
    }
}
