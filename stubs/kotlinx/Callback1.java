// Stand-in for the renamed Kotlin function type Function1 (raw, so the stdlib's function-reference bases can implement it).
package unnamed;

public interface Callback1 extends kotlin.jvm.functions.Function1 {
}
