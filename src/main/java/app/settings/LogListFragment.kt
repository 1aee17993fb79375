package app.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView
import com.weikaiyun.fragmentation.SupportFragment
import util.Logger2

/**
 * The settings screen's log check (lyCheckLog): lists the app's log files (Logger2.getLogFiles), one line
 * each with its name and size in bytes.
 */
class LogListFragment : SupportFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val text = TextView(context)
        val padding = (16 * context.resources.displayMetrics.density).toInt()
        text.setPadding(padding, padding, padding, padding)
        text.text = Logger2.getLogFiles().joinToString("\n") { "${it.name}  ${it.length()}" }
        return ScrollView(context).apply { addView(text) }
    }
}
