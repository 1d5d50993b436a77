package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * Each index emits one fixed piece of menu or toolbar content into p1. Every case runs the same
 * skip check first.
 */
public final class ActionItemLambda implements Function2 {
    public final int index;

    public ActionItemLambda(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object value1, Object value2) {
        // The index is fixed at construction. Values 0 to 28 have their own case, and any other
        // value, including a negative one, falls to default.
        int index = this.index;
        Unit unit = Unit.INSTANCE;
        switch (index) {
            case 0:
            {
                p10 p1 = (p10) value1;
                // When the low two bits of value2 equal 2 and p1.y() returns true, only p1.M()
                // runs and nothing is emitted. For example, value2 = 6 gives 6 & 3 = 2, while
                // value2 = 7 gives 3 and always emits.
                if ((((Integer) value2).intValue() & 3) == 2) {
                    if (p1.y()) {
                        p1.M();
                        return unit;
                    }
                }
                // All text cases pass the same trailing arguments (p1, 6, 0, 131070); only the
                // literal differs. If the call shape changes in one case, change it in the others
                // too.
                yq2.b("Snooze: This weekend", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, p1, 6, 0, 131070);
                return unit;
            }
            case 1:
            {
                p10 p1 = (p10) value1;
                if ((((Integer) value2).intValue() & 3) == 2) {
                    if (p1.y()) {
                        p1.M();
                        return unit;
                    }
                }
                yq2.b("Snooze: Next week", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, p1, 6, 0, 131070);
                return unit;
            }
            case 2:
            {
                p10 p1 = (p10) value1;
                if ((((Integer) value2).intValue() & 3) == 2) {
                    if (p1.y()) {
                        p1.M();
                        return unit;
                    }
                }
                yq2.b("Follow up", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, p1, 6, 0, 131070);
                return unit;
            }
            case 3:
            {
                p10 p1 = (p10) value1;
                if ((((Integer) value2).intValue() & 3) == 2) {
                    if (p1.y()) {
                        p1.M();
                        return unit;
                    }
                }
                // Cases 3 to 11 follow the same pattern with different labels. Reordering cases
                // changes which label an existing index shows.
                yq2.b("Clean up mail from this sender", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, p1, 6, 0, 131070);
                return unit;
            }
            case 4:
            {
                p10 p1 = (p10) value1;
                if ((((Integer) value2).intValue() & 3) == 2) {
                    if (p1.y()) {
                        p1.M();
                        return unit;
                    }
                }
                yq2.b("View source", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, p1, 6, 0, 131070);
                return unit;
            }
            case 5:
            {
                p10 p1 = (p10) value1;
                if ((((Integer) value2).intValue() & 3) == 2) {
                    if (p1.y()) {
                        p1.M();
                        return unit;
                    }
                }
                yq2.b("Download as .eml", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, p1, 6, 0, 131070);
                return unit;
            }
            case 6:
            {
                p10 p1 = (p10) value1;
                if ((((Integer) value2).intValue() & 3) == 2) {
                    if (p1.y()) {
                        p1.M();
                        return unit;
                    }
                }
                yq2.b("Print", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, p1, 6, 0, 131070);
                return unit;
            }
            case 7:
            {
                p10 p1 = (p10) value1;
                if ((((Integer) value2).intValue() & 3) == 2) {
                    if (p1.y()) {
                        p1.M();
                        return unit;
                    }
                }
                yq2.b("Unsubscribe", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, p1, 6, 0, 131070);
                return unit;
            }
            case 8:
            {
                p10 p1 = (p10) value1;
                if ((((Integer) value2).intValue() & 3) == 2) {
                    if (p1.y()) {
                        p1.M();
                        return unit;
                    }
                }
                yq2.b("Block sender", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, p1, 6, 0, 131070);
                return unit;
            }
            case 9:
            {
                p10 p1 = (p10) value1;
                if ((((Integer) value2).intValue() & 3) == 2) {
                    if (p1.y()) {
                        p1.M();
                        return unit;
                    }
                }
                yq2.b("Report phishing", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, p1, 6, 0, 131070);
                return unit;
            }
            case 10:
            {
                p10 p1 = (p10) value1;
                if ((((Integer) value2).intValue() & 3) == 2) {
                    if (p1.y()) {
                        p1.M();
                        return unit;
                    }
                }
                yq2.b("Send read receipt", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, p1, 6, 0, 131070);
                return unit;
            }
            case 11:
            {
                p10 p1 = (p10) value1;
                if ((((Integer) value2).intValue() & 3) == 2) {
                    if (p1.y()) {
                        p1.M();
                        return unit;
                    }
                }
                yq2.b("VIP", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, p1, 6, 0, 131070);
                return unit;
            }
            case 12:
            {
                p10 p1 = (p10) value1;
                if ((((Integer) value2).intValue() & 3) == 2) {
                    if (p1.y()) {
                        p1.M();
                        return unit;
                    }
                }
                // Case 12 draws an icon rather than text. It passes no content description and
                // passes 432, 8 where the labelled icon cases pass 48, 12.
                IconView.draw(IconCache.getIcon(), null, androidx.compose.foundation.layout.d.k(FillMaxWidth.EMPTY, 14f), 0L, p1, 432, 8);
                return unit;
            }
            case 13:
            {
                p10 p1 = (p10) value1;
                if ((((Integer) value2).intValue() & 3) == 2) {
                    if (p1.y()) {
                        p1.M();
                        return unit;
                    }
                }
                yq2.b("Apply label", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, p1, 6, 0, 131070);
                return unit;
            }
            case 14:
            {
                p10 p1 = (p10) value1;
                if ((((Integer) value2).intValue() & 3) == 2) {
                    if (p1.y()) {
                        p1.M();
                        return unit;
                    }
                }
                yq2.b("Move to folder", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, p1, 6, 0, 131070);
                return unit;
            }
            case 15:
            {
                p10 p1 = (p10) value1;
                if ((((Integer) value2).intValue() & 3) == 2) {
                    if (p1.y()) {
                        p1.M();
                        return unit;
                    }
                }
                // Icon cases with a label pass it as the content description, so it serves as the
                // accessible text rather than visible text.
                IconView.draw(m90.A(), "Cancel", null, 0L, p1, 48, 12);
                return unit;
            }
            case 16:
            {
                p10 p1 = (p10) value1;
                if ((((Integer) value2).intValue() & 3) == 2) {
                    if (p1.y()) {
                        p1.M();
                        return unit;
                    }
                }
                IconView.draw(MailComposables.getMoreVert(), "More", null, 0L, p1, 48, 12);
                return unit;
            }
            case 17:
            {
                p10 p1 = (p10) value1;
                if ((((Integer) value2).intValue() & 3) == 2) {
                    if (p1.y()) {
                        p1.M();
                        return unit;
                    }
                }
                yq2.b("Advanced", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, p1, 6, 0, 131070);
                return unit;
            }
            case 18:
            {
                p10 p1 = (p10) value1;
                if ((((Integer) value2).intValue() & 3) == 2) {
                    if (p1.y()) {
                        p1.M();
                        return unit;
                    }
                }
                yq2.b("Save draft", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, p1, 6, 0, 131070);
                return unit;
            }
            case 19:
            {
                p10 p1 = (p10) value1;
                if ((((Integer) value2).intValue() & 3) == 2) {
                    if (p1.y()) {
                        p1.M();
                        return unit;
                    }
                }
                IconView.draw(IconCache.attachFileIcon(), "Attach files", null, 0L, p1, 48, 12);
                return unit;
            }
            case 20:
            {
                p10 p1 = (p10) value1;
                if ((((Integer) value2).intValue() & 3) == 2) {
                    if (p1.y()) {
                        p1.M();
                        return unit;
                    }
                }
                IconView.draw(ScheduleIcons.getScheduleIcon(), "Schedule send", null, 0L, p1, 48, 12);
                return unit;
            }
            case 21:
            {
                p10 p1 = (p10) value1;
                if ((((Integer) value2).intValue() & 3) == 2) {
                    if (p1.y()) {
                        p1.M();
                        return unit;
                    }
                }
                // Labels are plain literals, so any change to the wording has to be made here.
                yq2.b("In 1 hour", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, p1, 6, 0, 131070);
                return unit;
            }
            case 22:
            {
                p10 p1 = (p10) value1;
                if ((((Integer) value2).intValue() & 3) == 2) {
                    if (p1.y()) {
                        p1.M();
                        return unit;
                    }
                }
                yq2.b("Email", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, p1, 6, 0, 131070);
                return unit;
            }
            case 23:
            {
                p10 p1 = (p10) value1;
                if ((((Integer) value2).intValue() & 3) == 2) {
                    if (p1.y()) {
                        p1.M();
                        return unit;
                    }
                }
                yq2.b("Notifications", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, p1, 6, 0, 131070);
                return unit;
            }
            case 24:
            {
                p10 p1 = (p10) value1;
                if ((((Integer) value2).intValue() & 3) == 2) {
                    if (p1.y()) {
                        p1.M();
                        return unit;
                    }
                }
                // Cases 24 and 28 produce identical output, so callers may be built with either
                // index.
                IconView.draw(ModifierChain.getBackIcon(), "Back", null, 0L, p1, 48, 12);
                return unit;
            }
            case 25:
            {
                p10 p1 = (p10) value1;
                if ((((Integer) value2).intValue() & 3) == 2) {
                    if (p1.y()) {
                        p1.M();
                        return unit;
                    }
                }
                yq2.b("Show preview", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, p1, 6, 0, 131070);
                return unit;
            }
            case 26:
            {
                p10 p1 = (p10) value1;
                if ((((Integer) value2).intValue() & 3) == 2) {
                    if (p1.y()) {
                        p1.M();
                        return unit;
                    }
                }
                yq2.b("Hide content", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, p1, 6, 0, 131070);
                return unit;
            }
            case 27:
            {
                p10 p1 = (p10) value1;
                if ((((Integer) value2).intValue() & 3) == 2) {
                    if (p1.y()) {
                        p1.M();
                        return unit;
                    }
                }
                // The escaped quote is an ordinary apostrophe in the emitted text.
                yq2.b("Don\'t show", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, p1, 6, 0, 131070);
                return unit;
            }
            case 28:
            {
                p10 p1 = (p10) value1;
                if ((((Integer) value2).intValue() & 3) == 2) {
                    if (p1.y()) {
                        p1.M();
                        return unit;
                    }
                }
                // Same Back icon and arguments as case 24.
                IconView.draw(ModifierChain.getBackIcon(), "Back", null, 0L, p1, 48, 12);
                return unit;
            }
            default:
            {
                p10 p1 = (p10) value1;
                if ((((Integer) value2).intValue() & 3) == 2) {
                    if (p1.y()) {
                        p1.M();
                        return unit;
                    }
                }
                // Any index outside 0 to 28 ends up here and draws Done instead of failing.
                IconView.draw(IconSet.getDoneIcon(), "Done", null, 0L, p1, 48, 12);
                return unit;
            }
        }
    }
}
