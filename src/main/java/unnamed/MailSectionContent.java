/*
 * Draws the settings' Mail section as five labeled rows, each handed its own stored action, with
 * dividers between them. The constructor captures the five actions and the UI state, and invoke
 * reads the composer and the change bits before laying out the rows.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * The settings' Mail section: the rows Contacts, Signature, Vacation reply, Scheduled and Filters,
 * each opening its screen, with a divider between rows.
 */
public final class MailSectionContent implements Function3 {
    public final Function0 contactsAction;
    public final Function0 signatureAction;
    public final Function0 vacationAction;
    public final Function0 scheduledAction;
    public final MainUiState uiState;
    public final Function0 filtersAction;

    public MailSectionContent(Function0 contactsAction, Function0 signatureAction, Function0 vacationAction, Function0 scheduledAction,
                              MainUiState uiState, Function0 filtersAction) {
        this.contactsAction = contactsAction;
        this.signatureAction = signatureAction;
        this.vacationAction = vacationAction;
        this.scheduledAction = scheduledAction;
        this.uiState = uiState;
        this.filtersAction = filtersAction;
    }

    @Override
    public final Object invoke(Object col, Object ctx, Object frequency) {
        Composer composer = (Composer) ctx;
        int bits = (Integer) frequency;
        // Drawing is skipped only when the change bits have 0x10 set and 0x01 clear and the
        // composer may skip; for example 16 skips while 17 draws.
        if ((bits & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Titles and actions are paired by index, so both arrays must keep the same length and
            // order.
            String[] titles = {"Contacts", "Signature", "Vacation reply", "Scheduled", "Filters"};
            Function0[] actions = {this.contactsAction, this.signatureAction, this.vacationAction, this.scheduledAction, this.filtersAction};
            for (int i = 0; i < titles.length; i++) {
                // A divider goes before every row except the first, so five rows get four
                // dividers.
                if (i > 0) {
                    Dividers.divider(androidx.compose.foundation.layout.c.j(dn1.a, 0.0F, 4.0F, 1), 0.0F, 0L, composer, 6, 6);
                }
                MailComposables.ShowLabeledValue(null, titles[i], "", 0L, actions[i], composer, 432, 8);
            }
        }
        return Unit.INSTANCE;
    }
}
