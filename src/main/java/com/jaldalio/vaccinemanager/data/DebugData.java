/*
 * Holds one debug record: a result string for each of the pattern, ml and reputation stages, the
 * ScanData they belong to, and a marker for the stage whose setter ran last.
 */
package com.jaldalio.vaccinemanager.data;

public class DebugData {

    public static final String SCAN_PATTERN = "pattern";
    public static final String SCAN_ML = "ml";
    public static final String SCAN_REPUTATION = "reputation";

    /**
     * Stays empty until a setter runs; each setter overwrites it, so setResultPattern then
     * setResultMl leaves "ml" while both results stay stored.
     */
    private String whenScan = "";
    private String resultPattern = "";
    private String resultMl = "";
    private String resultReputation = "";

    /**
     * Starts as an empty ScanData, so getScanData returns null only if setScanData was given null.
     */
    private ScanData scanData = new ScanData();

    public String getResultMl() {
        return resultMl;
    }

    public String getResultPattern() {
        return resultPattern;
    }

    public String getResultReputation() {
        return resultReputation;
    }

    public ScanData getScanData() {
        return scanData;
    }

    public String getWhenScan() {
        return whenScan;
    }

    public void setResultMl(String resultMl) {
        this.whenScan = SCAN_ML;
        this.resultMl = resultMl;
    }

    public void setResultPattern(String resultPattern) {
        this.whenScan = SCAN_PATTERN;
        this.resultPattern = resultPattern;
    }

    public void setResultReputation(String resultReputation) {
        this.whenScan = SCAN_REPUTATION;
        this.resultReputation = resultReputation;
    }

    public void setScanData(ScanData scanData) {
        this.scanData = scanData;
    }
}
