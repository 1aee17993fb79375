/*
 * Builds the form for a voice, video or family room and sends the create request. initView reads
 * roomType and tribeId, sets up the title, the strip of chosen countries and the cover strip, and
 * wires the country picker, whose result replaces selectedCountries. initData loads the
 * recommended countries and covers and preselects countries from the user's own country. roomName,
 * roomDesc (the cover path) and selectedCountries are the state that updateCreateButton checks and
 * doCreateRoom sends. doCreateRoom suspends until RoomJoinCallback resumes it with the outcome.
 */
package app.room

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.BaseApi
import app.api.GiftApi
import app.api.RoomApi
import app.api.UserApi
import app.chat.ChatSession as AppDataCache
import app.chatroom.ui.CountryAdapter
import app.level.TextInputWatcher
import app.ui.BindingFragment
import app.ui.binding.CreateRoomBinding
import anim.player.ImageCompressor as CosUploader
import request.RequestLauncher
import util.ResourceUtils as ResHelper
import com.prilevio.common.net.bean.LoginUserBean
import com.prilevio.common.widget.countrycode.CountryBean
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import app.ui.TitleBars
import maps.MapBuilder

class CreateRoomFragment : BindingFragment<CreateRoomBinding>() {
    companion object {
        @JvmField
        var sInitialized = false
    }

    @JvmField var roomDesc: String? = null
    @JvmField var avatarId: Int? = null
    @JvmField var roomName: String? = null
    /**
     * Read from the arguments and sent as content_id, only when a family room is created.
     */
    var tribeId: Int = 0
    @JvmField var selectedCountries: ArrayList<CountryBean>? = null
    /**
     * Set to null in onDestroyView so it does not outlive the view.
     */
    var uploadAction: ((url: String) -> Unit)? = null
    /** Told the new room's id once a family room (roomType 3) is created. */
    @JvmField
    var subscription: Function1<Any?, Unit>? = null
    @get:JvmName("countryAdapterValue")
    private val countryAdapter by lazy { CountryAdapter() }

    // 1 = voice, 2 = video, 3 = family
    var roomType: Int = 1

    override fun createBinding(inflater: LayoutInflater): CreateRoomBinding {
        return CreateRoomBinding.inflate(inflater)
    }

    override fun isTitleBarFlow(): Boolean {
        return true
    }

    override fun isUseDefaultTitleBar(): Boolean {
        return true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        uploadAction = null
    }

