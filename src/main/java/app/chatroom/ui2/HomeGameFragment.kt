/*
 * A bottom-sheet dialog that lets the user pick a game, shown as a four-column grid of games plus
 * a horizontal row of modes. initData fills both adapters: cached games with two built-in entries
 * placed in front, and two fixed mode entries. It starts a game-list load only when the cache
 * holds none. initView wires the lists, and both lists report a tapped GameBean through
 * onItemSelected. The fragment adds itself to the cache's unusedTribeIds in initData and removes
 * itself in onDestroyView.
 */
package app.chatroom.ui2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.prilevio.app.App
import com.prilevio.app.R
import com.prilevio.common.net.bean.GameBean
import app.animation2.GridSpacingDecoration
import app.chat.AppDataListener
import app.core.AppServiceLocator
import app.decor.EndSpacingDecoration as LinearSpacingDecoration
import app.result.GameItemBinding
import app.ui.BottomDialogFragment
import app.ui.binding.HomeGameBinding
import util.ResourceUtils

class HomeGameFragment : BottomDialogFragment<HomeGameBinding>(), AppDataListener {

    val gameAdapter by lazy { GameAdapter(this) }
    /**
     * Renames the getter generated for this delegated property, so it doesn't clash on the JVM
     * with the explicit getModeAdapter() below.
     */
    @get:JvmName("modeAdapterValue")
    private val modeAdapter by lazy { GameAdapter(this) }

    /** The mode list's adapter, for GameItemClick. */
    fun getModeAdapter(): GameAdapter = modeAdapter

    /**
     * Single sink for taps from both lists; while null, taps do nothing.
     */
    var onItemSelected: ((GameBean?) -> Unit)? = null

    override fun initData() {
        AppServiceLocator.getAppDataCache().unusedTribeIds.add(this)
        // Receives a copy from the cache, so the insertions below don't alter the cached list.
        gameAdapter.setList(AppServiceLocator.getAppDataCache().copyGames())
        gameAdapter.addData(
            0, GameBean(
                title = ResourceUtils.getString(com.tencent.qcloud.tuikit.tuichat.R.string.dice),
                description = ResourceUtils.getString(R.string.group_dice_desc),
                icon = R.drawable.icon_dice,
                type = 101
            )
        )

        // Also inserted at index 0, ahead of the dice entry, so the grid starts Lucky Jet (104),
        // Dice (101), then the cached games.
        gameAdapter.addData(
            0, GameBean(
                title = ResourceUtils.getString(R.string.lucky_jet),
                description = ResourceUtils.getString(R.string.lucky_jet_desc),
                icon = R.drawable.icon_game_luckyjet,
                type = 104
            )
        )

        val ludo = GameBean(
            title = ResourceUtils.getString(R.string.ludo),
            description = ResourceUtils.getString(R.string.group_ludo_desc),
            icon = R.drawable.icon_home_game_logo,
            type = 102

        )
        // Marks this entry as one of the modes. Only the two entries in modeAdapter get this flag.
        ludo.modeIcon = true

        val naruto = GameBean(
            title = ResourceUtils.getString(R.string.naruto),
            description = ResourceUtils.getString(R.string.group_ludo_desc),
            icon = R.drawable.ic_mode_naruto_logo,
            type = 103
        )

        naruto.modeIcon = true

        val modes = arrayListOf(ludo, naruto)
        modeAdapter.setList(modes)

        // The adapter already shows the two built-ins, so this only fetches when the cache has no
        // games.
        if (AppServiceLocator.getAppDataCache().copyGames().isEmpty()) {
            AppServiceLocator.getAppDataCache().loadGameList()
        }
    }


    override fun initView() {
        binding.tvTitle.setTypeface(App.typefaceRegular)

        binding.rvGames.layoutManager =
            GridLayoutManager(context, 4)
        binding.rvGames.adapter = gameAdapter
        binding.rvGames.setHasFixedSize(true)

        // Tap targets here and the four-column layout above must keep the same span count as this
        // decoration's spanCount, or spacing is computed per the wrong column.
        val horizontalSpacing = ResourceUtils.dp(15)
        val verticalSpacing = ResourceUtils.dp(10)
        // The vertical value is passed as includeEdge as it stands.
        val decoration = GridSpacingDecoration(
            spanCount = 4,
            spacing = horizontalSpacing,
            includeEdge = verticalSpacing
        )

        binding.rvGames.addItemDecoration(decoration)

        binding.rvModes.layoutManager =
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.rvModes.adapter = modeAdapter
        binding.rvModes.setHasFixedSize(true)
        val space = ResourceUtils.dp(20)
        val decoration1 = LinearSpacingDecoration(space)
        binding.rvModes.addItemDecoration(decoration1)


        gameAdapter.setOnItemClickListener { item, _, _, _ ->
            onItemSelected?.invoke(item)
        }

        modeAdapter.setOnItemClickListener { item, _, _, _ ->
            onItemSelected?.invoke(item)
        }

        binding.ivClose.setOnClickListener {
            // Dismisses without throwing if the host's state was already saved.
            dismissAllowingStateLoss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Undoes the registration made in initData, so the cache no longer holds this fragment
        // after its view is gone.
        AppServiceLocator.getAppDataCache().unusedTribeIds.remove(this)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): HomeGameBinding {
        return HomeGameBinding.inflate(inflater)
    }

    companion object {

        @JvmStatic
        fun setIconSize(width: Int, height: Int, binding: GameItemBinding) {
            // update root width only
            val lp1 = binding.root.layoutParams
            lp1.width = width
            binding.root.layoutParams = lp1
            // update icon container width and height
            val lp2 = binding.lyIcon.layoutParams
            lp2.apply {
                this.width = width
                this.height = height
            }
            binding.lyIcon.layoutParams = lp2
            // update icon size
            val lp3 = binding.ivIcon.layoutParams
            lp3.apply {
                this.width = width
                this.height = height
            }
            binding.ivIcon.layoutParams = lp3
        }


    }
}
