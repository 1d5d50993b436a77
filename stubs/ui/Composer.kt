// Stands in for the Compose runtime's Composer (ComposerImpl) and its slot table. The screens call it
// under several class names (Composer, UiComposer, ...): one class chain, whose runtime instance
// (RuntimeComposer) is the most derived class, so every cast the screens make succeeds. SlotComposer
// does the work; each alias class carries only the members called under its names.
package unnamed

/** A remembered value that wants to know when its slot is dropped (RememberObserver.onForgotten). */
interface RememberObserver {
    fun onForgotten()
}

/** The type of the empty-slot marker (Composer.Empty). */
interface EmptyValue : EmptyKey

/** The same type under the name MailboxContent declares it by. */
interface CipherFactory : EmptyValue, SentinelValue

/** The same type under the name NewMailNotificationSection declares it by. */
interface EmptyMarker : EmptyValue

/** The one empty-slot marker object. */
object EmptySlotMarker : CipherFactory, EmptyMarker, st1 {
    override fun toString() = "Empty"
}

object ComposerConstants {
    @JvmField val EMPTY: EmptyValue = EmptySlotMarker
    /** The marker under the name and type ComposeScreenContent reads it by. */
    @JvmField val empty: CipherFactory = EmptySlotMarker
}

/** The empty-slot marker under the name NewMailNotificationSection reads it by. */
object ComposerCompanion {
    @JvmField val Empty: EmptyMarker = EmptySlotMarker
}

/** The empty-slot marker under the name MailboxContent reads it by. */
object ComposerSlots {
    @JvmField val EMPTY: CipherFactory = EmptySlotMarker
}

/** A composition local: consume(key) gives the innermost provided value, else the default. */
class LocalKey(private val default: () -> Any?) : ResourceKey, qp1 {
    fun defaultValue(): Any? = default()
}

/** The composition locals map handed to a layout node (SetResolvedCompositionLocals); nodes ignore it. */
class LocalValues private constructor() : CompositionContext, LocalsMap {
    companion object {
        @JvmField val CURRENT = LocalValues()
    }
}

/** One keyed group: its remembered values and child groups by position, and its node if it emits one. */
class Group(val key: Int) {
    val slots = ArrayList<Any?>()
    val children = ArrayList<Group>()
    var node: UiNode? = null
}

/**
 * The composer's work: groups matched by key and position, slots read and written by position in
 * their group, nodes kept with their group. Skipping is never taken, so every pass runs every body.
 */
abstract class SlotComposer(val host: ComposeHostView) {
    private class Frame(val group: Group, val inserting: Boolean) {
        var slot = 0
        var child = 0
        var skipped = false
        /** The nodes emitted directly under this frame's node during this pass (node frames only). */
        var emitted: ArrayList<UiNode>? = null
    }

    private var root = Group(0)
    private val frames = ArrayList<Frame>()
    private val nodeFrames = ArrayList<Frame>()
    private val provided = ArrayList<Pair<LocalKey, Any?>>()

    val context get() = host.context

    /** True while the current group was created in this pass: slots read as empty and are appended. */
    val isInserting: Boolean get() = frames.last().inserting

    /** A hash of the keys of the open groups (the compound key hash). */
    val keyHash: Int get() = frames.fold(0) { hash, frame -> hash * 31 + frame.group.key }

    /** Called whenever the current group changes, so alias classes can mirror fields. */
    protected open fun onPositionChanged() {}

    /** One pass over the whole tree; the root's nodes become the host's child views. */
    fun composePass(content: (SlotComposer) -> Unit) {
        val first = root.slots.isEmpty() && root.children.isEmpty()
        val rootFrame = Frame(root, first).also { it.emitted = ArrayList() }
        frames.clear()
        nodeFrames.clear()
        provided.clear()
        frames.add(rootFrame)
        nodeFrames.add(rootFrame)
        onPositionChanged()
        content(this)
        check(frames.size == 1) { "groups not balanced: ${frames.size - 1} left open" }
        trim(rootFrame)
        host.setNodes(rootFrame.emitted!!)
        frames.clear()
        nodeFrames.clear()
    }

    /** Drops everything remembered (the host left its window). */
    fun dispose() {
        forgetGroup(root)
        root = Group(0)
    }

    fun enterGroup(key: Int) {
        val frame = frames.last()
        val kids = frame.group.children
        var group: Group? = null
        if (!frame.inserting) {
            var j = frame.child
            while (j < kids.size && kids[j].key != key) j++
            if (j < kids.size) group = kids.removeAt(j).also { kids.add(frame.child, it) }
        }
        val inserting = group == null
        if (group == null) group = Group(key).also { kids.add(frame.child, it) }
        frame.child++
        frames.add(Frame(group, inserting))
        onPositionChanged()
    }

    fun exitGroup() {
        val frame = frames.removeAt(frames.size - 1)
        if (!frame.skipped) trim(frame)
        if (frame.emitted != null) {
            nodeFrames.removeAt(nodeFrames.size - 1)
            val node = frame.group.node!!
            if (!frame.skipped) node.finish(frame.emitted!!)
        }
        onPositionChanged()
    }

    /** Keeps what the current group holds as it is (skipToGroupEnd). */
    fun skipCurrentGroup() {
        frames.last().skipped = true
    }

