/*
 * Routes view clicks to per-screen handlers: each ClickDispatcher pairs one target object with an
 * action number, and onClick casts the target to the type that number implies before calling a
 * private handler. Most handlers either finish a selection screen, start a fragment, save a
 * setting, or launch background work on Dispatchers.IO in the fragment's lifecycleScope. A
 * selection screen is finished by giving a copy of the chosen items to its callback and going
 * back. The private helpers libField and libCall walk the target's class chain to read fields and
 * call methods by name. The extension properties and typealiases built on them give the library
 * click handlers the names they use.
 */
package app.level

import android.app.Activity
import android.os.Bundle
import android.os.Parcelable
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.lifecycle.lifecycleScope
import android.widget.EditText
import android.widget.PopupWindow
import android.widget.AutoCompleteTextView
import app.api.UserApi
import app.chat.LocaleManager
import android.animation.ValueAnimator
import androidx.media3.ui.PlayerControlView as PlayerControlPanel
import androidx.recyclerview.widget.RecyclerView.ViewHolder as SettingViewHolder
import com.google.android.material.textfield.TextInputLayout
import app.game.BackpackAction
import app.game.BackpackFragment
import app.game.BackpackHeaddressFragment
import app.game.BackpackLoadAction
import app.game.BackpackVehicleFragment
import app.game.WalletFragment
import app.game.BoxTabFragment as WalletRecordFragment
import app.game.WalletFragment2 as WalletTabFragment
import app.result.ResultFragment
import app.room.AudioSelectFragment
import app.room.GiftVoteFragment
import app.room.MusicPickerFragment
import app.room.RoomFragment as RoomChatFragment
import app.room.RoomMicFragment
import app.room.RoomSettingsUpdate
import app.room.RoomUserListFragment
import app.room.UserSelectSubmitTask
import app.settings.LanguageFragment
import app.settings.ThemeFragment
import app.settings.VideoQualityFragment
import app.ui.binding.LanguageBinding
import app.ui.binding.LinearTabPagerBinding
import app.util.SdkUtils
import com.prilevio.common.h5.WebViewActivity
import com.prilevio.common.net.bean.LoginTokenBean
import com.prilevio.common.net.bean.LoginUserBean
import com.tencent.qcloud.tuikit.tuichat.minimalistui.widget.message.SelectTextHelper
import android.app.Dialog as PromptDialog
import topic.bus.EventBus2
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import app.settings.ThemeCache
import app.parcel.CompanionFactory
import loading.GameLoadingPanel
import androidx.media3.common.BasePlayer as BasePlayerHandle
import proxy.GameAppProxy
import request.RequestLauncher
import androidx.media3.common.Player as PlayerSession
import tech.renlefen.logger.LogUtils
import tech.renlefen.mgp.logger.SudLogger
import androidx.media3.common.TrackSelectionParameters
import androidx.recyclerview.widget.RecyclerView
import util.ResourceUtils
import util.ViewFinder
import app.view.ShadowedBaseView

