/*
 * Callback for a tab position being selected, or selected again.
 */
package cn.gardavio.myktv.tab;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
