/*
 * Callbacks telling whether an item position ends a column, row or page.
 */
package cn.gardavio.myktv.gift;

public interface PageDecorationLastJudge {

    //判断是不是最后一列
    boolean isLastColumn(int position);

    //判断是不是最后一行
    boolean isLastRow(int position);

    //判断是不是最后一页
    boolean isPageLast(int position);


}
