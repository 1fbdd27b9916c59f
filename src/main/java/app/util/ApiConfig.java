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
        // isTestServer always returns false, so this always yields BASE_URL. Changing it moves
        // every caller to the test host.
        return isTestServer() ? TEST_BASE_URL : BASE_URL;
    }

}
