package app.tribe.adapter

import adapter.BaseListAdapter
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilevio.app.R
import com.prilevio.common.net.bean.TaskInfoBean

/**
 * The tribe's tasks on its detail page: name, kind (the "done" label once finished) and the coins
 * and score it gives; a finished task is shown as not selectable.
 */
class TaskListAdapter : BaseListAdapter<TaskInfoBean>(R.layout.item_tribe_task) {

    override fun convert(holder: BaseViewHolder, item: TaskInfoBean) {
        try {
            holder.getView<TextView>(R.id.tv_task_name).text = item.task_name
            holder.getView<TextView>(R.id.tv_task_type).text = item.task_type
            holder.getView<TextView>(R.id.tv_task_golds).text = "+${item.task_golds}"
            holder.getView<TextView>(R.id.tv_task_score).text = "+${item.task_score}"
            holder.itemView.isEnabled = !item.isDone()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}
