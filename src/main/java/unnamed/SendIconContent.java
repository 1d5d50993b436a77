/*
 * A two-argument composable that shows, in tint, a circular progress indicator while the state is
 * sending, or a Send icon otherwise. The icon's vector is built when MailTheme.sendIcon is null
 * and then stored in that static field, so later calls reuse it.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SendIconContent implements Function2 {
    public final MainUiState state;
    public final long tint;

    public SendIconContent(MainUiState state, long tint) {
        this.state = state;
        this.tint = tint;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        // Skips the body when the low two flag bits equal 2 and the composer reports skipping.
        if ((((Integer) object2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The two branches open replace groups with different keys, and the single end(false)
            // below closes whichever one was opened.
            if (this.state.sending) {
                composer.startReplaceGroup(-1307946286);
                ProgressIndicatorKt.circularProgress(androidx.compose.foundation.layout.d.k(EmptyModifier.INSTANCE, 20.0f), this.tint, 2.0f, 0L, 0, composer, 390, 24);
            } else {
                composer.startReplaceGroup(-319283307);
                ImageVectorRef imageVectorRef = MailTheme.sendIcon;
                if (imageVectorRef == null) {
                    // The path moves to a start point, draws three straight lines, adds two
                    // relative curves and closes, using a brush of ColorValue.BLACK.
                    VectorBuilder builder = new VectorBuilder("Filled.Send", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                    int n2 = IconDefaults.defaultFillType;
                    BrushHolder brushHolder = new BrushHolder(ColorValue.BLACK);
                    ArrayList arrayList = new ArrayList<>(32);
                    arrayList.add(new PathMoveToLike(2.01f, 21.0f));
                    arrayList.add(new PathLineLike(23.0f, 12.0f));
                    arrayList.add(new PathLineLike(2.01f, 3.0f));
                    arrayList.add(new PathLineLike(2.0f, 10.0f));
                    arrayList.add(new PathRelativeCurve(15.0f, 2.0f));
                    arrayList.add(new PathRelativeCurve(-15.0f, 2.0f));
                    arrayList.add(CloseCommand.INSTANCE);
                    VectorBuilder.addPath(builder, arrayList, 0, brushHolder);
                    imageVectorRef = builder.build();
                    MailTheme.sendIcon = imageVectorRef;
                }
                IconView.icon(imageVectorRef, "Send", null, this.tint, composer, 48, 4);
            }
            composer.end(false);
        }
        return Unit.INSTANCE;
    }
}
