package app.level

import android.os.Bundle
import android.view.LayoutInflater
import app.api.UserApi
import app.ui.BindingFragment
import app.ui.binding.LevelViewHolder
import com.prilevio.common.net.bean.UserBean
import request.RequestLauncher

/** The pages of the level pager are these. */
typealias PagedListFragment = UserLevelWebFragment

/**
 * One page of the level pager: the level of one kind (levelType 0 active, 1 wealth, 2 charm) of the user "userId",
 * with its progress to the next level and the level rules page. LevelLoader fills it from the user's details.
 */
class UserLevelWebFragment : BindingFragment<LevelViewHolder>() {
    @JvmField
    var user: UserBean? = null

    @JvmField
    var levelType = 0

    var userId = 0

    override fun createBinding(inflater: LayoutInflater): LevelViewHolder = LevelViewHolder.inflate(inflater)

    override fun initView() {
        arguments?.let {
            levelType = it.getInt("levelType")
            userId = it.getInt("userId")
        }
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
    }

    override fun initData() {
        RequestLauncher.launch(UserApi.request(UserApi.getUserDetails(userId), LevelLoader(this, 0)), this)
    }

    companion object {
        /** The page of level kind levelType for the user userId. */
        @JvmStatic
        fun newInstance(levelType: Int, userId: Int): UserLevelWebFragment {
            val fragment = UserLevelWebFragment()
            val args = Bundle()
            args.putInt("levelType", levelType)
            args.putInt("userId", userId)
            fragment.arguments = args
            return fragment
        }
    }
}
