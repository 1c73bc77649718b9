/*
 * Holds shared string constants: JSON field names for request payloads, result codes and labels
 * for scan and API outcomes, a preferences key, and the external directory used for log files.
 * Every member is a static final, and EXTERNAL_PATH is the only one computed, when the class is
 * first loaded, by asking Environment for the external storage root.
 */
package com.jaldalio.vaccinemanager.util;

import android.os.Environment;

public class Constant {
    public static final String TEST_TYPE = "comparatives_2505";

    // API 전송 항목 키값
    public static final String JSON_KEY_USER_NAME = "username";
    public static final String JSON_KEY_ITEMS = "items";
    public static final String JSON_KEY_PKG = "pkg";
    public static final String JSON_KEY_PATH = "path";
    public static final String JSON_KEY_SHA1 = "sha1";
    public static final String JSON_KEY_MD5 = "md5";
    public static final String JSON_KEY_SHA256 = "sha256";
    public static final String JSON_KEY_FEATURES = "features";
    public static final String JSON_KEY_FEATURE_DY = "feature_dy";
    public static final String JSON_KEY_STATUS = "status";
    public static final String JSON_KEY_INSTALLED_TYPE = "installed_type";
    public static final String JSON_KEY_VENDOR_NAME = "vendor_name";
    public static final String JSON_KEY_PACKAGE_NAME = "package_name";
    public static final String JSON_KEY_TYPE = "type";
    public static final String JSON_KEY_CERT_SHA1 = "cert_sha1";
    public static final String JSON_KEY_CLOUD_RESULT = "cloud_result";
    public static final String JSON_KEY_PATTERN_RESULT = "pattern_result";
    public static final String JSON_KEY_REPUTATION_RESULT = "repute_result";
    public static final String JSON_KEY_CHECK_RESULT = "check_result";
    public static final String JSON_KEY_AUTH_TOKEN = "auth_token";

    /**
     * Black and white codes differ only in the last digit. White has the same value as
     * CLOUD_SCAN_RESULT_STATUS_SUCCESS, so one "2000" string matches both.
     */
    public static final String SCAN_CHECK_APK_RESULT_BLACK = "2001";
    public static final String SCAN_CHECK_APK_RESULT_WHITE = "2000";

    /**
     * Keys for reading a cloud scan reply; the status key has the same text as JSON_KEY_STATUS.
     */
    public static final String CLOUD_SCAN_KEY_RESULT = "ret";
    public static final String CLOUD_SCAN_KEY_STATUS = "status";
    public static final String CLOUD_SCAN_RESULT_MALWARE = "malware";
    public static final String CLOUD_SCAN_RESULT_STATUS_SUCCESS = "2000";

    public static final String API_RESULT_SUCCESS = "Success";
    public static final String API_RESULT_FAIL = "Fail";

    /**
     * Uppercase labels, so a match with String.equals needs these exact spellings.
     */
    public static final String REPUTATION_RESULT_WHITE = "WHITE";
    public static final String REPUTATION_RESULT_BLACK = "BLACK";
    public static final String REPUTATION_RESULT_SUSPICIOUS = "SUSPICIOUS";

    public static final String KEY_TOKEN = "KEY_TOKEN";

    public static final String RESULT_OK = "OK";
    public static final String RESULT_NOK = "NOK";

    /**
     * Evaluated once at class load, so the path stays fixed for the process. CopLog writes its
     * .log files here, for example prefix scan gives landaro/scan.log under the storage root.
     */
    public static final String EXTERNAL_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/landaro";
}
