package androidx.databinding;

/**
 * The app's mapper, loaded by DataBindingUtil by this name. The modules' mappers are reached
 * through the app module's collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.branevan.auditapp.DataBinderMapperImpl());
    }
}
