package app.tribe

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.GiftApi
import app.api.RoomApi
import app.api.BaseApi
import request.RequestLauncher
import app.decor.BottomSpacingDecoration
import app.level.ActionDispatcher2
import app.level.TextInputWatcher
import app.room.ScrollDispatcher
import app.room.SearchActionCoroutine
import util.ViewCoroutines
import app.title.TitleBarHelper
import app.tribe.detail.TribeMemberPermissionFragment
import app.ui.BaseDialogFragment
import app.ui.binding.FragmentRoomCreateBinding
import databinding.ConversationPanelBinding as HeaderTribeMemberBinding
import app.ui.BindingFragment
import com.prilevio.app.R
import com.prilevio.common.net.bean.TribeDetailBean
import com.prilevio.common.net.bean.UserBean
import refresh.RefreshListener
import topic.bus.EventBus
import topic.bus.EventBus2
import app.ui.TitleBars
import util.ResourceUtils

/**
 * Lists the join applications and members of the tribe given by tribeId. A refresh reloads both
 * lists, and load-more appends further member pages.
 */
class TribeMemberFragment : BindingFragment<FragmentRoomCreateBinding>(), RefreshListener {

    private var permissionFragment: TribeMemberPermissionFragment? = null

    /** The applicant's profile sheet opened from the application list (MemberActionListener mode 0). */
    @JvmField
    var adapter: BaseDialogFragment<*>? = null

    /** The member's permission sheet opened from the member list (MemberActionListener mode 1). */
    @JvmField
    var presenter: BaseDialogFragment<*>? = null

    //申请列表
    private val applyAdapterLazy = lazy { UserListItemProvider(true) }

    private val memberAdapterLazy = lazy { UserListItemProvider(false) }

    fun applyAdapter(): UserListItemProvider = applyAdapterLazy.value

    fun memberAdapter(): UserListItemProvider = memberAdapterLazy.value

    @JvmField
    var tribeId = 0

    @JvmField
    var tribeDetail: TribeDetailBean? = null
    @JvmField
    var searchKeyword: String? = null

    //申请列表类
    @JvmField
    val applyUsers = arrayListOf<UserBean>()
    @JvmField
    val memberUsers = arrayListOf<UserBean>()


    //成员列表分页
    @JvmField
    var pageIndex = 1

    private val headerBindingLazy = lazy(ActionDispatcher2(this, 16))
    private val headerBinding: HeaderTribeMemberBinding
        get() = headerBindingLazy.value as HeaderTribeMemberBinding

    override fun isUseDefaultTitleBar(): Boolean {
        return true
    }

    override fun createBinding(inflater: LayoutInflater): FragmentRoomCreateBinding =
        FragmentRoomCreateBinding.inflate(inflater)

