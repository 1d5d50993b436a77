// Stand-in for the renamed Kotlin function type Function0 (raw, so the stdlib's function-reference bases can implement it).
package unnamed;

public interface eq0 extends kotlin.jvm.functions.Function0 {
}
