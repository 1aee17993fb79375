/*
 * Maps one screen's editor action or seek bar change to that screen's own response, choosing the
 * branch by [caseIndex] and casting [receiver] to the fragment or binding owner that branch
 * expects. Each call to invoke copies the incoming value into a fresh instance, and invokeSuspend
 * on that instance runs the branch. Search branches act only on action id 3 and otherwise do
 * nothing; seek bar branches act on every value. Several search branches hide the keyboard, bind a
 * network call to the fragment's lifecycle and bind a loading dialog to that call.
 */
package app.room

import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import app.api.BaseApi
import app.api.GameApi
import app.api.RoomApi
import app.api.UserApi
import app.api2.MatchRoomApi as GameService
import app.api2.RoomService
import app.chatroom.ui2.MusicPlayerFragment
import app.conversation.SearchFragment
import app.game.UserListRequestHandler
import app.ktv.DataCallback
import app.room.MusicPickerFragment as MusicFragment
import app.ktv.MediaTabFragment
import request.RequestLauncher
import app.room2.RoomVideoFragment
import app.tribe.TribeMemberFragment
import app.conversation.GroupMemberSelectFragment
import app.conversation.MemberSelectFragment
import app.conversation.RequestCallback2
import app.conversation.TribeMembersFragment
import app.ui.binding.FragmentMediaTabBinding
import app.ui.binding.KtvGameBinding
import app.ui.binding.MusicPlayerBinding
import com.prilevio.app.ui.ktv.sub.KtvGameFragment
import com.google.firebase.messaging.n_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import util.Logger2
import util.ResourceUtils
import util.JsonUtils

/**
 * Handles editor actions and seek bar changes for several screens; [caseIndex]
 * selects which kind of screen [receiver] is. For editor actions, [value] is the
 * action id (3 = search); for seek bars it is the progress.
 */
class SearchActionCoroutine(private val caseIndex:Int,private val receiver:Any) : suspend (CoroutineScope, View, Int, Any?) -> Unit {
    /**
     * Defaults to 0 and is set only by invoke, so calling invokeSuspend directly skips every
     * search branch and shows progress 0.
     */
    private var value:Int=0

    /** The (receiver, completion, case) form the screens build it with; [completion] is not used. */
    constructor(receiver:Any,@Suppress("UNUSED_PARAMETER") completion:kotlin.coroutines.Continuation<*>?,caseIndex:Int):this(caseIndex,receiver)
    /**
     * Same as the primary constructor with the arguments in (receiver, case) order.
     */
    constructor(receiver:Any,caseIndex:Int):this(caseIndex,receiver)

    /**
     * The view and extra arguments are ignored, and this instance's own value is never changed.
     */
    override suspend fun invoke(scope:CoroutineScope,view:View,value:Int,extra:Any?){
        val action=SearchActionCoroutine(caseIndex,receiver)
        action.value=value
        action.invokeSuspend()
    }

