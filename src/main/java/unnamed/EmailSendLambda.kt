/*
 * Runs one of two mail jobs as a suspend block. Kind 0 builds a JSON send request from a MailDraft
 * and posts it to /api/send; if that succeeds and the draft has a uid, it then posts
 * /api/draft/discard and ignores any error from that call. Kind 1 runs a save block on the
 * background dispatcher and waits for its String result. On success it calls onSaveSucceeded; on
 * failure it writes an error message into the view model's uiState. The state field records which
 * request the block is suspended on, so each resume continues after that request.
 */
package unnamed

import org.json.JSONArray
import org.json.JSONObject

/** Kind 0 sends [draft] and discards its stored draft; kind 1 runs a background save and reports its outcome. */
class EmailSendLambda(
    @JvmField val viewModel: MailViewModel,
    @JvmField val draft: MailDraft,
    completion: CoroutineContinuation?,
    @JvmField val kind: Int,
) : SuspendLambda(2, completion), TwoArgFunction {

    /**
     * Holds the TaskScope passed to create. Kind 0 stores it again before the send call and clears
     * it before the discard call.
     */
    @JvmField var data: Any? = null
    /**
     * Resume label. 0 means not started; 1 means waiting on the send (kind 0) or on the background
     * save (kind 1); 2 means waiting on the draft discard (kind 0).
     */
    @JvmField var state: Int = 0

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as TaskScope?
        val completion = p2 as CoroutineContinuation?
        return (create(completion, scope) as EmailSendLambda).invokeSuspend(UnitValue.INSTANCE)
    }

    /**
     * Both branches copy viewModel and draft, so any kind other than 0 is rebuilt as kind 1.
     */
    override fun create(completion: CoroutineContinuation?, value: Any?): CoroutineContinuation {
        when (kind) {
            0 -> {
                val lambda = EmailSendLambda(viewModel, draft, completion, 0)
                lambda.data = value
                return lambda
            }
            else -> {
                val lambda = EmailSendLambda(viewModel, draft, completion, 1)
                lambda.data = value
                return lambda
            }
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val unit = UnitValue.INSTANCE
        val draft = this.draft
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val viewModel = this.viewModel
        when (kind) {
            0 -> {
                val repository = viewModel.repository
                val scope = data as TaskScope?
                val state = this.state
                if (state != 0) {
                    if (state != 1) {
                        // Resumed after the discard request: any failure it carried is swallowed
                        // and the block still completes with Unit.
                        if (state == 2) {
                            try {
                                ResultUtils.throwOnFailure(result)
                                return unit
                            } catch (e: Throwable) {
                                return unit
                            }
                        }
                        Preconditions.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // Resumed after the send: a failed send is rethrown here, so the draft discard
                    // is never attempted.
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    val api = repository.api as MailApi
                    val attachments = MailViewModel.encodeAttachments(viewModel, draft.attachments)
                    data = scope
                    // The label is set before the request, so a suspended send resumes into the
                    // state 1 branch.
                    this.state = 1
                    // The to, cc, bcc and password hint fields are trimmed before sending;
                    // html_body is always true.
                    val json = JSONObject().put("to", Strings.trim(draft.to).toString())
                        .put("cc", Strings.trim(draft.cc).toString()).put("bcc", Strings.trim(draft.bcc).toString())
                        .put("subject", draft.subject).put("body", draft.body).put("html_body", true)
                        .put("priority", draft.priority).put("delivery_receipt", draft.deliveryReceipt)
                        .put("read_receipt", draft.readReceipt).put("encrypted", draft.encrypted)
                        .put("no_reply", draft.noReply).put("no_forward", draft.noForward).put("premium", draft.premium)
                        .put("password_protected", draft.passwordProtected).put("privacy_view", draft.privacyView)
                        .put("view_password_hint", Strings.trim(draft.viewPasswordHint).toString())
                    // The attachments key is left out of the request when no attachments were
                    // encoded.
                    if (!attachments.isEmpty()) {
                        val array = JSONArray()
                        val size = attachments.size
                        var position = 0
                        while (position < size) {
                            val element = attachments[position]
                            position++
                            val attachment = element as AttachmentPayload
                            array.put(
                                JSONObject().put("filename", attachment.fileName)
                                    .put("content_type", attachment.contentType).put("data", attachment.data)
                            )
                        }
                        json.put("attachments", array)
                    }
                    // If the request completes without suspending, control falls through to the
                    // discard step in the same call.
                    val sent = MailApi.request(api, "/api/send", "POST", json, this)
                    if (sent === suspended) {
                        return suspended
                    }
                }
                // The discard step is reached only after a successful send, and only for a draft
                // with a non-blank uid.
                if (!Strings.isBlank(draft.draftUid)) {
                    // Failing to discard the stored draft is ignored.
                    try {
                        val api = repository.api as MailApi
                        val draftUid = draft.draftUid
                        data = null
                        // State 2 makes a suspended discard resume into the branch that swallows
                        // its result.
                        this.state = 2
                        var discarded: Any? = unit
                        if (!Strings.isBlank(draftUid)) {
                            discarded = MailApi.request(api, "/api/draft/discard", "POST", JSONObject().put("uid", draftUid), this)
                            // A discard that finishes without suspending is treated as plain Unit.
                            if (discarded !== suspended) {
                                discarded = unit
                            }
                        }
                        if (discarded === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                    }
                }
                return unit
            }
            else -> {
                val state = this.state
                var failure: Throwable? = null
                var saved: Any? = null
                if (state != 0) {
                    if (state != 1) {
                        Preconditions.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        ResultUtils.throwOnFailure(result)
                        saved = result
                    } catch (e: Throwable) {
                        failure = e
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    try {
                        // The save runs in a context that combines the background dispatcher with
                        // DetachedJob. withContext suspends this block until the save returns.
                        val dispatcher = DispatcherPool.background
                        val detached = DetachedJob.INSTANCE
                        val context = Coroutines.combine(dispatcher, detached)
                        val block = IndexedSuspendLambda(viewModel, draft, null, 19)
                        data = null
                        this.state = 1
                        saved = Coroutines.withContext(context, block, this)
                        if (saved === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                // A thrown save, or a result that is neither a String nor null, becomes a
                // FailureResult.
                val outcome: Any? = if (failure == null) {
                    try {
                        saved as String?
                    } catch (e: Throwable) {
                        FailureResult(e)
                    }
                } else {
                    FailureResult(failure)
                }
                if (outcome !is FailureResult) {
                    // onSaveSucceeded is called only when the save produced a String or null.
                    viewModel.onSaveSucceeded()
                }
                val error = Results.exceptionOrNull(outcome)
                if (error != null) {
                    val uiState = viewModel.uiState
                    var value: Any?
                    do {
                        value = uiState.value
                    } while (!uiState.compareAndSet(
                            value,
                            MailUiState.copyWith(
                                value as MailUiState, false, false, null, null, null, null, null, false, null, false,
                                false, null, null, MailViewModel.errorMessage(viewModel, error), null, false, 0, null, null,
                                false, false, null, false, null, false, false, null, false, null, 2147450879,
                            ),
                        )
                    )
                }
                return unit
            }
        }
    }
}
