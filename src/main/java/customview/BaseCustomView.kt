package customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

/**
 * A compound view: inflates getLayoutId() into itself as contentView, then calls onInit with the view's attributes
 * (the KTV effect sliders). onInit runs from the constructor, before the subclass's own property initializers.
 */
abstract class BaseCustomView(context: Context, attributeSet: AttributeSet?) : FrameLayout(context, attributeSet) {

    @Suppress("LeakingThis")
    val contentView: View = LayoutInflater.from(context).inflate(getLayoutId(), this, false)

    abstract fun getLayoutId(): Int

    abstract fun onInit(context: Context, attributeSet: AttributeSet?)

    init {
        addView(contentView)
        @Suppress("LeakingThis")
        onInit(context, attributeSet)
    }
}
