package unnamed

/** The Kotlin jobs call MailViewModel.errorMessage in instance form. */
fun MailViewModel.errorText(e: Throwable): String = MailViewModel.errorMessage(e)
