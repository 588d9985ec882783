package cn.gardavio.myktv.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * A LinearLayoutManager for lists whose RecyclerView is wrap_content, e.g. the horizontal rows
 * nested in the outer adapters: LinearLayoutManager
 * auto-measures, so the list takes the size of its items.
 */
public class WrapContentLinearLayoutManager extends LinearLayoutManager {

    public WrapContentLinearLayoutManager(Context context) {
        super(context);
    }

}
