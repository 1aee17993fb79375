/*
 * Lets the user pick countries from an expandable list grouped by groupId, then hands the picks
 * back. initView reads the earlier picks from the arguments and wires the OK and select-all
 * controls. initData builds the groups from the shared country list, marks the earlier picks,
 * expands every group that holds a pick and syncs the select-all box. Selection lives only in the
 * isSelected flags of the adapter's groups and countries, so getSelectedCountries, the select-all
 * box and the OK button all read those flags.
 */
package app.room

import android.view.LayoutInflater
import app.chat.ChatSession as AppDataCache
import app.ui.BindingFragment
import app.ui.binding.CountrySelectBinding
import util.ResourceUtils as ResHelper
import app.title.TitleBarHelper
import com.prilevio.common.bean.LocationGroup
import com.prilevio.common.widget.countrycode.CountryBean
import app.ui.TitleBars

class CountrySelectFragment : BindingFragment<CountrySelectBinding>() {

    var resultCallback: ((Any?) -> Unit)? = null
    /** Set by the pages that open this one with rootStart (RoomEditClickListener, ToolbarClickHandler); gets the chosen countries. */
    @JvmField var subscription: Function1<Any?, Any?>? = null
    /**
     * Filled only from the arguments in initView; while it is null, markSelectedCountries leaves
     * every flag as it was.
     */
    private var selectedCountryList: ArrayList<CountryBean>? = null
    @get:JvmName("groupAdapterValue")
    private val groupAdapter by lazy { CountryAdapter(this, requireContext()) }

    /** The group list's adapter, for SelectAllClickListener. */
    fun getGroupAdapter(): CountryAdapter = groupAdapter


    companion object {
        /**
         * Buckets countries by groupId in the order each groupId is first met, since the map is a
         * LinkedHashMap. Groups 1 to 4 each get their own title and every other id shares one
         * title. For groupIds [2, 1, 2] on countries a, b, c, the result is group 2 with [a, c],
         * then group 1 with [b].
         */
        fun groupCountriesByGroupId(countries: ArrayList<CountryBean>): ArrayList<LocationGroup> {
            val resultMap = LinkedHashMap<Int, MutableList<CountryBean>>()
            countries.forEach { country ->
                val groupId = country.groupId
                val list = resultMap.getOrPut(groupId) { mutableListOf() }
                list.add(country)
            }

            val res = ArrayList<LocationGroup>()

            resultMap.forEach { (groupId, countries) ->
                res.add(
                    LocationGroup(
                        groupId, ResHelper.getString(
                            when (groupId) {
                                1 -> 2131886984
                                2 -> 2131887178
                                3 -> 2131887321
                                4 -> 2131886786
                                else -> 2131887364
                            }, null
                        ), ArrayList(countries)
                    )
                )
            }
            return res
        }


        fun markSelectedCountries(
            countryList: List<LocationGroup>,
            selectedCountries: ArrayList<CountryBean>?
        ) {
            // A null selection leaves the flags untouched, while an empty list clears every flag
            // because no id then matches.
            if (selectedCountries == null) return
            countryList.forEach { group ->
                group.countryList.forEach { other ->
                    other.isSelected = selectedCountries.any { it.id == other.id }
                }
            }
        }
    }

    fun getSelectedCountries(): ArrayList<CountryBean> {
        val list = arrayListOf<CountryBean>()
        // Walks groups and countries in adapter order, so the result is ordered by group and then
        // by position within the group.
        groupAdapter.items.forEach { group ->
            group.countryList.forEach { other ->
                if (other.isSelected) {
                    list.add(other)
                }
            }
        }
        return list
    }

    override fun initData() {
        // Any exception while building or binding the groups is printed and dropped, and the list
        // stays as it was.
        runCatching {
            // The groups are sorted by groupId before binding, so first-seen order [2, 1] becomes
            // [1, 2].
            groupCountriesByGroupId(
                AppDataCache.getInstance().countryList
            ).sortedBy { it.groupId }.let {
                markSelectedCountries(it, selectedCountryList)
                groupAdapter.submitList(it)
            }
            // A group is flagged only when each of its countries is selected; no group here is
            // empty, since each one comes from at least one country.
            groupAdapter.items.forEachIndexed { index, item ->
                item.isSelected = item.countryList.all { it.isSelected }
                // Groups with at least one pick are expanded, so partly picked groups open too.
                if (item.countryList.any { it.isSelected }) {
                    binding.expandableListView.expandGroup(index)
                }
            }

            groupAdapter.notifyDataSetChanged()
            updateSelectAllState()
        }.exceptionOrNull()?.printStackTrace()
    }

    override fun initView() {
        arguments?.let {
            selectedCountryList = it.getParcelableArrayList("selectedCountryList")
        }
        TitleBars.of(this)?.let { titleBar ->
            TitleBarHelper.configure(titleBar, 1, 2131887634, null)
        }

        binding.expandableListView.setAdapter(groupAdapter)
        binding.btnOk.setOnClickListener {
            val selectedCountries = getSelectedCountries()
            subscription?.invoke(selectedCountries)
            parentFragmentManager.popWithResult("selectedCountryList" to selectedCountries)
        }

        binding.lySelAll.setOnClickListener {
            // Toggles from the box's current state: if it was checked, every country and group is
            // cleared; if it was unchecked, all of them are selected.
            val isSelectAll = !binding.cbSelectAll.isChecked
            binding.cbSelectAll.isChecked = isSelectAll
            groupAdapter.items.forEach { group ->
                group.isSelected = isSelectAll
                group.countryList.forEach { it.isSelected = isSelectAll }
            }
            groupAdapter.notifyDataSetChanged()
            updateOkButton()
        }
    }

    fun updateSelectAllState() {
        // 更新全选复选框的状态
        binding.cbSelectAll.isChecked = groupAdapter.items.all { it.isSelected }
        updateOkButton()
    }

    fun updateOkButton() {
        // 更新确定按钮的状态
        val selected = getSelectedCountries().isNotEmpty()
        binding.btnOk.isEnabled = selected
    }


    override fun createBinding(inflater: LayoutInflater): CountrySelectBinding {
        return CountrySelectBinding.inflate(inflater)
    }

    override fun isUseDefaultTitleBar(): Boolean {
        return true
    }
}
