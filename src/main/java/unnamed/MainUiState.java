/*
 * Holds the whole state of the main screen in one object whose fields are all final and public, so
 * callers read them directly. A starting value comes from the int constructor. Each later state
 * comes from copy, which takes every field either from an earlier instance or from its own
 * argument, chosen bit by bit across three int masks, and then builds the result through the full
 * constructor. Because copy reuses this0's references for kept fields, successive states share the
 * same list, set and map objects rather than duplicates. Equality, hashing and the text form all
 * walk the fields other than loadingVacation in declaration order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Immutable snapshot of the UI state; {@link #copy} derives changed instances.
 */
public final class MainUiState {
    /**
     * Only the int constructor (bit 1 of its mask) or the full constructor can set this to true.
     * copy has no argument for it, so a copied state can keep this0's value or lose it, but can
     * never switch it on.
     */
    public final boolean booting;
    public final boolean signingIn;
    public final boolean authRequired;
    /**
     * May be null and is null in the initial state, so equals and hashCode handle it through
     * Objects.equals and Objects.hashCode, with null hashing to 0.
     */
    public final Account user;
    /**
     * Starts as an empty immutable list and must stay non-null. Equality with another state
     * depends on element order, since List.equals compares position by position.
     */
    public final List folders;
    /**
     * Starts as "INBOX". copy rejects a null result for this field with NullPointerException, and
     * hashCode calls its hashCode directly, so it must never be null.
     */
    public final String selectedFolder;
    public final String query;
    public final SearchSpec searchSpec;
    /**
     * Must be non-null. When copy keeps it (bit 0x100 of mask0 set), the new state holds this0's
     * very list rather than a duplicate.
     */
    public final List messages;
    public final boolean messagesLoading;
    public final boolean isRefreshing;
    /**
     * Nullable and null at start; compared and hashed null-safely.
     */
    public final LabelSet pendingUndo;
    /**
     * A Set, so equality ignores iteration order; starts empty and must be non-null.
     */
    public final Set selectedUids;
    /**
     * Starts as "all"; like selectedFolder it must stay non-null for copy and hashCode.
     */
    public final String listFilter;
    public final MessageState openThread;
    /**
     * The only Map field. It starts as an empty immutable map and must be non-null, because copy
     * rejects null here and hashCode would fail on it.
     */
    public final Map threadBodies;
    public final Set threadExpanded;
    public final EmailDetail openMessage;
    public final boolean messageLoading;
    public final boolean composing;
    /**
     * Initial value is a ComposeDraft built in the int constructor; copy requires the chosen value
     * to be non-null.
     */
    public final ComposeDraft composeDraft;
    /**
     * Like booting, copy has no argument for this. A copy either keeps this0's value (bit 0x200000
     * of mask0 set) or gets false, so a true value has to come from the full constructor.
     */
    public final boolean sending;
    public final String statusMessage;
    public final String errorMessage;
    public final UpdateInfo updateAvailable;
    public final boolean updateDownloading;
    /**
     * The only int field. It starts at 0, is taken from mask0 bit 0x4000000 in copy, and enters
     * hashCode through Integer.hashCode, which returns the value itself.
     */
    public final int updateProgress;
    public final String updateMessage;
    public final String updateError;
    public final boolean showSettings;
    public final boolean advancedCompose;
    /**
     * copy accepts a new value here only as an ArrayList, while the constructor takes any List.
     * The initial state holds an empty immutable list, which copy can still keep by setting
     * mask0's top bit.
     */
    public final List outbox;
    public final boolean showContacts;
    public final List contacts;
    public final boolean contactsLoading;
    public final boolean showSignature;
    /**
     * Starts as the empty string, not null; copy and hashCode both need it non-null.
     */
    public final String signature;
    public final boolean savingSignature;
    public final boolean showVacation;
    public final Vacation vacation;
    public final boolean vacationLoading;
    /**
     * Mirrors vacationLoading. equals, hashCode and toString leave it out, so it never affects
     * comparison or output.
     */
    public final boolean loadingVacation;
    public final boolean savingVacation;
    /**
     * Initial value is a Profile whose constructor arguments are all empty strings; like
     * composeDraft it is checked for null by copy.
     */
    public final Profile profile;
    public final boolean showScheduled;
    public final List scheduled;
    public final boolean scheduledLoading;
    public final boolean showFilters;
    public final List filters;
    public final boolean filtersLoading;
    public final List labels;
    public final String category;
    public final Set pinnedIds;
    public final boolean need2FaCode;
    public final boolean showFollowUps;
    public final List followUps;
    public final boolean followUpsLoading;
    public final boolean showPhishingReports;
    public final List phishingReports;
    public final boolean phishingReportsLoading;
    public final boolean showDirectory;
    public final List directory;
    public final boolean directoryLoading;
    public final boolean showStorage;
    /**
     * May be null and is null at start, unlike the list-valued panels, so it is hashed with
     * Objects.hashCode.
     */
    public final Storage storage;
    public final boolean storageLoading;
    public final boolean showAiAsk;
    /**
     * Starts as "" and must stay non-null, unlike statusMessage and errorMessage, which start null
     * and may stay null.
     */
    public final String aiAnswer;
    public final boolean aiAsking;
    public final boolean showSessions;
    public final List sessions;
    public final boolean sessionsLoading;
    public final boolean showTwoFactor;
    public final boolean twoFaEnabled;
    public final boolean twoFaLoading;
    public final TwoFaSetup twoFaSetup;
    public final Set mutedThreadKeys;
    /**
     * Last field: it closes every field walk and sits at mask2 bit 0x1000, the highest bit copy
     * reads.
     */
    public final boolean showNotificationSettings;
/**
 * Stores each argument as given, with no null checks and no copying, so anyone holding a
 * collection passed in shares later changes to it with this state. It also accepts nulls that copy
 * would reject, and a state built here with null in one of those fields fails later in hashCode.
 * Both copy and the int constructor call this one positionally. Many neighbouring parameters are
 * booleans or Lists, so swapping two in either call still compiles and silently moves a value into
 * the wrong field.
 */
public MainUiState(boolean booting, boolean signingIn, boolean authRequired, Account user, List folders,
        String selectedFolder, String query, SearchSpec searchSpec, List messages, boolean messagesLoading,
        boolean isRefreshing, LabelSet pendingUndo, Set selectedUids, String listFilter, MessageState openThread,
        Map threadBodies, Set threadExpanded, EmailDetail openMessage, boolean messageLoading,
        boolean composing, ComposeDraft composeDraft, boolean sending, String statusMessage, String errorMessage,
        UpdateInfo updateAvailable, boolean updateDownloading, int updateProgress, String updateMessage,
        String updateError, boolean showSettings, boolean advancedCompose, List outbox, boolean showContacts, List contacts,
        boolean contactsLoading, boolean showSignature, String signature, boolean savingSignature, boolean showVacation, Vacation vacation,
        boolean vacationLoading, boolean savingVacation, Profile profile, boolean showScheduled, List scheduled,
        boolean scheduledLoading, boolean showFilters, List filters, boolean filtersLoading,
        List labels,
        String category, Set pinnedIds, boolean need2FaCode, boolean showFollowUps, List followUps,
        boolean followUpsLoading, boolean showPhishingReports, List phishingReports,
        boolean phishingReportsLoading, boolean showDirectory, List directory, boolean directoryLoading,
        boolean showStorage, Storage storage, boolean storageLoading, boolean showAiAsk, String aiAnswer, boolean aiAsking,
        boolean showSessions, List sessions, boolean sessionsLoading, boolean showTwoFactor,
        boolean twoFaEnabled, boolean twoFaLoading, TwoFaSetup twoFaSetup, Set mutedThreadKeys,
        boolean showNotificationSettings) {
        // Assignments follow the parameter list a few per line, in the same order as the field
        // declarations, which is also the order equals, hashCode and toString use.
        this.booting = booting; this.signingIn = signingIn; this.authRequired = authRequired; this.user = user;
        this.folders = folders; this.selectedFolder = selectedFolder; this.query = query; this.searchSpec = searchSpec;
        this.messages = messages; this.messagesLoading = messagesLoading; this.isRefreshing = isRefreshing;
        this.pendingUndo = pendingUndo; this.selectedUids = selectedUids; this.listFilter = listFilter;
        this.openThread = openThread; this.threadBodies = threadBodies; this.threadExpanded = threadExpanded;
        this.openMessage = openMessage; this.messageLoading = messageLoading;
        this.composing = composing; this.composeDraft = composeDraft; this.sending = sending;
        this.statusMessage = statusMessage; this.errorMessage = errorMessage;
        this.updateAvailable = updateAvailable; this.updateDownloading = updateDownloading;
        this.updateProgress = updateProgress; this.updateMessage = updateMessage; this.updateError = updateError;
        this.showSettings = showSettings; this.advancedCompose = advancedCompose; this.outbox = outbox;
        this.showContacts = showContacts; this.contacts = contacts; this.contactsLoading = contactsLoading;
        this.showSignature = showSignature; this.signature = signature; this.savingSignature = savingSignature;
        this.showVacation = showVacation; this.vacation = vacation; this.vacationLoading = vacationLoading;
        // No parameter feeds loadingVacation. Reusing vacationLoading here is what makes the two
        // fields equal in every instance, including the initial state.
        this.loadingVacation = vacationLoading;
        this.savingVacation = savingVacation; this.profile = profile;
        this.showScheduled = showScheduled; this.scheduled = scheduled; this.scheduledLoading = scheduledLoading;
        this.showFilters = showFilters; this.filters = filters; this.filtersLoading = filtersLoading;
        this.labels = labels;
        this.category = category; this.pinnedIds = pinnedIds; this.need2FaCode = need2FaCode;
        this.showFollowUps = showFollowUps; this.followUps = followUps; this.followUpsLoading = followUpsLoading;
        this.showPhishingReports = showPhishingReports; this.phishingReports = phishingReports;
        this.phishingReportsLoading = phishingReportsLoading;
        this.showDirectory = showDirectory; this.directory = directory; this.directoryLoading = directoryLoading;
        this.showStorage = showStorage; this.storage = storage; this.storageLoading = storageLoading;
        this.showAiAsk = showAiAsk; this.aiAnswer = aiAnswer; this.aiAsking = aiAsking;
        this.showSessions = showSessions; this.sessions = sessions; this.sessionsLoading = sessionsLoading;
        this.showTwoFactor = showTwoFactor; this.twoFaEnabled = twoFaEnabled; this.twoFaLoading = twoFaLoading;
        this.twoFaSetup = twoFaSetup; this.mutedThreadKeys = mutedThreadKeys;
        this.showNotificationSettings = showNotificationSettings;
    }
// A set bit in the masks keeps this0's value for that field; booting and sending otherwise become false.
public static MainUiState copy(MainUiState this0, boolean signingIn, boolean authRequired, Account user, List folders,
                        String selectedFolder, String query, SearchSpec searchSpec, List messages, boolean messagesLoading,
                        boolean isRefreshing, LabelSet pendingUndo, Set selectedUids, String listFilter,
                        MessageState openThread, Map threadBodies, Set threadExpanded,
                        EmailDetail openMessage, boolean messageLoading,
                        boolean composing, ComposeDraft composeDraft, String statusMessage, String errorMessage,
                        UpdateInfo updateAvailable, boolean updateDownloading, int updateProgress, String updateMessage,
                        String updateError, boolean showSettings, boolean advancedCompose, ArrayList outbox, boolean showContacts, List contacts,
                        boolean contactsLoading, boolean showSignature, String signature, boolean savingSignature, boolean showVacation, Vacation vacation,
                        boolean vacationLoading, boolean savingVacation, Profile profile, boolean showScheduled, List scheduled,
                        boolean scheduledLoading, boolean showFilters, List filters, boolean filtersLoading, List labels,
                        String category, Set pinnedIds, boolean need2FaCode, boolean showFollowUps, List followUps,
                        boolean followUpsLoading, boolean showPhishingReports, List phishingReports,
                        boolean phishingReportsLoading, boolean showDirectory, List directory, boolean directoryLoading,
                        boolean showStorage, Storage storage, boolean storageLoading, boolean showAiAsk, String aiAnswer, boolean aiAsking,
                        boolean showSessions, List sessions, boolean sessionsLoading, boolean showTwoFactor,
                        boolean twoFaEnabled, boolean twoFaLoading, TwoFaSetup twoFaSetup, Set mutedThreadKeys,
                        boolean showNotificationSettings, int $mask0, int $mask1, int $mask2) {
         // Each line tests one bit. mask0 covers booting through outbox at bits 0x1 to 0x80000000,
         // mask1 covers showContacts through storage, and mask2 covers storageLoading through
         // showNotificationSettings. booting still owns bit 0x1 although it has no argument, so
         // signingIn is at 0x2. Example: to change only query, pass mask0 = 0xFFFFFFBF (every bit
         // but 0x40), mask1 = 0xFFFFFFFF and mask2 = 0x1FFF. query2 then comes from the argument
         // and every other field comes from this0. With all masks 0, every value comes from the
         // arguments, and this0 is used only by the null check.
         var booting2 = (($mask0 & 0x1) != 0) ? this0.booting : false;
         var signingIn2 = (($mask0 & 0x2) != 0) ? this0.signingIn : signingIn;
         var authRequired2 = (($mask0 & 0x4) != 0) ? this0.authRequired : authRequired;
         var user2 = (($mask0 & 0x8) != 0) ? this0.user : user;
         List folders2 = (($mask0 & 0x10) != 0) ? this0.folders : folders;
         String selectedFolder2 = (($mask0 & 0x20) != 0) ? this0.selectedFolder : selectedFolder;
         String query2 = (($mask0 & 0x40) != 0) ? this0.query : query;
         SearchSpec searchSpec2 = (($mask0 & 0x80) != 0) ? this0.searchSpec : searchSpec;
         List messages2 = (($mask0 & 0x100) != 0) ? this0.messages : messages;
         var messagesLoading2 = (($mask0 & 0x200) != 0) ? this0.messagesLoading : messagesLoading;
         var isRefreshing2 = (($mask0 & 0x400) != 0) ? this0.isRefreshing : isRefreshing;
         LabelSet pendingUndo2 = (($mask0 & 0x800) != 0) ? this0.pendingUndo : pendingUndo;
         Set selectedUids2 = (($mask0 & 0x1000) != 0) ? this0.selectedUids : selectedUids;
         String listFilter2 = (($mask0 & 0x2000) != 0) ? this0.listFilter : listFilter;
         MessageState openThread2 = (($mask0 & 0x4000) != 0) ? this0.openThread : openThread;
         Map threadBodies2 = (($mask0 & 0x8000) != 0) ? this0.threadBodies : threadBodies;
         Set threadExpanded2 = (($mask0 & 0x10000) != 0) ? this0.threadExpanded : threadExpanded;
         EmailDetail openMessage2 = (($mask0 & 0x20000) != 0) ? this0.openMessage : openMessage;
         var messageLoading2 = (($mask0 & 0x40000) != 0) ? this0.messageLoading : messageLoading;
         var composing2 = (($mask0 & 0x80000) != 0) ? this0.composing : composing;
         ComposeDraft composeDraft2 = (($mask0 & 0x100000) != 0) ? this0.composeDraft : composeDraft;
         // The argument list jumps from composeDraft to statusMessage, but the bits do not. Bit
         // 0x200000 stays reserved for sending, so the fields after it are not shifted down.
         var sending2 = (($mask0 & 0x200000) != 0) ? this0.sending : false;
         String statusMessage2 = (($mask0 & 0x400000) != 0) ? this0.statusMessage : statusMessage;
         String errorMessage2 = (($mask0 & 0x800000) != 0) ? this0.errorMessage : errorMessage;
         UpdateInfo updateAvailable2 = (($mask0 & 0x1000000) != 0) ? this0.updateAvailable : updateAvailable;
         var updateDownloading2 = (($mask0 & 0x2000000) != 0) ? this0.updateDownloading : updateDownloading;
         var updateProgress2 = (($mask0 & 0x4000000) != 0) ? this0.updateProgress : updateProgress;
         String updateMessage2 = (($mask0 & 0x8000000) != 0) ? this0.updateMessage : updateMessage;
         String updateError2 = (($mask0 & 0x10000000) != 0) ? this0.updateError : updateError;
         var showSettings2 = (($mask0 & 0x20000000) != 0) ? this0.showSettings : showSettings;
         var advancedCompose2 = (($mask0 & 0x40000000) != 0) ? this0.advancedCompose : advancedCompose;
         // 0x80000000 is the int sign bit, so a mask0 that keeps outbox is negative. The test
         // compares with != 0, which still works for negative masks, whereas a > 0 test would lose
         // this bit. The ternary's type is List because the kept value is this0.outbox, while a
         // new one arrives as ArrayList.
         List outbox2 = (($mask0 & 0x80000000) != 0) ? this0.outbox : outbox;
         // mask1 restarts at 0x1 because mask0's 32 bits are used up; a field's bit here is its
         // position counted from showContacts.
         var showContacts2 = (($mask1 & 0x1) != 0) ? this0.showContacts : showContacts;
         List contacts2 = (($mask1 & 0x2) != 0) ? this0.contacts : contacts;
         var contactsLoading2 = (($mask1 & 0x4) != 0) ? this0.contactsLoading : contactsLoading;
         var showSignature2 = (($mask1 & 0x8) != 0) ? this0.showSignature : showSignature;
         String signature2 = (($mask1 & 0x10) != 0) ? this0.signature : signature;
         var savingSignature2 = (($mask1 & 0x20) != 0) ? this0.savingSignature : savingSignature;
         var showVacation2 = (($mask1 & 0x40) != 0) ? this0.showVacation : showVacation;
         Vacation vacation2 = (($mask1 & 0x80) != 0) ? this0.vacation : vacation;
         var vacationLoading2 = (($mask1 & 0x100) != 0) ? this0.vacationLoading : vacationLoading;
         var savingVacation2 = (($mask1 & 0x200) != 0) ? this0.savingVacation : savingVacation;
         Profile profile2 = (($mask1 & 0x400) != 0) ? this0.profile : profile;
         var showScheduled2 = (($mask1 & 0x800) != 0) ? this0.showScheduled : showScheduled;
         List scheduled2 = (($mask1 & 0x1000) != 0) ? this0.scheduled : scheduled;
         var scheduledLoading2 = (($mask1 & 0x2000) != 0) ? this0.scheduledLoading : scheduledLoading;
         var showFilters2 = (($mask1 & 0x4000) != 0) ? this0.showFilters : showFilters;
         List filters2 = (($mask1 & 0x8000) != 0) ? this0.filters : filters;
         var filtersLoading2 = (($mask1 & 0x10000) != 0) ? this0.filtersLoading : filtersLoading;
         List labels2 = (($mask1 & 0x20000) != 0) ? this0.labels : labels;
         String category2 = (($mask1 & 0x40000) != 0) ? this0.category : category;
         Set pinnedIds2 = (($mask1 & 0x80000) != 0) ? this0.pinnedIds : pinnedIds;
         var need2FaCode2 = (($mask1 & 0x100000) != 0) ? this0.need2FaCode : need2FaCode;
         var showFollowUps2 = (($mask1 & 0x200000) != 0) ? this0.showFollowUps : showFollowUps;
         List followUps2 = (($mask1 & 0x400000) != 0) ? this0.followUps : followUps;
         var followUpsLoading2 = (($mask1 & 0x800000) != 0) ? this0.followUpsLoading : followUpsLoading;
         var showPhishingReports2 = (($mask1 & 0x1000000) != 0) ? this0.showPhishingReports : showPhishingReports;
         List phishingReports2 = (($mask1 & 0x2000000) != 0) ? this0.phishingReports : phishingReports;
         var phishingReportsLoading2 = (($mask1 & 0x4000000) != 0) ? this0.phishingReportsLoading : phishingReportsLoading;
         var showDirectory2 = (($mask1 & 0x8000000) != 0) ? this0.showDirectory : showDirectory;
         List directory2 = (($mask1 & 0x10000000) != 0) ? this0.directory : directory;
         var directoryLoading2 = (($mask1 & 0x20000000) != 0) ? this0.directoryLoading : directoryLoading;
         var showStorage2 = (($mask1 & 0x40000000) != 0) ? this0.showStorage : showStorage;
         // storage takes mask1's sign bit, just as outbox takes mask0's, so keeping it makes mask1
         // negative.
         Storage storage2 = (($mask1 & 0x80000000) != 0) ? this0.storage : storage;
         // mask2 restarts at 0x1 with storageLoading and ends at 0x1000, so bits from 0x2000
         // upward have no effect and passing -1 keeps every mask2 field.
         var storageLoading2 = (($mask2 & 0x1) != 0) ? this0.storageLoading : storageLoading;
         var showAiAsk2 = (($mask2 & 0x2) != 0) ? this0.showAiAsk : showAiAsk;
         String aiAnswer2 = (($mask2 & 0x4) != 0) ? this0.aiAnswer : aiAnswer;
         var aiAsking2 = (($mask2 & 0x8) != 0) ? this0.aiAsking : aiAsking;
         var showSessions2 = (($mask2 & 0x10) != 0) ? this0.showSessions : showSessions;
         List sessions2 = (($mask2 & 0x20) != 0) ? this0.sessions : sessions;
         var sessionsLoading2 = (($mask2 & 0x40) != 0) ? this0.sessionsLoading : sessionsLoading;
         var showTwoFactor2 = (($mask2 & 0x80) != 0) ? this0.showTwoFactor : showTwoFactor;
         var twoFaEnabled2 = (($mask2 & 0x100) != 0) ? this0.twoFaEnabled : twoFaEnabled;
         var twoFaLoading2 = (($mask2 & 0x200) != 0) ? this0.twoFaLoading : twoFaLoading;
         TwoFaSetup twoFaSetup2 = (($mask2 & 0x400) != 0) ? this0.twoFaSetup : twoFaSetup;
         Set mutedThreadKeys2 = (($mask2 & 0x800) != 0) ? this0.mutedThreadKeys : mutedThreadKeys;
         var showNotificationSettings2 = (($mask2 & 0x1000) != 0) ? this0.showNotificationSettings : showNotificationSettings;

        // The checks run on the chosen values, so a null kept from this0 fails just like a null
        // argument, with NullPointerException before any state is built. The checked set is
        // exactly the reference fields that hashCode hashes directly, from folders through
        // mutedThreadKeys. Nullable fields such as user, openMessage, errorMessage, vacation,
        // storage and twoFaSetup are not checked.
        Objects.requireNonNull(this0); Objects.requireNonNull(folders2); Objects.requireNonNull(selectedFolder2); Objects.requireNonNull(query2); Objects.requireNonNull(searchSpec2); Objects.requireNonNull(messages2); Objects.requireNonNull(selectedUids2); Objects.requireNonNull(listFilter2); Objects.requireNonNull(threadBodies2); Objects.requireNonNull(threadExpanded2); Objects.requireNonNull(composeDraft2); Objects.requireNonNull(outbox2); Objects.requireNonNull(contacts2); Objects.requireNonNull(signature2); Objects.requireNonNull(profile2); Objects.requireNonNull(scheduled2); Objects.requireNonNull(filters2); Objects.requireNonNull(labels2); Objects.requireNonNull(category2); Objects.requireNonNull(pinnedIds2); Objects.requireNonNull(followUps2); Objects.requireNonNull(phishingReports2); Objects.requireNonNull(directory2); Objects.requireNonNull(aiAnswer2); Objects.requireNonNull(sessions2); Objects.requireNonNull(mutedThreadKeys2);
        // Arguments go back in constructor order, with booting2 first and sending2 between
        // composeDraft2 and statusMessage2. loadingVacation is not passed because the constructor
        // derives it.
        return new MainUiState(booting2, signingIn2, authRequired2, user2, folders2, selectedFolder2, query2, searchSpec2, messages2, messagesLoading2, isRefreshing2, pendingUndo2, selectedUids2, listFilter2, openThread2, threadBodies2, threadExpanded2, openMessage2, messageLoading2, composing2, composeDraft2, sending2, statusMessage2, errorMessage2, updateAvailable2, updateDownloading2, updateProgress2, updateMessage2, updateError2, showSettings2, advancedCompose2, outbox2, showContacts2, contacts2, contactsLoading2, showSignature2, signature2, savingSignature2, showVacation2, vacation2, vacationLoading2, savingVacation2, profile2, showScheduled2, scheduled2, scheduledLoading2, showFilters2, filters2, filtersLoading2, labels2, category2, pinnedIds2, need2FaCode2, showFollowUps2, followUps2, followUpsLoading2, showPhishingReports2, phishingReports2, phishingReportsLoading2, showDirectory2, directory2, directoryLoading2, showStorage2, storage2, storageLoading2, showAiAsk2, aiAnswer2, aiAsking2, showSessions2, sessions2, sessionsLoading2, showTwoFactor2, twoFaEnabled2, twoFaLoading2, twoFaSetup2, mutedThreadKeys2, showNotificationSettings2);
    }
/**
 * Returns at the first differing field, checked in declaration order. Primitives compare with !=
 * and references with Objects.equals, which treats two nulls as equal. Because the class is final,
 * the instanceof test admits only MainUiState itself. loadingVacation is skipped, which loses
 * nothing since it always equals vacationLoading, which is compared.
 */
@Override public boolean equals(Object other$0) { if (this == other$0) return true; if (!(other$0 instanceof MainUiState)) return false; MainUiState other = (MainUiState) other$0; 
            if (booting != other.booting) return false;
            if (signingIn != other.signingIn) return false;
            if (authRequired != other.authRequired) return false;
            if (!Objects.equals(user, other.user)) return false;
            if (!Objects.equals(folders, other.folders)) return false;
            if (!Objects.equals(selectedFolder, other.selectedFolder)) return false;
            if (!Objects.equals(query, other.query)) return false;
            if (!Objects.equals(searchSpec, other.searchSpec)) return false;
            if (!Objects.equals(messages, other.messages)) return false;
            if (messagesLoading != other.messagesLoading) return false;
            if (isRefreshing != other.isRefreshing) return false;
            if (!Objects.equals(pendingUndo, other.pendingUndo)) return false;
            // Set fields such as this one compare by membership, following the Set equals
            // contract, so the same ids in a different iteration order still match.
            if (!Objects.equals(selectedUids, other.selectedUids)) return false;
            if (!Objects.equals(listFilter, other.listFilter)) return false;
            if (!Objects.equals(openThread, other.openThread)) return false;
            // Two maps match when they hold the same key-value pairs, whatever their
            // implementation classes.
            if (!Objects.equals(threadBodies, other.threadBodies)) return false;
            if (!Objects.equals(threadExpanded, other.threadExpanded)) return false;
            if (!Objects.equals(openMessage, other.openMessage)) return false;
            if (messageLoading != other.messageLoading) return false;
            if (composing != other.composing) return false;
            if (!Objects.equals(composeDraft, other.composeDraft)) return false;
            if (sending != other.sending) return false;
            if (!Objects.equals(statusMessage, other.statusMessage)) return false;
            if (!Objects.equals(errorMessage, other.errorMessage)) return false;
            if (!Objects.equals(updateAvailable, other.updateAvailable)) return false;
            if (updateDownloading != other.updateDownloading) return false;
            if (updateProgress != other.updateProgress) return false;
            if (!Objects.equals(updateMessage, other.updateMessage)) return false;
            if (!Objects.equals(updateError, other.updateError)) return false;
            if (showSettings != other.showSettings) return false;
            if (advancedCompose != other.advancedCompose) return false;
            if (!Objects.equals(outbox, other.outbox)) return false;
            if (showContacts != other.showContacts) return false;
            if (!Objects.equals(contacts, other.contacts)) return false;
            if (contactsLoading != other.contactsLoading) return false;
            if (showSignature != other.showSignature) return false;
            if (!Objects.equals(signature, other.signature)) return false;
            if (savingSignature != other.savingSignature) return false;
            if (showVacation != other.showVacation) return false;
            if (!Objects.equals(vacation, other.vacation)) return false;
            if (vacationLoading != other.vacationLoading) return false;
            if (savingVacation != other.savingVacation) return false;
            if (!Objects.equals(profile, other.profile)) return false;
            if (showScheduled != other.showScheduled) return false;
            if (!Objects.equals(scheduled, other.scheduled)) return false;
            if (scheduledLoading != other.scheduledLoading) return false;
            if (showFilters != other.showFilters) return false;
            if (!Objects.equals(filters, other.filters)) return false;
            if (filtersLoading != other.filtersLoading) return false;
            if (!Objects.equals(labels, other.labels)) return false;
            if (!Objects.equals(category, other.category)) return false;
            if (!Objects.equals(pinnedIds, other.pinnedIds)) return false;
            if (need2FaCode != other.need2FaCode) return false;
            if (showFollowUps != other.showFollowUps) return false;
            if (!Objects.equals(followUps, other.followUps)) return false;
            if (followUpsLoading != other.followUpsLoading) return false;
            if (showPhishingReports != other.showPhishingReports) return false;
            if (!Objects.equals(phishingReports, other.phishingReports)) return false;
            if (phishingReportsLoading != other.phishingReportsLoading) return false;
            if (showDirectory != other.showDirectory) return false;
            if (!Objects.equals(directory, other.directory)) return false;
            if (directoryLoading != other.directoryLoading) return false;
            if (showStorage != other.showStorage) return false;
            if (!Objects.equals(storage, other.storage)) return false;
            if (storageLoading != other.storageLoading) return false;
            if (showAiAsk != other.showAiAsk) return false;
            if (!Objects.equals(aiAnswer, other.aiAnswer)) return false;
            if (aiAsking != other.aiAsking) return false;
            if (showSessions != other.showSessions) return false;
            if (!Objects.equals(sessions, other.sessions)) return false;
            if (sessionsLoading != other.sessionsLoading) return false;
            if (showTwoFactor != other.showTwoFactor) return false;
            if (twoFaEnabled != other.twoFaEnabled) return false;
            if (twoFaLoading != other.twoFaLoading) return false;
            if (!Objects.equals(twoFaSetup, other.twoFaSetup)) return false;
            if (!Objects.equals(mutedThreadKeys, other.mutedThreadKeys)) return false;
            if (showNotificationSettings != other.showNotificationSettings) return false;
        return true;    }

/**
 * Folds each field in with result = 31 * result + h, in the same order and over the same fields as
 * equals, so equal states hash equally. Booleans contribute 1231 for true and 1237 for false. For
 * example, booting true gives 1231, and signingIn false then gives 31 * 1231 + 1237 = 39398. Later
 * steps overflow and wrap as int arithmetic does, which keeps the result consistent.
 */
@Override public int hashCode() { int result = Boolean.hashCode(booting);
            result = 31 * result + Boolean.hashCode(signingIn);
            result = 31 * result + Boolean.hashCode(authRequired);
            result = 31 * result + Objects.hashCode(user);
            // Direct hashCode calls like this one are used only for fields that copy guarantees
            // non-null. A state built straight through the full constructor with null here throws
            // NullPointerException. Nullable fields go through Objects.hashCode instead.
            result = 31 * result + folders.hashCode();
            result = 31 * result + selectedFolder.hashCode();
            result = 31 * result + query.hashCode();
            result = 31 * result + searchSpec.hashCode();
            result = 31 * result + messages.hashCode();
            result = 31 * result + Boolean.hashCode(messagesLoading);
            result = 31 * result + Boolean.hashCode(isRefreshing);
            result = 31 * result + Objects.hashCode(pendingUndo);
            result = 31 * result + selectedUids.hashCode();
            result = 31 * result + listFilter.hashCode();
            result = 31 * result + Objects.hashCode(openThread);
            result = 31 * result + threadBodies.hashCode();
            result = 31 * result + threadExpanded.hashCode();
            result = 31 * result + Objects.hashCode(openMessage);
            result = 31 * result + Boolean.hashCode(messageLoading);
            result = 31 * result + Boolean.hashCode(composing);
            result = 31 * result + composeDraft.hashCode();
            result = 31 * result + Boolean.hashCode(sending);
            result = 31 * result + Objects.hashCode(statusMessage);
            result = 31 * result + Objects.hashCode(errorMessage);
            result = 31 * result + Objects.hashCode(updateAvailable);
            result = 31 * result + Boolean.hashCode(updateDownloading);
            // Integer.hashCode returns the int itself, so a progress of 40 adds exactly 40 at this
            // step.
            result = 31 * result + Integer.hashCode(updateProgress);
            result = 31 * result + Objects.hashCode(updateMessage);
            result = 31 * result + Objects.hashCode(updateError);
            result = 31 * result + Boolean.hashCode(showSettings);
            result = 31 * result + Boolean.hashCode(advancedCompose);
            result = 31 * result + outbox.hashCode();
            result = 31 * result + Boolean.hashCode(showContacts);
            result = 31 * result + contacts.hashCode();
            result = 31 * result + Boolean.hashCode(contactsLoading);
            result = 31 * result + Boolean.hashCode(showSignature);
            result = 31 * result + signature.hashCode();
            result = 31 * result + Boolean.hashCode(savingSignature);
            result = 31 * result + Boolean.hashCode(showVacation);
            result = 31 * result + Objects.hashCode(vacation);
            result = 31 * result + Boolean.hashCode(vacationLoading);
            result = 31 * result + Boolean.hashCode(savingVacation);
            result = 31 * result + profile.hashCode();
            result = 31 * result + Boolean.hashCode(showScheduled);
            result = 31 * result + scheduled.hashCode();
            result = 31 * result + Boolean.hashCode(scheduledLoading);
            result = 31 * result + Boolean.hashCode(showFilters);
            result = 31 * result + filters.hashCode();
            result = 31 * result + Boolean.hashCode(filtersLoading);
            result = 31 * result + labels.hashCode();
            result = 31 * result + category.hashCode();
            result = 31 * result + pinnedIds.hashCode();
            result = 31 * result + Boolean.hashCode(need2FaCode);
            result = 31 * result + Boolean.hashCode(showFollowUps);
            result = 31 * result + followUps.hashCode();
            result = 31 * result + Boolean.hashCode(followUpsLoading);
            result = 31 * result + Boolean.hashCode(showPhishingReports);
            result = 31 * result + phishingReports.hashCode();
            result = 31 * result + Boolean.hashCode(phishingReportsLoading);
            result = 31 * result + Boolean.hashCode(showDirectory);
            result = 31 * result + directory.hashCode();
            result = 31 * result + Boolean.hashCode(directoryLoading);
            result = 31 * result + Boolean.hashCode(showStorage);
            result = 31 * result + Objects.hashCode(storage);
            result = 31 * result + Boolean.hashCode(storageLoading);
            result = 31 * result + Boolean.hashCode(showAiAsk);
            result = 31 * result + aiAnswer.hashCode();
            result = 31 * result + Boolean.hashCode(aiAsking);
            result = 31 * result + Boolean.hashCode(showSessions);
            result = 31 * result + sessions.hashCode();
            result = 31 * result + Boolean.hashCode(sessionsLoading);
            result = 31 * result + Boolean.hashCode(showTwoFactor);
            result = 31 * result + Boolean.hashCode(twoFaEnabled);
            result = 31 * result + Boolean.hashCode(twoFaLoading);
            result = 31 * result + Objects.hashCode(twoFaSetup);
            result = 31 * result + mutedThreadKeys.hashCode();
            result = 31 * result + Boolean.hashCode(showNotificationSettings);
        return result; }

/**
 * Concatenates name=value pairs for every field except loadingVacation, in declaration order.
 * String concatenation prints null references as "null" and calls toString on each nested object,
 * so the text grows with messages, threadBodies and the other collections.
 */
@Override public String toString() { return "MainUiState(" + 
            "booting=" + booting + ", " +
            "signingIn=" + signingIn + ", " +
            "authRequired=" + authRequired + ", " +
            "user=" + user + ", " +
            "folders=" + folders + ", " +
            "selectedFolder=" + selectedFolder + ", " +
            "query=" + query + ", " +
            "searchSpec=" + searchSpec + ", " +
            "messages=" + messages + ", " +
            "messagesLoading=" + messagesLoading + ", " +
            "isRefreshing=" + isRefreshing + ", " +
            "pendingUndo=" + pendingUndo + ", " +
            "selectedUids=" + selectedUids + ", " +
            "listFilter=" + listFilter + ", " +
            "openThread=" + openThread + ", " +
            "threadBodies=" + threadBodies + ", " +
            "threadExpanded=" + threadExpanded + ", " +
            "openMessage=" + openMessage + ", " +
            "messageLoading=" + messageLoading + ", " +
            "composing=" + composing + ", " +
            "composeDraft=" + composeDraft + ", " +
            "sending=" + sending + ", " +
            "statusMessage=" + statusMessage + ", " +
            "errorMessage=" + errorMessage + ", " +
            "updateAvailable=" + updateAvailable + ", " +
            "updateDownloading=" + updateDownloading + ", " +
            "updateProgress=" + updateProgress + ", " +
            "updateMessage=" + updateMessage + ", " +
            "updateError=" + updateError + ", " +
            "showSettings=" + showSettings + ", " +
            "advancedCompose=" + advancedCompose + ", " +
            "outbox=" + outbox + ", " +
            "showContacts=" + showContacts + ", " +
            "contacts=" + contacts + ", " +
            "contactsLoading=" + contactsLoading + ", " +
            "showSignature=" + showSignature + ", " +
            "signature=" + signature + ", " +
            "savingSignature=" + savingSignature + ", " +
            "showVacation=" + showVacation + ", " +
            "vacation=" + vacation + ", " +
            "vacationLoading=" + vacationLoading + ", " +
            "savingVacation=" + savingVacation + ", " +
            "profile=" + profile + ", " +
            "showScheduled=" + showScheduled + ", " +
            "scheduled=" + scheduled + ", " +
            "scheduledLoading=" + scheduledLoading + ", " +
            "showFilters=" + showFilters + ", " +
            "filters=" + filters + ", " +
            "filtersLoading=" + filtersLoading + ", " +
            "labels=" + labels + ", " +
            "category=" + category + ", " +
            "pinnedIds=" + pinnedIds + ", " +
            "need2FaCode=" + need2FaCode + ", " +
            "showFollowUps=" + showFollowUps + ", " +
            "followUps=" + followUps + ", " +
            "followUpsLoading=" + followUpsLoading + ", " +
            "showPhishingReports=" + showPhishingReports + ", " +
            "phishingReports=" + phishingReports + ", " +
            "phishingReportsLoading=" + phishingReportsLoading + ", " +
            "showDirectory=" + showDirectory + ", " +
            "directory=" + directory + ", " +
            "directoryLoading=" + directoryLoading + ", " +
            "showStorage=" + showStorage + ", " +
            "storage=" + storage + ", " +
            "storageLoading=" + storageLoading + ", " +
            "showAiAsk=" + showAiAsk + ", " +
            "aiAnswer=" + aiAnswer + ", " +
            "aiAsking=" + aiAsking + ", " +
            "showSessions=" + showSessions + ", " +
            "sessions=" + sessions + ", " +
            "sessionsLoading=" + sessionsLoading + ", " +
            "showTwoFactor=" + showTwoFactor + ", " +
            "twoFaEnabled=" + twoFaEnabled + ", " +
            "twoFaLoading=" + twoFaLoading + ", " +
            "twoFaSetup=" + twoFaSetup + ", " +
            "mutedThreadKeys=" + mutedThreadKeys + ", " +
            "showNotificationSettings=" + showNotificationSettings + ")";
     }
// Initial state: bit 1 of mask sets booting, bit 4 clears authRequired.
public MainUiState(int mask) {
        // Builds the initial state by passing literal defaults through the full constructor. With
        // mask 0, booting is false and authRequired true; mask 1 gives booting true and
        // authRequired true; mask 5 gives booting true and authRequired false. Bits other than 1
        // and 4 are ignored. Every field that copy checks gets a non-null default here, so this
        // state can be hashed and copied with all mask bits set. The Collections.empty* values are
        // immutable, so changed collections must come in through copy.
        this(
            (mask & 1) != 0, false, (mask & 4) == 0, null,
            Collections.emptyList(), "INBOX", "",
            new SearchSpec(), Collections.emptyList(),
            false, false, null, Collections.emptySet(),
            "all", null, Collections.emptyMap(), Collections.emptySet(),
            null, false, false, new ComposeDraft(null, null, null, null, null, null, 127),
            false, null, null, null, false, 0, null, null, false, false, Collections.emptyList(),
            false, Collections.emptyList(), false,
            false, "", false,
            false, null, false, false,
            new Profile("", "", "", "", "", "", "", "", "", ""),
            false, Collections.emptyList(), false,
            false, Collections.emptyList(), false, Collections.emptyList(), "primary", Collections.emptySet(), false, false, Collections.emptyList(), false, false, Collections.emptyList(), false, false, Collections.emptyList(), false, false, null, false, false, "", false, false, Collections.emptyList(), false, false, false, false, null, Collections.emptySet(), false
        );
         }
}
