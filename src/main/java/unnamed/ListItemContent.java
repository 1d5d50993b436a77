/*
 * Draws one list row. It is invoked with an item scope, the row index, the composer and change
 * flags, looks up the Contact at that index and shows it in a rounded clickable card whose click
 * action is tied to the shared selection state. When the flags show nothing changed and the
 * composer allows skipping, the row keeps what it drew last time.
 */
package unnamed;

import androidx.compose.foundation.layout.FillElement;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

public final class ListItemContent extends Lambda implements Function4 {
    public final List items;
    public final MutableState selection;

    public ListItemContent(List list, MutableState state) {
        super(4);
        items = list;
        selection = state;
    }

    @Override
    public final Object invoke(Object item, Object position, Object composerArg, Object changedArg) {
        hl0 scope = (hl0)item;
        int index = ((Number)position).intValue();
        ComposerImpl composer = (ComposerImpl)composerArg;
        int changed = ((Number)changedArg).intValue();
        int dirty;
        // When bits 6 are 0 the caller has not said whether scope changed, so the composer is
        // asked: 4 is merged in if it reports a change, else 2. The test below handles index the
        // same way with 32 or 16.
        if((changed & 6) == 0) {
            dirty = (composer.changed(scope) ? 4 : 2) | changed;
        }
        else {
            dirty = changed;
        }
        // Skip the item when its inputs are unchanged and skipping is allowed
        if((((changed & 0x30) == 0 ? dirty | (composer.changed(index) ? 32 : 16) : dirty) & 0x93) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        }
        else {
            // Throws IndexOutOfBoundsException if index is outside items.
            Contact message = (Contact)this.items.get(index);
            composer.startReplaceGroup(-2085966887);
            FillElement fill = androidx.compose.foundation.layout.d.a;
            boolean messageChanged = composer.changed(message);
            Object onClick = composer.rememberedValue();
            // The click action is rebuilt only when the contact changed or nothing is remembered
            // yet (pr.a), so recompositions keep the same instance.
            if(messageChanged || onClick == pr.a) {
                onClick = new ItemClickAction(message, this.selection);
                composer.updateRememberedValue(onClick);
            }
            CardKt.Card(androidx.compose.foundation.a.e(fill, false, null, (Function0)onClick, 7), new RoundedCornerShape(14.0f), null, null, Composables.rememberLambda(-230473135, new ItemCardContent(message), composer), composer, 196608, 28);
            composer.end(false);
        }
        return Unit.INSTANCE;
    }
}
