/*
 * Turns a MainUiState snapshot and a set of callbacks into composer calls, with the selected
 * folder choosing the branch. "__outbox__" gets either an empty-state text or a lazy outbox list,
 * plus an optional status notice. Every other folder gets a search field, filter chips and inbox
 * tabs (left out in compact mode) above a pull-to-refresh list. That list narrows allMessages by
 * list filter, category and search spec, sorts the result and caches it in a remembered slot.
 * Remembered values and change checks are read back by position, so their order and every
 * start/end pairing must stay the same across compositions.
 */
package unnamed;

import androidx.compose.foundation.layout.FillElement;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Captured inputs for one mailbox screen. invoke composes them into a column with an optional
 * filter header and the sending rows, followed by either the outbox view or the filtered message
 * list.
 */
public final class MailboxContent implements Function3 {
   /**
    * Snapshot that supplies the selected folder, outbox items, search spec, category, list filter,
    * query, pinned ids, status message and refresh flag. Its instance identity is also a remember
    * key for the outbox list content and the tab actions.
    */
   public final MainUiState folder;
   /**
    * When true, a filter header with two actions is emitted at the top of the column.
    */
   public final boolean showFilters;
   public final FilterState filterState;
   public final FilterController onFilterToggle;
   /**
    * When true, the search field, filter chips and inbox tabs are left out; the flag is also
    * handed to the message list content.
    */
   public final boolean compactMode;
   public final Function1 labelProvider;
   /**
    * Unfiltered input to the visible-list computation. Filtering and sorting always build new
    * lists, so this list is never changed here.
    */
   public final List allMessages;
   public final Function0 onRefresh;
   public final Function1 onOpenMessage;
   public final Function1 onSelectMessage;
   public final Function0 onDismissNotice;
   public final Function1 onCategorySelected;
   public final Function1 onInboxTabSelected;
   public final Function2 itemRenderer;
   public final Function1 onDelete;
   public final Function1 onArchive;
   public final Function0 onMove;
   public final ListStateHolder listState;

   /**
    * Only stores its arguments; none is read until invoke runs.
    */
   public MailboxContent(MainUiState folder, boolean showFilters, FilterState filterState, FilterController onFilterToggle, boolean compactMode, Function1 labelProvider, List allMessages, Function0 onRefresh, Function1 onOpenMessage, Function1 onSelectMessage, Function0 onDismissNotice, Function1 onCategorySelected, Function1 onInboxTabSelected, Function2 itemRenderer, Function1 onDelete, Function1 onArchive, Function0 onMove, ListStateHolder listState) {
      this.folder = folder;
      this.showFilters = showFilters;
      this.filterState = filterState;
      this.onFilterToggle = onFilterToggle;
      this.compactMode = compactMode;
      this.labelProvider = labelProvider;
      this.allMessages = allMessages;
      this.onRefresh = onRefresh;
      this.onOpenMessage = onOpenMessage;
      this.onSelectMessage = onSelectMessage;
      this.onDismissNotice = onDismissNotice;
      this.onCategorySelected = onCategorySelected;
      this.onInboxTabSelected = onInboxTabSelected;
      this.itemRenderer = itemRenderer;
      this.onDelete = onDelete;
      this.onArchive = onArchive;
      this.onMove = onMove;
      this.listState = listState;
   }

