package com.velvotor.yyds.flutterchannel

import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.StandardMessageCodec
import share.ShareParams

/**
 * Asks the Flutter side to share, Pigeon-style: a message on the channel
 * "dev.flutter.pigeon.FlutterShare.share" holding the share parameters as a map; the callback
 * runs when the Flutter side answers.
 */
class FlutterShare(private val messenger: BinaryMessenger) {
    fun share(params: ShareParams, callback: () -> Unit) {
        val map = hashMapOf("title" to params.title, "desc" to params.desc, "imageUrl" to params.imageUrl, "pageUrl" to params.pageUrl)
        messenger.send("dev.flutter.pigeon.FlutterShare.share", StandardMessageCodec.INSTANCE.encodeMessage(arrayListOf(map))) { callback() }
    }
}
