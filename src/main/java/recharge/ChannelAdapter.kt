/*
 * Binds the payment channels of a recharge plan, checking the row at selectedIndex and hiding the
 * divider on the last row. For a Google Pay channel, once a plan is set, a listener is kept in the
 * row's root tag and registered with the GooglePayRepository singleton, and a product details
 * query starts. The listener fills in the store's formatted price. onViewRecycled unregisters it
 * when the row is recycled.
 */
package recharge

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import base.BaseBindingAdapter
import app.cylatix.syveza.mvvm.repository.GooglePayRepository
import app.cylatix.sugar.R
import com.syveza.app.mvp.bean.RechargeBean
import databinding.ChannelItemBinding
import com.android.billingclient.api.ProductDetails

class ChannelAdapter : BaseBindingAdapter<ChannelItemBinding, RechargeBean.ChannelBean>() {
    /**
     * Supplies the product id queried for Google Pay rows; while it is null, every row shows the
     * server price.
     */
    private var selectedItem: RechargeBean.RechargeItemBean? = null

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        val binding = ChannelItemBinding.bind(holder.itemView)
        // The tag holds the listener set in bindItem; the as? cast gives null for rows that never
        // registered one, so nothing is removed.
        val listener = binding.root.tag as? GooglePayRepository.ProductDetailListener
        listener?.let {
            GooglePayRepository.getInstance().removeProductDetailListener(it)
        }
    }
    private var selectedIndex = 0

    /**
     * These setters only store values; rows show them when they are next bound.
     */
    fun setSelectedItem(selectedItem: RechargeBean.RechargeItemBean?) {
        this.selectedItem = selectedItem
    }
    fun getSelectedIndex(): Int = selectedIndex
    fun setSelectedIndex(selectedIndex: Int) {
        this.selectedIndex = selectedIndex
    }
    override fun bindItem(
        binding: ChannelItemBinding,
        data: RechargeBean.ChannelBean,
        i: Int
    ) {
        val isSelected = selectedIndex == i
        binding.ivCheckbox.isSelected = isSelected
        // this.data is the adapter's whole list, unlike the data parameter for this row: with
        // three channels, rows 0 and 1 show the divider and row 2 hides it.
        binding.line.visibility =
            if (i != this.data.size - 1) {
                View.VISIBLE
            } else {
                View.GONE
            }
        binding.tvName.text = data.channel?.displayName
        // channel must be non-null here, since the !! throws otherwise.
        if (data.channel!!.isGooglePay && selectedItem != null) {
            // Register once per view; the price is filled in when the product details arrive
            if (binding.root.tag !is GooglePayRepository.ProductDetailListener) {
                var productDetailListener = object : GooglePayRepository.ProductDetailListener {
                    override fun onProductsLoaded(products: List<ProductDetails>?) {
                        if (products.isNullOrEmpty()) {
                            // With no product details, the price falls back to the server's symbol
                            // and amount, as in the non-Google Pay branch.
                            binding.tvPrice.text = context.getString(R.string.ej, "${data.price?.symbol}${data.price?.money?.toPlainString()}")
                        } else {
                            // Uses the first product's one-time offer price;
                            // oneTimePurchaseOfferDetails must be non-null.
                            binding.tvPrice.text = context.getString(R.string.ej, products.first().oneTimePurchaseOfferDetails!!.formattedPrice)
                        }
                    }
                }
                // Kept in the tag so later binds of this view skip registration and onViewRecycled
                // can find it for removal.
                binding.root.tag = productDetailListener
                GooglePayRepository.getInstance()
                    .addProductDetailListener(productDetailListener)

                // The listener is added before the query starts, so it is in place when results
                // are reported; iapProductId must be non-null.
                GooglePayRepository.getInstance().queryProductDetails(selectedItem!!.iapProductId!!)
            }
        } else {
            binding.tvPrice.text = context.getString(R.string.ej, "${data.price?.symbol}${data.price?.money?.toPlainString()}")
        }
    }
}
