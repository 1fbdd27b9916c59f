/*
 * Holds Flutter page URLs and native route paths, and pushes Flutter routes through the shared
 * engine holder's router. openPage is openPageWithFlags with zero flags.
 */
package com.ixririo.yyds.core

import boost.FlutterEngineHolder
import navigation.FlutterRoute

object RouterHelper {

    private val pageRoutes = object : HashMap<String, String>() {
    }

    val roomSettingUrl = "so://flutter/roomSetting"
    val reportViolationsUrl = "so://flutter/reportViolations"
    val peerChatUrl = "so://flutter/peerChat"
    private val lotteryPageUrl = "so://flutter/lotteryPage"
    fun getMineWalletPageUrl() = "so://flutter/MineWalletPage"
    fun getMineNoblePageUrl() = "so://flutter/MineNoblePage"
    fun getRoomActivityPath() = "/so/room/roomactivity"
    fun getRoomServicePath() = "/so/room/service"
    val roomUserManagerUrl = "so://flutter/roomUserManager"
    fun getMineHomePageUrl() = "so://flutter/MineHomePage"



    fun openPage(params: Map<String, Any?>?, page: String) {
        openPageWithFlags(params, page, 0)
    }

    fun openPageWithFlags(params: Map<String, Any?>?, page: String, flags: Int) {
        val builder = FlutterRoute.Builder()
            .params(params)
            .page(page)
        // Flags are set on the builder only when positive, so the 0 from openPage or any negative
        // value leaves the builder's own default.
        if (flags > 0) {
            builder.flags(flags)
        }
        FlutterEngineHolder.router.pushRoute(builder.build())
    }

}
