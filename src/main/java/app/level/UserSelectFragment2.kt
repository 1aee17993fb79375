/*
 * Lets the user pick user ids from a list passed in the arguments, several at once in mode 0 or
 * one in mode 1. initView reads the arguments and wires up the title bar, select-all and row taps.
 * initData then asks the Tencent IM SDK for those users' profiles and hands them to the adapter.
 * selectedUsers holds the selection. Each change to it re-checks the confirm button against
 * minCount and calls callback with maxCount.
 */
package app.level

import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.base.ViewProvider as ViewBinding
import app.result.ItemHeaderBinding
import app.ui.BindingFragment
import app.ui.binding.ListPanelBinding
import com.prilevio.common.net.bean.UserBean
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMUserInfo
import com.tencent.imsdk.v2.V2TIMValueCallback
import app.ui.TitleBars
import com.prilevio.app.R

class UserSelectFragment2 : BindingFragment<ListPanelBinding>() {

    private val adapter by lazy { UserItemProvider(this) }

    /**
     * Both are 0 when the argument is absent, because Bundle.getInt returns 0 in that case.
     */
    private var minCount: Int = 0
    private var maxCount: Int = 0

    /**
     * Called with maxCount rather than the selection, on confirm, on a row tap and on select-all.
     */
    var callback: ((Any?) -> Unit)? = null

    val selectedUsers = mutableSetOf<Int>() //选中用户id
    private val cachedUsers = mutableSetOf<Int>() //缓存的用户id

    /**
     * A set, so duplicate ids from the arguments are kept once, in the order first seen.
     */
    private val userList = mutableSetOf<Int>() //数据列表

    private var title: String? = null              //标题
    private var tipText: String? = null
    @JvmField var mode = 0        // 0：多选  1：单选


    override fun initView() {
        arguments?.let { arg ->
            title = arg.getString("title")
            tipText = arg.getString("tipText")
            maxCount = arg.getInt("maxCount")
            minCount = arg.getInt("minCount")
            mode = arg.getInt("mode", 0)
            arg.getIntegerArrayList("userList")?.let { userList.addAll(it) }
        }

        TitleBars.of(this)?.apply {
            setTitleText(title)
            setMode(1)
            setRightText(R.string.confirm.stringFromRes(null))
            setIconTint(requireContext())
            setRightClickListener { callback?.invoke(maxCount) }
        }

        // Single mode hides the tip, select-all and confirm. A non-empty tipText below still shows
        // the tip row in either mode.
        if (mode == 1) {
            binding.lyTopTip.gone()
            binding.lySelAll.gone()

            TitleBars.of(this)?.setRightVisible(false)
        } else {
            binding.lyTopTip.visible()
            binding.lySelAll.visible()

            TitleBars.of(this)?.setRightVisible(true)
        }

        if (!tipText.isNullOrEmpty()) {
            binding.tvTopTip.text = tipText
            binding.lyTopTip.visible()
        }

        // The list is fixed, with no paging or over-scroll.
        binding.rvList.refreshLayout.apply {
            setEnableAutoLoadMore(false)
            setEnableOverScrollDrag(false)
            setEnableLoadMore(false)
        }

        val layoutManager = LinearLayoutManager(context)
        binding.rvList.setLayoutManager(layoutManager)
        val headerBinding = ItemHeaderBinding.inflate(layoutInflater)
        binding.rvList.addHeaderView(headerBinding.root as LinearLayout)
        binding.rvList.setAdapter(adapter)
        // In single-select mode a row tap replaces the earlier pick; in multi-select mode it adds
        // the tapped id to the earlier picks.
        binding.rvList.onItemClick = {
            if (mode == 1) selectedUsers.clear()
            it as UserBean
            selectedUsers.add(it.userId())
            updateConfirmButton()
            callback?.invoke(maxCount)
        }

        binding.cbAll.setOnClickListener {
            selectedUsers.clear()
            cachedUsers.clear()
            // Select-all clears everything, then in multi mode takes ids in userList order up to
            // maxCount. For example, 5 ids with maxCount 3 select the first 3, and maxCount 0
            // selects none. In single mode it only clears.
            if (mode == 0 && userList.size > 0) {

                userList.forEach {
                    // return@forEach skips each remaining item in turn rather than leaving the
                    // loop.
                    if (selectedUsers.count() >= maxCount) return@forEach
                    selectedUsers.add(it)
                }
            }
            adapter.notifyDataSetChanged()
            updateConfirmButton()
            callback?.invoke(maxCount)
        }
        updateConfirmButton()
    }

    override fun initData() {
        showLoading()
        // Profiles are requested by the userList ids, turned into strings.
        V2TIMManager.getInstance().getUsersInfo(userList.map {
            it.toString()
        }, object : V2TIMValueCallback<List<V2TIMUserInfo>> {
            override fun onSuccess(data: List<V2TIMUserInfo>?) {
                // The SDK result is moved to the UI thread before any views are touched.
                runUi {
                    cancelLoadingText()
                    data?.let { dataList ->
                        val list = dataList.map {
                            it.convert2LocalUser()
                        }.toMutableList()
                        // Sorted by getDis, largest first, only while nothing is selected.
                        if (selectedUsers.isEmpty()) {
                            list.sortByDescending { bean -> bean.getDis() }
                        }
                        if (mode == 0) {
                            selectedUsers.addAll(cachedUsers)
                        }
                        adapter.setNewData(list)
                    }
                }

            }

            // On failure only the loading indicator is removed, and the list stays empty.
            override fun onError(code: Int, desc: String?) {
                runUi {
                    cancelLoadingText()
                }
            }
        })
    }


    fun updateConfirmButton() {
        // For example, minCount 1 disables confirm while nothing is selected, and minCount 0 keeps
        // it enabled.
        TitleBars.of(this)?.setRightEnabled(selectedUsers.size >= minCount)
    }


    override fun createBinding(inflater: LayoutInflater): ViewBinding = ListPanelBinding.inflate(inflater)

    override fun isUseDefaultTitleBar() = true


    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing callback means it is no longer called, and no longer holds its references, once
        // the view is gone.
        callback = null
    }

}
