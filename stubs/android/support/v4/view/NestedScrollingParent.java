// Stand-in for the support library's android.support.v4.view.NestedScrollingParent (Google's
// Maven only). SmartRefreshLayout from Maven Central was built against the support library and
// names this interface as a supertype, so it must exist for that class to load; its methods are
// declared by SmartRefreshLayout itself.
package android.support.v4.view;

public interface NestedScrollingParent {
}
