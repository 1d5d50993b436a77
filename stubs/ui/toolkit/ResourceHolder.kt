// Stands in for Material 3's Typography (MaterialTheme.typography): the text styles the screens read.
package unnamed

class ResourceHolder(@JvmField val titleStyle: TextStyleValue, @JvmField val bodyStyle: TextStyleValue)