// One listener class serves many screens; the action id selects the target type and its handler.
class ClickDispatcher(val target: Any, val action: Int) : View.OnClickListener {
    /**
     * Casts happen per click, not at construction, so a target paired with the wrong action number
     * goes unnoticed until the view is tapped, and then throws ClassCastException.
     */
    override fun onClick(view: View) {
        // Any action number not listed here, negative ones included, falls to the else branch,
        // which hands the target and the clicked view to SelectTextHelper.a.
        when (action) {
            0 -> loadUserInfo(target as EditProfileFragment)
            1 -> confirmUserSelection(target as UserSelectFragment)
            2 -> confirmCallSelection(target as UserSelectFragment2)
            3 -> closeHostActivity(target as ShadowedBaseView)
            4 -> openRoomUserList(target as GiftVoteFragment)
            5 -> updateRoomSettings(target as RoomMicFragment)
            6 -> submitRoomSelection(target as app.room.UserSelectFragment)
            7 -> confirmMusicSelection(target as AudioSelectFragment)
            8 -> requestAudioPermission(target as MusicPickerFragment)
            9 -> confirmRoomUserSelection(target as app.room.UserSelectFragment2)
            // Actions 10 to 12, 17, 19 and 20 cast to typealiases of Any, so their cast always
            // succeeds. A wrong object for them fails later, inside libField or libCall, with
            // NoSuchFieldException or NoSuchMethodException.
            10 -> clearInput(target as ClearableInputLayout)
            11 -> onInputAction(target as ActionInputLayout)
            12 -> togglePasswordVisibility(target as PasswordInputLayout)
            13 -> applyLanguage(target as LanguageFragment)
            14 -> applyTheme(target as ThemeFragment)
            15 -> saveVoiceQuality(target as VideoQualityFragment)
            16 -> onControlPanelClick(target as PlayerControlPanel)
            17 -> selectDefaultTrack(target as TrackMenuAdapter)
            18 -> openSettingsPage(target as SettingViewHolder)
            19 -> selectNoTrack(target as TrackMenuAdapter)
            20 -> startPanelAnimation(target as ControlsLayoutManager, view)
            21 -> useSelectedItem(target as BackpackFragment)
            22 -> openRecharge(target as LoginUserBean)
            23 -> openRecordsFromWallet(target as WalletFragment)
            24 -> openRecordsFromTab(target as WalletTabFragment)
            25 -> retryGameLoading(target as GameLoadingPanel)
            26 -> cancelDialog(target as PromptDialog)
            27 -> onResultClick(target as ResultFragment)
            28 -> onDatePickerClick(target as com.google.android.material.datepicker.MaterialCalendar<*>)
            else -> SelectTextHelper.a(target as SelectTextHelper, view)
        }
    }

    /**
     * Nothing else runs on this click; the fragment's submitProfile does all the work.
     */
    private fun loadUserInfo(fragment: EditProfileFragment) {
        fragment.submitProfile()
    }

    /**
     * The listener receives a new ArrayList built from the selection, so it can keep or change
     * that list without touching the fragment's collection. The screen goes back whether or not a
     * listener is set.
     */
    private fun confirmUserSelection(fragment: UserSelectFragment) {
        val callback = fragment.selectionListener
        if (callback != null) {
            val selectedUsers = fragment.selectedUsers
            callback.invoke(selectedUsers.toCollection(ArrayList()))
        }
        fragment.onBackPressed()
    }

    /**
     * Same flow as confirmUserSelection, with the listener read from the fragment's callback
     * field.
     */
    private fun confirmCallSelection(fragment: UserSelectFragment2) {
        val listener = fragment.callback
        if (listener != null) {
            val selectedUsers = fragment.selectedUsers
            listener.invoke(selectedUsers.toCollection(ArrayList()))
        }
        fragment.onBackPressed()
    }

    /**
     * The click is ignored when the view's context is not an Activity. Otherwise the keyboard is
     * hidden before going back, so it does not stay open over the previous screen.
     */
    private fun closeHostActivity(base: ShadowedBaseView) {
        if (base.context is Activity) {
            ResourceUtils.hideKeyboard(base.context as Activity)
            (base.context as Activity).onBackPressed()
        }
    }

    /**
     * Depends on the shared roomState held by RoomChatFragment; when it is null nothing opens.
     * Otherwise the room's id goes under "roomId" into the arguments of a new
     * RoomUserListFragment, which the fragment starts from its root.
     */
    private fun openRoomUserList(fragment: GiftVoteFragment) {
        val roomState = RoomChatFragment.roomState
        if (roomState != null) {
            val roomId = roomState.roomId
            val args = RoomUserListFragment()
            val bundle = Bundle()
            bundle.putInt("roomId", roomId)
            args.arguments = bundle
            fragment.rootStart(args)
        }
    }

