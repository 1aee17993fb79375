package app.tribe

import android.view.LayoutInflater
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.api.GiftApi
import app.api.RoomApi
import request.RequestLauncher
import app.decor.BottomSpacingDecoration
import app.level.TextInputWatcher
import app.tribe.detail.TribeMemberPermissionFragment
import app.ui.binding.FragmentRoomCreateBinding
import app.ui.binding.HeaderTribeMemberBinding
import app.ui.title.setTitleText
import app.user.uerDetailProfile
import app.util.dp2px
import app.util.resString
import app.ui.BindingFragment
import com.prilevio.common.net.bean.TribeDetailBean
import com.prilevio.common.net.bean.UserBean
import refresh.RefreshListener
import topic.bus.EventBus2
import topic.bus.registerForever
import app.ui.TitleBars
import util.ViewCoroutines

/**
 * Lists the join applications and members of the tribe given by tribeId. A refresh reloads both
 * lists, and load-more appends further member pages.
 */
class TribeMemberFragment : BindingFragment<FragmentRoomCreateBinding>(), RefreshListener {

    private var permissionFragment: TribeMemberPermissionFragment? = null

    //申请列表
    private val applyAdapter by lazy {
        OwnProfileFragment()
    }

    private val memberAdapter by lazy {
        OwnProfileFragment()
    }

    private var tribeId = 0

    private var tribeDetail: TribeDetailBean? = null
    private var searchKeyword: String? = null

    //申请列表类
    private val applyUsers = arrayListOf<UserBean>()
    private val memberUsers = arrayListOf<UserBean>()


    //成员列表分页
    private var pageCount = 1

    private val headerBinding by lazy { HeaderTribeMemberBinding.inflate(layoutInflater) }

    override fun isUseDefaultTitleBar(): Boolean {
        return true
    }

    override fun createBinding(inflater: LayoutInflater): FragmentRoomCreateBinding =
        FragmentRoomCreateBinding.inflate(inflater)

