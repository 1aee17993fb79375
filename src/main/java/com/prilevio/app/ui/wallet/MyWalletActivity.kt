package com.prilevio.app.ui.wallet

import android.view.LayoutInflater
import app.ui.base.BaseActivity
import app.ui.binding.RelativeFrameBinding
import com.prilevio.app.R
import app.game.WalletFragment

/**
 * Shell activity whose only content is a WalletFragment loaded into fl_content.
 */
class MyWalletActivity : BaseActivity<RelativeFrameBinding>(){

    override fun isEnableImmersive(): Boolean {
        return true
    }

    override fun inflateBinding(inflater: LayoutInflater): RelativeFrameBinding? {
        return RelativeFrameBinding.inflate(inflater)
    }

    override fun initView() {
        val intent = intent
        if (intent != null){
            // No intent extras are read; the intent check only gates loading the fragment.
            loadRootFragment(R.id.fl_content, WalletFragment())
        }
    }

    override fun initData() {

    }

    companion object{
        const val DEFAULT_CONTAINER_ID = 0
    }
}
