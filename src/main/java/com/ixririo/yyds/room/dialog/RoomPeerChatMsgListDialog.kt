/*
 * Hosts a Flutter message-list page inside a bottom sheet that cannot be dragged or hidden.
 * onCreateDialog supplies the themed BottomSheetDialog, and onCreateView inflates the container
 * layout. onStart then configures the sheet and embeds a cached-engine FlutterBoostFragment, with
 * fromNative set to true, into ll_msg_content.
 */
package com.ixririo.yyds.room.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.idlefish.flutterboost.containers.FlutterBoostFragment
import com.ixririo.yyds.room.R
import app.util.ScreenUtils
import java.util.LinkedHashMap

class RoomPeerChatMsgListDialog : BottomSheetDialogFragment() {

    private var contentView: View? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        contentView = inflater.inflate(R.layout.rm_dialog_peerchat_msg_list, container, false)
        return contentView!!
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        val bottomSheet = dialog!!.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
        val sheetBehavior = BottomSheetBehavior.from(bottomSheet)
        // Peek height is 65% of screen height, so a 2000 px screen gives 1300 px. With hiding and
        // dragging turned off and the state forced to expanded, the sheet stays fully open.
        sheetBehavior.peekHeight = peekHeight
        sheetBehavior.isHideable = false
        sheetBehavior.isDraggable = false
        sheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        // onStart runs on every start, so this tag check stops a second Flutter page from being
        // added when the fragment restarts.
        if (childFragmentManager.findFragmentByTag("messageList") != null) return

        val params: MutableMap<String, Any?> = LinkedHashMap()
        params["fromNative"] = true

        val flutterFragment: FlutterBoostFragment = FlutterBoostFragment.CachedEngineFragmentBuilder()
            .url("so://flutter/messageListPage")
            .urlParams(params)
            .build()

        // commitNow adds the fragment synchronously, so the "messageList" tag is already findable
        // at the next onStart.
        childFragmentManager.beginTransaction().add(R.id.ll_msg_content, flutterFragment, "messageList")
            .commitNow()
    }

    private val peekHeight: Int
        get() = (ScreenUtils.getScreenHeight(context) * 0.65F).toInt()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), com.ixririo.yyds.core.R.style.Dialog_Style_BottomSheet)
    }
}
