/*
 * Implements a two-argument Kotlin function whose behaviour is fixed by the index given at
 * construction: each index draws one piece of UI content, either a text label or an icon, into the
 * Composer passed as the first argument. Indexes 0 to 28 each have their own case, and every other
 * index falls to the default, which draws a Done icon. Every case first checks the low bits of the
 * second argument and the composer's skipping state, and returns early without drawing when both
 * allow it. All paths return Unit.INSTANCE, so the result carries no data.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * All behaviour lives in invoke; the class holds no state besides index, which selects the branch
 * on every call.
 */
public final class ActionItemLambda implements Function2 {
    /**
     * Read on each invoke and never changed; values 0 to 28 have their own cases, and every other
     * value, negative ones included, takes the default.
     */
    public final int index;

    public ActionItemLambda(int index) {
        this.index = index;
    }

    /**
     * Because the parameters are raw Objects, type errors show up only at run time: value1 must be
     * a Composer and value2 a non-null Integer, or the casts inside each case throw.
     */
    @Override
    public final Object invoke(Object value1, Object value2) {
        // Copied to a local once, so the switch reads the field a single time.
        int index = this.index;
        // Every branch returns this same Unit instance, whether it skipped or drew.
        Unit unit = Unit.INSTANCE;
        // No case falls through, because each block returns, so the order of the cases has no
        // effect on behaviour.
        switch (index) {
            case 0:
            {
                // Each case casts value1 itself, so a first argument that is not a Composer throws
                // ClassCastException before the skip test runs.
                Composer p1 = (Composer) value1;
                // When the low two bits of value2 equal 2 and p1.getSkipping() returns true, only p1.skipToGroupEnd()
                // runs and nothing is emitted. For example, value2 = 6 gives 6 & 3 = 2, while
                // value2 = 7 gives 3 and always emits.
                if ((((Integer) value2).intValue() & 3) == 2) {
                    // Bits equal to 2 are not enough on their own: with value2 = 2 and a composer
                    // whose getSkipping is false, control still reaches the draw below.
                    if (p1.getSkipping()) {
                        // skipToGroupEnd is called before returning so the composer moves past
                        // this group.
                        p1.skipToGroupEnd();
                        return unit;
                    }
                }
                // Draws the label with every optional argument left at zero, false or null; the
                // trailing 6, 0 and 131070 recur unchanged in all text cases, so changing a label
                // means editing only the string.
                TextKt.text("Snooze: This weekend", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, p1, 6, 0, 131070);
                return unit;
            }
            case 1:
            {
                Composer p1 = (Composer) value1;
                if ((((Integer) value2).intValue() & 3) == 2) {
                    if (p1.getSkipping()) {
                        p1.skipToGroupEnd();
                        return unit;
                    }
                }
                // Same call as case 0 with a different label; indexes 0 and 1 are the two snooze
                // labels.
                TextKt.text("Snooze: Next week", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, p1, 6, 0, 131070);
                return unit;
            }
            case 2:
            {
                Composer p1 = (Composer) value1;
                if ((((Integer) value2).intValue() & 3) == 2) {
                    if (p1.getSkipping()) {
                        p1.skipToGroupEnd();
                        return unit;
                    }
                }
                // Index 2 is a plain label with no icon; no index mixes text and icon in one case.
                TextKt.text("Follow up", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, p1, 6, 0, 131070);
                return unit;
            }
            case 3:
            {
                Composer p1 = (Composer) value1;
                if ((((Integer) value2).intValue() & 3) == 2) {
                    if (p1.getSkipping()) {
                        p1.skipToGroupEnd();
                        return unit;
                    }
                }
                // The label is passed as a string literal, so it is not looked up from resources
                // here.
                TextKt.text("Clean up mail from this sender", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, p1, 6, 0, 131070);
                return unit;
            }
            case 4:
            {
                Composer p1 = (Composer) value1;
                if ((((Integer) value2).intValue() & 3) == 2) {
                    if (p1.getSkipping()) {
                        p1.skipToGroupEnd();
                        return unit;
                    }
                }
                TextKt.text("View source", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, p1, 6, 0, 131070);
                return unit;
            }
            case 5:
            {
                Composer p1 = (Composer) value1;
                if ((((Integer) value2).intValue() & 3) == 2) {
                    if (p1.getSkipping()) {
                        p1.skipToGroupEnd();
                        return unit;
                    }
                }
                TextKt.text("Download as .eml", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, p1, 6, 0, 131070);
                return unit;
            }
            case 6:
            {
                Composer p1 = (Composer) value1;
                if ((((Integer) value2).intValue() & 3) == 2) {
                    if (p1.getSkipping()) {
                        p1.skipToGroupEnd();
                        return unit;
                    }
                }
                // Index 6 only draws the Print label, the same way as the other text cases.
                TextKt.text("Print", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, p1, 6, 0, 131070);
                return unit;
            }
            case 7:
            {
                Composer p1 = (Composer) value1;
                if ((((Integer) value2).intValue() & 3) == 2) {
                    if (p1.getSkipping()) {
                        p1.skipToGroupEnd();
                        return unit;
                    }
                }
                // Indexes 7 through 11 are again text-only, each drawn with identical trailing
                // arguments.
                TextKt.text("Unsubscribe", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, p1, 6, 0, 131070);
                return unit;
            }
            case 8:
            {
                Composer p1 = (Composer) value1;
                if ((((Integer) value2).intValue() & 3) == 2) {
                    if (p1.getSkipping()) {
                        p1.skipToGroupEnd();
                        return unit;
                    }
                }
                TextKt.text("Block sender", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, p1, 6, 0, 131070);
                return unit;
            }
            case 9:
            {
                Composer p1 = (Composer) value1;
                if ((((Integer) value2).intValue() & 3) == 2) {
                    if (p1.getSkipping()) {
                        p1.skipToGroupEnd();
                        return unit;
                    }
                }
                TextKt.text("Report phishing", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, p1, 6, 0, 131070);
                return unit;
            }
            case 10:
            {
                Composer p1 = (Composer) value1;
                if ((((Integer) value2).intValue() & 3) == 2) {
                    if (p1.getSkipping()) {
                        p1.skipToGroupEnd();
                        return unit;
                    }
                }
                // Like every text case, index 10 passes p1 as the composer argument in the same
                // slot.
                TextKt.text("Send read receipt", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, p1, 6, 0, 131070);
                return unit;
            }
            case 11:
            {
                Composer p1 = (Composer) value1;
                if ((((Integer) value2).intValue() & 3) == 2) {
                    if (p1.getSkipping()) {
                        p1.skipToGroupEnd();
                        return unit;
                    }
                }
                // Even the shortest label, VIP, uses the full argument list.
                TextKt.text("VIP", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, p1, 6, 0, 131070);
                return unit;
            }
            case 12:
            {
                Composer p1 = (Composer) value1;
                if ((((Integer) value2).intValue() & 3) == 2) {
                    if (p1.getSkipping()) {
                        p1.skipToGroupEnd();
                        return unit;
                    }
                }
                // Index 12 is the only icon case with a null second argument and a non-null third
                // argument, the value of d.k(FillMaxWidth.EMPTY, 14f). Its trailing 432 and 8 also
                // differ from the 48 and 12 used by the other icon draws, so arguments cannot be
                // copied between the two forms.
                IconView.draw(IconCache.getIcon(), null, androidx.compose.foundation.layout.d.k(FillMaxWidth.EMPTY, 14f), 0L, p1, 432, 8);
                return unit;
            }
            case 13:
            {
                Composer p1 = (Composer) value1;
                if ((((Integer) value2).intValue() & 3) == 2) {
                    if (p1.getSkipping()) {
                        p1.skipToGroupEnd();
                        return unit;
                    }
                }
                // Index 13 follows the icon case at 12 but uses the text form again.
                TextKt.text("Apply label", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, p1, 6, 0, 131070);
                return unit;
            }
            case 14:
            {
                Composer p1 = (Composer) value1;
                if ((((Integer) value2).intValue() & 3) == 2) {
                    if (p1.getSkipping()) {
                        p1.skipToGroupEnd();
                        return unit;
                    }
                }
                TextKt.text("Move to folder", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, p1, 6, 0, 131070);
                return unit;
            }
            case 15:
            {
                Composer p1 = (Composer) value1;
                if ((((Integer) value2).intValue() & 3) == 2) {
                    if (p1.getSkipping()) {
                        p1.skipToGroupEnd();
                        return unit;
                    }
                }
                // From index 15 on, icon draws pass a description string second and null third,
                // paired with trailing values 48 and 12; here the icon comes from m90.A().
                IconView.draw(m90.A(), "Cancel", null, 0L, p1, 48, 12);
                return unit;
            }
            case 16:
            {
                Composer p1 = (Composer) value1;
                if ((((Integer) value2).intValue() & 3) == 2) {
                    if (p1.getSkipping()) {
                        p1.skipToGroupEnd();
                        return unit;
                    }
                }
                // Index 16 uses the same icon form with the More description.
                IconView.draw(MailComposables.getMoreVert(), "More", null, 0L, p1, 48, 12);
                return unit;
            }
            case 17:
            {
                Composer p1 = (Composer) value1;
                if ((((Integer) value2).intValue() & 3) == 2) {
                    if (p1.getSkipping()) {
                        p1.skipToGroupEnd();
                        return unit;
                    }
                }
                TextKt.text("Advanced", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, p1, 6, 0, 131070);
                return unit;
            }
            case 18:
            {
                Composer p1 = (Composer) value1;
                if ((((Integer) value2).intValue() & 3) == 2) {
                    if (p1.getSkipping()) {
                        p1.skipToGroupEnd();
                        return unit;
                    }
                }
                // Indexes 17 and 18 are text, and 19 and 20 switch back to described icons.
                TextKt.text("Save draft", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, p1, 6, 0, 131070);
                return unit;
            }
            case 19:
            {
                Composer p1 = (Composer) value1;
                if ((((Integer) value2).intValue() & 3) == 2) {
                    if (p1.getSkipping()) {
                        p1.skipToGroupEnd();
                        return unit;
                    }
                }
                // Besides the icon source, the description Attach files is the only difference
                // from the other described-icon cases.
                IconView.draw(IconCache.attachFileIcon(), "Attach files", null, 0L, p1, 48, 12);
                return unit;
            }
            case 20:
            {
                Composer p1 = (Composer) value1;
                if ((((Integer) value2).intValue() & 3) == 2) {
                    if (p1.getSkipping()) {
                        p1.skipToGroupEnd();
                        return unit;
                    }
                }
                IconView.draw(ScheduleIcons.getScheduleIcon(), "Schedule send", null, 0L, p1, 48, 12);
                return unit;
            }
            case 21:
            {
                Composer p1 = (Composer) value1;
                if ((((Integer) value2).intValue() & 3) == 2) {
                    if (p1.getSkipping()) {
                        p1.skipToGroupEnd();
                        return unit;
                    }
                }
                // Indexes 21 to 23 and 25 to 27 are text labels, split by the icon at 24.
                TextKt.text("In 1 hour", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, p1, 6, 0, 131070);
                return unit;
            }
            case 22:
            {
                Composer p1 = (Composer) value1;
                if ((((Integer) value2).intValue() & 3) == 2) {
                    if (p1.getSkipping()) {
                        p1.skipToGroupEnd();
                        return unit;
                    }
                }
                TextKt.text("Email", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, p1, 6, 0, 131070);
                return unit;
            }
            case 23:
            {
                Composer p1 = (Composer) value1;
                if ((((Integer) value2).intValue() & 3) == 2) {
                    if (p1.getSkipping()) {
                        p1.skipToGroupEnd();
                        return unit;
                    }
                }
                TextKt.text("Notifications", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, p1, 6, 0, 131070);
                return unit;
            }
            case 24:
            {
                Composer p1 = (Composer) value1;
                if ((((Integer) value2).intValue() & 3) == 2) {
                    if (p1.getSkipping()) {
                        p1.skipToGroupEnd();
                        return unit;
                    }
                }
                // Index 24 draws the same back icon and description as index 28, but each case
                // calls draw separately, so changing one does not change the other.
                IconView.draw(ModifierChain.getBackIcon(), "Back", null, 0L, p1, 48, 12);
                return unit;
            }
            case 25:
            {
                Composer p1 = (Composer) value1;
                if ((((Integer) value2).intValue() & 3) == 2) {
                    if (p1.getSkipping()) {
                        p1.skipToGroupEnd();
                        return unit;
                    }
                }
                TextKt.text("Show preview", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, p1, 6, 0, 131070);
                return unit;
            }
            case 26:
            {
                Composer p1 = (Composer) value1;
                if ((((Integer) value2).intValue() & 3) == 2) {
                    if (p1.getSkipping()) {
                        p1.skipToGroupEnd();
                        return unit;
                    }
                }
                TextKt.text("Hide content", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, p1, 6, 0, 131070);
                return unit;
            }
            case 27:
            {
                Composer p1 = (Composer) value1;
                if ((((Integer) value2).intValue() & 3) == 2) {
                    if (p1.getSkipping()) {
                        p1.skipToGroupEnd();
                        return unit;
                    }
                }
                // The escaped apostrophe is an ordinary single quote in the label.
                TextKt.text("Don\'t show", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, p1, 6, 0, 131070);
                return unit;
            }
            case 28:
            {
                Composer p1 = (Composer) value1;
                if ((((Integer) value2).intValue() & 3) == 2) {
                    if (p1.getSkipping()) {
                        p1.skipToGroupEnd();
                        return unit;
                    }
                }
                // Same draw as index 24; the two must be edited together to stay alike.
                IconView.draw(ModifierChain.getBackIcon(), "Back", null, 0L, p1, 48, 12);
                return unit;
            }
            // Reached for index 29 and for any index outside 0 to 29, so an out-of-range index
            // draws Done instead of failing.
            default:
            {
                Composer p1 = (Composer) value1;
                // The skip test is the same as in every other case, so even the default returns
                // early when the composer is skipping.
                if ((((Integer) value2).intValue() & 3) == 2) {
                    if (p1.getSkipping()) {
                        p1.skipToGroupEnd();
                        return unit;
                    }
                }
                // Uses the described-icon form with Done as the description.
                IconView.draw(IconSet.getDoneIcon(), "Done", null, 0L, p1, 48, 12);
                return unit;
            }
        }
    }
}
