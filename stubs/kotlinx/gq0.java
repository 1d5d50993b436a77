// Stand-in for the renamed Kotlin function type Function1 of dialect A; the screens take it as Callback1.
package unnamed;

public interface gq0 extends Callback1 {
}
