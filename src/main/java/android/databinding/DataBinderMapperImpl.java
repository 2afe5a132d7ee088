package android.databinding;

/**
 * App-level mapper used by DataBindingUtil. It starts from the app module's mapper; addMapper then
 * adds, once each, the mappers that one lists in collectDependencies (mvvmbase, login, overwork,
 * the base adapters).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.norlaro.overwork.DataBinderMapperImpl());
  }
}
