// Stand-in for Baidu's ad-conversion SDK (BaiduAction): an ad service is not rebuilt here, so
// these calls only let the app's start run.
package com.baidu.mobads.action;

public class BaiduAction {
    public static void enableClip(boolean enable) {
    }

    public static void setOaid(String oaid) {
    }
}