    fun nextSlot(): Any? {
        val frame = frames.last()
        if (frame.inserting) return ComposerConstants.EMPTY
        val slots = frame.group.slots
        if (frame.slot == slots.size) slots.add(ComposerConstants.EMPTY)
        return slots[frame.slot++]
    }

    fun updateSlot(value: Any?) {
        val frame = frames.last()
        val slots = frame.group.slots
        if (frame.inserting) {
            slots.add(value)
            frame.slot = slots.size
        } else {
            val old = slots.set(frame.slot - 1, value)
            if (old !== value) forgetValue(old)
        }
    }

    fun changedValue(value: Any?): Boolean {
        if (nextSlot() == value) return false
        updateSlot(value)
        return true
    }

    /** remember { }: the value kept in the next slot, made once. */
    fun <T> remember(make: () -> T): T {
        val kept = nextSlot()
        if (kept !== ComposerConstants.EMPTY) {
            @Suppress("UNCHECKED_CAST")
            return kept as T
        }
        return make().also { updateSlot(it) }
    }

    /** Starts a node group; the caller then creates or reuses its node. */
    fun enterNodeGroup() = enterGroup(NODE_KEY)

    fun createNodeWith(make: (android.content.Context) -> UiNode) {
        frames.last().group.node = make(context)
        reuseNode()
    }

    /** Adds the current group's node to its parent's children and makes it the parent of what follows. */
    fun reuseNode() {
        val frame = frames.last()
        nodeFrames.last().emitted!!.add(frame.group.node!!)
        frame.emitted = ArrayList()
        nodeFrames.add(frame)
    }

    /** The node of the innermost open node group. */
    val currentNode: UiNode get() = nodeFrames.last().group.node!!

    /** Emits one node with the given key: made on first use, then updated on every pass. */
    fun <N : UiNode> emit(key: Int, make: (android.content.Context) -> N, update: (N) -> Unit, children: () -> Unit = {}) {
        enterGroup(key)
        enterNodeGroup()
        if (isInserting) createNodeWith(make) else reuseNode()
        @Suppress("UNCHECKED_CAST")
        update(currentNode as N)
        children()
        exitGroup()
        exitGroup()
    }

    fun consumeLocal(key: LocalKey): Any? {
        for (i in provided.indices.reversed()) if (provided[i].first === key) return provided[i].second
        return key.defaultValue()
    }

    /** Runs block with key providing value (CompositionLocalProvider). */
    fun provide(key: LocalKey, value: Any?, block: () -> Unit) {
        provided.add(key to value)
        try {
            block()
        } finally {
            provided.removeAt(provided.size - 1)
        }
    }

    private fun trim(frame: Frame) {
        val slots = frame.group.slots
        while (slots.size > frame.slot) forgetValue(slots.removeAt(slots.size - 1))
        val kids = frame.group.children
        while (kids.size > frame.child) forgetGroup(kids.removeAt(kids.size - 1))
    }

    private fun forgetGroup(group: Group) {
        group.slots.forEach { forgetValue(it) }
        group.children.forEach { forgetGroup(it) }
    }

    private fun forgetValue(value: Any?) {
        if (value is RememberObserver) value.onForgotten()
    }

    companion object {
        const val NODE_KEY = 125
    }
}

/** The composer under the name MainActivity and the screen bodies use. */
open class Composer(host: ComposeHostView) : SlotComposer(host) {
    @JvmField var inserting = false
    @JvmField var compoundKeyHash = 0

    override fun onPositionChanged() {
        super.onPositionChanged()
        inserting = isInserting
        compoundKeyHash = keyHash
    }

    fun getSkipping(): Boolean = false
    fun isSkipping(): Boolean = false
    fun skipToGroupEnd() = skipCurrentGroup()
    fun startReplaceGroup(key: Int) = enterGroup(key)
    fun startGroup(key: Int) = enterGroup(key)
    fun endReplaceGroup() = exitGroup()
    /** Closes a node (true) or a group (false); the composer knows which it is. */
    fun endGroup(isNode: Boolean) = exitGroup()
    fun end(isNode: Boolean) = exitGroup()
    fun changed(value: Any?): Boolean = changedValue(value)
    fun changedInstance(value: Any?): Boolean = changedValue(value)
    fun changedBoolean(value: Boolean): Boolean = changedValue(value)
    fun consume(key: Any?): Any? = consumeLocal(key as LocalKey)
    fun rememberedValue(): Any? = nextSlot()
    fun updateRememberedValue(value: Any?) = updateSlot(value)
    fun startNode() = enterNodeGroup()
    fun startReusableNode() = enterNodeGroup()
    fun createNode(factory: NodeConstructor) = createNodeWith(factory.make)
    fun useNode() = reuseNode()
    fun currentLocals(): LocalValues = LocalValues.CURRENT
    fun currentCompositionLocalMap(): LocalValues = currentLocals()
    fun getCurrentCompositionLocalMap(): LocalValues = currentLocals()

}

/** The composer under the name AdaptiveDetailLambda and SettingsContent use. */
open class UiComposer(host: ComposeHostView) : Composer(host)

/** The composer under the name NewMailNotificationSection casts to. */
open class ComposerImpl(host: ComposeHostView) : UiComposer(host)

/** The composer the host runs: the most derived class of the chain. */
class RuntimeComposer(host: ComposeHostView) : ComposerImpl(host)
