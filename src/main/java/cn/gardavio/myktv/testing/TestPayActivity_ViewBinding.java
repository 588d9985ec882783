/*
 * Binds TestPayActivity's two payment buttons by view id and releases them again. The one-argument
 * constructor searches the activity's decor view. unbind nulls both fields and may run only once.
 */
package cn.gardavio.myktv.testing;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gardavio.myktv.R;

public class TestPayActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and unbind; unbind uses this to detect a second call.
     */
    private TestPayActivity target;

    public TestPayActivity_ViewBinding(TestPayActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TestPayActivity_ViewBinding(TestPayActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from source or the view is not a
        // Button. The quoted field name appears only in that error message.
        target.mBtnWechat = Utils.findRequiredViewAsType(source, R.id.btn_wechat, "field 'mBtnWechat'", Button.class);
        target.mBtnZhibubao = Utils.findRequiredViewAsType(source, R.id.btn_zhibubao, "field 'mBtnZhibubao'", Button.class);
    }

    @Override
    public void unbind() {
        TestPayActivity target = this.target;
        // A second unbind fails fast instead of silently nulling fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBtnWechat = null;
        target.mBtnZhibubao = null;
    }
}
