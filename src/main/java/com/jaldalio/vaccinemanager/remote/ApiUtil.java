package com.jaldalio.vaccinemanager.remote;

import com.jaldalio.vaccinemanager.remote.service.ApiCloudService;
import com.jaldalio.vaccinemanager.remote.service.ReputeService;

public class ApiUtil {

    /**
     * Only the first URL passed for each client takes effect, because RetrofitClient caches its
     * instance.
     */
    // A system property each can point the engine at another server; the defaults stay these URLs.
    private static final String BASE_URL = System.getProperty("vaccinemanager.cloud.url", "https://avtest.scanner.example:7071/");
    private static final String REPUTATION_URL = System.getProperty("vaccinemanager.repute.url", "https://repute.scanner.example/reputation/");

    /**
     * Every call creates a new service proxy over the shared Retrofit instance.
     */
    public static ApiCloudService getCloudService() {
        return RetrofitClient.getCloudRetrofit(BASE_URL).create(ApiCloudService.class);
    }

    public static ReputeService getReputeService() {
        return RetrofitClient.getReputationRetrofit(REPUTATION_URL).create(ReputeService.class);
    }

}
