/*
 * Routes data binding lookups to the com.landaro.realtime mapper, which is added once when this
 * instance is built.
 */
package androidx.databinding;

/**
 * Registers the app's mapper, as a data binding build does.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.landaro.realtime.DataBinderMapperImpl());
    }
}
