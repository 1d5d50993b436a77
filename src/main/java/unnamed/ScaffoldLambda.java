/*
 * A three-argument composable lambda whose tag picks one of two bodies, reading its four captured
 * objects as different types in each. Tag 0 composes item content: it registers a disposable
 * effect for the scope, records the scope's key in the host's map and invokes the content with a
 * remembered ScrollBinder. Any other tag returns a Modifier, adding a launched effect and a draw
 * callback over a remembered TextCache only when four conditions hold.
 */
package unnamed;

public final class ScaffoldLambda extends LambdaImpl implements ComposeContentFunction {
    public final int tag;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public ScaffoldLambda(Object object, Object object2, Object object3, Object object4, int n2) {
        super(3);
        this.tag = n2;
        this.first = object;
        this.second = object2;
        this.third = object3;
        this.fourth = object4;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        int tag = this.tag;
        EmptySlot empty = ComposerConstants.EMPTY;
        Object first = this.first;
        Object second = this.second;
        Object fourth = this.fourth;
        Object third = this.third;
        switch (tag) {
            case 0:
                {
                    ItemScope scope = (ItemScope) object;
                    Composer composer = (Composer) object2;
                    int changed = ((Number) object3).intValue();
                    ContentState contentState = (ContentState) first;
                    ContentHost host = (ContentHost) third;
                    // If bits 2 and 4 are clear, the scope is checked (changed or changedInstance,
                    // chosen by bit 8) and 4 or 2 is ORed in. Skipping needs the result masked
                    // with 0x13 to be 18. Changed 16 with an unchanged scope gives 16 | 2 = 18 and
                    // can skip. A changed scope gives 20, which masks to 16, so the body runs.
                    if ((((changed & 6) == 0 ? changed | (((changed & 8) == 0 ? composer.changed(scope) : composer.changedInstance(scope)) ? 4 : 2)
                            : changed) & 0x13) == 18 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        boolean invalid = composer.changed(contentState) | composer.changedInstance(second) | composer.changedInstance(host);
                        Object effect = composer.rememberedValue();
                        // The ScopeEffect is rebuilt when contentState, second or host changes, so
                        // the disposable effect works on the current three objects.
                        if (invalid || effect == empty) {
                            effect = new ScopeEffect(contentState, second, host, 3);
                            composer.updateRememberedValue(effect);
                        }
                        ComposeEffects.disposableEffect(scope, (Callback1) effect, composer);
                        ScopeMap scopes = host.scopes;
                        // The scope is cast to ItemScopeImpl to read its key, so a scope of
                        // another type throws here. The key is stored under second in host.scopes
                        // on every run.
                        scopes.set(second, ((ItemScopeImpl) scope).key);
                        Object binder = composer.rememberedValue();
                        // ScrollBinder has no keys, so one instance is created on first
                        // composition and then kept.
                        if (binder == empty) {
                            binder = new ScrollBinder();
                            composer.updateRememberedValue(binder);
                        }
                        ScrollBinder scrollBinder = (ScrollBinder) binder;
                        ((ComposableContent) fourth).invoke(scrollBinder, second, composer, 0);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    OverlayState overlayState = (OverlayState) fourth;
                    Modifier modifier = (Modifier) object;
                    Composer composer = (Composer) object2;
                    ((Number) object3).intValue();
                    ProgressState progressState = (ProgressState) second;
                    BrushHolder brushHolder = (BrushHolder) first;
                    TextValue textValue = (TextValue) third;
                    // Every startReplaceGroup here is paired with an end(false). The inner group
                    // ends inside whichever branch opened it, and this outer one ends before the
                    // return, keeping the groups balanced.
                    composer.startReplaceGroup(-84507373);
                    Object cached = composer.rememberedValue();
                    if (cached == empty) {
                        cached = new TextCache();
                        composer.updateRememberedValue(cached);
                    }
                    TextCache textCache = (TextCache) cached;
                    // specified is 0 only when brushHolder.value equals 16; any other value gives
                    // 1.
                    int specified = brushHolder.value == 16L ? 0 : 1;
                    Modifier result;
                    // The draw path needs the settings local enabled, progressState active, a
                    // collapsed selection and specified set. If any check fails, EmptyModifier is
                    // returned instead of the incoming modifier.
                    if (((PlatformSettingsImpl) composer.consume(CompositionLocals.LOCAL_SETTINGS)).isEnabled() && progressState.isActive()
                            && TextRange.isCollapsed(textValue.selection) && specified != 0) {
                        composer.startReplaceGroup(808320157);
                        AnnotatedText text = textValue.text;
                        long selection = textValue.selection;
                        TextRange range = new TextRange(selection);
                        boolean cacheChanged = composer.changedInstance(textCache);
                        Object task = composer.rememberedValue();
                        if (cacheChanged || task == empty) {
                            task = new SuspendTask(textCache, null, 9);
                            composer.updateRememberedValue(task);
                        }
                        // Keyed on text and selection range, so a change in either restarts the
                        // SuspendTask built over textCache.
                        ComposeEffects.launchedEffect(text, range, (Callback2) task, composer);
                        boolean instancesChanged = composer.changedInstance(textCache) | composer.changedInstance(overlayState);
                        boolean invalid = composer.changed(textValue) | instancesChanged | composer.changedInstance(progressState) | composer.changed(brushHolder);
                        TextValue currentValue = (TextValue) third;
                        Object draw = composer.rememberedValue();
                        // Rebuilt when textValue, textCache, overlayState, progressState or
                        // brushHolder changes, so drawing uses the latest values.
                        if (invalid || draw == empty) {
                            DrawCallback drawCallback = new DrawCallback(textCache, overlayState, currentValue, progressState, brushHolder, 4);
                            composer.updateRememberedValue(drawCallback);
                            draw = drawCallback;
                        }
                        result = androidx.compose.ui.draw.a.c(modifier, (Callback1) draw);
                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(809534830);
                        composer.end(false);
                        result = EmptyModifier.INSTANCE;
                    }
                    composer.end(false);
                    return result;
                }
        }
    }
}
