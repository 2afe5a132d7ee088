// Stand-in for android.databinding.DataBinderMapper of the Data Binding runtime: maps a layout id
// (or its root tag) to the binding class that the build tools generated for it. Each module has
// one subclass, DataBinderMapperImpl.
package android.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {
    /**
     * The binding for a layout whose root is view, or null when the layout is not this mapper's.
     */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId);

    /**
     * The binding for a merge layout whose top-level views are views, or null.
     */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
            View[] views, int layoutId);

    /**
     * The layout id for a root tag "layout/<name>_0", or 0 when the tag is not this mapper's.
     */
    public abstract int getLayoutId(String tag);

    /**
     * The name of a BR id, or null when it is unknown here.
     */
    public abstract String convertBrIdToString(int id);

    /**
     * The mappers of the modules this one depends on.
     */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
