// Stand-in for the renamed Kotlin function type Function0 (raw, so the stdlib's function-reference
// bases can implement it); the screens take it as the toolkit's NoArgFunction.
package unnamed;

public interface eq0 extends NoArgFunction {
}