    suspend fun invokeSuspend(){
        // Any caseIndex outside 0..10, negative ones included, falls to the else branch, which
        // casts receiver to a conversation SearchFragment; a receiver of the wrong type throws
        // ClassCastException.
        when(caseIndex){
            0->{
                // Action id 3 matches EditorInfo.IME_ACTION_SEARCH; other ids such as Enter or
                // Done are ignored.
                if(value==3){
                    val fragment=receiver as MusicFragment
                    fragment.hideSoftInput()
                    MusicFragment.filterList(fragment)
                }
            }
            1->{
                val binding=(receiver as MusicPlayerFragment).getBinding()as MusicPlayerBinding
                // Seek progress 42 becomes the Long 42, and the text JsonUtils.toJson gives for it
                // is shown.
                val positionText=JsonUtils.toJson(value.toLong())
                binding.tvProgress.setText(positionText)
            }
            2->{
                val videoFragment=receiver as RoomVideoFragment
                // The progress job is restarted before the volume changes; progress 40 then calls
                // setVolume(40).
                videoFragment.restartProgressJob()
                videoFragment.setVolume(value)
            }
            3->{
                if(value==3){
                    val tribeMemberFragment=receiver as TribeMemberFragment
                    tribeMemberFragment.hideSoftInput()
                    TribeMemberFragment.filterUsers(tribeMemberFragment)
                }
            }
            4->{
                if(value==3){
                    val searchFragment=receiver as SearchFragment
                    searchFragment.hideSoftInput()
                    val keyword=searchFragment.keyword
                    // A null or empty keyword sends no request and shows no loading dialog.
                    if(keyword!=null&&keyword.length!=0){
                        Logger2.log("searchUser:"+searchFragment.keyword)
                        // Clearing the list first keeps results from an earlier search off screen
                        // while the new one loads.
                        searchFragment.getResultAdapter().setList(null)
                        val searchCall=UserApi.request(UserApi.searchUser(searchFragment.keyword!!),UserListRequestHandler(searchFragment,0))
                        RequestLauncher.bindLifecycle(searchCall,searchFragment)
                        // The !! throws if showLoading returns null, after the request has already
                        // been started and bound.
                        val progressDialog=searchFragment.showLoading(ResourceUtils.getString(2131887631,null))!!
                        RequestLauncher.bindLoading(searchCall,progressDialog)
                    }
                }
            }
            5->{
                // Action id 4 matches EditorInfo.IME_ACTION_SEND; it is handled as a click on the
                // receiver's e view cast to ImageView.
                if(value==4){
                    ((receiver as n_2).e as ImageView).performClick()
                }
            }
            6->{
                if(value==3){
                    val mediaTabFragment=receiver as MediaTabFragment
                    mediaTabFragment.hideSoftInput()
                    val searchText=(mediaTabFragment.getViewBinding()as FragmentMediaTabBinding).etSearch.getText().toString()
                    // Typed text that is empty makes no request and leaves the views unchanged.
                    if(searchText!=null&&searchText.length!=0){
                        // The loading dialog is shown here but not bound to the call below.
                        mediaTabFragment.showLoading(ResourceUtils.getString(2131887631,null))
                        (mediaTabFragment.getViewBinding()as FragmentMediaTabBinding).lySearchContent.setVisibility(0)
                        (mediaTabFragment.getViewBinding()as FragmentMediaTabBinding).layoutDefault.root.setVisibility(8)
                        val params=HashMap<String,Any>()
                        params.put("method","search_video")
                        params.put("content",searchText)
                        // Sends the search as a map with method "search_video" and the typed text
                        // as content, wrapped by BaseApi.wrapApiData.
                        val signedParams=BaseApi.wrapApiData(params)
                        val gameService=GameApi.instance.createApi()as GameService
                        // The reply goes to DataCallback with id 2 for this fragment.
                        RequestLauncher.bindLifecycle(RoomApi.request(gameService.call(signedParams,"/game/gameservice"),DataCallback(mediaTabFragment,2)),mediaTabFragment)
                    }
                }
            }
            7->{
                val ktvGameBinding=(receiver as KtvGameFragment).getViewBinding()as KtvGameBinding
                val positionText=JsonUtils.toJson(value.toLong())
                ktvGameBinding.tvProgress.setText(positionText)
            }
            8->{
                if(value==3){
                    val groupMemberSelectFragment=receiver as GroupMemberSelectFragment
                    groupMemberSelectFragment.hideSoftInput()
                    GroupMemberSelectFragment.filterMembers(groupMemberSelectFragment)
                }
            }
            9->{
                if(value==3){
                    val tribeMembersFragment=receiver as TribeMembersFragment
                    tribeMembersFragment.hideSoftInput()
                    TribeMembersFragment.filterMembers(tribeMembersFragment)
                }
            }
            10->{
                if(value==3){
                    val memberSelectFragment=receiver as MemberSelectFragment
                    memberSelectFragment.hideSoftInput()
                    MemberSelectFragment.filterMembers(memberSelectFragment)
                }
            }
            else->{
                if(value==3){
                    val searchFragment=receiver as app.conversation.SearchFragment
                    searchFragment.hideSoftInput()
                    // Sends one request per tab fragment, each with its own loading dialog; every
                    // element must be a message SearchFragment or the cast throws.
                    for(fragment in searchFragment.lazyTabTitles.value as ArrayList<Fragment>){
                        // Read on each pass; only null is skipped here, so an empty keyword still
                        // sends a search.
                        val keyword=searchFragment.keyword
                        if(keyword!=null){
                            val searchCall:Job
                            val listStateFragment=fragment as com.prilevio.app.ui.message.SearchFragment
                            // A tab of type 1 searches rooms through "/room/roomservice" and
                            // reports to callback id 0; any other type searches users and reports
                            // to callback id 1.
                            if(listStateFragment.type==1){
                                Logger2.log("searchRoom:"+keyword)
                                listStateFragment.getListAdapter().setList(null)
                                val params=HashMap<String,Any>()
                                params.put("method","search_room")
                                params.put("content",keyword)
                                val signedParams=BaseApi.wrapApiData(params)
                                val roomService=RoomApi.createApi()as RoomService
                                searchCall=UserApi.request(roomService.call(signedParams,"/room/roomservice"),RequestCallback2(listStateFragment,0))
                            }else{
                                Logger2.log("searchUser:"+keyword)
                                listStateFragment.getListAdapter().setList(null)
                                searchCall=UserApi.request(UserApi.searchUser(keyword),RequestCallback2(listStateFragment,1))
                            }
                            // Each call is bound to its own tab fragment's lifecycle, not to the
                            // outer SearchFragment.
                            RequestLauncher.bindLifecycle(searchCall,listStateFragment)
                            val progressDialog=listStateFragment.showLoading(ResourceUtils.getString(2131887631,null))!!
                            RequestLauncher.bindLoading(searchCall,progressDialog)
                        }
                    }
                }
            }
        }
    }
}
