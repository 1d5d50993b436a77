// Stands in for Compose UI's TextAlign (value 3 is Center) under the name the main version's screens use.
package unnamed

class TextStyleRef(@JvmField val value: Int)
