/*
 * Bottom sheet with two sliders and an ear-monitor toggle that read and write RoomManager
 * settings. The capture slider saves every value but calls VolumeCallback only when it crosses
 * between zero and non-zero, using RoomManager's data-ready flag as the stored state. The play
 * slider and the ear toggle also push their values to RtcManager. Everything is wired in
 * applyWindowStyle from the binding inflated at construction.
 */
package com.ixririo.yyds.room.dialog

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import app.rtc.RtcManager
import com.ixririo.yyds.core.ui.dialog.BaseBottomSheetDialog
import com.ixririo.yyds.room.R
import com.ixririo.yyds.room.databinding.RmDialogVolumeBinding
import com.ixririo.yyds.room.manager.RoomManager

class VolumeDialog(context: Context) : BaseBottomSheetDialog(context) {
    /**
     * Inflated while the dialog is constructed, so createContentView can return its root.
     */
    var binding: RmDialogVolumeBinding =
        RmDialogVolumeBinding.inflate(layoutInflater)
    private var callBack: VolumeCallback? = null

    override fun getLayoutId(): Int = 0

    override fun createContentView(): View {
        return binding.root
    }

    override fun applyWindowStyle() {
        super.applyWindowStyle()
        val window = window
        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // Setting progress before attaching the listener means this initial value triggers no save
        // or callback.
        binding.captureVolume.progress = RoomManager.getInstance().getRecordVolume()
        binding.captureVolume.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                RoomManager.getInstance().setRecordVolume(progress)
                // The two early returns skip progress that matches the flag, so only a crossing
                // gets through. For example, with the flag true and the slider moving from 30 to
                // 0, neither return matches, the flag becomes false and onSoundStateChanged(false)
                // is sent. Moving from 30 to 40 returns at the second check.
                if (progress == 0 && !RoomManager.getInstance().isDataReady()) {
                    return
                }
                if (progress != 0 && RoomManager.getInstance().isDataReady()) {
                    return
                }
                RoomManager.getInstance().setDataReady(progress != 0)
                if (RoomManager.getInstance().isDataReady()) {
                    callBack?.onSoundStateChanged(true)
                } else {
                    callBack?.onSoundStateChanged(false)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }
        })
        binding.playVolume.progress = RoomManager.getInstance().getPlayVolume()
        binding.playVolume.setOnSeekBarChangeListener(VolumeSeekListener())


        updateEarIcon()
        binding.earFunc.setOnClickListener { view ->
            onEarIconClicked(
                view
            )
        }
    }


    private fun onEarIconClicked(view: View) {
        // Toggles RoomManager's mic-on flag, and updateEarIcon then applies that same flag to
        // headphone monitoring.
        RoomManager.getInstance().setMicOn(!RoomManager.getInstance().isMicOn())
        updateEarIcon()
    }

    /**
     * Also called from applyWindowStyle, so RtcManager's monitor state is reset from RoomManager
     * each time the dialog is set up.
     */
    fun updateEarIcon() {
        if (RoomManager.getInstance().isMicOn()) {
            binding.earIcon.setImageResource(R.mipmap.rm_icon_ear_open)
            RtcManager.getInstance().enableHeadphoneMonitor(true)
        } else {
            binding.earIcon.setImageResource(R.mipmap.rm_icon_ear_close)
            RtcManager.getInstance().enableHeadphoneMonitor(false)
        }
    }

    fun setCallBack(callBack: VolumeCallback) {
        this.callBack = callBack
    }

    interface VolumeCallback {
        fun onSoundStateChanged(on: Boolean)
    }

    internal class VolumeSeekListener : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            RoomManager.getInstance().setPlayVolume(progress)
            RtcManager.getInstance().setPlayVolume(progress)
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {
        }

        override fun onStopTrackingTouch(seekBar: SeekBar) {
        }
    }
}
