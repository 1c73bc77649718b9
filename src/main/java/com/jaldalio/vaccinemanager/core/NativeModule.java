/*
 * Declares the JNI entry points the scanner calls into, plus one pure-Java helper; every native
 * method must be bound to a loaded native library before its first call, or the JVM throws
 * UnsatisfiedLinkError.
 */
package com.jaldalio.vaccinemanager.core;

import android.content.pm.ApplicationInfo;

public class NativeModule {

    public static native String getVersion();
    public static native String getVersion2();
    public static native String getMD5(String path);
    public static native String getSHA1(String path);
    public static native String getSHA256(String path);
    public static native String getFeature(String path);
    public static native String getFeature2(String path, String method);
    public static native int initPatternScan(String path);
    public static native int endPatternScan();
    public static native String PatternChecking(String feature2);
    public static native int HazardChecking(String path);
    public static native String getPackageName(String path);
    public static native String getInstaller(String path, int api_version);

    // "S" for system apps, "T" for all others
    public static String getType(ApplicationInfo pkgInfo) {
        // A bit test on flags: any app with FLAG_SYSTEM set, including an updated preinstalled
        // app, yields "S"; a flags value of 0 yields "T".
        if ((pkgInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
            return "S";
        }
        return "T";
    }

    public static native int isEncrypted(String path);
    public static native String isObfuscation(String path);
    public static native int xorFile(String path);

    public static native int RootingChecking();
    public static native int PrepareAnalyze(String path);
    public static native int EndAnalyze(String path);

}
