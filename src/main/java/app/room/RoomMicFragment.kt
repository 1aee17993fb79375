/*
 * Builds a room settings form from the RoomDetailBean passed in the arguments: the name field,
 * three seat-style rows, two mic on/off checks, country and member lists, and a selected-country
 * count. initView reads roomDetail and wires the lists, text watcher, window callback and click
 * listeners, and initData relies on that roomDetail to fill the form and starts two
 * background-list requests answered through RoomBgHandler. Several properties are aliases over
 * shared fields: roomname, coverUrl, roomKey and backgroundPath read inviteCode, avatarUrl and
 * nickname. As a result, roomKey and backgroundPath are one value, and checkInputValid reads these
 * aliases to enable the title-bar action.
 */
package app.room

import kotlin.coroutines.resume

import com.prilevio.app.R
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.GameApi
import app.api.RoomApi
import app.chat.ChatSession
import app.chatroom.ui.MemberAdapter as CountryAdapter
import app.chatroom.ui.MemberAdapter
import app.core.AppServiceLocator
import app.level.ClickDispatcher
import app.level.ResumeCallback
import app.level.TextInputWatcher
import app.ui.binding.RoomBinding as RoomMicBinding
import app.ui.BindingFragment
import anim.player.ImageCompressor
import com.prilevio.common.net.bean.RoomDetailBean
import com.prilevio.common.widget.countrycode.CountryBean
import kotlinx.coroutines.suspendCancellableCoroutine
import request.RequestLauncher
import util.ResourceUtils
import app.title.TitleBarHelper
import app.ui.TitleBars

class RoomMicFragment : BindingFragment<RoomMicBinding>() {
    /**
     * Set in initView from the roomDetailBean argument and null when that argument is absent;
     * initData and refreshMicViews read it.
     */
    @JvmField
    var roomDetail: RoomDetailBean? = null
    /**
     * Created on first call to getCountryAdapter and attached to rvCountry.
     */
    private var memberAdapter: MemberAdapter? = null
    /**
     * Created on first call to getMemberAdapter and attached to rvMember.
     */
    private var countryAdapter: CountryAdapter? = null
    @JvmField
    var selectedCountries: ArrayList<CountryBean>? = null
    /** The setter form SelectionCallback calls (selectedCountries is a Java field for RoomEditClickListener). */
    fun setSelectedCountries(value: ArrayList<CountryBean>?) { selectedCountries = value }
    /**
     * Has no storage of its own: reads and writes micStyle, which refreshMicViews uses to pick the
     * highlighted row.
     */
    var audoomingStyle: Int get() = micStyle; set(value) { micStyle = value }


    override fun createBinding(inflater: LayoutInflater): RoomMicBinding {
        return RoomMicBinding.inflate(inflater)
    }

    fun getCountryAdapter(): MemberAdapter? {
        if (memberAdapter == null) {
            memberAdapter = MemberAdapter()
        }
        return memberAdapter
    }

    fun getMemberAdapter(): CountryAdapter {
        if (countryAdapter == null) {
            countryAdapter = CountryAdapter()
        }
        return countryAdapter!!
    }

    override fun isUseDefaultTitleBar(): Boolean {
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        try {
            // Undoes the setWindowCallback made in initView; any throwable, including
            // requireActivity failing once the fragment is detached, is ignored.
            ResourceUtils.restoreWindow(requireActivity().window)
        } catch (t: Throwable) {
        }
    }

