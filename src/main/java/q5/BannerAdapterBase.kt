package q5

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.cylatix.sugar.R
import com.youth.banner.adapter.BannerAdapter

class BannerHolder(view: View) : RecyclerView.ViewHolder(view)

/** A banner of one image and two lines per page (layout wallet_banner_item: ty, aib, aic). */
abstract class BannerAdapterBase<T>(list: List<T>) : BannerAdapter<T, BannerHolder>(list) {
    override fun onCreateHolder(parent: ViewGroup, viewType: Int) =
        BannerHolder(LayoutInflater.from(parent.context).inflate(R.layout.wallet_banner_item, parent, false))
}
