package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Opens one tool panel from the settings' Tools rows: hands the tool's name (kinds 5 to 9) to the callback (openTool). */
public final class ToggleAction implements Function0 {
    public final Function1 callback;
    public final int kind;

    public ToggleAction(Function1 callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 5: this.callback.invoke("followups"); break;
            case 6: this.callback.invoke("phishing"); break;
            case 7: this.callback.invoke("directory"); break;
            case 8: this.callback.invoke("storage"); break;
            default: this.callback.invoke("ai_ask"); break;
        }
        return Unit.INSTANCE;
    }
}
