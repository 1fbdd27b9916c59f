package com.ixririo.yyds.core

import navigation.FlutterEngineHolder
import navigation.FlutterRoute

object RouterHelper {

    private val pageRoutes = object : HashMap<String, String>() {
    }

    val roomSettingUrl = "so://flutter/roomSetting"
    val reportViolationsUrl = "so://flutter/reportViolations"
    val peerChatUrl = "so://flutter/peerChat"
    private val lotteryPageUrl = "so://flutter/lotteryPage"
    val mineWalletPageUrl = "so://flutter/MineWalletPage"
    val mineNoblePageUrl = "so://flutter/MineNoblePage"
    val roomActivityPath = "/so/room/roomactivity"
    val roomServicePath = "/so/room/service"
    val roomUserManagerUrl = "so://flutter/roomUserManager"
    val mineHomePageUrl = "so://flutter/MineHomePage"



    /**
     * Passes flags 0, so no flags are set on the route.
     */
    fun openPage(params: Map<String, Any?>?, page: String) {
        openPageWithFlags(params, page, 0)
    }

    fun openPageWithFlags(params: Map<String, Any?>?, page: String, flags: Int) {
        val builder = FlutterRoute.Builder()
            .params(params)
            .page(page)
        // Zero or negative flags leave the builder's flags untouched.
        if (flags > 0) {
            builder.flags(flags)
        }
        FlutterEngineHolder.router.pushRoute(builder.build())
    }

}
