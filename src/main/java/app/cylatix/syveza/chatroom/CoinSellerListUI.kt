/*
 * Lists coin sellers from CoinSellerVM with pull-to-refresh and no paging; tapping one opens
 * CoinSellerChatActivity with their IM username.
 */
package app.cylatix.syveza.chatroom

import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.cylatix.binding.CoinSellerListBinding
import app.cylatix.sugar.R
import app.cylatix.syveza.base.BaseTitle2UI
import app.cylatix.syveza.chatroom.adapter.CoinSellerAdapter
import app.cylatix.syveza.chatroom.vm.CoinSellerVM

/** The coin sellers; one opens a chat with them. */
class CoinSellerListUI : BaseTitle2UI<CoinSellerListBinding>() {
    private val viewModel: CoinSellerVM by viewModels()
    private val adapter = CoinSellerAdapter()

    override fun initViews() {
        setTitle(R.string.im_coin_sellers)
        binding.rvCoinSellerList.layoutManager = LinearLayoutManager(this)
        binding.rvCoinSellerList.adapter = adapter
        adapter.setOnItemClickListener { _, data, _, _ -> CoinSellerChatActivity.start(this, data.imUsername) }
        // Load more is off, so only pull-to-refresh asks for the list again.
        binding.srf.setEnableLoadMore(false)
        binding.srf.setOnRefreshListener { viewModel.loadTraders() }
    }

    override fun initObservers() {
        bindViewModel(viewModel)
        viewModel.traderList().observe(this) {
            // Stops the refresh spinner on every result, including the first automatic load.
            binding.srf.finishRefresh()
            adapter.setData(it)
        }
        // Loads after the observer is registered, so the first list reaches it.
        viewModel.loadTraders()
    }
}
