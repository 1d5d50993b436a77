// Stand-in name for androidx.lifecycle.ViewModel, the base of MailViewModel.
package unnamed

abstract class BaseViewModel : androidx.lifecycle.ViewModel()
