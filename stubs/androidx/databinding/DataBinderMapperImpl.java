// Stand-in for the app-level mapper that the data-binding build step generates: it merges this
// module's mapper (com.allenia.ih.doctorapp.DataBinderMapperImpl) and its dependencies.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.allenia.ih.doctorapp.DataBinderMapperImpl());
    }
}
