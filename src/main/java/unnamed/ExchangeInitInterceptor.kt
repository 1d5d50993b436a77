package unnamed

/** Opens the exchange for the call and continues the chain with it. */
object ExchangeInitInterceptor : Interceptor {
    override fun intercept(chain: Chain): Response {
        val realChain = chain as RealInterceptorChain
        // The exchange is opened before proceeding, so the rest of the chain receives a copy of
        // the chain that carries it.
        val exchange = realChain.`getCall$okhttp`().`initExchange$okhttp`(realChain)
        val connectedChain = RealInterceptorChain.`copy$okhttp$default`(realChain, 0, exchange, null, 0, 0, 0, 61, null)
        return connectedChain.proceed(realChain.`getRequest$okhttp`())
    }
}
