/*
 * Composes the "New mail notifications" settings section. A top switch is bound to the notify
 * state, and only while it is on does the section add sound and vibrate switches, a sound picker
 * row (shown only while sound is on), a lock screen heading and a row of three visibility chips.
 * The constructor captures the account, address, context and mutable states, and invoke reads them
 * on every composition. Click handlers are cached in the composer's remembered slots and rebuilt
 * only when the slot is empty or one of their keys changes.
 */
package unnamed;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/** The "New mail notifications" settings section. */
public final class NewMailNotificationSection implements Function3 {
    /**
     * Captured by every handler and used as a remember key for each switch and chip handler, so a
     * different account instance rebuilds those handlers.
     */
    public final MailPrefs account;
    /**
     * Remember key for the sound, vibrate and visibility handlers alongside account and context;
     * it is compared with changed, while account and context go through changedInstance.
     */
    public final String address;
    /**
     * Also passed to MailTheme.soundName to build the picker row's summary text.
     */
    public final Context context;
    /**
     * Its value sets the top switch and decides whether anything below it is composed.
     */
    public final MutableState notifyState;
    public final MutableState soundState;
    /**
     * The current value is turned into the picker row's summary through MailTheme.soundName.
     */
    public final MutableState soundUri;
    /**
     * Only handed to the sound picker handler, which is built once per slot.
     */
    public final MutableState soundPickerState;
    public final MutableState vibrateState;
    /**
     * Compared against PUBLIC, PRIVATE and SECRET to mark the chips, and passed to each chip
     * handler.
     */
    public final MutableState visibilityState;

    /**
     * Only stores the references; the states are held, not copied, so this section and its caller
     * share the same objects.
     */
    public NewMailNotificationSection(MailPrefs account, String address, Context context, MutableState notifyState,
            MutableState soundState, MutableState soundUri, MutableState soundPickerState, MutableState vibrateState,
            MutableState visibilityState) {
        this.account = account;
        this.address = address;
        this.context = context;
        this.notifyState = notifyState;
        this.soundState = soundState;
        this.soundUri = soundUri;
        this.soundPickerState = soundPickerState;
        this.vibrateState = vibrateState;
        this.visibilityState = visibilityState;
    }

