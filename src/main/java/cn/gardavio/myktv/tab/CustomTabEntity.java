/*
 * Describes one navigation tab by its title and selected and unselected icon ints.
 */
package cn.gardavio.myktv.tab;

/**
 * 导航栏实体
 */
public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
