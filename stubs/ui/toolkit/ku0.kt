// Stands in for the other build's (dialect B) rememberComposableLambda: ku0.P(key, lambda, composer)
// is the lambda as a composable block (Composables.rememberLambda).
package unnamed

object ku0 {
    @JvmStatic fun P(key: Int, lambda: Any, composer: Composer): ComposableBlock = Composables.rememberLambda(key, lambda, composer)
}
