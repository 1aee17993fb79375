/*
 * Scrolls the create-tribe form after the keyboard opens or closes, and ScrollToFocusSuspend wraps
 * that call as a coroutine body. A height of 0 first clears focus from both inputs, so the view
 * then scrolls back to the top.
 */
package app.tribe

import kotlinx.coroutines.delay
import util.ResourceUtils

/**
 * 当键盘弹出或消失时，根据焦点位置滚动页面使光标不被遮挡
 * @param keyboardHeight 键盘高度
 */
suspend fun CreateTribeFragment.scrollToFocus(keyboardHeight: Int) {
    delay(200)
    if (keyboardHeight == 0){
        binding.etName.clearFocus()
        binding.etContent.clearFocus()
    }
    if (binding.etContent.hasFocus()) {

        val targetLocation = IntArray(2).apply {
            binding.flIntro.getLocationOnScreen(this)
        }
        val listLastItemBottom = targetLocation[1] + binding.flIntro.getHeight()

        // 输入区域底部超出键盘上沿的距离
        val targetHeight = listLastItemBottom - (ResourceUtils.getScreenHeight() - keyboardHeight);

        binding.scrollView.smoothScrollBy(
            0,
            targetHeight,
        )
    } else {
        binding.scrollView.smoothScrollTo(
            0,
            0,
        )
    }
}

/** The coroutine body MultiActionListener launches on a keyboard height change of CreateTribeFragment. */
class ScrollToFocusSuspend(
    private val keyboardHeight: Int,
    private val fragment: CreateTribeFragment,
    completion: kotlin.coroutines.Continuation<*>?
) : app.chat.CoroutineBody() {
    override suspend fun run() {
        fragment.scrollToFocus(keyboardHeight)
    }
}
