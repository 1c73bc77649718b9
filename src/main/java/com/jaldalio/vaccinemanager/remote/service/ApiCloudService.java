/*
 * Declares the Retrofit endpoints of the cloud API as relative POST paths, which Retrofit resolves
 * against the base URL it is built with. getApiToken sends a JSON body and converts the reply to
 * Auth. Each other call takes a token string for the Authorization header, a JSON body, and md5
 * and test_type query parameters, and returns the reply as a raw JsonObject for the caller to
 * read.
 */
package com.jaldalio.vaccinemanager.remote.service;

import com.google.gson.JsonObject;
import com.jaldalio.vaccinemanager.data.Auth;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiCloudService {

    @POST("api/v1/api_token/")
    Call<Auth> getApiToken(
            @Body JsonObject bodyParams
    );

    @POST("api/v1/register_apk/")
    Call<JsonObject> sendApkInfo(
            @Header("Authorization") String token,
            @Body JsonObject bodyParams,
            @Query("md5") String md5,
            @Query("test_type") String testType
    );

    /**
     * The check, predict and analyze_result calls sit under the stxlr38 prefix rather than api/v1,
     * with the same four parameters.
     */
    @POST("api/stxlr38/check_apk/")
    Call<JsonObject> scanCheckApk(
            @Header("Authorization") String token,
            @Body JsonObject bodyParams,
            @Query("md5") String md5,
            @Query("test_type") String testType
    );

    @POST("api/stxlr38/predict/")
    Call<JsonObject> scanPredict(
            @Header("Authorization") String token,
            @Body JsonObject bodyParams,
            @Query("md5") String md5,
            @Query("test_type") String testType
    );

    @POST("api/stxlr38/analyze_result/")
    Call<JsonObject> sendScanResult(
            @Header("Authorization") String token,
            @Body JsonObject bodyParams,
            @Query("md5") String md5,
            @Query("test_type") String testType
    );
}