    /**
     * The update itself lives in RoomSettingsUpdate and runs on Dispatchers.IO. Being launched in
     * the fragment's lifecycleScope, it is cancelled when that lifecycle is destroyed.
     */
    private fun updateRoomSettings(fragment: RoomMicFragment) {
        fragment.lifecycleScope.launch(Dispatchers.IO, block = RoomSettingsUpdate(fragment))
    }

    /**
     * The loading dialog is made non-cancelable before the task starts, so it cannot be dismissed
     * while UserSelectSubmitTask runs. If showLoading returns null, the task still launches.
     */
    private fun submitRoomSelection(fragment: app.room.UserSelectFragment) {
        val dialog = fragment.showLoading()
        if (dialog != null) {
            dialog.setCancelable(false)
        }
        fragment.lifecycleScope.launch(Dispatchers.IO, block = UserSelectSubmitTask(fragment))
    }

    /**
     * The selection is delivered twice, each time as its own copy. First it goes as a parcelable
     * list under KEY_SELECT_MUSIC in the fragment result with code -1, then as a plain list to the
     * loader callback when one is set. The fragment then goes back.
     */
    private fun confirmMusicSelection(fragment: AudioSelectFragment) {
        val bundle = Bundle()
        bundle.putParcelableArrayList("KEY_SELECT_MUSIC", fragment.selected.toCollection(ArrayList<Parcelable>()))
        fragment.setFragmentResult(-1, bundle)
        val listener = fragment.loader
        if (listener != null) {
            listener.invoke(fragment.selected.toCollection(ArrayList()))
        }
        fragment.onBackPressed()
    }

    private fun requestAudioPermission(fragment: MusicPickerFragment) {
        fragment.requestAudioPermission()
    }

    /**
     * Same flow as confirmUserSelection for the room screen, with the listener read from
     * subscription.
     */
    private fun confirmRoomUserSelection(fragment: app.room.UserSelectFragment2) {
        val callback = fragment.subscription
        if (callback != null) {
            val selectedUsers = fragment.selectedUsers
            callback.invoke(selectedUsers.toCollection(ArrayList()))
        }
        fragment.onBackPressed()
    }

    /**
     * The text is cleared in place through the Editable, then the TextInputLayout's end icon
     * drawable state is refreshed so the icon matches the emptied field.
     */
    private fun clearInput(codeInput: ClearableInputLayout) {
        val editText = codeInput.inputField
        if (editText != null) {
            val editable = editText.text
            if (editable != null) {
                editable.clear()
            }
            codeInput.refreshState()
        }
    }

    private fun onInputAction(codeInput: ActionInputLayout) {
        codeInput.handleClick()
    }

    /**
     * The transformation method is swapped: a PasswordTransformationMethod that is present is
     * removed, and any other state gets the shared PasswordTransformationMethod instance. The
     * cursor end is read before the swap and set back afterwards, so the cursor stays where it
     * was. A negative selectionEnd is not restored. The end icon state is refreshed last.
     */
    private fun togglePasswordVisibility(codeInput: PasswordInputLayout) {
        val editText = codeInput.inputField
        if (editText != null) {
            val start = editText.selectionEnd
            if (codeInput.inputField != null && codeInput.inputField.transformationMethod is PasswordTransformationMethod) {
                codeInput.inputField.transformationMethod = null
            } else {
                codeInput.inputField.transformationMethod = PasswordTransformationMethod.getInstance()
            }
            if (start >= 0) {
                codeInput.inputField.setSelection(start)
            }
            codeInput.refreshState()
        }
    }

    /**
     * Only the English and Arabic options are checked, English first; when neither is checked, no
     * language is set.
     */
    private fun applyLanguage(fragment: LanguageFragment) {
        val binding = fragment.binding as LanguageBinding
        if (binding.rbEnglish.isChecked) {
            SdkUtils.getSharedInstance().setLanguage(LocaleManager.ENGLISH)
        } else if (binding.rbArabic.isChecked) {
            SdkUtils.getSharedInstance().setLanguage(LocaleManager.ARABIC)
        }
    }

