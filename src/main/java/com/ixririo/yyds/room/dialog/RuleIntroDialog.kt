/*
 * Centered dialog that explains a ranking rule in one of two variants, chosen per call. onPostInit
 * sizes the dialog and looks up its views. showRule then fills the background, title image and
 * daily and weekly texts, and shows the dialog. The lateinit views are assigned only in
 * onPostInit, so showRule depends on that having run first.
 */
package com.ixririo.yyds.room.dialog

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.dialog.CenterDialog
import app.util.ScreenUtils
import com.ixririo.yyds.room.R

class RuleIntroDialog(context: Context) : CenterDialog(context) {
    lateinit var mIvInfo: ImageView
    lateinit var mTvDailyInfo: TextView
    lateinit var mTvWeekInfo: TextView
    lateinit var mLlContent: LinearLayout
    override fun getLayoutId(): Int {
        return R.layout.rm_dialog_rule_intro
    }

    override fun onPostInit() {
        val margin = ScreenUtils.dp(context, 76f)
        // Width is the screen width less 76 dp, so a 360 dp screen gives 284 dp. Height matches
        // the parent.
        setSize((ScreenUtils.getScreenWidth(context) - margin).toInt(), ViewGroup.LayoutParams.MATCH_PARENT)
        mIvInfo = findViewById(R.id.iv_info)
        mTvDailyInfo = findViewById(R.id.tv_daily_intro)
        mTvWeekInfo = findViewById(R.id.tv_week_intro)
        findViewById<View>(R.id.iv_close).setOnClickListener { v: View? -> dismiss() }
        mLlContent = findViewById(R.id.ll_content)
    }

    /**
     * true selects the contribution images and texts about gifts sent; false selects the charm
     * ones about gifts received. show() is called in both cases.
     */
    fun showRule(isContribution: Boolean) {
        if (isContribution) {
            mLlContent.setBackgroundResource(R.mipmap.rm_bg_contribution_rule_intro)
            mIvInfo.setImageResource(R.mipmap.rm_bg_contribution_rule_intro_title)
            mTvDailyInfo.text = "每日0点至24点时间内，用户在语音房内赠送礼物累计总贡献值。"
            mTvWeekInfo.text = "每周一0点至今日，用户在语音房内赠送礼物累计总贡献值。"
        } else {
            mLlContent.setBackgroundResource(R.mipmap.rm_bg_charm_rule_intro)
            mIvInfo.setImageResource(R.mipmap.rm_bg_charm_rule_intro_title)
            mTvDailyInfo.text = "每日0点至24点时间内，用户在语音房内收到礼物累计总魅力值。"
            mTvWeekInfo.text = "每周一0点至今日，用户在语音房内收到礼物累计总魅力值。"
        }
        show()
    }
}
