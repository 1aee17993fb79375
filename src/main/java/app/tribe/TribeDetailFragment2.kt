/*
 * Shows one tribe's detail screen: a header built from family info; sections for rooms, chat
 * groups, tasks, the owner and admins; a paged member list; and a join bar at the bottom. Data
 * arrives through requests started in refresh, loadMore, loadTasks and loadApplyCount, whose
 * responses go to ReflectUtils callbacks told apart by an integer kind, and through the IM SDK's
 * conversation manager for the groups' conversations. The fields hold the latest results, and
 * refreshAll redraws every section from them in a fixed order, ending with updateJoinState, which
 * hides member-only sections when isJoined is false. The header is a separate lazily created
 * LayoutBinding added as the member list's header view.
 */
package app.tribe

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.prilevio.app.App
import com.prilevio.app.widget.UserHeaderView
import com.google.android.material.imageview.ShapeableImageView
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.qcloud.tuikit.tuichat.R
import com.tencent.qcloud.tuikit.tuichat.bean.GroupInfo
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo
import com.yzion.widgetlib.refreshrecyclerview.RefreshRecyclerView
import com.prilevio.common.net.bean.RoomInfoBean
import com.prilevio.common.net.bean.TaskInfoBean
import com.prilevio.common.net.bean.TribeDetailBean
import com.prilevio.common.net.bean.TribeInfoBean
import com.prilevio.common.net.bean.UserBean
import app.api.RoomApi
import app.api.UserApi
import app.gift.RoomBinder
import app.gift.VipLevelConfig
import app.chatroom.ui2.LineCountLayoutListener
import app.level.SettingsClickListener
import app.parcel.CompanionFactory
import app.room.ScrollDispatcher
import app.room2.LazyInitializer
import app.tribe.adapter.GroupListAdapter
import app.tribe.adapter.MemberListAdapter
import app.tribe.adapter.RoomListAdapter
import app.tribe.adapter.TaskListAdapter
import app.tribe.detail.TribeMemberPermissionFragment
import app.ui.BindingFragment
import app.ui.binding.LayoutBinding
import app.ui.binding.TribeDetailBinding2
import topic.bus.EventBus
import topic.bus.EventBus2
import app.room.gift.ReloadAction
import decoration.SpacingDecoration
import graphics.BitmapPoolProvider
import core.AppContext
import util.ViewFinder
import image.ImageLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.Job as CoroutineJob2
import app.tribe.TribeDetailRequest as ReflectUtils
import app.tribe.LayoutBindingFactory as TimeRange
import kotlinx.coroutines.launch
import util.JsonUtils
import maps.MapBuilder
import refresh.RefreshListener
import request.RequestLauncher
import util.Logger2
import util.ResourceUtils

/**
 * Implements RefreshListener, so the list's pull-to-refresh and load-more reach refresh and
 * loadMore; the view comes from createBinding, overridden below.
 */
