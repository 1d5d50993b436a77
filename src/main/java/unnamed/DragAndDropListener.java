/*
 * Routes Android drag events to one root ud0 node, wrapping each DragEvent in a ub first. On drag
 * start, a ww filter visits the root and, if it asks to continue, the rest of the tree through
 * kr0.V. The filter's x52 flag becomes the return value, and every node in interestedNodes is then
 * given the event through N0. Location, enter, exit and drop go straight to the root, and drag end
 * runs a g23 traversal.
 */
package unnamed;

import android.view.DragEvent;
import android.view.View;

import androidx.compose.ui.platform.DragAndDropModifierOnDragListener$modifier$1;

public final class DragAndDropListener implements View.OnDragListener, sd0 {
    public final ud0 rootNode;
    public final gm interestedNodes;
    public final DragAndDropModifierOnDragListener$modifier$1 modifier;

    @Override
    public final boolean onDrag(View view, final DragEvent dragEvent) {
        final ub wrappedEvent = new ub(25, dragEvent);
        switch (dragEvent.getAction()) {
            case 1: {  // ACTION_DRAG_STARTED
                final x52 result = new x52();
                ww filter = new ww(wrappedEvent, this.rootNode, result);
                if (filter.invoke(this.rootNode) == uv2.ContinueTraversal) {
                    kr0.V(this.rootNode, filter);
                }
                // Android keeps sending this drag's events to the view only when the start event
                // returns true.
                boolean result2 = result.d;
                bm iterator = new bm(this.interestedNodes);
                while (iterator.hasNext()) {
                    ((ud0) iterator.next()).N0(wrappedEvent);
                }
                return result2;
            }
            case 2: {  // ACTION_DRAG_LOCATION
                ud0 node = this.rootNode;
                node.M0(wrappedEvent);
                return false;
            }
            case 3: {  // ACTION_DROP
                // Returns whatever J0 on the root reports for the drop; no other case but the
                // start can return true.
                return this.rootNode.J0(wrappedEvent);
            }
            case 4: {  // ACTION_DRAG_ENDED
                g23 traverse = new g23(1, 5);
                // The root is checked first, and the tree is walked only if g23 says to continue.
                // The result is false either way.
                if (traverse.invoke(this.rootNode) == uv2.ContinueTraversal) {
                    kr0.V(this.rootNode, traverse);
                    return false;
                }
                return false;
            }
            case 5: {  // ACTION_DRAG_ENTERED
                ud0 node2 = this.rootNode;
                node2.K0(wrappedEvent);
                return false;
            }
            case 6: {  // ACTION_DRAG_EXITED
                ud0 node3 = this.rootNode;
                node3.L0(wrappedEvent);
                return false;
            }
            default: {
                return false;
            }
        }
    }

    public DragAndDropListener() {
        this.rootNode = new ud0();
        this.interestedNodes = new gm(0);
        this.modifier = new DragAndDropModifierOnDragListener$modifier$1(this);
    }
}
