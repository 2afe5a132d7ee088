// Stand-in for me.tatarka.bindingcollectionadapter2.LayoutManagers (binding-collection-adapter),
// only the factory the overtime module's generated binding uses.
package me.tatarka.bindingcollectionadapter2;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

public class LayoutManagers {

    protected LayoutManagers() {
    }

    /**
     * Makes a vertical LinearLayoutManager for the RecyclerView it is applied to.
     */
    public static LayoutManagerFactory linear() {
        return new LayoutManagerFactory() {
            @Override
            public RecyclerView.LayoutManager create(RecyclerView recyclerView) {
                return new LinearLayoutManager(recyclerView.getContext());
            }
        };
    }

    public interface LayoutManagerFactory {
        RecyclerView.LayoutManager create(RecyclerView recyclerView);
    }
}
