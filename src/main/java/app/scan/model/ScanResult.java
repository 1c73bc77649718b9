/*
 * Mutable holder for one scan record: a date string plus counts of items detected and cured, each
 * set on its own and printed by toString.
 */
package app.scan.model;

public class ScanResult {

    private String scanDate;
    private int detected;
    private int cured;


    public int getCured() {
        return cured;
    }

    public int getDetected() {
        return detected;
    }

    public String getScanDate() {
        return scanDate;
    }

    public void setCured(int cured) {
        this.cured = cured;
    }

    public void setDetected(int detected) {
        this.detected = detected;
    }

    public void setScanDate(String mScanDate) {
        this.scanDate = mScanDate;
    }

    @Override
    public String toString() {
        // A fresh object prints "mScanDate: null, detected: 0, cured: 0", because the fields keep
        // Java defaults until set.
        String string = "mScanDate: " + scanDate + ", detected: " + detected + ", cured: " + cured;
        return string;
    }
}
