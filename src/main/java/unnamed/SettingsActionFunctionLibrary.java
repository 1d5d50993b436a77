package unnamed;

import android.view.KeyCharacterMap;
import android.view.KeyEvent;

/**
 * Not in the build. The default branch of SettingsActionFunction.invoke (any kind other than 0 to
 * 9, receiver a KeyInputHandler, argument a KeyEventWrapper): Compose foundation's hardware-key
 * text input (dead keys, committed text, key commands), which R8 merged into that class. The branch
 * is moved here unchanged; it returns a Boolean saying whether the key was consumed.
 */
final class SettingsActionFunctionLibrary {
    static Object invokeDefault(Object receiver, Object o) {
        boolean handled = true;
                {
                    KeyEvent keyEvent = ((KeyEventWrapper) o).event;
                    KeyInputHandler keyInputHandler = (KeyInputHandler) receiver;
                    SelectionCache keyState = keyInputHandler.keyState;
                    boolean emit = keyInputHandler.emit;
                    CommitTextCommand commit;
                    // Only key-down events whose character is not an ISO control character can
                    // become committed text. Everything else falls through to the command mapping.
                    if (keyEvent.getAction() == 0 && !Character.isISOControl(keyEvent.getUnicodeChar())) {
                        DeadKeyState deadKeyState = keyInputHandler.deadKeyState;
                        int unicodeChar = keyEvent.getUnicodeChar();
                        Integer codePoint;
                        // A dead key is remembered and combined with the next typed character
                        if ((0x80000000 & unicodeChar) != 0) {
                            // The combining-accent flag is cleared before the accent is stored. A
                            // second dead key replaces the pending one.
                            deadKeyState.pending = unicodeChar & 0x7fffffff;
                            codePoint = null;
                        } else {
                            Integer pending = deadKeyState.pending;
                            if (pending != null) {
                                // The pending accent is used at most once, whether or not it
                                // combines with this character.
                                deadKeyState.pending = null;
                                int deadChar = KeyCharacterMap.getDeadChar(pending, unicodeChar);
                                codePoint = deadChar;
                                // getDeadChar returns 0 when the accent and character do not
                                // combine. The plain character is then committed and the accent is
                                // dropped.
                                if (deadChar == 0) {
                                    codePoint = null;
                                }
                                if (codePoint == null) {
                                    codePoint = unicodeChar;
                                }
                            } else {
                                codePoint = unicodeChar;
                            }
                        }
                        if (codePoint != null) {
                            int intValue = codePoint;
                            // appendCodePoint writes supplementary code points as a surrogate
                            // pair, so the committed string can be two chars long.
                            String s = new StringBuilder().appendCodePoint(intValue).toString();
                            commit = new CommitTextCommand(s, 1);
                        } else {
                            commit = null;
                        }
                    } else {
                        commit = null;
                    }
                    if (commit != null) {
                        // When emit is false, typed text is not applied; the key is reported as
                        // unhandled so it can be handled elsewhere.
                        if (emit) {
                            keyInputHandler.applyCommands(CollectionsKt.listOf(commit));
                            // The cached key state is cleared after a text commit, so the next
                            // command starts from fresh state.
                            keyState.cached = null;
                        } else {
                            handled = false;
                        }
                    } else if (CollectionsKt.getActionType(keyEvent) == 2) {
                        // A mapped command of 0 means the key has no binding, so the key is
                        // reported as unhandled.
                        int command = KeyMapping.defaultMapping.map(keyEvent);
                        if (command != 0) {
                            // 0: the command only moves the selection, 1: the command edits the text
                            int category;
                            switch (command) {
                                case 1:
                                case 2:
                                case 3:
                                case 4:
                                case 5:
                                case 6:
                                case 7:
                                case 8:
                                case 9:
                                case 10:
                                case 11:
                                case 12:
                                case 13:
                                case 14:
                                case 15:
                                case 16:
                                case 17:
                                case 26:
                                case 27:
                                case 28:
                                case 29:
                                case 30:
                                case 31:
                                case 32:
                                case 33:
                                case 34:
                                case 35:
                                case 36:
                                case 37:
                                case 38:
                                case 39:
                                case 40:
                                case 41:
                                case 42:
                                case 43:
                                    category = 0;
                                    break;
                                case 18:
                                case 19:
                                case 20:
                                case 21:
                                case 22:
                                case 23:
                                case 24:
                                case 25:
                                case 44:
                                case 45:
                                case 46:
                                case 47:
                                case 48:
                                    category = 1;
                                    break;
                                default:
                                    // Any command outside 1 to 48 reaches throw null and raises a
                                    // NullPointerException.
                                    throw null;
                            }
                            // Selection-only commands run even when emit is false. Editing
                            // commands run only when emit is true.
                            if (category == 0 || emit) {
                                ResultBox result = new ResultBox();
                                // The result starts as true, and the action may set it to false;
                                // that value becomes the return value.
                                result.value = true;
                                KeyCommandAction action = new KeyCommandAction(command, keyInputHandler, result);
                                TextValue current;
                                TextParams params = new TextParams(current = keyInputHandler.style, keyInputHandler.density, keyInputHandler.bridge.currentLayout(), keyState);
                                action.invoke(params);
                                boolean sameSelection = TextRange.rangeEquals(params.selection, current.selection);
                                AnnotatedText text = params.text;
                                // The callback fires only when the text or the selection actually
                                // changed, so commands that change nothing produce no update.
                                if (!sameSelection || !ObjectsUtil.ObjectsEquals(text, current.text)) {
                                    keyInputHandler.callback.invoke(TextValue.copy(current, text, params.selection, 4));
                                }
                                // The input state is marked dirty after every command that runs,
                                // even one that changed nothing.
                                keyInputHandler.inputState.dirty = true;
                                handled = result.value;
                            } else {
                                handled = false;
                            }
                        } else {
                            handled = false;
                        }
                    } else {
                        handled = false;
                    }
                    return handled;
                }
    }
}
