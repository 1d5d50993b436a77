/*
 * A two-argument composable callback whose kind picks the screen function to call: first and
 * second become that function's two leading arguments, obj is cast to the composer type ur, and a
 * value from xu0.u goes last. Every case returns hy1.a.
 */
package unnamed;

import androidx.compose.foundation.layout.FillElement;

import java.util.List;

public final class ContentLambda implements p90 {
    public final Object first;
    public final int kind;
    public final Object second;

    public ContentLambda(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Stores first and second just as the other constructor does; only kind decides what b calls.
     */
    public ContentLambda(Object first, t90 second, int flags, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object b(Object obj, Object obj2) {
        switch(this.kind) {
            case 0:
                ((Integer)obj2).getClass();
                er0.a((StateValue)this.first, (tq)this.second, (ur)obj, xu0.u(49));
                return hy1.a;
            case 2:
                ((Integer)obj2).getClass();
                MailScreens.ActionContent(((l90)this.first), ((p90)this.second), ((ur)obj), xu0.u(7));
                return hy1.a;
            case 3:
                ((Integer)obj2).getClass();
                MailScreens.TitledAction(((String)this.first), ((l90)this.second), ((ur)obj), xu0.u(1));
                return hy1.a;
            case 4:
                ((Integer)obj2).getClass();
                MailScreens.EditorAction(((we1)this.first), ((l90)this.second), ((ur)obj), xu0.u(57));
                return hy1.a;
            case 5:
                ((Integer)obj2).getClass();
                MailScreens.LabeledContent(((String)this.first), ((tq)this.second), ((ur)obj), xu0.u(55));
                return hy1.a;
            // Kind 1 and any value other than 0, 2, 3, 4 or 5 land here and call MainContent.
            default:
                ((Integer)obj2).getClass();
                MailScreens.MainContent(((MainUiState)this.first), ((p90)this.second), ((ur)obj), xu0.u(1));
                return hy1.a;
        }
    }
}
