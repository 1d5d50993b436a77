// Stands in for Compose UI's AndroidView(factory, modifier, onReset, onRelease, update) under its
// obfuscated name (androidx.compose.ui.viewinterop.a.b): a node holding the view the factory makes
// from the context, kept with its group; update runs on it on every pass, onRelease when its group is dropped.
package androidx.compose.ui.viewinterop

import android.view.View
import unnamed.Composer
import unnamed.LeafNode
import unnamed.Modifier
import unnamed.RememberObserver
import unnamed.UiModifier

object a {
    @JvmStatic
    fun b(factory: Function1<Any?, Any?>, modifier: Modifier, onRelease: Function1<Any?, Any?>, update: Function1<Any?, Any?>, composer: Composer, changed: Int) {
        composer.emit(0x416e64, { LeafNode(it, factory.invoke(it) as View) }, { node ->
            update.invoke(node.widget)
            node.modifier = modifier as UiModifier
        }) {
            composer.remember { Release(composer.currentNode.view, onRelease) }
        }
    }

    private class Release(private val view: View, private val onRelease: Function1<Any?, Any?>) : RememberObserver {
        override fun onForgotten() {
            onRelease.invoke(view)
        }
    }
}
