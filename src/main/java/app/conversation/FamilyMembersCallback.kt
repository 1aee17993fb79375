package app.conversation

import com.prilevio.common.net.bean.ApiResponse
import kotlin.jvm.internal.Ref
import net.ellazo.ResponseCallbacks

/**
 * The family-members request of TribeMembersFragment.loadFamilyMembers: kind 0 sets up the
 * request's callbacks, kind 1 (the success) stores the answer's data in [result].
 */
class FamilyMembersCallback(
    val fragment: TribeMembersFragment,
    val result: Ref.ObjectRef<Any?>,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> (p1 as ResponseCallbacks).onSuccess = FamilyMembersCallback(fragment, result, 1)
            else -> result.element = (p1 as ApiResponse<*>?)?.data
        }
    }
}
