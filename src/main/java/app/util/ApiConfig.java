package app.util;

import org.jetbrains.annotations.NotNull;

public final class ApiConfig {

    @NotNull
    public static final ApiConfig INSTANCE = new ApiConfig();
    private static final String BASE_URL = "https://app.example/portal-api";
    private static final String TEST_BASE_URL = "https://test.app.example/portal-api";

    public final boolean isTestServer() {
        return false;
    }

    @NotNull
    public final String getBaseUrl() {
        // The system property yyds.baseUrl, when set, takes the place of the host (runs and tests
        // set it to the backend stand-in, see README). Otherwise isTestServer always returns
        // false, so this yields BASE_URL. Changing it moves every caller to the test host.
        return System.getProperty("yyds.baseUrl", isTestServer() ? TEST_BASE_URL : BASE_URL);
    }

}
