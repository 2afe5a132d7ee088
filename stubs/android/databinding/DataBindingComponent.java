// Stand-in for android.databinding.DataBindingComponent of the Data Binding runtime. The build
// tools generate it per app with one getter per instance binding adapter; this app's adapters are
// all static, so it holds nothing.
package android.databinding;

public interface DataBindingComponent {
}