    override fun initView() {
        arguments?.let {
            // Bundle.getInt gives 0 for a missing key; 0 matches no case in tvType, so the type
            // text is left empty.
            roomType = it.getInt("roomType")
            tribeId = it.getInt("tribeId")
        }

        TitleBars.of(this)?.let { it1 ->
            it1.setMode(1)
            it1.setBackgroundColor(ResHelper.getColor(2131101027))
            // Room type 1 gets one title, and every other type gets the other.
            it1.setTitleText(
                ResHelper.getString(if (roomType == 1) 2131886693 else 2131886692, null)
            )
        }
        binding.lyCountry.visibility = View.VISIBLE
        binding.tvType.text = when (roomType) {
            1 -> {
                ResHelper.getString(2131886428, null)
            }
            2 -> {
                ResHelper.getString(2131887350, null)
            }
            3 -> {
                binding.lyCountry.visibility = View.GONE
                ResHelper.getString(2131887352, null)
            }
            else -> ""
        }
        // This line sets the final visibility: the country row shows only for voice rooms, which
        // are the only type whose create button needs a country.
        binding.lyCountry.visibility = if (roomType == 1) View.VISIBLE else View.GONE
        binding.lyRoot.setOnClickListener {
            binding.etName.clearFocus()
        }

        binding.rvCountry.layoutManager =
            LinearLayoutManager(
                context,
                LinearLayoutManager.HORIZONTAL,
                false
            )
        binding.rvCountry.adapter = countryAdapter
        binding.rvBackground.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.rvBackground.adapter = coverAdapter
        coverAdapter.setOnItemClickListener(app.level.MultiActionListener(this, 6))

        // Tapping a chosen country opens the country picker, just as tapping the country row does.
        countryAdapter.setOnItemClickListener { _, _, _ ->
            binding.lySelCountry.performClick()
        }

        // The button starts disabled; updateCreateButton enables it once the form is complete.
        binding.btnCreate.isEnabled = false
        binding.btnCreate.setOnClickListener {
            lifecycleScope.launch {
                doCreateRoom(roomDesc, avatarId)
            }
        }

        binding.etName.addTextChangedListener(TextInputWatcher {
            roomName = it
            updateCreateButton()
        })

        binding.lySelCountry.setOnClickListener {
            // Passes the current picks under the key the picker reads. The picker's result, under
            // the same key, replaces them, and a null result clears the selection.
            parentFragmentManager.nextPage(
                CountrySelectFragment::class.java,
                Bundle().apply {
                    putParcelableArrayList("selectedCountryList", selectedCountries)
                },
                object : FragmentResultListener {
                    override fun onFragmentResult(
                        result: Bundle?
                    ) {
                        selectedCountries = result?.getParcelableArrayList<CountryBean>(
                            "selectedCountryList"
                        )
                        countryAdapter.setList(selectedCountries)
                        refreshCountryCount()
                        updateCreateButton()
                    }
                }
            )
        }

        updateCreateButton()
    }

    fun updateCreateButton() {
        // Needs a cover and a name, plus at least one country for voice rooms; video and family
        // rooms skip the country check. For roomType 1 with a name and a cover but no countries,
        // the button stays disabled and keeps the second text color.
        if (!roomDesc.isNullOrEmpty() && !roomName.isNullOrEmpty() &&
            (!selectedCountries.isNullOrEmpty() || roomType == 2 || roomType == 3)
        ) {
            binding.btnCreate.setTextColor(ResHelper.getColor(2131099685))
            binding.btnCreate.isEnabled = true
            return
        }
        binding.btnCreate.isEnabled = false
        binding.btnCreate.setTextColor(ResHelper.getColor(2131100022))
    }


    override fun initData() {
        RequestLauncher.bind(
            GiftApi.instance.executeAsync(UserApi.getCountryList(2)) { result: List<com.prilevio.common.net.bean.CountryBean>? ->
                // the answer's countries as the app's country beans (its country list, by id)
                val ids = result?.map { it.id }
                // The list follows the cache's order, not the response's: ids [5, 2] with cached
                // order 2, 5 give country 2 then country 5. A null response sets a null list.
                countryAdapter.setList(ids?.let { AppDataCache.getInstance().countries.filterIsInstance<CountryBean>().filter { c -> c.id in it } })
            },
            this
        )
        RequestLauncher.bind(GiftApi.instance.executeAsync(RoomApi.bgList(2), RoomBgLoader(this)), this)

        // Finds the cached country whose name equals the logged-in user's country name; when none
        // matches, selectedCountries keeps its value.
        val z = AppDataCache.getInstance().countryList.find { countryBean: CountryBean ->
            countryBean.name == LoginUserBean.getCurrentUser()?.country_name
        }
        if (z != null) {
            // Users whose country is in group 1 start with no countries chosen. Anyone else starts
            // with every cached country flagged and chosen.
            if (z.groupId == 1) {
                selectedCountries = null
            } else {
                val list = AppDataCache.getInstance().countryList
                for (countryBean in list) {
                    countryBean.isSelected = true
                }
                selectedCountries = list
            }
        }
        refreshCountryCount()
    }

    /** The names SelectionCallback calls these by. */
    fun refreshCountry() = refreshCountryCount()

    fun refreshState() = updateCreateButton()