   @Override
   public final Object invoke(Object paddingArg, Object composerArg, Object flagsArg) {
      ContentPadding contentPadding = (ContentPadding) paddingArg;
      UiComposer composer = (UiComposer) composerArg;
      // Worked example of the skip test below: with flags 16 and neither the 2 nor the 4 bit set,
      // unchanged padding adds 2, and 18 & 0x13 = 18, so the call skips if the composer allows it.
      // Changed padding adds 4 instead, and 20 & 0x13 = 16, so the body runs. If the caller
      // already set the 2 or 4 bit, the flags are used as given.
      int flags = (Integer) flagsArg;
      VerticalAlign centerVertically = Alignments.centerVertically;
      // Skip recomposition when the padding is unchanged and the composer allows skipping.
      if ((((flags & 6) == 0 ? flags | (composer.changed(contentPadding) ? 4 : 2) : flags) & 0x13) == 18 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         MainUiState state = this.folder;
         String selectedFolder = state.selectedFolder;
         List outbox = state.outbox;
         SearchSpec searchSpec = state.searchSpec;
         String category = state.category;
         String listFilter = state.listFilter;
         // Exact match against the sentinel folder name; only this value selects the outbox view.
         boolean isOutbox = Intrinsics.areEqual(selectedFolder, "__outbox__");
         // Case-insensitive substring test, so folders named "Drafts" or "SENT" count. The flag is
         // passed on to the message list content.
         boolean isSentOrDraft = StringsKt.contains(selectedFolder, "sent", true) || StringsKt.contains(selectedFolder, "draft", true);
         UiModifier columnModifier = androidx.compose.foundation.layout.c.g(ModifierRoot.EMPTY, contentPadding).then(androidx.compose.foundation.layout.d.c);
         ColumnPolicy columnPolicy = ColumnLayout.measurePolicy(Arrangements.top, Alignments.start, composer, 0);
         int columnKeyHash = composer.compoundKeyHash;
         LocalValues columnLocals = composer.currentLocals();
         UiModifier columnMaterialized = ModifierMaterializer.materialize(composer, columnModifier);
         NodeFactory columnFactory = NodeSetters.constructor;
         // Opens the column node, which stays open until the final end(true) in this branch. The
         // header, the sending rows and the folder content are all emitted inside it.
         composer.startNode();
         // A node is created only on first insertion; later compositions reuse the existing node
         // and only update it.
         if (composer.inserting) {
            composer.createNode(columnFactory);
         } else {
            composer.useNode();
         }
         NodeUpdater.set(composer, NodeSetters.setMeasurePolicy, columnPolicy);
         NodeUpdater.set(composer, NodeSetters.setLocalValues, columnLocals);
         KeyHashSetter columnKeyHashSetter = NodeSetters.setCompositeKeyHash;
         // The key hash is written only when the node is new or differs from the remembered hash,
         // so it is not rewritten on every recomposition.
         if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), columnKeyHash)) {
            KeyHashes.apply(columnKeyHash, composer, columnKeyHash, columnKeyHashSetter);
         }
         NodeUpdater.set(composer, NodeSetters.setModifier, columnMaterialized);
         boolean showFilters = this.showFilters;
         // Sentinel that rememberedValue returns for a slot that was never written. Every remember
         // block below compares against it by identity.
         CipherFactory empty = ComposerSlots.EMPTY;
         if (showFilters) {
            // Each branch has its own group key, so toggling showFilters replaces the group
            // instead of reading slots left by the other branch.
            composer.startReplaceGroup(1619967562);
            FilterController controller = this.onFilterToggle;
            boolean controllerChanged = composer.changedInstance(controller);
            FilterState filter = this.filterState;
            // The non-short-circuit | makes every changedInstance call run; skipping one would
            // shift the later slot reads.
            boolean firstChanged = controllerChanged | composer.changedInstance(filter);
            Object first = composer.rememberedValue();
            if (firstChanged || first == empty) {
               // Mode 0 and mode 1 actions are built over the same controller and filter state. A
               // new one is remembered only when either input changed or the slot is still empty.
               first = new FilterPanelAction(controller, filter, 0);
               composer.updateRememberedValue(first);
            }
            Function0 firstAction = (Function0) first;
            // The change checks run again for the second action, so its remembered value has its
            // own keys in slot order.
            boolean secondChanged = composer.changedInstance(controller) | composer.changedInstance(filter);
            Object second = composer.rememberedValue();
            if (secondChanged || second == empty) {
               second = new FilterPanelAction(controller, filter, 1);
               composer.updateRememberedValue(second);
            }
            SharedComposables.FilterHeader(firstAction, (Function0) second, composer, 0);
            composer.end(false);
         } else {
            composer.startReplaceGroup(1620493229);
            composer.end(false);
         }
         Function1 onOpen = this.onOpenMessage;
         Function1 onSelect = this.onSelectMessage;
         // One sending row is emitted per outbox item, in list order, in every folder except the
         // outbox. A group is opened in both branches and closed by the single end call after the
         // if.
         if (!isOutbox) {
            composer.startReplaceGroup(1620537962);
            Iterator iterator = outbox.iterator();
            while (iterator.hasNext()) {
               MailComposables.SendingStatus((OutboxItem) iterator.next(), onOpen, onSelect, composer, 8);
            }
         } else {
            composer.startReplaceGroup(1620602349);
         }
         composer.end(false);
         Function0 onDismiss = this.onDismissNotice;
         // Outbox view: a top-start box filling the available size holds the empty-state text or
         // the outbox list. The status notice follows when one is set.
         if (isOutbox) {
            composer.startReplaceGroup(1620651515);
            FillElement fillMaxSize = androidx.compose.foundation.layout.d.c;
            BoxPolicy boxPolicy = BoxLayout.measurePolicy(Alignments.topStart, false);
            int boxKeyHash = composer.compoundKeyHash;
            LocalValues boxLocals = composer.currentLocals();
            UiModifier boxModifier = ModifierMaterializer.materialize(composer, fillMaxSize);
            NodeFactory boxFactory = NodeSetters.constructor;
            composer.startNode();
            if (composer.inserting) {
               composer.createNode(boxFactory);
            } else {
               composer.useNode();
            }
            NodeSetter setMeasurePolicy = NodeSetters.setMeasurePolicy;
            NodeUpdater.set(composer, setMeasurePolicy, boxPolicy);
            NodeSetter setLocalValues = NodeSetters.setLocalValues;
            NodeUpdater.set(composer, setLocalValues, boxLocals);
            KeyHashSetter boxKeyHashSetter = NodeSetters.setCompositeKeyHash;
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), boxKeyHash)) {
               KeyHashes.apply(boxKeyHash, composer, boxKeyHash, boxKeyHashSetter);
            }
            NodeSetter setModifier = NodeSetters.setModifier;
            NodeUpdater.set(composer, setModifier, boxModifier);
            // An empty outbox shows a centered explanatory text in a box padded by 32, not an
            // empty list.
            if (outbox.isEmpty()) {
               composer.startReplaceGroup(447765005);
               UiModifier paddedModifier = androidx.compose.foundation.layout.c.h(fillMaxSize, 32.0F);
               BoxPolicy centerPolicy = BoxLayout.measurePolicy(Alignments.center, false);
               int centerKeyHash = composer.compoundKeyHash;
               LocalValues centerLocals = composer.currentLocals();
               UiModifier centerModifier = ModifierMaterializer.materialize(composer, paddedModifier);
               composer.startNode();
               if (composer.inserting) {
                  // The inner centered box reuses the outer box's node factory and key hash
                  // setter.
                  composer.createNode(boxFactory);
               } else {
                  composer.useNode();
               }
               NodeUpdater.set(composer, setMeasurePolicy, centerPolicy);
               NodeUpdater.set(composer, setLocalValues, centerLocals);
               if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), centerKeyHash)) {
                  KeyHashes.apply(centerKeyHash, composer, centerKeyHash, boxKeyHashSetter);
               }
               NodeUpdater.set(composer, setModifier, centerModifier);
               TextViews.Text("Outbox is empty. Messages you send appear here until they're delivered.", null,
                       ((TypographyValues) composer.consume(TypographyProvider.local)).secondaryText, 0L, null, null, 0L, new TextAlignment(3), 0L, 0, false, 0, 0, null, composer, 6, 0,
                       130554);
               // The first end closes the centered box node, the second its replace group.
               composer.end(true);
               composer.end(false);
            } else {
               composer.startReplaceGroup(448107400);
               // The list content is rebuilt only when the state instance or either callback
               // changes. Otherwise the lazy column receives the same remembered content object.
               boolean listChanged = composer.changedInstance(state) | composer.changed(onOpen) | composer.changed(onSelect);
               Object listContent = composer.rememberedValue();
               if (listChanged || listContent == empty) {
                  listContent = new OutboxList(state, onOpen, onSelect, 1);
                  composer.updateRememberedValue(listContent);
               }
               LazyColumns.LazyColumn(fillMaxSize, null, null, null, null, null, false, (Function1) listContent, composer, 6, 254);
               composer.end(false);
            }
            // Group keys 448304094 and 448304095 keep the no-notice and notice cases apart. A
            // notice is shown with onDismissNotice as its dismiss action.
            String statusMessage = state.statusMessage;
            if (statusMessage == null) {
               composer.startReplaceGroup(448304094);
            } else {
               composer.startReplaceGroup(448304095);
               MailComposables.showTitleText(statusMessage, onDismiss, composer, 0);
            }
            // Closes, in order, the notice group, the outer box node and the outbox replace group.
            composer.end(false);
            composer.end(true);
            composer.end(false);
         } else {
            composer.startReplaceGroup(1621629038);
            boolean compact = this.compactMode;
            // The search field, filter chips and inbox tabs are emitted only outside compact mode.
            if (!compact) {
               composer.startReplaceGroup(1621492979);
               String query = state.query;
               FillElement fillMaxWidth = androidx.compose.foundation.layout.d.a;
               UiModifier searchModifier = androidx.compose.foundation.layout.c.i(fillMaxWidth, 16.0F, 8.0F);
               ComposableBlock placeholder = SharedComposables.searchPlaceholder;
               ComposableBlock leadingIcon = SharedComposables.searchLeadingIcon;
               ComposableBlock trailingIcon = SharedComposables.searchTrailingIcon;
               SearchFields.SearchField(query, this.labelProvider, searchModifier, false, null, placeholder, leadingIcon, trailingIcon, null, null, null, null, true, 0, 0, null, null, composer,
                       114819456, 12582912, 8257080);
               // The chip row scrolls horizontally with its own remembered scroll state, and chips
               // are spaced by 8.
               UiModifier chipRowModifier = androidx.compose.foundation.layout.c.i(ScrollSupport.horizontalScroll(fillMaxWidth, ScrollSupport.rememberScroll(composer)), 12.0F, 2.0F);
               RowPolicy chipRowPolicy = RowLayout.measurePolicy(new SpacedBy(8.0F), centerVertically, composer, 6);
               int chipRowKeyHash = composer.compoundKeyHash;
               LocalValues chipRowLocals = composer.currentLocals();
               UiModifier chipRowMaterialized = ModifierMaterializer.materialize(composer, chipRowModifier);
               NodeFactory chipRowFactory = NodeSetters.constructor;
               composer.startNode();
               if (composer.inserting) {
                  composer.createNode(chipRowFactory);
               } else {
                  composer.useNode();
               }
               NodeUpdater.set(composer, NodeSetters.setMeasurePolicy, chipRowPolicy);
               NodeUpdater.set(composer, NodeSetters.setLocalValues, chipRowLocals);
               KeyHashSetter chipRowKeyHashSetter = NodeSetters.setCompositeKeyHash;
               if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), chipRowKeyHash)) {
                  KeyHashes.apply(chipRowKeyHash, composer, chipRowKeyHash, chipRowKeyHashSetter);
               }
               NodeUpdater.set(composer, NodeSetters.setModifier, chipRowMaterialized);
               composer.startReplaceGroup(-1402803419);
               // Four fixed list filters, each a key and its label. The chip whose key equals
               // state.listFilter is selected, and a click runs a remembered ChipSelectAction
               // built from the key and onCategorySelected.
               for (Pair option : CollectionsKt.listOf(new Pair[]{new Pair("all", "All"), new Pair("unread", "Unread"),
                       new Pair("starred", "Starred"), new Pair("attachments", "Attachments")})) {
                  String key = (String) option.getFirst();
                  String label = (String) option.getSecond();
                  boolean selected = Intrinsics.areEqual(listFilter, key);
                  Function1 onFilterSelected = this.onCategorySelected;
                  // Each iteration reads its own slots in order. Because the key is part of the
                  // check, a chip never reuses an action built for a different key.
                  boolean clickChanged = composer.changed(onFilterSelected) | composer.changed(key);
                  Object click = composer.rememberedValue();
                  if (clickChanged || click == empty) {
                     click = new ChipSelectAction(1, key, onFilterSelected);
                     composer.updateRememberedValue(click);
                  }
                  Function0 onClick = (Function0) click;
                  ComposableBlock chipLabel = Composables.rememberLambda(1495514996, new ChipLabel(label, 1), composer);
                  LocalKey colorsKey = TypographyProvider.local;
                  long primary = ((TypographyValues) composer.consume(colorsKey)).primary;
                  long onPrimary = ((TypographyValues) composer.consume(colorsKey)).onPrimary;
                  long unspecified = ColorValue.UNSPECIFIED;
                  ChipColors defaults = Composables.chipColors((TypographyValues) composer.consume(colorsKey));
                  // Only the selected container and label colors are overridden; the rest keep the defaults.
                  long containerColor;
                  if (unspecified != 16L) {
                     containerColor = unspecified;
                  } else {
                     containerColor = defaults.containerColor;
                  }
                  long labelColor = unspecified != 16L ? unspecified : defaults.labelColor;
                  long leadingIconColor = unspecified != 16L ? unspecified : defaults.leadingIconColor;
                  long trailingIconColor = unspecified != 16L ? unspecified : defaults.trailingIconColor;
                  long disabledContainerColor = unspecified != 16L ? unspecified : defaults.disabledContainerColor;
                  long disabledLabelColor = unspecified != 16L ? unspecified : defaults.disabledLabelColor;
                  long disabledLeadingIconColor = unspecified != 16L ? unspecified : defaults.disabledLeadingIconColor;
                  long disabledTrailingIconColor = unspecified != 16L ? unspecified : defaults.disabledTrailingIconColor;
                  // The theme's primary becomes the selected container color and onPrimary the
                  // selected label color. Either one falls back to the chip default only if it
                  // equals 16L, the same test used for every other color.
                  long selectedContainerColor = primary != 16L ? primary : defaults.selectedContainerColor;
                  long disabledSelectedContainerColor = unspecified != 16L ? unspecified : defaults.disabledSelectedContainerColor;
                  long selectedLabelColor = onPrimary != 16L ? onPrimary : defaults.selectedLabelColor;
                  long selectedLeadingIconColor = unspecified != 16L ? unspecified : defaults.selectedLeadingIconColor;
                  long selectedTrailingIconColor = unspecified != 16L ? unspecified : defaults.selectedTrailingIconColor;
                  Chips.FilterChip(selected, onClick, chipLabel, null, false, null,
                          new ChipColors(containerColor, labelColor, leadingIconColor, trailingIconColor, disabledContainerColor, disabledLabelColor, disabledLeadingIconColor,
                                  disabledTrailingIconColor, selectedContainerColor, disabledSelectedContainerColor, selectedLabelColor, selectedLeadingIconColor, selectedTrailingIconColor), null,
                          Composables.chipBorder(Intrinsics.areEqual(listFilter, key), ((TypographyValues) composer.consume(colorsKey)).outline, composer, 120), composer, 384, 2808);
               }
               // Closes the chip loop group, then the chip row node.
               composer.end(false);
               composer.end(true);
               // Sent and draft folders have no inbox tabs.
               if (!StringsKt.contains(selectedFolder, "sent", true) && !StringsKt.contains(selectedFolder, "draft", true)) {
                  // Tabs use the same scrolling row layout as the chips; the tab whose key equals
                  // state.category is selected.
                  composer.startReplaceGroup(1623825729);
                  UiModifier tabRowModifier = androidx.compose.foundation.layout.c.i(ScrollSupport.horizontalScroll(androidx.compose.foundation.layout.d.a,
                          ScrollSupport.rememberScroll(composer)), 12.0F, 2.0F);
                  RowPolicy tabRowPolicy = RowLayout.measurePolicy(new SpacedBy(8.0F), centerVertically, composer, 6);
                  int tabRowKeyHash = composer.compoundKeyHash;
                  LocalValues tabRowLocals = composer.currentLocals();
                  UiModifier tabRowMaterialized = ModifierMaterializer.materialize(composer, tabRowModifier);
                  NodeFactory tabRowFactory = NodeSetters.constructor;
                  composer.startNode();
                  if (composer.inserting) {
                     composer.createNode(tabRowFactory);
                  } else {
                     composer.useNode();
                  }
                  NodeUpdater.set(composer, NodeSetters.setMeasurePolicy, tabRowPolicy);
                  NodeUpdater.set(composer, NodeSetters.setLocalValues, tabRowLocals);
                  KeyHashSetter tabRowKeyHashSetter = NodeSetters.setCompositeKeyHash;
                  if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), tabRowKeyHash)) {
                     KeyHashes.apply(tabRowKeyHash, composer, tabRowKeyHash, tabRowKeyHashSetter);
                  }
                  NodeUpdater.set(composer, NodeSetters.setModifier, tabRowMaterialized);
                  composer.startReplaceGroup(-2058391649);
                  for (Pair tab : CollectionsKt.listOf(new Pair[]{new Pair("primary", "Primary"),
                          new Pair("promotions", "Promotions"), new Pair("social", "Social"),
                          new Pair("updates", "Updates")})) {
                     String key = (String) tab.getFirst();
                     String label = (String) tab.getSecond();
                     boolean selected = Intrinsics.areEqual(category, key);
                     Function1 onTab = this.onInboxTabSelected;
                     // A tab's action is built from onInboxTabSelected, the state instance and the
                     // key. It is rebuilt when any of the three changes.
                     boolean clickChanged = composer.changed(onTab) | composer.changedInstance(state) | composer.changed(key);
                     Object click = composer.rememberedValue();
                     if (clickChanged || click == empty) {
                        click = new TabSelectAction(onTab, state, key, 2);
                        composer.updateRememberedValue(click);
                     }
                     // Unlike the filter chips, tabs pass null for colors and border.
                     Chips.FilterChip(selected, (Function0) click, Composables.rememberLambda(1667342329, new ChipLabel(label, 2), composer), null, false, null, null, null,
                             null, composer, 384, 4088);
                  }
                  // Closes the tab loop group, the tab row node and the tab replace group.
                  composer.end(false);
                  composer.end(true);
                  composer.end(false);
               } else {
                  composer.startReplaceGroup(1624821325);
                  composer.end(false);
               }
               // Closes the non-compact group opened before the search field.
               composer.end(false);
            } else {
               composer.startReplaceGroup(1624839181);
               composer.end(false);
            }
            // pinnedIds is part of the change key, so a pin change alone recomputes and re-sorts
            // the visible list.
            Set pinnedIds = state.pinnedIds;
            List messages = this.allMessages;
            boolean inputsChanged = composer.changed(messages) | composer.changed(listFilter) | composer.changed(category) | composer.changed(searchSpec);
            boolean changed = composer.changed(pinnedIds) | inputsChanged;
            Object visible = composer.rememberedValue();
            // Any change among messages, list filter, category, search spec or pinned ids rebuilds
            // the list. Otherwise the list cached by an earlier composition is reused without
            // filtering again.
            if (changed || visible == empty) {
               // The list filter is matched by hash, then confirmed by equals. "unread", "starred"
               // and "attachments" each keep only messages whose matching predicate is true, and
               // any other value, such as "all", leaves the list as is. For example, "starred"
               // keeps a message only if isStarred() returns true.
               int hashCode = listFilter.hashCode();
               ArrayList filtered;
               if (hashCode != -1897187073) {
                  if (hashCode != -840272977) {
                     if (hashCode == -738997328 && listFilter.equals("attachments")) {
                        filtered = new ArrayList<>();
                        Iterator iterator = messages.iterator();
                        while (iterator.hasNext()) {
                           Object message = iterator.next();
                           if (((MessageState) message).hasAttachments()) {
                              filtered.add(message);
                           }
                        }
                        messages = filtered;
                     }
                  } else if (listFilter.equals("unread")) {
                     filtered = new ArrayList<>();
                     Iterator iterator = messages.iterator();
                     while (iterator.hasNext()) {
                        Object message = iterator.next();
                        if (((MessageState) message).isUnread()) {
                           filtered.add(message);
                        }
                     }
                     messages = filtered;
                  }
               } else if (listFilter.equals("starred")) {
                  filtered = new ArrayList<>();
                  Iterator iterator = messages.iterator();
                  while (iterator.hasNext()) {
                     Object message = iterator.next();
                     if (((MessageState) message).isStarred()) {
                        filtered.add(message);
                     }
                  }
                  messages = filtered;
               }
               // With category "promotions", a message is kept if at least one of its items has
               // category exactly "promotions" (case-sensitive equals). A message with no items is
               // dropped, and "all" skips this step entirely.
               if (!Intrinsics.areEqual(category, "all")) {
                  ArrayList inCategory = new ArrayList<>();
                  Iterator iterator = messages.iterator();
                  while (iterator.hasNext()) {
                     Object message = iterator.next();
                     List items = ((MessageState) message).messages;
                     if (items != null && items.isEmpty()) {
                        continue;
                     }
                     Iterator itemIterator = items.iterator();
                     while (itemIterator.hasNext()) {
                        if (((MessageItem) itemIterator.next()).category.equals(category)) {
                           inCategory.add(message);
                           break;
                        }
                     }
                  }
                  messages = inCategory;
               }
               Boolean unread = searchSpec.unread;
               String subjectQuery = searchSpec.subject;
               String toQuery = searchSpec.to;
               String fromQuery = searchSpec.from;
               boolean attachmentsOnly = searchSpec.hasAttachment;
               boolean starredOnly = searchSpec.starred;
               // The search step runs only when some criterion is set. Empty or whitespace-only
               // queries count as unset, and unread counts as set whenever it is non-null.
               if (unread != null || starredOnly || attachmentsOnly || !StringsKt.isBlank(fromQuery) || !StringsKt.isBlank(toQuery) || !StringsKt.isBlank(subjectQuery)) {
                  ArrayList matching = new ArrayList<>();
                  Iterator iterator = messages.iterator();
                  while (iterator.hasNext()) {
                     Object message = iterator.next();
                     List items = ((MessageState) message).messages;
                     // A message matches when at least one of its items meets every active
                     // criterion together; items are tried in order until one does.
                     if (items == null || !items.isEmpty()) {
                        itemLoop: for (MessageItem item : (List<MessageItem>) items) {
                           Boolean unreadFilter = searchSpec.unread;
                           // With unread TRUE an item must have seen false, and with FALSE it must
                           // have seen true. The starred and attachment flags apply only when
                           // requested.
                           if ((unreadFilter == null || item.seen == !unreadFilter.booleanValue()) && (!starredOnly || item.starred) && (!attachmentsOnly || item.hasAttachments)) {
                              if (!StringsKt.isBlank(fromQuery)) {
                                 EmailAddress sender = item.from;
                                 String name = sender.name;
                                 String address = sender.email;
                                 // The sender test searches name, a space and address as one
                                 // string, ignoring case. The query can therefore hit the name,
                                 // the address or text spanning both, and a miss moves on to the
                                 // next item.
                                 if (!StringsKt.contains(new StringBuilder(name).append(" ").append(address).toString(), fromQuery,
                                         true)) {
                                    continue;
                                 }
                              }
                              if (!StringsKt.isBlank(toQuery)) {
                                 List recipients = item.to;
                                 // When a recipient query is set, an item with an empty recipient
                                 // list cannot match and is skipped.
                                 if (recipients != null && recipients.isEmpty()) {
                                    continue;
                                 }
                                 Iterator recipientIterator = recipients.iterator();
                                 String name;
                                 String address;
                                 // Scans recipients until one's name-space-address string contains
                                 // the query, ignoring case. If none does, continue itemLoop moves
                                 // on to the next item.
                                 do {
                                    if (!recipientIterator.hasNext()) {
                                       continue itemLoop;
                                    }
                                    EmailAddress recipient = (EmailAddress) recipientIterator.next();
                                    name = recipient.name;
                                    address = recipient.email;
                                 } while (!StringsKt.contains(new StringBuilder(name).append(" ").append(address).toString(), toQuery,
                                         true));
                              }
                              // The subject test runs last. On a match the message is added and
                              // break stops scanning its items, so each message is added at most
                              // once and keeps its relative order until sorting.
                              if (StringsKt.isBlank(subjectQuery) || StringsKt.contains(item.subject, subjectQuery, true)) {
                                 matching.add(message);
                                 break;
                              }
                           }
                        }
                     }
                  }
                  messages = matching;
               }
               // Sorts with MessageOrder over the state and stores the sorted copy in the slot, so
               // later compositions with the same keys reuse it.
               visible = CollectionsKt.sortedWith(messages, new MessageOrder(2, state));
               composer.updateRememberedValue(visible);
            }
            List visibleMessages = (List) visible;
            boolean refreshing = state.isRefreshing;
            FillElement fillMaxSize = androidx.compose.foundation.layout.d.c;
            // The list content captures the visible messages, the compact and sent/draft flags,
            // the item renderer, the list state and the delete, archive, move and dismiss
            // callbacks.
            ComposableBlock listContent = Composables.rememberLambda(781364479, new MessageListContent(state, visibleMessages, this.itemRenderer, compact, isSentOrDraft, this.onDelete,
                    this.onArchive, this.onMove, this.listState, onDismiss), composer);
            // The pull-to-refresh box is given state.isRefreshing and onRefresh and fills the
            // available size.
            PullRefresh.PullRefreshBox(refreshing, this.onRefresh, fillMaxSize, null, null, null, listContent, composer, 1573248);
            // Closes the non-outbox group; the end(true) after it closes the column node opened at
            // the start.
            composer.end(false);
         }
         composer.end(true);
      }
      // Returns Unit from both the skipped and the composed path.
      return Unit.INSTANCE;
   }
}
