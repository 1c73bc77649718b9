/*
 * Callbacks for a scan: the path of the file being scanned, the list of ScanData results, and the
 * list of DebugData records.
 */
package com.jaldalio.vaccinemanager.listener;

import com.jaldalio.vaccinemanager.data.DebugData;
import com.jaldalio.vaccinemanager.data.ScanData;

import java.util.List;

public interface OnScanListener {

    void onScanning(String currentScanApkPath);
    void onScanCompleted(List<ScanData> scanDataList);
    void onDebugData(List<DebugData> debugDataList);

}