    override fun initView() {
        TitleBars.of(this)?.setTitleText(1, R.string.text_tribe_member, null)
        arguments?.let { bundle ->
            tribeId = bundle.getInt("tribeId")
        }

        // tribeDetail is read from an AboutFragment on the stack. If none is found it stays null,
        // and the member count shows 0.
        findFragment(AboutFragment::class.java)?.let { fragment ->
            tribeDetail = fragment.tribeDetail
        }

        binding.refreshView.refreshLayout.M = true
        binding.refreshView.refreshLayout.C = true
        binding.refreshView.refreshLayout.y(true)
        binding.refreshView.setLayoutManager(LinearLayoutManager(context))
        binding.refreshView.setAdapter(memberAdapter)
        binding.refreshView.setRefreshListener(this)
        binding.refreshView.loadListener = refreshListener
        binding.refreshView.recyclerView.addItemDecoration(BottomSpacingDecoration(10f.dp2px(), true))
        binding.refreshView.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }
        })

        headerBinding.root.setOnClickListener {
            permissionFragment?.let {
                start(it)
            }
        }
        //添加头部
        try {
            // The parent check stops the header from being added a second time. Both sections
            // start hidden, and the update*Count methods show them once rows exist.
            if (headerBinding.root.parent == null) {
                headerBinding.lyApply.isVisible = false
                headerBinding.tvMemberTitle.isVisible = false
                memberAdapter.addHeaderView(headerBinding.root)
            }
        } catch (e: Throwable) {
        }


        headerBinding.rvApply.adapter = applyAdapter
        headerBinding.rvApply.addItemDecoration(BottomSpacingDecoration(10f.dp2px(), true))
        // tv_agree and tv_reject must be registered as child click ids, or the child click
        // listener below never fires for them.
        applyAdapter.addChildClickViewIds(R.id.tv_agree, R.id.tv_reject)
        applyAdapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.data[position]
            if (item is UserBean) {
                item.user_id.uerDetailProfile()
            }
        }
        applyAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                // Agree sends 4 and reject sends 3 to roomDisopseApply. On success a full refresh
                // reloads the application list and the member list.
                R.id.tv_agree -> {
                    (adapter.data[position] as? UserBean)?.let { user ->
                        RequestLauncher.launch(
                            GiftApi.instance.executeAsync(
                                RoomApi.roomDisopseApply(
                                    tribeId,
                                    user.user_id,
                                    4,
                                    ""
                                )
                            ) {
                                binding.refreshView.refresh()
                            }, this@TribeMemberFragment
                        )
                    }

                }

                R.id.tv_reject -> {
                    (adapter.data[position] as? UserBean)?.let { user ->
                        RequestLauncher.launch(
                            GiftApi.instance.executeAsync(
                                RoomApi.roomDisopseApply(
                                    tribeId,
                                    user.user_id,
                                    3,
                                    ""
                                )
                            ) {
                                binding.refreshView.refresh()
                            }, this@TribeMemberFragment
                        )
                    }
                }

            }
        }
        memberAdapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.data[position]
            if (item is UserBean) {
                item.user_id?.uerDetailProfile()
            }
        }
        // A null text becomes an empty keyword. Counts and lists are then rebuilt from the cached
        // users.
        binding.etSearch.addTextChangedListener(TextInputWatcher {
            searchKeyword = it ?: ""
            updateMemberCount()
            updateApplyCount()
            filterUsers()

        })
        ViewCoroutines.onEditorAction(binding.etSearch) { _, v, _, _, _ ->
            searchKeyword = v?.text?.toString() ?: ""
            updateMemberCount()
            updateApplyCount()
            filterUsers()

        }
        // The keyword is reset here as well as through the watcher, so it is empty even if the
        // watcher does not run.
        binding.ivClear.setOnClickListener {
            binding.etSearch.setText("")
            searchKeyword = ""
            updateMemberCount()
            updateApplyCount()
            filterUsers()
        }
    }

    /**
     * Filtering reads memberUsers and applyUsers, not the adapters, so the unfiltered lists
     * survive each search. A row is kept only when its whole nickname or gama_number equals the
     * keyword, case ignored.
     */
    private fun filterUsers() {
        memberAdapter.setList(memberUsers.filter { user ->
            user.nickname?.equals(searchKeyword.toString(), ignoreCase = true) == true ||
                    user.gama_number?.equals(searchKeyword.toString(), ignoreCase = true) == true
        })
        updateMemberCount()

        applyAdapter.setList(applyUsers.filter { user ->
            user.nickname?.equals(searchKeyword.toString(), ignoreCase = true) == true ||
                    user.gama_number?.equals(searchKeyword.toString(), ignoreCase = true) == true
        })
        updateApplyCount()
    }

    override fun initData() {
        binding.refreshView.refresh()

    }

    override fun initEventBus() {
        EventBus2.busFor("TRIBE_REMOVE_USER").registerForever<String>(this) {
            binding.refreshView.refresh()
        }
    }

    override fun loadMore() {
        // pageCount advances only inside the success callback. A failed request leaves it
        // unchanged, so the next load-more asks for the same page again.
        val page = pageCount + 1
        RequestLauncher.launch(
            GiftApi.instance.executeAsync(
                RoomApi.getFamilyMembers(
                    tribeId,
                    page
                )
            ) {
                pageCount = page
                // Each page goes into both the cache and the adapter, so a later filter also
                // covers the appended rows.
                memberUsers.addAll(it.orEmpty())
                memberAdapter.addData(it.orEmpty())
                updateMemberCount()
            }, this
        )


    }

    override fun loadData() {

        RequestLauncher.launch(
            GiftApi.instance.executeAsync(
                (RoomApi.createApi() as app.api2.RoomApi).listRoomAdmins(
                    hashMapOf(
                        "method" to "application_list",
                        "content_id" to tribeId.toString()
                    ),
                    "/room/roomservice"
                )
            ) {
                // The cache is cleared before it is filled, so each refresh replaces the
                // applications instead of adding duplicates.
                applyUsers.clear()
                applyUsers.addAll(it.orEmpty())
                applyAdapter.setList(applyUsers)
                updateApplyCount()
            }, this
        )


        // The reset to 1 comes before the first-page request, so the next loadMore asks for page
        // 2.
        pageCount = 1
        RequestLauncher.launch(
            GiftApi.instance.executeAsync(
                RoomApi.getFamilyMembers(
                    tribeId,
                    pageCount
                )
            ) {
                memberUsers.clear()
                memberUsers.addAll(it.orEmpty())
                memberAdapter.setList(memberUsers)
                updateMemberCount()
            }, this
        )


    }

    private fun updateMemberCount() {
        // The shown count is total_number minus the size of member_list, floored at 0. For
        // example, 25 and 3 show 22, and a missing tribeDetail shows 0. The count does not depend
        // on how many rows are loaded.
        val count = (tribeDetail?.family_info?.total_number ?: 0) - (tribeDetail?.member_list?.size
            ?: 0)
        headerBinding.tvMemberTitle.text =
            "${R.string.text_tribe_member_count.resString(null)} (${if (count < 0) 0 else count})"
        headerBinding.tvMemberTitle.isVisible = memberAdapter.data.isNotEmpty()
    }

    private fun updateApplyCount() {
        headerBinding.tvApplyTitle.text = "${R.string.text_apply_list.resString(null)} (${applyAdapter.data.size})"
        headerBinding.lyApply.isVisible = applyAdapter.data.isNotEmpty()
    }

    /**
     * Set as the view's loadListener, so its calls are forwarded to this fragment's loadMore and
     * loadData.
     */
    private val refreshListener = object : RefreshListener {
        override fun loadMore() {
            this@TribeMemberFragment.loadMore()
        }

        override fun loadData() {
            this@TribeMemberFragment.loadData()
        }
    }
}
