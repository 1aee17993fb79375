/*
 * Lets the user pick an app theme from a list and save it. initView loads the saved theme into
 * currentTheme and sets up the title bar and the RecyclerView. initData then builds themeList from
 * two built-in entries plus the server list and marks the entry equal to currentTheme as selected.
 * The selection lives in each ThemeConfig's isSelected flag, and the title bar's save button
 * writes the first selected entry to ThemeCache.
 */
package app.settings

import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.base.ViewProvider
import app.core.AppServiceLocator
import app.env.ViewFinder
import app.ui.BindingFragment
import app.ui.binding.PlainListBinding
import com.prilevio.common.net.bean.ThemeConfig
import util.ResourceUtils
import app.title.TitleBarHelper
import app.title.TitleBarHelper as ViewUtil

class ThemeFragment : BindingFragment<PlainListBinding>() {
    /**
     * JvmName renames the JVM getter so it cannot collide with the explicit getThemeList()
     * declared below; the same applies to adapterValue and getAdapter().
     */
    @get:JvmName("themeListValue")
    private val themeList: ArrayList<ThemeConfig> by lazy { ArrayList<ThemeConfig>() }
    /** The theme list and its adapter for MultiActionListener (kind 17, the theme tap). */
    fun getThemeList() = themeList
    fun getAdapter() = adapter
    /**
     * This lateinit is set in initView and read by the matching loop in initData. initData
     * therefore depends on initView running first; otherwise the read throws
     * UninitializedPropertyAccessException.
     */
    lateinit var currentTheme: ThemeConfig
    @get:JvmName("adapterValue")
    private val adapter: ThemeAdapter by lazy { ThemeAdapter() }

    override fun isUseDefaultTitleBar(): Boolean {
        return true
    }

    override fun initView() {
        currentTheme = ThemeCache.getCurrentTheme()
        val titleBar = getTitleBar()
        titleBar?.let { bar ->
            TitleBarHelper.setup(bar, 1, 2131887799, null)
            bar.setRightText(ResourceUtils.getString(2131887622, null))
            ViewUtil.setTextBrightColor(bar, requireContext())
            bar.setRightClickListener{ updateThemeConfig() }
        }
        binding.recyclerView.setLayoutManager(LinearLayoutManager(requireContext()))
        binding.recyclerView.setAdapter(adapter)
        // Single choice: every flag is cleared and then the tapped item's flag is set.
        // notifyDataSetChanged redraws all rows, because both the old and the new selection
        // change.
        adapter.setOnItemClickListener{ _, _, position ->
            themeList.forEach { it.isSelected = false }
            (adapter.getItem(position) as ThemeConfig?)?.isSelected = true
            adapter.notifyDataSetChanged()
        }
        // the theme tap (MultiActionListener kind 17) also enables the save button when the choice differs
        adapter.setOnItemClickListener(app.level.MultiActionListener(this, 17))
        getTitleBar()?.let { titleBar ->
            val savedTheme = ThemeCache.getCurrentTheme()
            // The save button is enabled only while the cached theme and currentTheme are not
            // equal.
            titleBar.setRightEnabled(!savedTheme.equals(this.currentTheme))
        }
    }

    override fun initData() {
        // The entries with themeId -1 and 0 are fixed and always placed ahead of the server
        // themes. Each one puts the same string into both of its resource fields.
        themeList.add(
            ThemeConfig(
                themeId = -1,
                el = false,
                appThemeRes = getString(2131887800),
                darkThemeRes = getString(2131887800),
            )
        )

        themeList.add(
            ThemeConfig(
                themeId = 0,
                el = true,
                appThemeRes = getString(2131887801),
                darkThemeRes = getString(2131887801),
            )
        )

        // When the locator has no theme list, it is skipped and the screen shows only the two
        // built-in entries.
        val list = AppServiceLocator.getInstance().themeConfigs
        list?.let {
            themeList.addAll(it as Collection<ThemeConfig>)
        }

        // Matching uses ==, which means ThemeConfig.equals. If no entry equals currentTheme,
        // nothing is selected. If two entries are equal, both are marked, and updateThemeConfig
        // later saves the first of them.
        themeList.forEach { theme ->
            if (currentTheme == theme) {
                theme.isSelected = true
            }
        }
        adapter.setList(themeList)
    }

    // Binding 实现方法
    override fun createBinding(inflater: LayoutInflater): ViewProvider {
        val rootView = inflater.inflate(2131558695, null, false)
        val recyclerView = ViewFinder.findChildViewById(2131363467, rootView) as RecyclerView?
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131363467)}")

        return PlainListBinding(
            rootView as LinearLayout,
            recyclerView
        )
    }

    /**
     * 保存选中的主题配置
     */
    private fun updateThemeConfig() {
        // find returns the first entry with isSelected set. When none is selected, it returns null
        // and nothing is saved.
        val selectedTheme = themeList.find { it.isSelected }

        selectedTheme?.let { theme ->
            ThemeCache.saveTheme(theme)
        }
    }
}
