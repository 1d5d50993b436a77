// Stands in for the other build's (dialect B) kotlin.jvm.functions.Function0 (click callbacks):
// its implementers write invoke().
package unnamed

interface l90 : Function0<Any?>
