package app.evtario

import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.routes.`ARouter$$Group$$arouter`
import com.ixririo.yyds.room.ui.activity.ChatRoomActivity

/**
 * The room's ARouter routes: the room service "/so/room/service" (RoomService2) and the room page
 * "/so/room/roomactivity" (ChatRoomActivity). ARouter finds its generated route tables by scanning
 * the app's dex files, and this host (the JVM) has none, so register() hands ARouter this table and
 * ARouter's own (its interceptor service) in code. It runs before ARouter.init, so that init finds
 * the interceptor service that page navigation needs.
 */
class RoomRoutes : IRouteGroup {
    override fun loadInto(atlas: MutableMap<String, RouteMeta>) {
        atlas["/so/room/service"] = RouteMeta.build(RouteType.PROVIDER, RoomService2::class.java, "/so/room/service", "so", -1, Int.MIN_VALUE)
        atlas["/so/room/roomactivity"] = RouteMeta.build(RouteType.ACTIVITY, ChatRoomActivity::class.java, "/so/room/roomactivity", "so", -1, Int.MIN_VALUE)
    }

    companion object {
        @JvmStatic
        fun register() {
            LogisticsCenter.addRouteGroupDynamic("arouter", `ARouter$$Group$$arouter`())
            LogisticsCenter.addRouteGroupDynamic("so", RoomRoutes())
        }
    }
}
