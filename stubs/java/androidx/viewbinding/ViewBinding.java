// Stand-in for androidx.viewbinding:viewbinding (the Android Gradle plugin's view-binding runtime, not served on Maven
// Central): the interface that the generated *Binding classes in databinding/ implement.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
