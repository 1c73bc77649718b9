/*
 * Gson fills authToken from the JSON_KEY_AUTH_TOKEN key; a reply without that key leaves it null,
 * which getToken treats as a failed request.
 */
package com.jaldalio.vaccinemanager.data;

import com.google.gson.annotations.SerializedName;
import com.jaldalio.vaccinemanager.util.Constant;

/**
 * The reply of ApiCloudService.getApiToken: the token that the other cloud calls send.
 */
public class Auth {

    @SerializedName(Constant.JSON_KEY_AUTH_TOKEN)
    private String authToken;

    public String getAuthToken() {
        return authToken;
    }
}
