/*
 * Adds the app module's mapper at construction, so the merged lookup reaches it and every mapper
 * it collects.
 */
package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by this name: the app module's mapper, which brings in the base
 * and speech modules' mappers and the library's own through collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.garsafen.chat.DataBinderMapperImpl());
  }
}
