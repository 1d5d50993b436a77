// Stands in for Compose UI's PathNode.Close (a vector path's close).
package unnamed

object CloseCommand