    /**
     * Only persists the fragment's current theme through ThemeCache; the screen stays open.
     */
    private fun applyTheme(fragment: ThemeFragment) {
        val currentTheme = fragment.currentTheme
        ThemeCache.saveTheme(currentTheme)
    }

    /**
     * The selection's name, not the object, is stored under "VoiceQuality" before
     * UPDATE_VOICE_QUALITY_CONFIG is posted. Because of that order, a subscriber reacting to the
     * event can already read the new name. The screen closes last.
     */
    private fun saveVoiceQuality(fragment: VideoQualityFragment) {
        val currentSelection = fragment.currentSel
        ResourceUtils.store().put("VoiceQuality", currentSelection.name, false)
        EventBus2.post(0L, "UPDATE_VOICE_QUALITY_CONFIG")
        fragment.onBackPressed()
    }

    private fun onControlPanelClick(fragment: PlayerControlPanel) {
        // The click is taken without any further action.
    }

    /**
     * Acts only while a player is attached and the command is available; otherwise nothing changes
     * and the popup stays open. The new parameters start from the player's current ones, so other
     * track types keep their settings. Overrides of type 1 are cleared and that type's disabled
     * mark is removed. The settings row at index 1 then gets the string resource as its subtext,
     * and the popup closes.
     */
    private fun selectDefaultTrack(speedSubMenu: TrackMenuAdapter) {
        val player = speedSubMenu.controlPanel
        val session = player.playerHandle
        // Command 29 must be available before the track parameters are changed.
        if (session != null && (session as BasePlayerHandle).supportsCommand(29)) {
            // TrackSelectionParameters cannot be changed in place, so changes go through a builder
            // and the rebuilt object is set back on the player.
            val b = TrackParametersBuilder((player.playerHandle as PlayerSession).getTrackParameters())
            b.clearOverridesOfType(1)
            b.disableType(1)
            (player.playerHandle as PlayerSession).setTrackParameters(TrackParameters(b))
            player.settingsAdapter.subTexts[1] = player.resources.getString(2131886835)
            player.settingsWindow.dismiss()
        }
    }

    /**
     * The row position picks the submenu: 0 opens the speed list and 1 the track list, both
     * anchored at the settings button. Any other row, including RecyclerView.NO_POSITION (-1) when
     * the holder is not bound, only closes the popup.
     */
    private fun openSettingsPage(aspectRatioItem: SettingViewHolder) {
        val adapterPosition = aspectRatioItem.bindingAdapterPosition
        val player = aspectRatioItem.controlPanel
        val anchor = player.settingsButton
        val result = if (adapterPosition == 0) {
            player.speedAdapter
        } else if (adapterPosition == 1) {
            player.trackAdapter
        } else {
            player.settingsWindow.dismiss()
            return
        }
        player.showSettingsWindow(result, anchor)
    }

    /**
     * Same guard and rebuild as selectDefaultTrack: overrides of type 3 are cleared and the
     * ignored selection flags become -3. Unlike that handler, the settings row subtext is left
     * unchanged.
     */
    private fun selectNoTrack(speedSubMenu: TrackMenuAdapter) {
        val player = speedSubMenu.controlPanel
        val session = player.playerHandle
        if (session != null && (session as BasePlayerHandle).supportsCommand(29)) {
            val b = TrackParametersBuilder((player.playerHandle as PlayerSession).getTrackParameters())
            b.clearOverridesOfType(3)
            // Only the setter runs here; it calls the public setIgnoredTextSelectionFlags on the
            // builder.
            b.ignoredFlags = -3
            (player.playerHandle as PlayerSession).setTrackParameters(TrackParameters(b))
            player.settingsWindow.dismiss()
        }
    }