    override fun initView() {
        roomDetail = arguments?.getParcelable<RoomDetailBean>("roomDetailBean")
        val titleBar = TitleBars.of(this)
        if (titleBar != null) {
            titleBar.setMode(1)
            titleBar.setBackgroundColorRes(
                ResourceUtils.getColor(R.color.white)
            )
            titleBar.setSubtitleText(
                ResourceUtils.getString(
                    R.string.app_on,
                    null as Any?
                )
            )
            titleBar.setTitleText(ResourceUtils.getString(R.string.lang_84249113, null))
            TitleBarHelper.setTextBrightColor(titleBar, requireContext())
            titleBar.setRightClickListener(
                ClickDispatcher(this, 5)
            )
        }
        // The country section is shown only for room_type 1, and a null roomDetail hides it.
        binding.lyCountry.setVisibility(if (roomDetail?.room_type == 1) View.VISIBLE else View.GONE)
        binding.rvCountry.setLayoutManager(
            LinearLayoutManager(
                getContext(),
                LinearLayoutManager.HORIZONTAL,
                false
            )
        )
        binding.rvCountry.setAdapter(getCountryAdapter() as RecyclerView.Adapter<*>?)
        // The getter has just created the adapter, so the non-null assertion holds here.
        getCountryAdapter()!!.setOnItemClickListener(
            RoomBgEventHandler(this, 0)
        )
        binding.rvMember.setLayoutManager(
            LinearLayoutManager(
                context,
                LinearLayoutManager.HORIZONTAL,
                false
            )
        )
        binding.rvMember.setAdapter(getMemberAdapter() as RecyclerView.Adapter<*>?)
        getMemberAdapter().setOnItemClickListener(
            RoomBgEventHandler(this, 1)
        )
        binding.etName.addTextChangedListener(TextInputWatcher(this, 3))
        binding.ly.setOnClickListener(RoomEditClickListener(this, 0))
        // Installed on the activity window and undone in onDestroyView.
        ResourceUtils.setWindowCallback(
            this.requireActivity().getWindow(),
            RoomBgEventHandler(this, 2)
        )
        binding.lyMicAny.setOnClickListener(RoomEditClickListener(this, 1))
        binding.lyMicAdmin.setOnClickListener(RoomEditClickListener(this, 2))
        binding.lyMic1.setOnClickListener(RoomEditClickListener(this, 3))
        binding.lyMic2.setOnClickListener(RoomEditClickListener(this, 4))
        binding.lyMic3.setOnClickListener(RoomEditClickListener(this, 5))
        binding.lySelCountry.setOnClickListener(RoomEditClickListener(this, 6))
        // A null roomDetail compares unequal to 0, so the tip stays visible in that case.
        binding.tvTip.setVisibility(if (roomDetail?.family_id == 0) View.GONE else View.VISIBLE)
    }

    override fun initData() {
        // Both requests share one handler class; the second argument, 2 or 3, tells the two
        // responses apart.
        GameApi.instance.executeAsync(
            RoomApi.bgList(2),
            RoomBgHandler(this, 2)
        ).let { RequestLauncher.launch<Any>(it, this) }
        GameApi.instance.executeAsync(
            RoomApi.bgList(1),
            RoomBgHandler(this, 3)
        ).let { RequestLauncher.launch<Any>(it, this) }
        // Any throwable, such as roomDetail being null at the first assertion, is printed and
        // skips everything after it, leaving selectedCountries null and the count unset.
        try {
            binding.etName.setText(roomDetail?.room_name)
            // Set before refreshMicViews because that method selects the row from this value.
            audoomingStyle = roomDetail!!.mic_style
            refreshMicViews()
            micOn = roomDetail!!.mic_on
            // A mic_on other than 1 or 2 leaves both checks unchecked.
            if (micOn == 1) {
                binding.micCheck1.setChecked(true)
            } else if (micOn == 2) {
                binding.micCheck2.setChecked(true)
            }
            val group: String = ChatSession.currentGroupId
            val allCountries = AppServiceLocator.getInstance().getCountryList()
            val list = roomDetail!!.country_list
            val filteredCountries = java.util.ArrayList<CountryBean>()
            // Keeps the full list's order, so country_list [7, 3] against ids 1 to 10 selects 3
            // then 7; a null country_list selects none.
            for (obj in allCountries) {
                val countryBeanItem = obj as CountryBean
                if ((list?.contains(countryBeanItem.id) ?: false)) {
                    filteredCountries.add(countryBeanItem)
                }
            }
            this.selectedCountries = filteredCountries.toCollection(java.util.ArrayList())
            updateMemberCount()
        } catch (th: Throwable) {
            th.printStackTrace()
        }
    }

    fun updateMemberCount() {
        // A null selection shows a count of 0.
        binding.tvCountryCount.setText(
            ResourceUtils.getString(2131887906, selectedCountries?.size ?: 0)
        )
    }

    // Enables the title bar action only when name, cover and key are all set.
    fun checkInputValid(): Boolean {
        // An empty string counts as missing, just like null.
        val valid = !roomname.isNullOrEmpty() && !coverUrl.isNullOrEmpty() && !roomKey.isNullOrEmpty()
        TitleBars.of(this)?.setRightEnabled(valid)
        return valid
    }

