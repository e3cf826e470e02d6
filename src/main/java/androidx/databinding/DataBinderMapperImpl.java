package androidx.databinding;

import com.daltetix.opd.OyeHelpDataBinderMapper;

/**
 * DataBindingUtil creates this class by name to find the app's bindings. The data-binding
 * compiler writes it into every app, so the runtime AAR does not ship it. It hands
 * DataBindingUtil the app's OyeHelpDataBinderMapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new OyeHelpDataBinderMapper());
    }
}