    /**
     * The hide timer is reset on every click, from any view. Only two view ids go on to start an
     * animator, one the overflow show animation and the other the hide. Clicks from any other id
     * just reset the timer.
     */
    private fun startPanelAnimation(panel: ControlsLayoutManager, view: View) {
        panel.resetHideTimer()
        when (view.id) {
            2131362227 -> {
                panel.showAnimator.start()
            }
            2131362226 -> {
                panel.hideAnimator.start()
            }
        }
    }

    /**
     * The pager's current page picks the child fragment: page 1 uses its selected prop_id with use
     * type 1, and page 2 with use type 3. Any other page does nothing, and so does a page with no
     * selected bean. The child fragment is passed to both the result action and
     * RequestLauncher.launch.
     */
    private fun useSelectedItem(fragment: BackpackFragment) {
        when ((fragment.binding as LinearTabPagerBinding).viewPager.getCurrentItem()) {
            1 -> {
                val headdressFragment = fragment.getFragments().get(1) as BackpackHeaddressFragment
                val selectedBean = headdressFragment.selectedBean
                if (selectedBean != null) {
                    RequestLauncher.launch(UserApi.request(UserApi.useBackpack(selectedBean.prop_id, 1), BackpackAction(headdressFragment, 0)), headdressFragment)
                }
            }
            2 -> {
                val vehicleFragment = fragment.getFragments().get(2) as BackpackVehicleFragment
                val selectedBean2 = vehicleFragment.selectedBean
                if (selectedBean2 != null) {
                    RequestLauncher.launch(UserApi.request(UserApi.useBackpack(selectedBean2.prop_id, 3), BackpackLoadAction(vehicleFragment, 0)), vehicleFragment)
                }
            }
        }
    }

    /**
     * The recharge address is the user's recharge_url followed by user_id and token query
     * parameters taken from the user's id and the current login token. It is opened through
     * WebViewActivity.
     */
    private fun openRecharge(detail: LoginUserBean?) {
        val companion = WebViewActivity.Companion
        companion.open((detail?.recharge_url) + "?user_id=" + (detail?.id) + "&token=" + LoginTokenBean.current()?.token)
    }

    /**
     * Starts the records screen with an empty argument bundle from the fragment's root.
     */
    private fun openRecordsFromWallet(fragment: WalletFragment) {
        val recordFragment = WalletRecordFragment()
        recordFragment.arguments = Bundle()
        fragment.rootStart(recordFragment)
    }

    /**
     * Same as openRecordsFromWallet, for the tab version of the wallet.
     */
    private fun openRecordsFromTab(fragment: WalletTabFragment) {
        val recordFragment = WalletRecordFragment()
        recordFragment.arguments = Bundle()
        fragment.rootStart(recordFragment)
    }

    /**
     * The retry listener's target is the GameAppProxy that owns the load. The retry is logged to
     * file and to SudLogger. The proxy then resets its loading tracker, prepares again and reloads
     * with the loadParams it kept. The retry view is made INVISIBLE, which keeps its space in the
     * layout.
     */
    private fun retryGameLoading(coroutine: GameLoadingPanel) {
        val animListener = coroutine.retryListener
        LogUtils.file("ProxySudFSTAPPImpl", "onLoadingRetry")
        SudLogger.d(GameAppProxy.TAG, "onLoadingRetry")
        val gameApp = animListener.target as GameAppProxy
        gameApp.loadingTracker.reset()
        gameApp.prepare()
        gameApp.load(gameApp.loadParams)
        coroutine.retryView.visibility = View.INVISIBLE
    }

    /**
     * Uses cancel rather than dismiss, so a cancel listener set on the dialog also runs.
     */
    private fun cancelDialog(coroutine: PromptDialog) {
        coroutine.cancel()
    }

    private fun onResultClick(fragment: ResultFragment) {
        fragment.handleClick()
    }

    /**
     * Switches which selector the calendar shows, through the library's toggleVisibleSelector.
     */
    private fun onDatePickerClick(codeInput: com.google.android.material.datepicker.MaterialCalendar<*>) {
        codeInput.s()
    }
}