    /** The chosen cover (ActionDispatcher's name for roomDesc, the path/URL createRoom sends as the avatar). */
    var coverImage: String?
        get() = roomDesc
        set(value) {
            roomDesc = value
        }

    /** The cover tiles (rvBackground): the camera entry, then the recommended covers (RoomBgLoader). */
    private val coverAdapter by lazy { app.chatroom.ui.MemberAdapter() }

    /** Untyped for the Java callers (MultiActionListener kind 6, RoomBgLoader), which put and read RoomBgBean items. */
    @Suppress("UNCHECKED_CAST")
    fun getCountryAdapter() = coverAdapter as adapter.BaseListAdapter<Any?>

    // CreateRoomTask's name: the cover is the uploaded URL or the recommended cover's avatarId.
    suspend fun createRoom(avatarPath: String?, avatarId: Int?): Any? = doCreateRoom(avatarPath, avatarId)

    fun refreshCountryCount() {
        // The count falls back to 0 when no list is set, and the row's background shows whether
        // any country is chosen.
        binding.tvCountryName.text =
            ResHelper.getString(2131887906, selectedCountries?.size ?: 0)
        if (selectedCountries?.isNotEmpty() == true) {
            binding.lySelCountry.setBackgroundResource(2131231191)
        } else {
            binding.lySelCountry.setBackgroundResource(2131231192)
        }
    }

    /**
     * Family rooms (roomType 3) and other rooms go to different endpoints with different fields.
     * Both paths resume the continuation through RoomJoinCallback and bind the request to this
     * fragment's lifecycle.
     */
    suspend fun doCreateRoom(avatarPath: String? = null, avatarId: Int? = null): Any? =
        suspendCancellableCoroutine { c ->
            val job = if (roomType == 3) {
                val launcher = GiftApi.instance
                val roomApi = RoomApi
                val contentId = tribeId
                // Throws if roomName is null; the create button is enabled only after the name is
                // non-empty.
                val content = roomName!!
                // A local cover path is uploaded first, and the upload's return value is sent as
                // room_avatar; avatarId is not sent for family rooms.
                val roomAvatar = if (avatarPath != null) CosUploader.upload(avatarPath) else null
                val params = BaseApi.wrapApiData(
                    hashMapOf<String, Any?>(
                        "method" to "create_family_room",
                        "content" to content,
                        "content_id" to contentId,
                        "room_avatar" to roomAvatar
                    )
                )
                launcher.executeAsync(
                    (roomApi.createApi() as app.api2.RoomApi).fetchRoomInfoByCode(params, "/room/roomservice")
                , RoomJoinCallback(c, this@CreateRoomFragment, 1))
            } else {
                val launcher = GiftApi.instance
                val roomApi = RoomApi
                val content = roomName!!
                val avatarContent = if (avatarPath != null) CosUploader.upload(avatarPath) else null
                val type = roomType
                // Only the country ids are sent, so picks with ids 3 and 7 give [3, 7]; a null
                // selection leaves country_list out.
                val countryList = selectedCountries?.let { list ->
                    ArrayList(list.map { it.id })
                }
                val map = hashMapOf<String, Any?>(
                    "method" to "create_room",
                    "content" to content,
                    "avatar_content" to avatarContent
                )
                // avatar_id and country_list are added only when they are present, so neither key
                // is ever sent with a null value.
                if (avatarId != null) {
                    map["avatar_id"] = avatarId
                }
                map["type"] = type
                if (countryList != null) {
                    map["country_list"] = countryList
                }
                // room_on is set to 1 on every non-family create before the map is wrapped.
                val params = BaseApi.wrapApiData(MapBuilder.put(map, "room_on", 1))
                launcher.executeAsync(
                    (roomApi.createApi() as app.api2.RoomApi).fetchRoomInfoLite(params, "/room/roomservice")
                , RoomJoinCallback(c, this@CreateRoomFragment, 3))
            }
            RequestLauncher.bind(job, this@CreateRoomFragment)
        }
}
