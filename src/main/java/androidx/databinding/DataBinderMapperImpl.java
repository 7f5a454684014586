package androidx.databinding;

/**
 * The app's top-level mapper that DataBindingUtil asks: the app module's mapper and, through its
 * collectDependencies(), those of the libraries.
 */
class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        // Lookups for this module's layouts and BR ids go to this mapper.
        addMapper(new com.pelrivia.zktimeszlp.DataBinderMapperImpl());
    }
}
