package app.callback

import util.ErrorToast

/** An error handler of a request, picked by [kind]; kind 24 (FriendActionHandler) shows the error. */
class IndexedCallback(val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        ErrorToast.show(p1 as Throwable)
    }
}
