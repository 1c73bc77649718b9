/*
 * Constant key name and two integer type codes, implicitly public static final.
 */
package app.settings;

public interface WebViewConstants {
    String webViewTypeKey = "WEB_VIEW_TYPE";
    int typeOne = 1;
    int typeTwo = 2;
}
