package unnamed

/** Types of MailViewModel fields that nothing in the app sets or reads. */
interface DebounceTimer

interface MailListener
