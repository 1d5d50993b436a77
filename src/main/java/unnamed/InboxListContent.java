/*
 * Composable body that renders one of two layouts, chosen by useList, which is fixed at
 * construction. In the list case it passes the state's labels, changedFlags and the onEmpty to
 * onScroll callbacks to MailComposables.ShowSecurityOptions. Otherwise it lays out an app bar
 * through AppBars.layout, with a content lambda built from selection, state, listState and onItem
 * and a trailing lambda built from onBottom and state. Each branch runs inside its own composer
 * group, and its startGroup must stay paired with the endGroup that closes it.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class InboxListContent implements Function2 {
    /**
     * Selects the branch in invoke, so onEmpty to onScroll and changedFlags matter only when this
     * is true, and selection, listState, onItem and onBottom only when it is false.
     */
    public final boolean useList;
    public final int changedFlags;
    public final MainUiState state;
    public final Function0 onEmpty;
    public final Function0 onLoading;
    public final Function0 onError;
    public final Function1 onToggle;
    public final Function1 onRefresh;
    public final Function0 onRetry;
    public final Function1 onSearch;
    public final Function1 onSort;
    public final Function0 onScroll;
    public final MutableState selection;
    public final ListState listState;
    public final Function1 onItem;
    public final Function0 onBottom;

    public InboxListContent(boolean useList, int changedFlags, MainUiState state, Function0 onEmpty, Function0 onLoading, Function0 onError, Function1 onToggle, Function1 onRefresh, Function0 onRetry, Function1 onSearch, Function1 onSort, Function0 onScroll, MutableState selection, ListState listState, Function1 onItem, Function0 onBottom) {
        this.useList = useList;
        this.changedFlags = changedFlags;
        this.state = state;
        this.onEmpty = onEmpty;
        this.onLoading = onLoading;
        this.onError = onError;
        this.onToggle = onToggle;
        this.onRefresh = onRefresh;
        this.onRetry = onRetry;
        this.onSearch = onSearch;
        this.onSort = onSort;
        this.onScroll = onScroll;
        this.selection = selection;
        this.listState = listState;
        this.onItem = onItem;
        this.onBottom = onBottom;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        int n = (Integer)object2;
        // The body is skipped only when the low two bits of the mask equal 2 and the composer
        // reports skipping. For example, n = 6 (6 & 3 = 2) may skip, while n = 3 or n = 0 always
        // renders.
        if ((n & 3) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        if (this.useList) {
            // The two branches open groups under different constant keys, and each group is closed
            // by the endGroup at the end of its own branch.
            composer.startGroup(-1269376656);
            MainUiState mainUiState = this.state;
            List list = mainUiState.labels;
            Function0 noArgFunction = this.onEmpty;
            Function0 noArgFunction2 = this.onLoading;
            Function0 noArgFunction3 = this.onError;
            Function1 callback1 = this.onToggle;
            Function1 callback12 = this.onRefresh;
            Function0 noArgFunction4 = this.onRetry;
            Function1 callback13 = this.onSearch;
            Function1 callback14 = this.onSort;
            Function0 noArgFunction5 = this.onScroll;
            int n2 = this.changedFlags;
            // Forwards changedFlags, state.labels and the eleven callbacks as they are.
            MailComposables.ShowSecurityOptions(n2, list, noArgFunction, noArgFunction2, noArgFunction3, callback1, callback12, noArgFunction4, callback13, callback14, noArgFunction5, composer, 0);
            composer.endGroup(false);
        } else {
            composer.startGroup(-1269110676);
            MainUiState mainUiState = this.state;
            // The bar colors come from the containerColor of the TypographyValues read from
            // TypographyProvider.LOCAL in the current composition, and both lambdas receive the
            // same MainUiState reference.
            AppBars.layout(Composables.composableLambda(-1186975808, new ContentLambda(this.selection, mainUiState, this.listState, this.onItem, 3), composer), null, null, Composables.composableLambda(1222537077, new TrailingContentLambda(this.onBottom, mainUiState), composer), 0.0f, null, IconCache.barColors(((TypographyValues)composer.consume(TypographyProvider.LOCAL)).containerColor, composer), composer, 3078, 182);
            composer.endGroup(false);
        }
        return Unit.INSTANCE;
    }
}
