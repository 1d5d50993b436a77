// Stand-ins for the renamed kotlinx.coroutines helpers the decompiled code calls (cy.N = launch,
// gk1.x = viewModelScope, cl2 = the MutableStateFlow of the app state with i = compareAndSet,
// ActiveJob/JobHandle = Job): each hands on to kotlinx.coroutines and androidx.lifecycle.
@file:OptIn(ExperimentalForInheritanceCoroutinesApi::class)

package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.EmptyCoroutineContext

object cy {
    /** The settings screen's Back button content (a ComposableSingletons lambda of dialect A): its text. */
    @JvmField val d1 = f00(-1, ButtonLabel("Back", 0))

    @JvmStatic
    fun N(scope: CoroutineScope, context: kotlin.coroutines.CoroutineContext?, start: CoroutineStart?,
          block: suspend CoroutineScope.() -> Unit, flags: Int): ActiveJob =
        ActiveJob(scope.launch(context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT, block))

    /** The size hint for a list built from an iterable (collectionSizeOrDefault). */
    @JvmStatic
    fun v(iterable: Iterable<*>): Int = if (iterable is Collection<*>) iterable.size else 10
}

object gk1 {
    @JvmStatic
    fun x(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope

    /** Icons.Filled.AttachFile, merged under this name. */
    @JvmStatic fun u() = ImageVectorRef("Filled.AttachFile")
}

/** The app state's MutableStateFlow. */
class cl2(initial: MainUiState) : MutableStateFlow<MainUiState> by MutableStateFlow(initial) {
    fun i(expect: Any?, update: Any?): Boolean = compareAndSet(expect as MainUiState, update as MainUiState)
}

object StateFlows {
    @JvmStatic
    fun create(value: MainUiState) = cl2(value)
}

/** The read-only view of the app state (asStateFlow); d is the flow it wraps. */
class FlowWrapper(@JvmField val d: cl2) : StateFlow<MainUiState> by d

interface JobHandle : Job

class ActiveJob(job: Job) : JobHandle, Job by job
