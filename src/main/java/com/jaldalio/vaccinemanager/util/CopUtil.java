/*
 * Helpers for the scanner: reading package names and signatures from APK files, classifying paths,
 * uninstalling apps, opening the device admin screen, checking network and device admin state,
 * formatting times and copying assets to disk. Some methods are static and some need a CopUtil
 * instance. getPkgNameFromPath feeds isSystemApp, and deleteDevicePolicyApp finds the admin
 * receiver before calling showDeviceAdmin. Methods that cast the context to Activity need a real
 * Activity, and their outcome comes back to its onActivityResult under the given requestCode.
 */
package com.jaldalio.vaccinemanager.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

// 패키지, 파일, 장치 관리자 관련 유틸
public class CopUtil {
    // APK 경로로 부터 패키지명만 추출
    public static String getPkgNameFromPath(Context context, String sourceDir) {
        // Callers get "none" rather than null when the archive can't be parsed or has no
        // applicationInfo, so "none" must be handled as a non-package.
        String pkgName = "none";
        try {
            // Flags 0 read only the base package data from the file itself, so the APK need not be
            // installed.
            PackageInfo pkgInfo = context.getPackageManager().getPackageArchiveInfo(sourceDir, 0);
            if (pkgInfo != null && pkgInfo.applicationInfo != null) {
                pkgName = pkgInfo.applicationInfo.packageName;
            }
        } catch (Exception e) {
            e.printStackTrace();
            CopLog.e("getPkgNameFromPath - Exception : " + e.getMessage());
        }
        return pkgName;
    }

    // 파일삭제
    public boolean deleteFile(String path){
        CopLog.d("deleteFile - path : " + path);
        File file = new File(path);

        // False covers both a missing file and a failed delete, so callers can't tell the two
        // apart.
        if(file.exists()==false){
            CopLog.d( path + "is not exist");
            return false;
        }

        boolean result = file.delete();
        CopLog.d( path + " - deleteFile result: " + result);
        return result;
    }

    // uninstall
    public void deleteInstalledAppForResult(Context context, String packageName, int requestCode) {
        CopLog.d( "deleteInstalledApp - packageName : " + packageName + ", requestCode: " + requestCode);

        // A context that is not an Activity throws ClassCastException at the cast, which this
        // catch only logs.
        try {
            Uri packageURI = Uri.fromParts("package", packageName, null);
            Intent it = new Intent(Intent.ACTION_UNINSTALL_PACKAGE, packageURI);
            // Asks the uninstaller to report its outcome, so the caller's onActivityResult
            // receives it under requestCode.
            it.putExtra(Intent.EXTRA_RETURN_RESULT, true);
            ((Activity) context).startActivityForResult(it, requestCode);
        } catch (Exception e) {
            e.printStackTrace();
            CopLog.e("deleteInstalledAppForResult - Exception : " + e.getMessage());
        }
    }

    // uninstall by package name
    public static void deleteInstalledApp(Context context, String packageName) {
        CopLog.d( "deleteInstalledApp - packageName : " + packageName);

        try {
            Uri uri = Uri.parse("package:" + packageName);
            Intent intent = new Intent(Intent.ACTION_DELETE, uri);
            // NEW_TASK lets any Context start the activity, but no result is returned here, unlike
            // deleteInstalledAppForResult.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            CopLog.e("unInstallAppByApkPath - Exception : " + e.getMessage());
        }
    }

    // 디바이스 비활성화
    private void showDeviceAdmin(Context context, ComponentName deviceAdmin, int requestCode) {
        CopLog.d( "deleteDevicePolicyApp - componentname : " + deviceAdmin);
        Intent intent = new Intent();
        // The settings activity is named explicitly and the admin component is passed in
        // EXTRA_DEVICE_ADMIN; the result returns under requestCode.
        intent.setComponent(new ComponentName("com.android.settings", "com.android.settings.DeviceAdminAdd"));
        intent.putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, deviceAdmin);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    // 패키지명 기반 장치 관리자 삭제
    public void deleteDevicePolicyApp(Context context, String packageName, int requestCode){
        CopLog.d( "deleteDevicePolicyApp - packageName : " + packageName+", requestCode: "+requestCode);

        // Stays empty when the package is not found or no receiver matches, and the screen is
        // still opened with that ComponentName.
        String className = "";
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_RECEIVERS);
            ActivityInfo[] activityInfos = pi.receivers;

