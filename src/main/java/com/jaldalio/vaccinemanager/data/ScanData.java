/*
 * Carries everything known about one scanned file, from hashes and package identity to each
 * stage's verdict, through plain getters and setters. Seven setters (certSha1, checkApkResult,
 * cloudResult, patternResult, reputationResult, sha256, vendorName) turn null into "none", so
 * those fields read "none" once set. The other setters store what they get, and fields never set
 * stay null.
 */
package com.jaldalio.vaccinemanager.data;

public class ScanData {

    /**
     * Three verdict labels; scanResult itself is a free string, and its setter does not check it
     * against them.
     */
    public static final String SCAN_RESULT_SUSPICIOUS = "suspicious";
    public static final String SCAN_RESULT_BLACK = "black";
    public static final String SCAN_RESULT_NORMAL = "normal";

    private String path;
    private String md5;
    private String sha256;
    private String packageName;
    // 개발자 인증서
    private String certSha1;
    private String vendorName;
    private String scanResult;
    private String malwareName;
    private String feature;
    private String feature2;
    private boolean isSystemApp;
    /**
     * The four stage results start as "none", so a row inserted before a stage runs stores "none"
     * instead of the text "null" that an unset field such as scanResult produces.
     */
    private String patternResult = "none";
    private String checkApkResult = "none";
    private String cloudResult = "none";
    private String reputationResult = "none";

    public String getCertSha1() {
        return certSha1;
    }

    public String getCheckApkResult() {
        return checkApkResult;
    }

    public String getCloudResult() {
        return cloudResult;
    }

    public String getFeature() {
        return feature;
    }

    public String getFeature2() {
        return feature2;
    }

    public String getMalwareName() {
        return malwareName;
    }

    public String getMd5() {
        return md5;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getPath() {
        return path;
    }

    public String getPatternResult() {
        return patternResult;
    }

    public String getReputationResult() {
        return reputationResult;
    }

    public String getScanResult() {
        return scanResult;
    }

    public String getSha256() {
        return sha256;
    }

    public String getVendorName() {
        return vendorName;
    }

    public boolean isSystemApp() {
        return isSystemApp;
    }

    public void setCertSha1(String certSha1) {
        // Null becomes "none" here, unlike setMd5 or setPath, which store null as given.
        if (certSha1 == null) certSha1 = "none";
        this.certSha1 = certSha1;
    }

    public void setCheckApkResult(String checkApkResult) {
        if (checkApkResult == null) checkApkResult = "none";
        this.checkApkResult = checkApkResult;
    }

    public void setCloudResult(String cloudResult) {
        if (cloudResult == null) cloudResult = "none";
        this.cloudResult = cloudResult;
    }

    public void setFeature(String feature) {
        this.feature = feature;
    }

    public void setFeature2(String feature2) {
        this.feature2 = feature2;
    }

    public void setMalwareName(String malwareName) {
        this.malwareName = malwareName;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setPatternResult(String patternResult) {
        if (patternResult == null) patternResult = "none";
        this.patternResult = patternResult;
    }
    public void setReputationResult(String reputationResult) {
        if (reputationResult == null) reputationResult = "none";
        this.reputationResult = reputationResult;
    }

    public void setScanResult(String scanResult) {
        this.scanResult = scanResult;
    }

    public void setSha256(String sha256) {
        if (sha256 == null) sha256 = "none";
        this.sha256 = sha256;
    }

    public void setSystemApp(boolean systemApp) {
        isSystemApp = systemApp;
    }

    public void setVendorName(String vendorName) {
        // Also maps the four-letter text "null" to "none", so a vendor name of "null" and a
        // missing one read the same.
        if (vendorName == null || vendorName.equals("null")) vendorName = "none";
        this.vendorName = vendorName;
    }

    @Override
    public String toString() {
        // Leaves out sha256, isSystemApp and the four stage results; insertData and updateData log
        // this string, so those fields do not appear in their log lines.
        return "path: " + path + ", md5: " + md5 + ", packageName: " + packageName + ", certSha1: " + certSha1 + ", vendorName: " + vendorName +
                ", scanResult: " + scanResult + ", malwareName: " + malwareName + ", feature: " + feature + ", feature2: " + feature2;
    }
}
