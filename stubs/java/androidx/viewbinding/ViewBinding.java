/*
 * Stand-in for androidx.viewbinding.ViewBinding, the one-method interface that the Android build
 * tools ship with view binding; no registry reachable here serves it.
 */
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {

    @NonNull
    View getRoot();
}
