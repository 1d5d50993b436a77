// Stands in for Kotlin's Function3 under the name the screens use (a composable content lambda with
// a receiver: receiver, composer, changed flags).
package unnamed;

public interface ComposeContentFunction extends kotlin.jvm.functions.Function3 {
}