    override fun initView() {
        TitleBars.of(this)?.let { TitleBarHelper.setup(it, 1, R.string.text_tribe_member, null) }
        arguments?.let { bundle ->
            tribeId = bundle.getInt("tribeId")
        }

        // tribeDetail is read from the tribe page on the stack. If none is found it stays null,
        // and the member count shows 0.
        findFragment(TribeDetailFragment2::class.java)?.let { fragment ->
            tribeDetail = fragment.tribeDetail
        }

        binding.refreshList.refreshLayout.setEnableAutoLoadMore(true)
        binding.refreshList.refreshLayout.setEnableLoadMoreWhenContentNotFull(true)
        binding.refreshList.refreshLayout.setEnableLoadMore(true)
        binding.refreshList.setLayoutManager(LinearLayoutManager(context))
        binding.refreshList.setAdapter(memberAdapter())
        binding.refreshList.setRefreshListener(this)
        binding.refreshList.recyclerView.addItemDecoration(BottomSpacingDecoration(ResourceUtils.dp2px(10f), true))
        // Starting a drag while the search field has focus drops the focus and the keyboard.
        binding.refreshList.recyclerView.addOnScrollListener(ScrollDispatcher(this, 3))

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
                headerBinding.lyApply.visibility = View.GONE
                headerBinding.tvMemberTitle.visibility = View.GONE
                memberAdapter().addHeaderView(headerBinding.root)
            }
        } catch (e: Throwable) {
        }


        headerBinding.rvApply.adapter = applyAdapter()
        headerBinding.rvApply.addItemDecoration(BottomSpacingDecoration(ResourceUtils.dp2px(10f), true))
        // btn_agree and btn_reject must be registered as child click ids, or the child click
        // listener never fires for them.
        applyAdapter().addChildClickViewIds(R.id.btn_agree, R.id.btn_reject)
        // A tap on an applicant opens the profile (mode 0), agree / reject answer the application;
        // a tap on a member opens the permission sheet (mode 1).
        applyAdapter().setOnItemClickListener(MemberActionListener(this, 0))
        applyAdapter().setOnItemChildClickListener(MemberActionListener(this, 0))
        memberAdapter().setOnItemClickListener(MemberActionListener(this, 1))
        // Typing filters both lists (kind 8), the keyboard's search action filters and hides the
        // keyboard, the clear icon empties the field and a tap outside the field drops its focus.
        binding.etSearch.addTextChangedListener(TextInputWatcher(this, 8))
        ViewCoroutines.onEditorAction(binding.etSearch, SearchActionCoroutine(3, this))
        binding.ivClear.setOnClickListener(InputClickListener(this, 1))
        binding.root.setOnClickListener(InputClickListener(this, 0))
    }

    override fun initData() {
        binding.refreshList.refresh()

    }

    override fun initEventBus() {
        EventBus2.busFor("TRIBE_REMOVE_USER").registerForever(this, TribeMemberCallback(this, 5))
    }

    override fun loadMore() {
        // pageIndex advances only inside the success callback (kind 3). A failed request leaves
        // it unchanged, so the next load-more asks for the same page again.
        val page = pageIndex + 1
        RequestLauncher.launch(
            GiftApi.instance.executeAsync(RoomApi.getFamilyMembers(tribeId, page), TribeMemberCallback(this, 2)),
            this
        )
    }

    override fun loadData() {
        val params = BaseApi.wrapApiData(
            hashMapOf<String, Any?>(
                "method" to "application_list",
                "content_id" to tribeId.toString()
            )
        )
        RequestLauncher.launch(
            GiftApi.instance.executeAsync(
                (RoomApi.createApi() as app.api2.RoomApi).listRoomAdmins(params, "/room/roomservice"),
                TribeMemberCallback(this, 6)
            ), this
        )

        // The reset to 1 comes before the first-page request, so the next loadMore asks for page
        // 2.
        pageIndex = 1
        RequestLauncher.launch(
            GiftApi.instance.executeAsync(RoomApi.getFamilyMembers(tribeId, pageIndex), TribeMemberCallback(this, 7)),
            this
        )


    }

    fun updateMemberCount() {
        // The shown count is total_number minus the size of member_list, floored at 0. For
        // example, 25 and 3 show 22, and a missing tribeDetail shows 0. The count does not depend
        // on how many rows are loaded.
        val count = (tribeDetail?.family_info?.total_number ?: 0) - (tribeDetail?.member_list?.size
            ?: 0)
        headerBinding.tvMemberTitle.text =
            "${ResourceUtils.getString(R.string.text_tribe_member_count, null)} (${if (count < 0) 0 else count})"
        headerBinding.tvMemberTitle.visibility = if (memberAdapter().data.isNotEmpty()) View.VISIBLE else View.GONE
    }

    fun updateApplyCount() {
        headerBinding.tvApplyTitle.text = "${ResourceUtils.getString(R.string.text_apply_list, null)} (${applyAdapter().data.size})"
        headerBinding.lyApply.visibility = if (applyAdapter().data.isNotEmpty()) View.VISIBLE else View.GONE
    }

    companion object {
        /**
         * Filtering reads memberUsers and applyUsers, not the adapters, so the unfiltered lists
         * survive each search. A row is kept only when its whole nickname or gama_number equals
         * the keyword, case ignored.
         */
        @JvmStatic
        fun filterUsers(fragment: TribeMemberFragment) {
            with(fragment) {
                memberAdapter().setList(memberUsers.filter { user ->
                    user.nickname?.equals(searchKeyword.toString(), ignoreCase = true) == true ||
                            user.gama_number?.equals(searchKeyword.toString(), ignoreCase = true) == true
                })
                updateMemberCount()

                applyAdapter().setList(applyUsers.filter { user ->
                    user.nickname?.equals(searchKeyword.toString(), ignoreCase = true) == true ||
                            user.gama_number?.equals(searchKeyword.toString(), ignoreCase = true) == true
                })
                updateApplyCount()
            }
        }
    }
}

// The header's views, under the names this page reads, on the binding ActionDispatcher2 (kind 16) builds from it.
private val HeaderTribeMemberBinding.root get() = rootView
private val HeaderTribeMemberBinding.lyApply get() = header
private val HeaderTribeMemberBinding.rvApply get() = recyclerView
private val HeaderTribeMemberBinding.tvApplyTitle get() = actionView
private val HeaderTribeMemberBinding.tvMemberTitle get() = titleView
