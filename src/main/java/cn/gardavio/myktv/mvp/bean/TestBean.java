/*
 * Declares an empty class with no fields or methods.
 */
package cn.gardavio.myktv.mvp.bean;

public class TestBean {
}