// The library roles above (kinds 10-12, 16-20, 28) are click lambdas of material's text-field end-icon delegates
// (clear text, dropdown menu, password toggle), media3's PlayerControlView settings popup and layout manager, and
// MaterialCalendar. Their classes and most members are package-private or private in the served libraries, so the
// names the code uses are reached here by reflection on those real members.
private fun Any.libField(name: String): Any? {
    // Starts at the runtime class and moves up one superclass per miss, because getDeclaredField
    // does not see inherited fields. The first class that declares the name wins, so a subclass
    // field hides a parent field of the same name. The field is made accessible before it is read.
    // When no class in the chain has the field, NoSuchFieldException is thrown with the name.
    var c: Class<*>? = javaClass
    while (c != null) {
        try {
            return c.getDeclaredField(name).also { it.isAccessible = true }.get(this)
        } catch (e: NoSuchFieldException) {
            c = c.superclass
        }
    }
    throw NoSuchFieldException(name)
}

/**
 * Same class-chain search as libField, matching a method by name and exact declared parameter
 * classes, so the types array must list the declared types, not the runtime classes of the
 * arguments. An exception thrown by the invoked method itself comes back wrapped in
 * InvocationTargetException.
 */
private fun Any.libCall(name: String, types: Array<Class<*>>, vararg args: Any?): Any? {
    var c: Class<*>? = javaClass
    while (c != null) {
        try {
            return c.getDeclaredMethod(name, *types).also { it.isAccessible = true }.invoke(this, *args)
        } catch (e: NoSuchMethodException) {
            c = c.superclass
        }
    }
    throw NoSuchMethodException(name)
}

// material's EndIconDelegate subclasses and media3's PlayerControlViewLayoutManager and track adapters are not public
private typealias ClearableInputLayout = Any
/**
 * These aliases are Any, so every extension declared on Any in this file also applies to them and
 * to any other object. Member names are therefore checked only at run time.
 */
private typealias ActionInputLayout = Any
private typealias PasswordInputLayout = Any
private typealias ControlsLayoutManager = Any
private typealias TrackMenuAdapter = Any

// EndIconDelegate.textInputLayout (material 1.4.0)
private val Any.inputField: EditText
    get() = (libField("textInputLayout") as TextInputLayout).editText as EditText

/**
 * Reads the TextInputLayout field again on every call.
 */
private fun Any.refreshState() {
    (libField("textInputLayout") as TextInputLayout).refreshEndIconDrawableState()
}

// DropdownMenuEndIconDelegate's end-icon click: showHideDropdown(the AutoCompleteTextView)
private fun Any.handleClick() {
    // The lookup uses AutoCompleteTextView as the parameter type. The edit text is passed as it
    // is, so invoke throws IllegalArgumentException when the layout's edit text is not an
    // AutoCompleteTextView.
    val editText = (libField("textInputLayout") as TextInputLayout).editText
    libCall("showHideDropdown", arrayOf(AutoCompleteTextView::class.java), editText)
}

// PlayerControlView's private members (media3-ui)
private val PlayerControlPanel.playerHandle: PlayerSession?
    get() = player

/**
 * Like the other properties here, this reads the private field anew on every access, so it always
 * returns the panel's current object.
 */
private val PlayerControlPanel.settingsAdapter: RecyclerView.Adapter<*>
    get() = libField("settingsAdapter") as RecyclerView.Adapter<*>

/**
 * Field.get returns the adapter's own array, so writing an element changes the adapter's stored
 * subtext.
 */
@Suppress("UNCHECKED_CAST")
private val RecyclerView.Adapter<*>.subTexts: Array<String?>
    get() = libField("subTexts") as Array<String?>

private val PlayerControlPanel.settingsWindow: PopupWindow
    get() = libField("settingsWindow") as PopupWindow

private val PlayerControlPanel.settingsButton: View?
    get() = libField("settingsButton") as View?