            if (activityInfos != null) {
                for (int i = 0; i < activityInfos.length; i++) {
                    // Device admin receivers are guarded by this permission; if several match, the
                    // loop keeps the last one.
                    if ("android.permission.BIND_DEVICE_ADMIN".equals(activityInfos[i].permission)) {
                        className = activityInfos[i].name;
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        ComponentName deviceAdmin = new ComponentName(packageName, className);
        showDeviceAdmin(context, deviceAdmin, requestCode);
    }

    // 설치된 앱인지 여부 반환
    public boolean isInstalledApp(String apkPath){
        CopLog.d("isInstalledApp - apkPath : " + apkPath);

        boolean isInstalledApp = false;

        // Substring test on the path, so "/storage/emulated/0/Download/x.apk" gives false and any
        // path holding "/data/app/" gives true.
        if( apkPath.contains("/data/app/")  || apkPath.contains("/system/app/") || apkPath.contains("/system/priv-app/") || apkPath.contains("/mnt/asec/") ) {
            isInstalledApp = true;
        }

        CopLog.d("isInstalledApp - result : " + isInstalledApp);
        return isInstalledApp;
    }

    // 장치관리 앱인지 여부 반환
    public boolean isDevicePolicyApp(Context context, String pkgName){
        CopLog.d("isDevicePolicyApp - packageName : " + pkgName);

        boolean isDevicePolicyApp = false;
        DevicePolicyManager devicePolicyManager = (DevicePolicyManager) context.getSystemService(Context.DEVICE_POLICY_SERVICE);

        // getActiveAdmins returns null when no admin is active, which means false here.
        if( devicePolicyManager.getActiveAdmins() == null )
            return isDevicePolicyApp;

        List<ComponentName> deviceAdmins = devicePolicyManager.getActiveAdmins();
        // Matches on package only, so any active admin component of that package makes it true.
        for(ComponentName cn:deviceAdmins){
            String packageName = cn.getPackageName();
            if(packageName.equals(pkgName)){
                return true;
            }
        }

        return isDevicePolicyApp;
    }

    // 네트워크 사용 가능여부 반환
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean connected = false;
        try {
            // With no active network the capabilities are null, hasTransport throws
            // NullPointerException, and the catch leaves false; only Wi-Fi and cellular count, so
            // an Ethernet-only link also gives false.
            NetworkCapabilities nc = cm.getNetworkCapabilities(cm.getActiveNetwork());
            if (nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                connected = true;
            } else if (nc.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                connected = true;
            }
        } catch (NullPointerException e) {
        }
        CopLog.d("isNetworkConnected: "+ connected);
        return connected;
    }


    // 디버그용 시간-년제외
    @SuppressLint("SimpleDateFormat")
    public static String getCurrentTimeDebugType() {
        // The locale picks the calendar type; the time shown uses the device's default time zone.
        Date date = Calendar.getInstance(Locale.KOREA).getTime();
        // Month, day, then hours and minutes in 24-hour form, all zero-padded, with no year.
        SimpleDateFormat sdfNow = new SimpleDateFormat("MM_dd HHmm");
        return sdfNow.format(date);
    }

    //로그 출력용 시간
    @SuppressLint("SimpleDateFormat")
    public static String getCurrentTime() {
        Date date = Calendar.getInstance(Locale.KOREA).getTime();
        // Four-digit year and 24-hour zero-padded time, to the second.
        SimpleDateFormat sdfNow = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdfNow.format(date);
    }

    // asset 파일로 파일 쓰기용 함수
    public static boolean loadAssetFile(Context context, String filename, String targetPath) {
        FileOutputStream fos = null;
        BufferedInputStream bis = null;
        BufferedOutputStream bos = null;
        InputStream is = null;
        // Copy buffer of 4096 bytes.
        byte[] buff = new byte[4096];

        try {
            is = context.getAssets().open(filename);
            // The target file is created or truncated here, before any data is read, so a false
            // result can leave an empty file behind.
            fos = new FileOutputStream(targetPath);
            bis = new BufferedInputStream(is);
            bos = new BufferedOutputStream(fos);

            // An asset whose available() reports 0 is not copied and the method falls through to
            // the final false.
            if (bis.available() > 0) {
                int len = 0;
                // Writes only len bytes so the last partial chunk carries no stale buffer bytes.
                while ((len = bis.read(buff)) != -1) {
                    bos.write(buff, 0, len);
                }
                bos.flush();
                // The finally block still closes all streams before this true is returned.
                return true;
            }
        } catch(Exception e) {
            // Any failure, such as a missing asset name, gives false; the streams opened so far
            // are still closed below.
            return false;
        } finally {
            try {
                // The buffered wrappers close before the raw streams; errors while closing are
                // ignored.
                if (bos != null) {
                    bos.close();
                }
                if (bis != null) {
                    bis.close();
                }
                if (fos != null) {
                    fos.close();
                }
                if (is != null) {
                    is.close();
                }
            } catch (IOException e) {
            }
        }
        return false;
    }

    //시스템 앱 유무 확인
    public static boolean isSystemApp(Context context,String apkPath){
        boolean isSystemApp=false;

        // Only paths holding "/data/app/" are checked; "/system/app/A.apk" returns false at once.
        if( apkPath.contains("/data/app/")==false){
            return isSystemApp;
        }
        try{
            //apkpath 기반 pkg-name 추출
            String pkgName=getPkgNameFromPath(context, apkPath);
            //pkg-name 으로 설치 정보 조회 후 시스템 플래그 확인
            PackageManager manager = context.getPackageManager();
            ApplicationInfo appInfo = manager.getApplicationInfo(pkgName, 0);
            // FLAG_UPDATED_SYSTEM_APP covers system apps whose update is installed under
            // /data/app, which this path test admits.
            if (((appInfo.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP)) != 0
                    || (appInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                isSystemApp=true;
            }

        }catch(PackageManager.NameNotFoundException e){
            // Also reached when getPkgNameFromPath returned "none" for an unreadable archive.
            isSystemApp=false;
            e.printStackTrace();
            CopLog.e("cannot find "+apkPath);
        }
        return isSystemApp;
    }

    @SuppressLint("PackageManagerGetSignatures")
    public static String getSHA1(Context context, String fullPath) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageArchiveInfo(
                    fullPath, PackageManager.GET_SIGNATURES);
            // A null packageInfo for an unreadable file throws here; the empty catch turns that
            // into null.
            Signature[] signatures = packageInfo.signatures;
            StringBuilder builder = new StringBuilder();
            for (Signature signature : signatures) {
                // "SHA" is the standard name for SHA-1, so each signature adds 20 bytes, 40 hex
                // characters, and several signatures are joined with no separator.
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                for (byte b : md.digest()) {
                    // Adding 0x100 forces three hex digits and substring(1) drops the leading one,
                    // so byte 0x0A becomes 266, "10a", then "0a".
                    builder.append(Integer.toString((b & 0xFF) + 0x100, 16).substring(1));
                }
            }
            return builder.toString().toUpperCase();
        } catch (Exception e) {
        }
        return null;
    }

    public static boolean isScannablePath(String apkPath) {
        // Plain substring tests: "/system/app/A.apk" is not scannable, "/data/app/x/base.apk" is,
        // and "/vendor" with no slash also matches longer names that start with it.
        if (apkPath.contains("/system/") || apkPath.contains("/vendor")) {
            return false;
        } else {
            return true;
        }
    }
}
