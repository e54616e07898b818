package android.databinding;

/**
 * The entry mapper that DataBindingUtil creates by name, as the data binding compiler writes
 * it: it hands on to the app's own mapper, which names the library mapper as its dependency.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new tech.lanmevio.meetingsys.DataBinderMapperImpl());
    }
}