private val PlayerControlPanel.speedAdapter: RecyclerView.Adapter<*>
    get() = libField("playbackSpeedAdapter") as RecyclerView.Adapter<*>

private val PlayerControlPanel.trackAdapter: RecyclerView.Adapter<*>
    get() = libField("audioTrackSelectionAdapter") as RecyclerView.Adapter<*>

/**
 * The method is found by its declared parameter types, RecyclerView.Adapter and View, so a null
 * anchor still resolves and is passed through.
 */
private fun PlayerControlPanel.showSettingsWindow(adapter: RecyclerView.Adapter<*>, anchor: View?) {
    libCall("displaySettingsWindow", arrayOf(RecyclerView.Adapter::class.java, View::class.java), adapter, anchor)
}

// the outer PlayerControlView of its inner track adapters and setting view holders
private val Any.controlPanel: PlayerControlPanel
    get() = libField("this\$0") as PlayerControlPanel

/**
 * These wrappers only rename Player members: isCommandAvailable and the trackSelectionParameters
 * property.
 */
private fun PlayerSession.supportsCommand(command: Int): Boolean = isCommandAvailable(command)

private fun PlayerSession.getTrackParameters(): TrackSelectionParameters = trackSelectionParameters

private fun PlayerSession.setTrackParameters(parameters: TrackSelectionParameters) {
    trackSelectionParameters = parameters
}

// TrackSelectionParameters.Builder(parameters) is protected: buildUpon() makes the same builder
private fun TrackParametersBuilder(parameters: TrackSelectionParameters): TrackSelectionParameters.Builder = parameters.buildUpon()

/**
 * build returns a new parameters object; the builder is not reused afterwards.
 */
private fun TrackParameters(builder: TrackSelectionParameters.Builder): TrackSelectionParameters = builder.build()

// The audio track menu's "auto" entry clears the type's disabled mark (setTrackTypeDisabled(type, false)).
private fun TrackSelectionParameters.Builder.disableType(type: Int) {
    setTrackTypeDisabled(type, false)
}

/**
 * The getter reads the builder's private field; assignments go to the public setter, whose
 * returned builder is discarded.
 */
private var TrackSelectionParameters.Builder.ignoredFlags: Int
    get() = libField("ignoredTextSelectionFlags") as Int
    set(value) {
        setIgnoredTextSelectionFlags(value)
    }

// PlayerControlViewLayoutManager (package-private): resetHideCallbacks() and the overflow animators
private fun Any.resetHideTimer() {
    // An empty type array matches only a resetHideCallbacks that takes no arguments.
    libCall("resetHideCallbacks", arrayOf())
}

/**
 * The layout manager's own animator instance, started by startPanelAnimation.
 */
private val Any.showAnimator: ValueAnimator
    get() = libField("overflowShowAnimator") as ValueAnimator

private val Any.hideAnimator: ValueAnimator
    get() = libField("overflowHideAnimator") as ValueAnimator

// MaterialCalendar's month/year selector click: toggleVisibleSelector() (package-private)
private fun com.google.android.material.datepicker.MaterialCalendar<*>.s() {
    // An empty type array matches only a toggleVisibleSelector with no parameters.
    libCall("toggleVisibleSelector", arrayOf())
}

// Names this merged class uses for members the app classes have under other names
private val LanguageBinding.rbEnglish get() = englishCheckBox

private val LanguageBinding.rbArabic get() = arabicCheckBox

/**
 * The list is typed ArrayList<*>, so useSelectedItem casts each child it takes to its fragment
 * type.
 */
private fun BackpackFragment.getFragments(): ArrayList<*> = fragments

/**
 * The second openUrl argument is always true here.
 */
private fun WebViewActivity.Companion.open(url: String) = openUrl(url, true)

/**
 * The token comes from CompanionFactory.getLoginToken, not from LoginTokenBean itself.
 */
private fun LoginTokenBean.Companion.current(): LoginTokenBean? = CompanionFactory.getLoginToken()