    /**
     * Takes a column scope, the composer and an int of changed flags; the scope is never read and
     * the result is always Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object columnScope, Object composerArg, Object bitmaskArg) {
        ComposerImpl composer = (ComposerImpl) composerArg;
        int bitmask = (Integer) bitmaskArg;
        // Skips the whole body only when the masked flags equal 16 and the composer allows
        // skipping: a bitmask of 16 gives 16 & 0x11 = 16 and may skip, while 17 gives 17 and
        // always recomposes.
        if ((bitmask & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            VectorIcon icon = NotificationIcons.notification();
            State notify = this.notifyState;
            boolean enabled = (Boolean) notify.getValue();
            MailPrefs account = this.account;
            boolean key1 = composer.changedInstance(account);
            Object newValue = composer.rememberedValue();
            EmptyMarker empty = ComposerCompanion.Empty;
            // rememberedValue yields the stored object or the Empty marker; this handler is keyed
            // on the account alone, although it also captures the notify state.
            if (key1 || newValue == empty) {
                newValue = new PrefsStateToggle(account, 5, notify);
                composer.updateRememberedValue(newValue);
            }
            MailTheme.SwitchItem(icon, "Notify me about new mail", "Heads-up alert when a new message arrives", enabled,
                    (Function1) newValue, composer, 432, 0);
            // Both branches open and close their own replace group under a distinct key, so the
            // group structure stays balanced when the switch flips.
            if ((Boolean) notify.getValue()) {
                composer.startReplaceGroup(1975164903);
                EmptyModifier modifier = EmptyModifier.INSTANCE;
                SettingsWidgets.Divider(androidx.compose.foundation.layout.c.j(modifier, 0.0F, 4.0F, 1), 0.0F, 0L,
                        composer, 6, 6);
                MutableState sound = this.soundState;
                boolean enabled2 = (Boolean) sound.getValue();
                boolean key2 = composer.changedInstance(account);
                String address = this.address;
                // The non-short-circuit | makes every changed call run on each pass, so the
                // composer reads its keys in the same order every time.
                boolean changed3 = key2 | composer.changed(address);
                Context context = this.context;
                boolean key4 = changed3 | composer.changedInstance(context);
                Object newValue2 = composer.rememberedValue();
                // Callbacks are recreated when the account, address or context changes.
                if (key4 || newValue2 == empty) {
                    newValue2 = new AccountFlagToggle(account, sound, address, context, 1);
                    composer.updateRememberedValue(newValue2);
                }
                MailTheme.SwitchItem(null, "Sound", "Play a sound for new mail", enabled2, (Function1) newValue2,
                        composer, 432, 1);
                if ((Boolean) sound.getValue()) {
                    composer.startReplaceGroup(1975513839);
                    SettingsWidgets.Divider(androidx.compose.foundation.layout.c.j(modifier, 0.0F, 4.0F, 1), 0.0F, 0L,
                            composer, 6, 6);
                    VectorIcon icon2 = SoundIcons.volumeUp();
                    // The summary is recomputed from the current URI on every pass; it is not
                    // remembered.
                    String str2 = MailTheme.soundName(context, (String) this.soundUri.getValue());
                    Object key5 = composer.rememberedValue();
                    // With no key check, this handler is built the first time the slot is empty
                    // and then reused as long as the slot lives.
                    if (key5 == empty) {
                        key5 = new ExtractResUtil(soundPickerState, 10);
                        composer.updateRememberedValue(key5);
                    }
                    MailTheme.PickerRow(icon2, "Sound", str2, (Function0) key5, composer, 3120);
                    composer.end(false);
                } else {
                    composer.startReplaceGroup(1975734869);
                    composer.end(false);
                }
                SettingsWidgets.Divider(androidx.compose.foundation.layout.c.j(modifier, 0.0F, 4.0F, 1), 0.0F, 0L,
                        composer, 6, 6);
                MutableState vibrate = this.vibrateState;
                boolean enabled3 = (Boolean) vibrate.getValue();
                // Same three keys and the same | pattern as the sound switch.
                boolean changed4 = composer.changedInstance(account) | composer.changed(address)
                        | composer.changedInstance(context);
                Object newValue3 = composer.rememberedValue();
                if (changed4 || newValue3 == empty) {
                    newValue3 = new AccountFlagToggle(account, vibrate, address, context, 2);
                    composer.updateRememberedValue(newValue3);
                }
                MailTheme.SwitchItem(null, "Vibrate", "Vibrate for new mail", enabled3, (Function1) newValue3,
                        composer, 432, 1);
                SettingsWidgets.Divider(androidx.compose.foundation.layout.c.j(modifier, 0.0F, 4.0F, 1), 0.0F, 0L,
                        composer, 6, 6);
                LocalKey textStylesKey = TextStyleLocals.localTextStyles;
                // Title and body styles come from the TextStyles composition local, and the
                // description colour comes from the palette local.
                TextStyle titleStyle = ((TextStyles) composer.consume(textStylesKey)).titleStyle;
                StyledText.show("Lock screen", null, 0L, 0L, FontWeights.SemiBold, null, 0L, null, 0L, 0, false, 0, 0,
                        titleStyle, composer, 196614, 0, 65502);
                TextStyle bodyStyle = ((TextStyles) composer.consume(textStylesKey)).bodyStyle;
                StyledText.show("Choose what shows on the lock screen when a new mail notification arrives.", null,
                        ((Palette) composer.consume(PaletteLocals.localPalette)).descriptionColor, 0L, null, null, 0L,
                        null, 0L, 0, false, 0, 0, bodyStyle, composer, 6, 0, 65530);
                MailTheme.verticalSpace(composer, androidx.compose.foundation.layout.d.k(modifier, 10.0F));
                // Row holding the lock screen visibility chips.
                RowPolicy measurePolicy2 = RowLayout.measurePolicy(new SpacedArrangement(8.0F),
                        Alignments.centerVertically, composer, 6);
                // The key hash, current locals and materialized modifier are captured before the
                // node starts, then written into it below.
                int int3 = composer.compoundKeyHash;
                LocalValues compositionLocals = composer.getCurrentCompositionLocalMap();
                UiModifier materialize = ModifierMaterializer.materialize(composer, modifier);
                NodeFactory factory = UiNodeSetters.constructor;
                composer.startReusableNode();
                // A row node is created only while the composer is inserting; on later passes the
                // existing node is reused and only the updates below apply.
                if (composer.inserting) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                MailTheme.updateNode(composer, UiNodeSetters.setMeasurePolicy, measurePolicy2);
                MailTheme.updateNode(composer, UiNodeSetters.setResolvedCompositionLocals, compositionLocals);
                KeyHashSetter setCompositeKeyHash = UiNodeSetters.setCompositeKeyHash;
                // The key hash is written when inserting or when the remembered value differs from
                // it.
                if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), int3)) {
                    NodeUpdates.applyKeyHash(int3, composer, int3, setCompositeKeyHash);
                }
                MailTheme.updateNode(composer, UiNodeSetters.setModifier, materialize);
                MutableState visibility = this.visibilityState;
                // Each chip compares the same visibility value to a different constant, so at most
                // one of the three appears selected.
                boolean r12 = (Visibility) visibility.getValue() == Visibility.PUBLIC;
                boolean changed5 = composer.changedInstance(account) | composer.changed(address)
                        | composer.changedInstance(context);
                Object newValue5 = composer.rememberedValue();
                if (changed5 || newValue5 == empty) {
                    // The last constructor argument is 0, 1 and 2 for the public, private and
                    // secret chips, in that order.
                    newValue5 = new AccountVisibilityChoice(account, visibility, address, context, 0);
                    composer.updateRememberedValue(newValue5);
                }
                SelectionChip.show(r12, (Function0) newValue5, SettingsWidgets.publicIcon, null, false, null, null,
                        null, null, composer, 384, 4088);
                boolean r15 = (Visibility) visibility.getValue() == Visibility.PRIVATE;
                boolean changed6 = composer.changedInstance(account) | composer.changed(address)
                        | composer.changedInstance(context);
                Object newValue6 = composer.rememberedValue();
                if (changed6 || newValue6 == empty) {
                    AccountVisibilityChoice choice = new AccountVisibilityChoice(account, visibility, address, context, 1);
                    composer.updateRememberedValue(choice);
                    newValue6 = choice;
                }
                SelectionChip.show(r15, (Function0) newValue6, SettingsWidgets.privateIcon, null, false, null, null,
                        null, null, composer, 384, 4088);
                boolean r18 = (Visibility) visibility.getValue() == Visibility.SECRET;
                boolean changed7 = composer.changedInstance(account) | composer.changed(address)
                        | composer.changedInstance(context);
                Object newValue7 = composer.rememberedValue();
                if (changed7 || newValue7 == empty) {
                    AccountVisibilityChoice choice = new AccountVisibilityChoice(account, visibility, address, context, 2);
                    composer.updateRememberedValue(choice);
                    newValue7 = choice;
                }
                SelectionChip.show(r18, (Function0) newValue7, SettingsWidgets.secretIcon, null, false, null, null,
                        null, null, composer, 384, 4088);
                // end(true) closes the row node started above, then end(false) closes the replace
                // group opened when notify was true; swapping them would unbalance the composer.
                composer.end(true);
                composer.end(false);
            } else {
                composer.startReplaceGroup(1977823029);
                composer.end(false);
            }
        }
        return Unit.INSTANCE;
    }
}