    fun refreshMicViews() {
        binding.lyMic1.setSelected(false)
        binding.lyMic2.setSelected(false)
        binding.lyMic3.setSelected(false)
        binding.ivMicCheck1.setVisibility(View.GONE)
        binding.ivMicCheck2.setVisibility(View.GONE)
        binding.ivMicCheck3.setVisibility(View.GONE)
        // Every row is cleared first, so a style outside 1 to 3 leaves no row highlighted.
        when (audoomingStyle) {
            1 -> {
                binding.lyMic1.setSelected(true)
                binding.ivMicCheck1.setVisibility(View.VISIBLE)
            }

            2 -> {
                binding.lyMic2.setSelected(true)
                binding.ivMicCheck2.setVisibility(View.VISIBLE)
            }

            3 -> {
                binding.lyMic3.setSelected(true)
                binding.ivMicCheck3.setVisibility(View.VISIBLE)
            }
        }
        // A null roomDetail also takes the dimmed branch, with the tip shown.
        if (roomDetail?.isDefaultRoomModel == true) {
            binding.micContainer.setAlpha(1.0f)
            binding.tvMicTip.setVisibility(View.GONE)
        } else {
            binding.micContainer.setAlpha(0.1f)
            binding.tvMicTip.setVisibility(View.VISIBLE)
        }
    }

    var roomname: String? get() = inviteCode; set(value) { inviteCode = value }
    var coverUrl: String? get() = avatarUrl; set(value) { avatarUrl = value }
    /**
     * Shares nickname with backgroundPath, so setting either one changes both.
     */
    var roomKey: String? get() = nickname; set(value) { nickname = value }
    @JvmField
    var pendingIndex: Int = 0
    @JvmField
    var pendingCount: Int = 0

    @JvmField
    var isEditing: Boolean = false

    @JvmField
    var hasLoaded: Boolean = false
    /**
     * Holds 1 or 2, set by applyMicOption from index 0 or 1 and loaded from mic_on in initData.
     */
    var micOn: Int = 1

    // The names RoomSettingsUpdate and RoomBgPickCallback use: the room name, the seat style, the
    // cover (avatar) and the background image chosen on this screen.
    @JvmField
    var inviteCode: String? = null
    @JvmField
    var micStyle: Int = 1
    @JvmField
    var avatarUrl: String? = null
    /** The setter forms RoomBgPickCallback calls (avatarUrl and nickname are Java fields for RoomBgHandler). */
    fun setAvatarUrl(value: String?) { avatarUrl = value }
    fun setNickname(value: String?) { nickname = value }
    var backgroundPath: String? get() = nickname; set(value) { nickname = value }
    @JvmField
    var nickname: String? = null
    fun checkFormValid() = checkInputValid()

    /** Whether the save may close the screen from the thread it ends on (it never does: the close goes to the main thread). */
    val lazyPanel: Lazy<Boolean> = lazyOf(false)

    override fun isTitleBarFlow(): Boolean {
        return true
    }

    /**
     * Acts on the fragment passed in rather than on this. Both checks are cleared first, so an
     * index of 1 gives micOn 2 with only micCheck2 checked, while an index other than 0 or 1
     * leaves both unchecked and micOn unchanged.
     */
    @JvmName("applyMicOptionOn")
    fun applyMicOption(fragment: RoomMicFragment, i: Int) {
        fragment.binding.micCheck1.setChecked(false)
        fragment.binding.micCheck2.setChecked(false)
        if (i == 0) {
            fragment.micOn = 1
            fragment.binding.micCheck1.setChecked(true)
        } else if (i == 1) {
            fragment.micOn = 2
            fragment.binding.micCheck2.setChecked(true)
        }
    }

    /**
     * Suspends until ImageCompressor hands its result to the callback, then returns that string as
     * the coroutine's value.
     */
    suspend fun awaitRequest(coverUrl: String): String? {
        return suspendCancellableCoroutine { cont ->
            ImageCompressor.compress(coverUrl) { url -> cont.resume(url) }
        }
    }

    /**
     * JvmStatic lets Java callers invoke applyMicOption without an instance, and it forwards to
     * the fragment argument's own method.
     */
    companion object {
        /** The static form RoomEditClickListener calls. */
        @JvmStatic
        fun applyMicOption(fragment: RoomMicFragment, i: Int) = fragment.applyMicOption(fragment, i)
    }
}
