/*
 * A view group that takes no space, does no layout and draws its children only when at least one
 * of them is flagged as needing a draw. getChildCount reports zero except while dispatchDraw is
 * drawing. During that draw the drawingChildren flag lets it report the real count.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import com.torvavia.mail.R;

public class DrawingViewGroup extends ViewGroup {
    public boolean drawingChildren;

    public DrawingViewGroup(Context context) {
        super(context);
        // Clipping is turned off so children can draw outside this group's zero-size bounds.
        this.setClipChildren(false);
        this.setTag(R.id.hide_in_inspector_tag, Boolean.TRUE);
    }

    public final void drawChildWrapped(ChildWrapper object, ChildView childView, long l2) {
        super.drawChild(AndroidCanvasUtil.nativeCanvas(object), childView, l2);
    }

    @Override
    public void dispatchDraw(Canvas object) {
        int n2 = super.getChildCount();
        int n3 = 0;
        while (n3 < n2) {
            View child = getChildAt(n3);
            // Every child is cast to ChildView, so a view of any other type here throws. The first
            // child with needsDraw set triggers one full draw of all children and ends the loop.
            // With no such child, nothing is drawn.
            if (((ChildView) child).needsDraw) {
                this.drawingChildren = true;
                try {
                    super.dispatchDraw(object);
                } finally {
                    // The flag is cleared in finally, so a failing draw cannot leave getChildCount
                    // reporting children afterwards.
                    this.drawingChildren = false;
                }
                return;
            }
            ++n3;
        }
    }

    @Override
    public int getChildCount() {
        if (this.drawingChildren) {
            return super.getChildCount();
        }
        return 0;
    }

    @Override
    public final void onLayout(boolean bl, int n2, int n3, int n4, int n5) {
    }

    @Override
    public final void onMeasure(int n2, int n3) {
        // Always measures as 0 by 0, whatever the incoming specs.
        this.setMeasuredDimension(0, 0);
    }

    @Override
    public final void requestLayout() {
    }
}
