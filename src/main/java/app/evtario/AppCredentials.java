package app.evtario;

/**
 * The Zego app ID and sign that ZIM and the RTC engine are created with, read from the system
 * properties yyds.zegoAppId and yyds.zegoAppSign (0 and "" when unset).
 */
public final class AppCredentials {
    private AppCredentials() {
    }

    public static long getAppId() {
        return Long.parseLong(System.getProperty("yyds.zegoAppId", "0").trim());
    }

    public static String getAppSign() {
        return System.getProperty("yyds.zegoAppSign", "");
    }
}
