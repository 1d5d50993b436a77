// Stands in for Kotlin's Function2 under the name the screens use (raw, as the decompiled code uses it).
package unnamed;

public interface Callback2 extends kotlin.jvm.functions.Function2 {
}
