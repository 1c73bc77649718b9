/*
 * Maps the app's ten activity layouts to their binding classes for androidx data binding. A layout
 * resource id goes through LAYOUT_ID_MAP to a local code from 1 to 10, and the switch in
 * getDataBinder turns that code into a binding after checking the root view's tag. getLayoutId
 * runs the other way, from tag string to resource id through LayoutIdLookup. Each table is filled
 * in a static initializer, and the two nested holder classes are loaded only when first used.
 */
package com.landaro.realtime;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.landaro.realtime.databinding.ButtonPanelBindingImpl;
import com.landaro.realtime.databinding.CircleProgressBindingImpl;
import com.landaro.realtime.databinding.GuidelineBindingImpl;
import com.landaro.realtime.databinding.ImageLayoutBindingImpl;
import com.landaro.realtime.databinding.ListActionsBindingImpl;
import com.landaro.realtime.databinding.ListLayoutBindingImpl;
import com.landaro.realtime.databinding.ListTextLayoutBindingImpl;
import com.landaro.realtime.databinding.ContentLayoutBinding;
import com.landaro.realtime.databinding.ProgressButtonsBindingImpl;
import com.landaro.realtime.databinding.SwitchRowBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
     * "not one of these layouts".
     */
    private static final int LAYOUT_ID_INTRO = 1;

    private static final int LAYOUT_ID_LOG = 2;

    private static final int LAYOUT_ID_LOG_DETAIL = 3;

    private static final int LAYOUT_ID_MAIN = 4;

    private static final int LAYOUT_ID_RESULT = 5;

    private static final int LAYOUT_ID_ROOTING = 6;

    private static final int LAYOUT_ID_SCAN = 7;

    private static final int LAYOUT_ID_SETTING = 8;

    private static final int LAYOUT_ID_TERMS = 9;

    private static final int LAYOUT_ID_WEB_VIEW = 10;

    /**
     * Sized for the ten layouts put below; each resource id maps to one distinct local code.
     */
    private static final SparseIntArray LAYOUT_ID_MAP = new SparseIntArray(10);

    static {
        LAYOUT_ID_MAP.put(R.layout.activity_intro, LAYOUT_ID_INTRO);
        LAYOUT_ID_MAP.put(R.layout.activity_log, LAYOUT_ID_LOG);
        LAYOUT_ID_MAP.put(R.layout.activity_log_detail, LAYOUT_ID_LOG_DETAIL);
        LAYOUT_ID_MAP.put(R.layout.activity_main, LAYOUT_ID_MAIN);
        LAYOUT_ID_MAP.put(R.layout.activity_result, LAYOUT_ID_RESULT);
        LAYOUT_ID_MAP.put(R.layout.activity_rooting, LAYOUT_ID_ROOTING);
        LAYOUT_ID_MAP.put(R.layout.activity_scan, LAYOUT_ID_SCAN);
        LAYOUT_ID_MAP.put(R.layout.activity_setting, LAYOUT_ID_SETTING);
        LAYOUT_ID_MAP.put(R.layout.activity_terms, LAYOUT_ID_TERMS);
        LAYOUT_ID_MAP.put(R.layout.activity_web_view, LAYOUT_ID_WEB_VIEW);
    }

    /**
     * Adds the base adapters mapper so that layouts and ids from that library can be resolved as
     * well as this app's.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public String convertBrIdToString(int id) {
        // Only id 0 has a name, "_all"; SparseArray.get returns null for any other id.
        return DefaultTagLookup.ALL_TAG_NAMES.get(id);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Layouts not in the map come back as 0, fail the check below, and end in null.
        int localizedLayoutId = LAYOUT_ID_MAP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A root view without a tag is an error rather than a null result, so callers learn
            // the layout was not prepared for binding.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_ID_INTRO: {
                    // The tag must end in "_0" for each layout; a known layout with any other tag
                    // throws rather than returning null.
                    if ("layout/activity_intro_0".equals(tag)) {
                        // Example: activity_log maps to code 2, its tag must be
                        // "layout/activity_log_0", and the result is a ListLayoutBindingImpl.
                        return new ImageLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_intro is invalid. Received: " + tag);
                }
                case  LAYOUT_ID_LOG: {
                    if ("layout/activity_log_0".equals(tag)) {
                        return new ListLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_log is invalid. Received: " + tag);
                }
                case  LAYOUT_ID_LOG_DETAIL: {
                    if ("layout/activity_log_detail_0".equals(tag)) {
                        return new ListTextLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_log_detail is invalid. Received: " + tag);
                }
                case  LAYOUT_ID_MAIN: {
                    if ("layout/activity_main_0".equals(tag)) {
                        return new ButtonPanelBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                }
                case  LAYOUT_ID_RESULT: {
                    if ("layout/activity_result_0".equals(tag)) {
                        return new ListActionsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_result is invalid. Received: " + tag);
                }
                case  LAYOUT_ID_ROOTING: {
                    if ("layout/activity_rooting_0".equals(tag)) {
                        return new CircleProgressBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_rooting is invalid. Received: " + tag);
                }
                case  LAYOUT_ID_SCAN: {
                    if ("layout/activity_scan_0".equals(tag)) {
                        return new ProgressButtonsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_scan is invalid. Received: " + tag);
                }
                case  LAYOUT_ID_SETTING: {
                    if ("layout/activity_setting_0".equals(tag)) {
                        return new SwitchRowBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
                }
                case  LAYOUT_ID_TERMS: {
                    if ("layout/activity_terms_0".equals(tag)) {
                        return new GuidelineBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_terms is invalid. Received: " + tag);
                }
                case  LAYOUT_ID_WEB_VIEW: {
                    if ("layout/activity_web_view_0".equals(tag)) {
                        return new ContentLayoutBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for layout ids that are not in LAYOUT_ID_MAP.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
        // A null or empty view array gives null before any lookup.
        if(view == null || view.length == 0) {
            return null;
        }
        int localizedLayoutId = LAYOUT_ID_MAP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is checked, and only to throw when it is null.
            final Object tag = view[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // This overload never returns a binding: it returns null or throws for a known layout
        // whose first view has no tag.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag gives 0 at once, since the HashMap lookup would also miss it.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIdLookup.LAYOUT_IDS_BY_TAG.get(tag);
        // Unknown tags give 0, for example "layout/activity_log_1"; "layout/activity_log_0" gives
        // R.layout.activity_log.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Holder class, so the name table is built only when convertBrIdToString first runs.
     */
    private static class DefaultTagLookup {
        static final SparseArray<String> ALL_TAG_NAMES = new SparseArray<String>(1);
        static {
            ALL_TAG_NAMES.put(0, "_all");
        }
    }

    /**
     * Holder class for the reverse table from tag strings to layout ids, built when getLayoutId
     * first reaches it.
     */
    private static class LayoutIdLookup {
        static final HashMap<String, Integer> LAYOUT_IDS_BY_TAG = new HashMap<String, Integer>(10);
        static {
            LAYOUT_IDS_BY_TAG.put("layout/activity_intro_0", R.layout.activity_intro);
            LAYOUT_IDS_BY_TAG.put("layout/activity_log_0", R.layout.activity_log);
            LAYOUT_IDS_BY_TAG.put("layout/activity_log_detail_0", R.layout.activity_log_detail);
            LAYOUT_IDS_BY_TAG.put("layout/activity_main_0", R.layout.activity_main);
            LAYOUT_IDS_BY_TAG.put("layout/activity_result_0", R.layout.activity_result);
            LAYOUT_IDS_BY_TAG.put("layout/activity_rooting_0", R.layout.activity_rooting);
            LAYOUT_IDS_BY_TAG.put("layout/activity_scan_0", R.layout.activity_scan);
            LAYOUT_IDS_BY_TAG.put("layout/activity_setting_0", R.layout.activity_setting);
            LAYOUT_IDS_BY_TAG.put("layout/activity_terms_0", R.layout.activity_terms);
            LAYOUT_IDS_BY_TAG.put("layout/activity_web_view_0", R.layout.activity_web_view);
        }
    }
}
