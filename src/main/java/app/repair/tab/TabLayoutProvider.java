/*
 * Interface for any object able to supply a material TabLayout.
 */
package app.repair.tab;

import com.google.android.material.tabs.TabLayout;

public interface TabLayoutProvider {
    TabLayout getTabLayout();
}
