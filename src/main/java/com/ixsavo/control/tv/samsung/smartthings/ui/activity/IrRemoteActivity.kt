/*
 * Hosts a two-page ViewPager2 filled by IrRemoteVp2Adapter, with tab views whose selected state
 * and font mark the page in front. Page changes come only from the tab click listeners, since
 * swiping is turned off. The companion holds process-wide state: the key-to-code map that
 * IrRemoteFragment.sendKey reads, and the origin taken from the launch intent.
 */
package com.ixsavo.control.tv.samsung.smartthings.ui.activity

import android.os.Bundle
import androidx.core.content.res.ResourcesCompat
import app.callbacks.ViewClickHandler
import app.media.ActionClickListener
import app.media.SwitchClickListener
import com.ixsavo.control.tv.samsung.smartthings.R
import com.ixsavo.control.tv.samsung.smartthings.adapter.IrRemoteVp2Adapter
import com.ixsavo.control.tv.samsung.smartthings.databinding.ActivityIrRemoteBinding

/**
 * The IR remote: the keypad page and the settings page, switched by the two tabs (the pager
 * itself does not swipe, so the tab state and the page stay together). The TV button opens the
 * device list.
 */
class IrRemoteActivity : BaseActivity() {
    lateinit var binding: ActivityIrRemoteBinding

    /** The page shown: 0 keypad, 1 settings. */
    @JvmField
    var currentPage = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityIrRemoteBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // startFrom lives in the companion, so each launch overwrites it. A missing bundle or key
        // sets it to null rather than keeping the earlier value.
        startFrom = intent.getBundleExtra("bundle")?.getString("is_start_from")
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.adapter = IrRemoteVp2Adapter(this)
        // Only the first tab starts selected and bold, while the settings tab gets the regular
        // font, matching the starting currentPage of 0.
        binding.firstTab.isSelected = true
        binding.firstTabText.isSelected = true
        binding.firstTabText.typeface = ResourcesCompat.getFont(this, R.font.muli_bold)
        binding.settingsTabText.typeface = ResourcesCompat.getFont(this, R.font.muli_regular)
        // The numbers passed are 0 for the first tab and 1 for settings, the same values
        // currentPage uses.
        binding.firstTab.setOnClickListener(SwitchClickListener(this, 0))
        binding.settingsTab.setOnClickListener(ViewClickHandler(this, 1))
        binding.wifiButton.setOnClickListener(ActionClickListener(this, 0))
    }

    /**
     * JvmField makes these plain statics, so Java code reaches them as IrRemoteActivity.irCodes
     * and IrRemoteActivity.startFrom. A key not yet put in the HashMap looks up as null.
     */
    companion object {
        /** IR code per key name (upper case), filled by IrCodeLoader. */
        @JvmField
        val irCodes = HashMap<String, String>()

        /** Where this screen was opened from; handed on to the device list. */
        @JvmField
        var startFrom: String? = null
    }
}
