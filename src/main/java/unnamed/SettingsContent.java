/*
 * Composes the settings body inside the scaffold padding, as one layout node built from xy.a's
 * measure policy with vl(18). The node holds a first block built from settingsState, six titled
 * sections, and a back button that calls onNavigateBack. invoke receives the padding, the composer
 * and a change-bit mask. When that mask reports no change and the composer is skipping, nothing is
 * emitted. Each section body is a lambda object wrapped by t53.X under a fixed integer key and
 * built from fields captured at construction.
 */
package unnamed;

import android.content.Context;

import androidx.compose.foundation.layout.FillElement;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsContent implements Function3 {
    public final Function0 onNavigateBack;
    public final Account settingsState;
    public final Function0 mailAction;
    public final Function0 mailNavigation;
    public final Function0 notificationsAction;
    public final Function0 securityAction;
    public final MainUiState uiState;
    public final Function0 appearanceAction;
    public final Function0 aboutAction;
    public final AvailabilityState availability;
    public final Context context;
    public final Function1 securityNavigation;
    public final SettingsModel appearanceState;
    public final Function1 appearanceNavigation;
    public final Function0 aboutNavigation;

    public SettingsContent(Function0 onNavigateBack, Account settingsState,
                          Function0 mailAction, Function0 mailNavigation,
                          Function0 notificationsAction, Function0 securityAction,
                          MainUiState uiState, Function0 appearanceAction,
                          Function0 aboutAction, AvailabilityState availability,
                          Context context,
                          Function1 securityNavigation, SettingsModel appearanceState,
                          Function1 appearanceNavigation, Function0 aboutNavigation) {
        this.onNavigateBack = onNavigateBack;
        this.settingsState = settingsState;
        this.mailAction = mailAction;
        this.mailNavigation = mailNavigation;
        this.notificationsAction = notificationsAction;
        this.securityAction = securityAction;
        this.uiState = uiState;
        this.appearanceAction = appearanceAction;
        this.aboutAction = aboutAction;
        this.availability = availability;
        this.context = context;
        this.securityNavigation = securityNavigation;
        this.appearanceState = appearanceState;
        this.appearanceNavigation = appearanceNavigation;
        this.aboutNavigation = aboutNavigation;
    }

    @Override
    public final Object invoke(Object col, Object ctx, Object frequency) {
        lw1 scaffoldPadding = (lw1) col;
        UiComposer composer = (UiComposer) ctx;
        int safeBits = (Integer) frequency;
        // Fails with NullPointerException at once if no padding was supplied.
        scaffoldPadding.getClass();
        // When bits of mask 6 are unset, they are filled from composer.changed(scaffoldPadding): 4 when
        // it returns true, otherwise 2.
        if ((safeBits & 6) == 0) {
            safeBits |= composer.changed(scaffoldPadding) ? 4 : 2;
        }
        // Mask 19 with result 18 means bit 1 and bit 4 are set and bit 0 is clear. Only then, and
        // only if composer.getSkipping() holds, is skipToGroupEnd() called instead of emitting content. For example,
        // safeBits 18 qualifies, while 2 does not.
        if ((safeBits & 19) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The scaffold padding is applied to dn1.a first, then combined with d.c, passed
            // through vs0.e0 with vs0.W(composer), and given 16 through c.h.
            gn1 columnModifier = androidx.compose.foundation.layout.c.h(vs0.e0(
                    androidx.compose.foundation.layout.c.g(dn1.a, scaffoldPadding)
                            .l(androidx.compose.foundation.layout.d.c), vs0.W(composer)), 16.0F);

            zy measurePolicy = xy.a(new vl(18.0F), mg0.q, composer, 6);

            // The key and the locals are read before the node starts, so that they can be written
            // into it below.
            int compositeKey = composer.compoundKeyHash;
            LocalsMap localMap = composer.currentCompositionLocalMap();
            gn1 materializedModifier = e3.v(composer, columnModifier);

            h10.b.getClass();
            y10 factory = g10.b;

            // Order matters: start the node, create or reuse it, write its measure policy, locals,
            // key and modifier, emit the children, and close it with end(true).
            composer.startReusableNode();
            // Exactly one of createNode(factory) or useNode() follows startReusableNode(), chosen by composer.inserting.
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }

            // kr0.M stores each value in the node through the setter given as its second argument,
            // here g10.e and g10.d.
            kr0.M(composer, g10.e, measurePolicy);
            kr0.M(composer, g10.d, localMap);

            oe setCompositeKey = g10.f;
            // The composite key is written only when composer.inserting is set or the stored rememberedValue() value
            // differs from it.
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), compositeKey)) {
                // vf.o stores the key through the g10.f setter.
                vf.o(compositeKey, composer, compositeKey, setCompositeKey);
            }

            kr0.M(composer, g10.c, materializedModifier);

            FillElement modDefault = androidx.compose.foundation.layout.d.a;

            t53.b(modDefault, ga2.a(18.0F), null, null, t53.X(764289628, new ComposeScreenContent(
                    0, this.settingsState), composer), composer, 196614, 28);

            // The Mail section receives notificationsAction and securityAction along with its own
            // actions.
            MailComposables.ShowSectionHeader("Mail", t53.X(446465936, new MailSectionContent(
                    this.mailAction, this.mailNavigation, this.notificationsAction, this.securityAction,
                    this.uiState, this.appearanceAction), composer), composer, 54);

            // The Notifications row is built from aboutAction, with variant 0 of ActionRowContent.
            MailComposables.ShowSectionHeader("Notifications", t53.X(1353632647,
                    new ActionRowContent(this.aboutAction, 0), composer), composer, 54);

            MailComposables.ShowSectionHeader("Security", t53.X(-780778104, new SecurityAndFiltersLambda(
                    this.availability, this.context, this.uiState, this.securityNavigation), composer), composer, 54);

            // Tools reuses ComposeScreenContent with variant 1 and the same securityNavigation
            // that the Security section gets.
            MailComposables.ShowSectionHeader("Tools", t53.X(1379778441,
                    new ComposeScreenContent(1, this.securityNavigation), composer), composer, 54);

            MailComposables.ShowSectionHeader("Appearance", t53.X(-754632310,
                    new SharedComposableLambda(this.appearanceState, 4, this.appearanceNavigation), composer),
                    composer, 54);

            MailComposables.ShowSectionHeader("About", t53.X(1405924235,
                    new ActionRowContent(this.aboutNavigation, 1), composer), composer, 54);

            ComposableBlock buttonContent = SettingsSingletons.backButtonContent;
            // The button content is a shared static block, and the button uses the fill modifier.
            p32.o(this.onNavigateBack, modDefault, false, null, null, null, null, buttonContent, composer,
                    805306416, 508);

            // Closes the node opened by startReusableNode; the skipping path never opens one.
            composer.end(true);
        }

        return Unit.INSTANCE;
    }
};
