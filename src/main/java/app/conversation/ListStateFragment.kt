/*
 * Shows one list of search results inside a SearchFragment. showEmpty and showList swap an
 * empty-state view against the RecyclerView, and both hide the loading indicator first. initView
 * sends item and tvChat clicks to ConversationItemListener. On a picking user search it also makes
 * status_desc clickable and sets ProductItemClickListener for child clicks.
 */
package app.conversation

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.BindingFragment
import app.ui.binding.SectionBinding
import app.conversation.SearchResultAdapter as ComponentFactory
import app.game.ProductItemClickListener
import com.prilevio.app.R

class ListStateFragment : BindingFragment<SectionBinding>() {

    var type = 0
    /**
     * Created on first use, so getListAdapter returns the same instance that initView attaches,
     * whichever is called first.
     */
    private val adapter by lazy { ComponentFactory() }

    override fun createBinding(inflater: LayoutInflater): SectionBinding = SectionBinding.inflate(inflater)

    override fun initView() {
        // type becomes 1 only when arguments exist without a "type" key; with no arguments at all
        // it stays 0.
        arguments?.let { type = it.getInt("type", 1) }
        binding.contentBinding.ivNoData.setImageResource(2131232468)
        binding.recyclerView.setLayoutManager(LinearLayoutManager(context))
        binding.recyclerView.setAdapter(getListAdapter())
        // Only tvChat taps reach the child click listener; one ConversationItemListener handles
        // both item and child clicks.
        adapter.addChildClickViewIds(R.id.tvChat)
        adapter.setOnItemClickListener(ConversationItemListener(this))
        adapter.setOnItemChildClickListener(ConversationItemListener(this))
        // On a user search that picks (the agent page's: searchJob set), a tap on a user row's status_desc picks them.
        val search = parentFragment as? SearchFragment
        // The identity check limits this to the adapter the SearchFragment reports as its result
        // list.
        if (search?.searchJob != null && search.getResultAdapter() === adapter) {
            adapter.addChildClickViewIds(R.id.status_desc)
            // Set after ConversationItemListener, so for this adapter the later child-click
            // registration is this one.
            adapter.setOnItemChildClickListener(ProductItemClickListener(search))
        }
    }

    override fun isUseDefaultTitleBar(): Boolean = false

    override fun initData() {

    }

    fun getListAdapter(): ComponentFactory = adapter

    fun showEmpty() {
        hideLoading()
        binding.contentBinding.root.visibility = View.VISIBLE
        binding.recyclerView.visibility = View.GONE
    }

    fun showList() {
        hideLoading()
        binding.contentBinding.root.visibility = View.GONE
        binding.recyclerView.visibility = View.VISIBLE
    }
}
