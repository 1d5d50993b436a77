// Stands in for Compose foundation's RoundedCornerShape: a shape of that corner radius, which a card
// draws its background and border with.
package unnamed

class RoundedCornerShape(@JvmField val cornerDp: Float)
