// Stand-in for Zego Express's ZegoEngineConfig (see im.zego.zegoexpress.ZegoExpressEngine): the members the project uses.
package im.zego.zegoexpress.entity;

import java.util.HashMap;

public class ZegoEngineConfig {
    public ZegoLogConfig logConfig = new ZegoLogConfig();
    public HashMap<String, String> advancedConfig = new HashMap<>();
}
