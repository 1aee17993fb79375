package app.ui

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapter.BaseListAdapter
import app.core.AppServiceLocator
import app.home.CallbackRouter
import app.level.SexPickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.prilevio.app.R
import com.prilevio.common.widget.countrycode.CountryBean
import image.ImageLoader
import util.ResourceUtils

/**
 * The country picker of the profile form: a list of the countries the app has cached (flag and name). A tap goes to
 * CallbackRouter kind 1, which closes the dialog and hands the country to [listener].
 */
class ProgressDialog(context: Context) : Dialog(context) {
    constructor() : this(ResourceUtils.getTopActivity())

    @JvmField
    var listener: SexPickListener? = null

    @JvmField
    val adapter = CountryPickAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val list = RecyclerView(context)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = adapter
        setContentView(list)
        adapter.setOnItemClickListener(CallbackRouter(this, 1))
        @Suppress("UNCHECKED_CAST")
        adapter.setList(AppServiceLocator.getDataCache().countryList as ArrayList<CountryBean>)
    }

    /** One country row: flag and name. */
    class CountryPickAdapter : BaseListAdapter<CountryBean>(R.layout.item_country_pick) {
        override fun convert(holder: BaseViewHolder, item: CountryBean) {
            ImageLoader.instance.load(item.icon(), holder.getView<ImageView>(R.id.ivCountryFlag))
            holder.getView<TextView>(R.id.tvCountryName).text = item.name
        }
    }
}