class TribeDetailFragment2 : BindingFragment<TribeDetailBinding2>(),
	RefreshListener {

	/**
	 * Read from the "tribeId" argument in initView and sent with every family request; it stays 0
	 * if there are no arguments.
	 */
	@JvmField
	var tribeId = 0
	/**
	 * Seeded in initView from the parcelled TribeInfoBean, then read by every role check and
	 * section; while it is null those checks answer false and counts fall back to 0.
	 */
	@JvmField
	var tribeDetail: TribeDetailBean? = null
	/**
	 * Groups listed in the group section; each id also becomes a "group_" conversation ID in
	 * loadGroupConversations.
	 */
	@JvmField
	var groupList: ArrayList<GroupInfo>? = null
	@JvmField
	/** Conversations of the tribe's groups (last message, unread count per group). */
	var roomList: ArrayList<ConversationInfo>? = null
	/**
	 * Owner, admins and members feed the owner card, the admin row and the paged member list; a
	 * null owner hides the owner card.
	 */
	@JvmField
	var owner: UserBean? = null
	@JvmField
	var admins: ArrayList<UserBean>? = null
	@JvmField
	var members: ArrayList<UserBean>? = null
	/**
	 * Undone and done tasks; updateTaskSection lists the undone ones first, then the done ones.
	 */
	@JvmField
	var undoneTasks: ArrayList<TaskInfoBean>? = null
	@JvmField
	var doneTasks: ArrayList<TaskInfoBean>? = null
	/**
	 * When true the task section lists every task; when false it shows at most four.
	 */
	var taskListExpanded = false
	/**
	 * Recomputed by updateTaskSection and used there to pick one of the two looks of the task tip.
	 */
	var allTasksDone = false
	var joinPending = false
	/**
	 * Shown on the apply badge, and only to creators and admins while it is above zero.
	 */
	@JvmField
	var applyCount = 0
	var tipDialog: TribeMemberPermissionFragment? = null
	/**
	 * Cancelled in onDestroyView when set.
	 */
	@JvmField
	var loadJob: CoroutineJob2? = null
	/**
	 * Page of members last treated as current; refresh resets it to 1 and loadMore asks for the
	 * page after it.
	 */
	@JvmField
	var pageIndex = 1

	/**
	 * Created on the first .value read by TimeRange with kind 0, and getBinding4 casts it to the
	 * header LayoutBinding. The adapters below are lazy in the same way, each built by TimeRange
	 * or LazyInitializer with its own kind number.
	 */
	val binding3 = lazy(
		TimeRange(this, 0)
	)
	val memberAdapter = lazy(
		TimeRange(this, 1)
	)
	val adminAdapter = lazy(
		TimeRange(this, 2)
	)
	val roomAdapter = lazy(LazyInitializer(6))
	val groupAdapter = lazy(
		TimeRange(this, 3)
	)
	val taskAdapter = lazy(LazyInitializer(7))
	/**
	 * Registered with the conversation manager in initData and removed in onDestroyView; both
	 * calls must get this same instance for the removal to match.
	 */
	val conversationListener = ConversationListener(this, 0)

	companion object {
		/** The conversation list changed: the groups' conversations are fetched again. */
		@JvmStatic
		fun onConversationsUpdated(fragment: TribeDetailFragment2) {
			loadGroupConversations(fragment)
		}

		/** The same request, under the name the group-info callback calls. */
		@JvmStatic
		fun fetchGroupConversations(fragment: TribeDetailFragment2) = loadGroupConversations(fragment)

		// Requests the conversations of the tribe's groups
		@JvmStatic
		fun loadGroupConversations(fragment: TribeDetailFragment2) {
			val conversationManager = V2TIMManager.getConversationManager()
			// Each group id gets a "group_" prefix, so groups 5 and 9 give "group_5" and
			// "group_9"; when groupList is null, null is passed on. The result goes to
			// ReloadAction with kind 22.
			val conversationIds = fragment.groupList?.map { "group_" + it.id }
			conversationManager.getConversationList(conversationIds, ReloadAction(fragment, 22))
		}
	}

	/**
	 * Casts the lazy header binding; the first call creates it.
	 */
	fun getBinding4(): LayoutBinding {
		return binding3.value as LayoutBinding
	}

	/**
	 * isAdmin and isCreator read family_info and answer false while tribeDetail or family_info is
	 * null.
	 */
	fun isAdmin(): Boolean {
		return tribeDetail?.family_info?.isAdmin ?: false
	}

	fun isCreator(): Boolean {
		return tribeDetail?.family_info?.isCreator ?: false
	}

	/**
	 * Counts as joined when the detail says so or when the logged-in user has is_super set, so a
	 * super user also sees the member-only sections.
	 */
	fun isJoined(): Boolean {
		if (tribeDetail?.isJoin == true) return true
		val userBean = CompanionFactory.loginUser()
		return userBean?.is_super == true
	}

	/**
	 * Only creators and admins ask for the pending apply count; for anyone else nothing is sent
	 * and applyCount keeps its value. The response goes to ReflectUtils kind 22.
	 */
	fun loadApplyCount() {
		if (isCreator() || isAdmin()) {
			val call = RoomApi.batchApprove(
				arrayListOf(tribeId)
			)
			val asyncCall = UserApi.executeAsync(call, ReflectUtils(this, 22))
			RequestLauncher.bind(asyncCall, this)
		}
	}

	fun loadTasks() {
		// Asks the room service for the family tasks with method "family_task"; the response goes
		// to ReflectUtils kind 1.
		val payload = MapBuilder.create("method", "family_task")
		val call = (RoomApi.createApi() as app.api2.RoomApi).listRoomTasks(payload, "/room/roomservice")
		val asyncCall = UserApi.executeAsync(call, ReflectUtils(this, 1))
		RequestLauncher.bind(asyncCall, this)
	}

	/** ScrollDispatcher kind 2: the list scrolled. */
	fun onListScrolled() = updateTitleAlpha()

	fun updateTitleAlpha() {
		runCatching {
			val scrollY = binding.refreshRecycler.recyclerView.computeVerticalScrollOffset()
			val start = ResourceUtils.dp(10)
			val end = ResourceUtils.dp(60)
			// Alpha rises linearly from 0 at dp(10) of scroll to 1 at dp(60): if those came to 20
			// and 120 pixels, an offset of 70 gives 50/100 = 0.5. Values outside the range are
			// clamped to 0 or 1.
			val alpha = (scrollY - start).toFloat() / (end - start)
			val clamped = when {
				alpha <= 0f -> 0f
				alpha >= 1f -> 1f
				else -> alpha
			}
			// The two alphas always add up to 1, so the title bar fades in as the header
			// background fades out; runCatching swallows any exception thrown here.
			binding.titleBar.setAlpha(clamped)
			binding.headerBg.setAlpha(1 - clamped)
		}
	}

	/**
	 * Requests the page after pageIndex with the response going to ReflectUtils kind 18; pageIndex
	 * itself is left unchanged by this method.
	 */
	override fun loadMore() {
		val nextPage = pageIndex + 1
		val call = RoomApi.getFamilyMembers(tribeId, nextPage)
		val asyncCall = UserApi.executeAsync(call, ReflectUtils(this, 18))
		RequestLauncher.bind(asyncCall, this)
	}

	override fun loadData() {
		refresh()
	}

	/**
	 * Sends three separate requests: family info (kind 2), tasks, and the first member page (kind
	 * 25).
	 */
	override fun refresh() {
		val familyCall = RoomApi.getFamilyInfo(tribeId)
		RequestLauncher.bind(UserApi.executeAsync(familyCall, ReflectUtils(this, 2)), this)

		loadTasks()

		// pageIndex is reset before page 1 is requested, so the next loadMore asks for page 2.
		pageIndex = 1
		val membersCall = RoomApi.getFamilyMembers(tribeId, 1)
		RequestLauncher.bind(UserApi.executeAsync(membersCall, ReflectUtils(this, 25)), this)
	}

	/**
	 * updateHeader draws from tribeDetail as it stands, before any response arrives; then
	 * loadTribeDetail runs on the IO dispatcher and the conversation listener is registered.
	 */
	override fun initData() {
		updateHeader()
		val scope = lifecycleScope
		scope.launch(Dispatchers.IO) { loadTribeDetail() }
		V2TIMManager.getConversationManager().addConversationListener(conversationListener)
	}

	override fun initEventBus() {
		EventBus.observe(EventBus2.get("TRIBE_APPLY_JOIN"), this, ReflectUtils(this, 0))
		EventBus.observe(EventBus2.get("TRIBE_REMOVE_USER"), this, ReflectUtils(this, 4))
		EventBus.observe(EventBus2.get("TRIBE_SET_ADMIN"), this, ReflectUtils(this, 13))
		EventBus.observe(EventBus2.get("TRIBE_CANCEL_ADMIN"), this, ReflectUtils(this, 21))
	}

	/**
	 * Reads the arguments, sets up the member list with the header on top, and wires the header's
	 * nested lists and each clickable view to listeners that differ only by their kind number.
	 */
	override fun initView() {
		getBinding4().tvTribeName.setTypeface(App.typefaceRegular)

		val args = getArguments()
		if (args != null) {
			tribeId = args.getInt("tribeId")
			val tribeInfo = args.getParcelable<TribeInfoBean>("tribeInfoBean")
			if (tribeInfo != null) {
				// The parcelled info gets role 0 before it is wrapped into a TribeDetailBean.
				tribeInfo.setRole(0)
				tribeDetail = TribeDetailBean(tribeInfo)
			}
		}

		binding.refreshRecycler.refreshLayout.setEnableAutoLoadMore(true)
		binding.refreshRecycler.refreshLayout.setEnableLoadMoreWhenContentNotFull(true)
		// Load-more starts switched off; the two lines above only shape how it behaves once it is
		// enabled.
		binding.refreshRecycler.refreshLayout.setEnableLoadMore(false)
		binding.refreshRecycler.setLayoutManager(LinearLayoutManager(context))
		val memberList = memberAdapter.value as MemberListAdapter
		binding.refreshRecycler.setAdapter(memberList)
		binding.refreshRecycler.recyclerView.addItemDecoration(
			SpacingDecoration(ResourceUtils.dp(10f), true)
		)
		binding.refreshRecycler.setRefreshListener(this)
		memberList.setOnItemClickListener(
			TribeItemClickListener(
				this,
				0
			)
		)

		// A View can have only one parent, and adding an attached header would fail, so the header
		// root is added only while its parent is null; runCatching drops any other failure.
		runCatching {
			if (getBinding4().root.parent == null) {
				memberList.addHeaderView(getBinding4().root)
			}
		}

		// Scrolling reaches updateTitleAlpha through onListScrolled.
		binding.refreshRecycler.recyclerView.addOnScrollListener(ScrollDispatcher(this, 2))

		val rvAdmins = getBinding4().rvAdmins
		rvAdmins.setAdapter(adminAdapter.value as MemberListAdapter)
		rvAdmins.addItemDecoration(SpacingDecoration(ResourceUtils.dp(10f), false))
		(adminAdapter.value as MemberListAdapter).setOnItemClickListener(
			TribeItemClickListener(
				this,
				1
			)
		)

		val rvRoomsList = getBinding4().rvRooms
		rvRoomsList.setAdapter(roomAdapter.value as RoomListAdapter)
		rvRoomsList.addItemDecoration(SpacingDecoration(ResourceUtils.dp(20), false))
		(roomAdapter.value as RoomListAdapter).setOnItemClickListener(
			TribeItemClickListener(
				this,
				2
			)
		)
		getBinding4().ivRoomCreate.setOnClickListener(
			TribeActionClickListener(
				this,
				4
			)
		)

		val rvGroupsList = getBinding4().rvGroups
		rvGroupsList.setAdapter(groupAdapter.value as GroupListAdapter)
		rvGroupsList.addItemDecoration(SpacingDecoration(ResourceUtils.dp(10f), false))
		(groupAdapter.value as GroupListAdapter).setOnItemClickListener(
			TribeItemClickListener(
				this,
				3
			)
		)
		getBinding4().ivGroupCreate.setOnClickListener(
			TribeActionClickListener(
				this,
				5
			)
		)

		val rvTasksList = getBinding4().rvTasks
		rvTasksList.setAdapter(taskAdapter.value as TaskListAdapter)
		rvTasksList.addItemDecoration(SpacingDecoration(ResourceUtils.dp(10f), false))
		(taskAdapter.value as TaskListAdapter).setOnItemClickListener(
			TribeItemClickListener(
				this,
				4
			)
		)

		getBinding4().lyTaskMore.setOnClickListener(
			TribeActionClickListener(
				this,
				6
			)
		)
		getBinding4().lyTaskTip.setOnClickListener(
			TribeActionClickListener(
				this,
				7
			)
		)
		// This view alone gets a SettingsClickListener rather than a TribeActionClickListener.
		getBinding4().lyRoomValue.setOnClickListener(SettingsClickListener(11))
		getBinding4().lyTribeLv.setOnClickListener(
			TribeActionClickListener(
				this,
				8
			)
		)
		getBinding4().lyTribeExp.setOnClickListener(
			TribeActionClickListener(
				this,
				9
			)
		)
		binding.ivShare.setOnClickListener(
			TribeActionClickListener(
				this,
				10
			)
		)
		binding.ivMore.setOnClickListener(
			TribeActionClickListener(
				this,
				11
			)
		)
		binding.ivBack.setOnClickListener(
			TribeActionClickListener(
				this,
				1
			)
		)
		binding.btnJoin.setOnClickListener(
			TribeActionClickListener(
				this,
				2
			)
		)
		getBinding4().lyBulletin.setOnClickListener(
			TribeActionClickListener(
				this,
				3
			)
		)
	}

	/**
	 * Cancels the load job and unregisters the conversation listener added in initData.
	 */
	override fun onDestroyView() {
		super.onDestroyView()
		val job = loadJob
		job?.cancel(null)
		V2TIMManager.getConversationManager().removeConversationListener(conversationListener)
	}

	/**
	 * Refreshes on every resume, so coming back to this screen reloads the info, the tasks and the
	 * first member page.
	 */
	override fun onResume() {
		super.onResume()
		refresh()
		updateApplyBadge()
	}

	/**
	 * Visibility 0 is View.VISIBLE and 8 is View.GONE, as everywhere in this class; the text is
	 * set even while the badge is hidden.
	 */
	fun updateApplyBadge() {
		runCatching {
			binding.tvApplyCount.setVisibility(
				if (applyCount > 0 && (isCreator() || isAdmin())) 0 else 8
			)
			binding.tvApplyCount.setText(applyCount.toString())
		}
	}

	/**
	 * Fills the header from family_info, treating missing numbers as 0; any exception is logged
	 * through Logger2 rather than thrown.
	 */
	fun updateHeader() {
		runCatching {
			val binding = getBinding4()
			val familyInfo = tribeDetail?.family_info
			val imgAvatar = binding.ivTribeHeader
			val tvTribeName = binding.tvTribeName
			RoomBinder.bindFamilyAvatar(
				imgAvatar,
				tvTribeName,
				familyInfo?.family_avatar,
				familyInfo?.family_name
			)
			// With today_score 40 and limit_day 100 the label reads "40/100" and the bar shows 40
			// of a max of 100; with no family_info it reads "0/0" with a max of 0.
			val todayScore = familyInfo?.today_score ?: 0
			val limitDay = familyInfo?.limit_day ?: 0
			binding.tvTodayScore.setText("$todayScore/$limitDay")
			binding.progressTribe.setMax(limitDay)
			binding.progressTribe.setProgress(todayScore)
			binding.tvGiftGold.setText(
				formatNumber(familyInfo?.gift_gold)
			)
			var levelText = "Lv" + VipLevelConfig.getCharmLevel(familyInfo?.family_score)
			binding.tvFamilyLevel.setText(levelText)
			val numberText = ResourceUtils.getString(2131887845, null) + ": ${familyInfo?.family_number}"
			binding.tvFamilyNumber.setText(numberText)
			val imageLoader = AppContext.imageLoader()
			ImageLoader.loadImage(imageLoader, familyInfo?.country_url, binding.ivTribeCountryIcon)
			// A missing total shows "0" and a missing limit 0, giving for example "12/50" or
			// "0/0".
			val memberCountText = (familyInfo?.total_number?.toString() ?: "0") + "/" +
				(familyInfo?.limit_number ?: 0)
			binding.tvMemberLimit.setText(memberCountText)
			val introduction = familyInfo?.family_introduction
			val tvIntroduction = binding.tvIntroduction
			// A null or empty introduction shows a fixed string resource.
			if (introduction.isNullOrEmpty()) {
				tvIntroduction.setText(ResourceUtils.getString(2131886772, null))
			} else {
				tvIntroduction.setText(introduction)
			}
			// The listener is added after the text is set, so its callback comes on the layout
			// pass that lays out the new text.
			tvIntroduction.getViewTreeObserver().addOnGlobalLayoutListener(
				LineCountLayoutListener(this, tvIntroduction, 1)
			)
		}.onFailure { throwable ->
			Logger2.error(throwable.localizedMessage)
		}
	}

	/**
	 * Order matters: updateJoinState runs after the room, group, task and member sections, so for
	 * users who are not joined its hiding overrides what those steps showed.
	 */
	fun refreshAll() {
		updateHeader()
		updateGroups()
		runCatching {
			val binding = getBinding4()
			val roomCount = tribeDetail?.room_list?.size ?: 0
			val limitRoom = tribeDetail?.family_info?.limit_room ?: 0
			// The create button shows only to the creator while rooms are below limit_room: 2
			// rooms with a limit of 3 show it, 3 of 3 hides it, and a missing limit counts as 0
			// and hides it.
			if (roomCount < limitRoom && isCreator()) {
				binding.ivRoomCreate.setVisibility(0)
				binding.ivRoomCreate.setEnabled(true)
			} else {
				binding.ivRoomCreate.setVisibility(8)
			}
			// Creators and admins always get the rooms section, members only when there is at
			// least one room; updateJoinState later hides it for anyone not joined.
			val shouldShowRooms = if (isCreator() || isAdmin()) {
				true
			} else {
				isJoined() && !tribeDetail?.room_list.isNullOrEmpty()
			}
			binding.lyRooms.setVisibility(if (shouldShowRooms) 0 else 8)
			binding.tvRoomTitle.setText(
				if (isCreator() || isAdmin()) {
					val size = tribeDetail?.room_list?.size ?: 0
					val limit = tribeDetail?.family_info?.limit_room
					ResourceUtils.getString(
						2131887850,
						null
					) + " ($size/$limit)"
				} else {
					ResourceUtils.getString(2131887850, null)
				}
			)
			(roomAdapter.value as RoomListAdapter).setList(tribeDetail?.room_list)
		}
		updateTaskSection()
		runCatching {
			val binding = getBinding4()
			val ownerBean = owner
			val creatorLayout = binding.lyOwner
			val includedView = binding.ownerCard
			// The row and the card both follow whether owner is set; the card's views are still
			// bound, with null fields, when it is not.
			creatorLayout.setVisibility(if (ownerBean != null) 0 else 8)
			(includedView.root as FrameLayout).setVisibility(
				if (ownerBean != null) 0 else 8
			)
			(includedView.titleText as TextView).setTypeface(App.typefaceRegular)
			(includedView.userHeader as UserHeaderView).loadHeadgear(
				ownerBean?.headgear,
				ownerBean?.avatar,
				VipLevelConfig.canShowAnimForUser(ownerBean)
			)
			RoomBinder.bindSimpleUserCard(
				ownerBean?.nickname,
				null as String?,
				ownerBean?.country_url,
				ownerBean?.sex,
				includedView.titleText as TextView,
				includedView.iconLeft as ImageView,
				includedView.avatar as ShapeableImageView
			)
			RoomBinder.bindMedals(
				requireContext(),
				ownerBean,
				includedView.lyMedal as LinearLayout,
				ResourceUtils.dp(16f),
				ResourceUtils.dp(16f),
				ResourceUtils.dp(1)
			)
			RoomBinder.bindLevelIcons(
				ownerBean?.user_id ?: 0,
				ownerBean?.active,
				ownerBean?.wealth,
				ownerBean?.charm,
				includedView.ivActiveLv as ImageView,
				includedView.ivWealthLv as ImageView,
				includedView.ivCharmLv as ImageView
			)
			(includedView.root as FrameLayout).setOnClickListener(
				TribeActionClickListener(this, 0)
			)
			val lyBg = includedView.lyBg
			// Joined users get no card background (resource 0 clears it); others get one of two
			// drawables chosen by JsonUtils.isRtl().
			if (isJoined()) {
				lyBg.setBackgroundResource(0)
			} else {
				val bgRes = if (JsonUtils.isRtl()) 2131231376 else 2131231375
				lyBg.setBackgroundResource(bgRes)
			}
		}
		runCatching {
			val binding = getBinding4()
			val adminLayout = binding.lyAdmins
			val adminList = admins
			// The admin row is hidden when admins is null or empty, and its title shows the list
			// size, 0 when null.
			adminLayout.setVisibility(
				if (!adminList.isNullOrEmpty()) 0 else 8
			)
			binding.tvElderTitle.setText(
				ResourceUtils.getString(2131886769, null) +
					" (${admins?.size ?: 0})"
			)
			(adminAdapter.value as MemberListAdapter).setList(admins)
		}
		updateMemberSection()
		updateJoinState()
		updateTitleAlpha()
	}

	/**
	 * Switches between the member and non-member layouts; onSuccess then adjusts the bottom bar
	 * and join-mode text, but only when this block did not throw.
	 */
	fun updateJoinState() {
		runCatching {
			val joined = isJoined()
			val headerBinding = getBinding4()
			if (joined) {
				binding.btnJoin.setVisibility(8)
				binding.tvJoinMode.setVisibility(8)
				binding.lyMore.setVisibility(0)
				headerBinding.lyTribeExp.setVisibility(0)
				headerBinding.lyMembers.setVisibility(0)
				// Tasks show only when at least one of the two task lists has items.
				headerBinding.lyTasks.setVisibility(
					if (undoneTasks.isNullOrEmpty() && doneTasks.isNullOrEmpty()) 8 else 0
				)
				headerBinding.tvMemberCount.setText(
					ResourceUtils.getString(2131886429, null) +
						" (${tribeDetail?.family_info?.total_number ?: 0})"
				)
				val topMargin = ResourceUtils.dp(10)
				val creatorLayout = headerBinding.lyOwner
				(creatorLayout.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
					topMargin
				creatorLayout.setLayoutParams(
					creatorLayout.layoutParams as ViewGroup.MarginLayoutParams
				)
				BitmapPoolProvider.setTextColorRes(headerBinding.tvCreatorTitle, 2131099853)
				// Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the section titles are 14 dip for
				// members and 16 dip for others.
				headerBinding.tvCreatorTitle.setTextSize(1, 14f)
				BitmapPoolProvider.setTextColorRes(headerBinding.tvElderTitle, 2131099853)
				headerBinding.tvElderTitle.setTextSize(1, 14f)
				BitmapPoolProvider.setTextColorRes(headerBinding.tvMemberTitle, 2131099853)
				headerBinding.tvMemberTitle.setTextSize(1, 14f)
				val includedView = headerBinding.ownerCard
				val panel = includedView.lyContent as LinearLayout
				(panel.layoutParams as ViewGroup.MarginLayoutParams).let { params ->
					params.setMarginStart(ResourceUtils.dp(0f))
					params.setMarginEnd(ResourceUtils.dp(0f))
					panel.setLayoutParams(params)
				}
			} else {
				val totalNumber = tribeDetail?.family_info?.total_number ?: 0
				val limitNumber = tribeDetail?.family_info?.limit_number ?: 0
				// The tribe counts as full once total reaches the limit, as with 50 of 50; with no
				// family_info both are 0, so it counts as full and btnTip shows in place of the
				// join button.
				val isFull = totalNumber >= limitNumber
				binding.btnTip.setVisibility(if (isFull) 0 else 8)
				binding.btnJoin.setVisibility(if (isFull) 8 else 0)
				binding.tvJoinMode.setVisibility(if (isFull) 8 else 0)
				binding.lyMore.setVisibility(8)
				// Every member-only section is hidden here, overriding what updateGroups and the
				// room block set earlier in refreshAll.
				headerBinding.lyTribeExp.setVisibility(8)
				headerBinding.lyGroups.setVisibility(8)
				headerBinding.lyRooms.setVisibility(8)
				headerBinding.lyTasks.setVisibility(8)
				headerBinding.lyMembers.setVisibility(8)
				headerBinding.lyTaskTip.setVisibility(8)
				val topMargin = ResourceUtils.dp(20)
				val creatorLayout = headerBinding.lyOwner
				(creatorLayout.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
					topMargin
				creatorLayout.setLayoutParams(
					creatorLayout.layoutParams as ViewGroup.MarginLayoutParams
				)
				BitmapPoolProvider.setTextColorRes(headerBinding.tvCreatorTitle, 2131101055)
				headerBinding.tvCreatorTitle.setTextSize(1, 16f)
				BitmapPoolProvider.setTextColorRes(headerBinding.tvElderTitle, 2131101055)
				headerBinding.tvElderTitle.setTextSize(1, 16f)
				BitmapPoolProvider.setTextColorRes(headerBinding.tvMemberTitle, 2131101055)
				headerBinding.tvMemberTitle.setTextSize(1, 16f)
				val includedView = headerBinding.ownerCard
				val panel = includedView.lyContent as LinearLayout
				(panel.layoutParams as ViewGroup.MarginLayoutParams).let { params ->
					params.setMarginStart(ResourceUtils.dp(10f))
					params.setMarginEnd(ResourceUtils.dp(10f))
					panel.setLayoutParams(params)
				}
			}
		}.onSuccess {
			runCatching {
				// lyBottom stays visible only if at least one child is VISIBLE; the loop stops at
				// the first such child.
				val bottomLayout = binding.lyBottom
				var hasVisibleChild = false
				var index = 0
				while (index < bottomLayout.getChildCount()) {
					if (bottomLayout.getChildAt(index).getVisibility() == 0) {
						hasVisibleChild = true
						break
					}
					index++
				}
				bottomLayout.setVisibility(if (hasVisibleChild) 0 else 8)
				binding.tvJoinMode.setText(
					if (tribeDetail?.family_info?.review_auth == 1) {
						ResourceUtils.getString(2131887573, null)
					} else {
						ResourceUtils.getString(R.string.no_approval, null)
					}
				)
				Unit
			}
		}
	}

	fun updateMemberSection() {
		runCatching {
			val binding = getBinding4()
			// The title shows once members is non-null, even when that list is empty.
			binding.tvMemberTitle.setVisibility(if (members != null) 0 else 8)
			val totalNumber = tribeDetail?.family_info?.total_number ?: 0
			// Subtracts the admins and one more from the total and clamps at 0: 30 members with 3
			// admins give 26, while a total of 0 gives -1 and shows 0.
			val subtractAdmins = totalNumber - (admins?.size ?: 0) - 1
			val displayCount = if (subtractAdmins < 0) 0 else subtractAdmins
			binding.tvMemberTitle.setText(
				ResourceUtils.getString(2131887848, null) + " ($displayCount)"
			)
			(memberAdapter.value as MemberListAdapter).setList(members)
		}
	}

	fun updateGroups() {
		runCatching {
			val binding = getBinding4()
			// The count and limit come from tribeDetail.group_list, while the section's visibility
			// and its list use the groupList field.
			val groupNumber = tribeDetail?.group_list?.size ?: 0
			val limitGroup = tribeDetail?.family_info?.limit_group ?: 0
			// Same rule as rooms: only the creator sees the button, and only while groups are
			// below limit_group.
			if (groupNumber < limitGroup && isCreator()) {
				binding.ivGroupCreate.setVisibility(0)
				binding.ivGroupCreate.setEnabled(true)
			} else {
				binding.ivGroupCreate.setVisibility(8)
			}
			// Only joined users with a non-empty groupList see the section.
			val showGroups = if (isJoined()) !groupList.isNullOrEmpty() else false
			binding.lyGroups.setVisibility(if (showGroups) 0 else 8)
			binding.tvGroupTitle.setText(
				if (isCreator() || isAdmin()) {
					ResourceUtils.getString(2131886975, null) + " (${
						tribeDetail?.group_list?.size ?: 0
					}/${tribeDetail?.family_info?.limit_group})"
				} else {
					ResourceUtils.getString(2131886975, null)
				}
			)
			(groupAdapter.value as GroupListAdapter).setList(groupList)
		}
	}

	fun updateTaskSection() {
		// all is true for an empty list, so an empty undoneTasks counts as all done, while a null
		// one counts as not done.
		allTasksDone = undoneTasks?.all { it.isDone } ?: false
		// Expanded mode lists undone then done tasks and hides the more button.
		val tasksToShow: List<TaskInfoBean> = if (taskListExpanded) {
			getBinding4().lyTaskMore.setVisibility(8)
			var result = ArrayList<TaskInfoBean>()
			undoneTasks?.let { result.addAll(it) }
			doneTasks?.let { result.addAll(it) }
			result
		} else {
			Logger2.debug("tribeTaskList:" + JsonUtils.toJson(undoneTasks))
			Logger2.debug("tribeTaskDoneList:" + JsonUtils.toJson(doneTasks))
			val allTasks = ArrayList<TaskInfoBean>()
			undoneTasks?.let { allTasks.addAll(it) }
			doneTasks?.let { allTasks.addAll(it) }
			// In collapsed mode the more button shows only past four tasks: 3 undone and 2 done
			// make 5, so it appears, and JsonUtils.takeFirst is given 4 and the combined list.
			getBinding4().lyTaskMore.setVisibility(
				if (allTasks.size > 4) 0 else 8
			)
			JsonUtils.takeFirst(4, allTasks)
		}
		(taskAdapter.value as TaskListAdapter).setList(tasksToShow)
		if (allTasksDone) {
			getBinding4().lyTaskTipBottom.setBackgroundResource(2131231357)
			getBinding4().tvTaskTip.setText(2131886427)
			BitmapPoolProvider.setTextColorRes(getBinding4().tvTaskTip, 2131099995)
			getBinding4().ivTaskTip.setImageResource(2131232015)
			getBinding4().ivTaskRed.setVisibility(8)
		} else {
			getBinding4().lyTaskTipBottom.setBackgroundResource(2131231356)
			// Counts only undone entries whose isDone is false, and that count fills the tip text;
			// it is null when undoneTasks is null.
			val undoneCount = undoneTasks?.count { task -> !task.isDone }
			getBinding4().tvTaskTip.setText(
				ResourceUtils.getString(2131887866, undoneCount)
			)
			BitmapPoolProvider.setTextColorRes(getBinding4().tvTaskTip, 2131099685)
			getBinding4().ivTaskTip.setImageResource(2131232447)
			getBinding4().ivTaskRed.setVisibility(0)
		}
	}

	override fun createBinding(inflater: LayoutInflater): TribeDetailBinding2 {
		val root = inflater.inflate(2131558704, null as ViewGroup?, false)
		// id always holds the ID being looked up, so when a lookup returns null and return@run
		// leaves the block, the exception names that view.
		var id = 2131361974
		run {
			val btnJoin = ViewFinder.findView(2131361974, root) as Button? ?: return@run
			id = 2131361986
			val btnTip = ViewFinder.findView(2131361986, root) as Button? ?: return@run
			id = 2131362437
			val ivBack = ViewFinder.findView(2131362437, root) as ImageView? ?: return@run
			id = 2131362592
			val ivMore = ViewFinder.findView(2131362592, root) as ImageView? ?: return@run
			id = 2131362674
			val ivShare = ViewFinder.findView(2131362674, root) as ImageView? ?: return@run
			id = 2131362699
			val ivTribeHeader =
				ViewFinder.findView(2131362699, root) as ImageView? ?: return@run
			id = 2131362825
			val lyBottom =
				ViewFinder.findView(2131362825, root) as LinearLayout? ?: return@run
			id = 2131362981
			val lyMore =
				ViewFinder.findView(2131362981, root) as RelativeLayout? ?: return@run
			id = 2131363106
			val titleBar =
				ViewFinder.findView(2131363106, root) as LinearLayout? ?: return@run
			id = 2131363467
			val refreshRecycler =
				ViewFinder.findView(2131363467, root) as RefreshRecyclerView? ?: return@run
			id = 2131363716
			val tvApplyCount =
				ViewFinder.findView(2131363716, root) as TextView? ?: return@run
			id = 2131363852
			val tvJoinMode =
				ViewFinder.findView(2131363852, root) as TextView? ?: return@run
			id = 2131364135
			val includedFilter =
				ViewFinder.findView<android.view.View>(2131364135, root) ?: return@run
			// Reached only when every lookup found its view.
			return TribeDetailBinding2(
				root as RelativeLayout,
				btnJoin,
				btnTip,
				ivBack,
				ivMore,
				ivShare,
				ivTribeHeader,
				lyBottom,
				lyMore,
				refreshRecycler,
				tvApplyCount,
				tvJoinMode,
				includedFilter
			)
		}
		// getResourceName turns the failing ID into its resource name for the message.
		val resourceName = root.resources.getResourceName(id)
		throw NullPointerException("Missing required view with ID: " + resourceName)
	}
}

// Names this screen calls, on the classes that have them under other names.
private val TribeDetailBean.isJoin: Boolean get() = isJoin()

private val TaskInfoBean.isDone: Boolean get() = isDone()

/**
 * Assigns role directly; initView uses it to set 0 on the parcelled info.
 */
private fun TribeInfoBean.setRole(value: Int) {
	role = value
}

/**
 * Delegates to JsonUtils.formatNumber and accepts null, since gift_gold is read through a nullable
 * family_info.
 */
private fun formatNumber(number: Number?): String = JsonUtils.formatNumber(number)
