// Stands in for Kotlin's Function0 under the descriptive name the screens use (raw, as the
// decompiled code uses it; eq0 is the obfuscated name of the same type).
package unnamed;

public interface NoArgFunction extends kotlin.jvm.functions.Function0 {
}
