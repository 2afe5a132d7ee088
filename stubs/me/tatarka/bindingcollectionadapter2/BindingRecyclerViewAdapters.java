// Stand-in for me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters
// (binding-collection-adapter), only the app:layoutManager binding adapter.
package me.tatarka.bindingcollectionadapter2;

import android.support.v7.widget.RecyclerView;

public class BindingRecyclerViewAdapters {

    /**
     * Installs the layout manager the factory makes for this RecyclerView.
     */
    public static void setLayoutManager(RecyclerView recyclerView, LayoutManagers.LayoutManagerFactory layoutManagerFactory) {
        recyclerView.setLayoutManager(layoutManagerFactory.create(recyclerView));
    }
}
