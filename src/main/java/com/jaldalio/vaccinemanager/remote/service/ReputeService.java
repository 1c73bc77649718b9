/*
 * Declares one form-encoded POST that sends the what and data fields to recv_result_new.php and
 * parses the reply as any JSON element, object or array.
 */
package com.jaldalio.vaccinemanager.remote.service;

import com.google.gson.JsonElement;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ReputeService {
    @FormUrlEncoded
    @POST("recv_result_new.php")
    Call<JsonElement> scanReputation(
            @Field("what") String what,
            @Field("data") String data
    );
}
