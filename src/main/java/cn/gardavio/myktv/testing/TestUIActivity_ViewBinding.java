/*
 * Binds fourteen TestUIActivity view fields by id and releases them again. The one-argument
 * constructor searches the activity's decor view. The two-argument form takes any root view that
 * contains these ids. Each lookup throws if its view is missing or of the wrong type. unbind nulls
 * every field it set and may run only once per binding.
 */
package cn.gardavio.myktv.testing;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gardavio.myktv.R;

public class TestUIActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind. The null check there uses it to reject a second call.
     */
    private TestUIActivity target;

    public TestUIActivity_ViewBinding(TestUIActivity target) {
        // The decor view contains the content layout set in onCreate, so setContentView must run
        // before binding.
        this(target, target.getWindow().getDecorView());
    }

    public TestUIActivity_ViewBinding(TestUIActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from source or the view has another
        // class. The quoted field name appears only in that error message. For example, if the
        // layout lacks bt_task, construction fails here before any listener is set.
        target.mBtTask = Utils.findRequiredViewAsType(source, R.id.bt_task, "field 'mBtTask'", Button.class);
        target.mIvSangTyphonHat = Utils.findRequiredViewAsType(source, R.id.iv_sang_typhon_hat, "field 'mIvSangTyphonHat'", ImageView.class);
        target.mTvSangTyphon = Utils.findRequiredViewAsType(source, R.id.tv_sang_typhon, "field 'mTvSangTyphon'", TextView.class);
        target.mLlySangTyphon = Utils.findRequiredViewAsType(source, R.id.lly_sang_typhon, "field 'mLlySangTyphon'", LinearLayout.class);
        target.mIvSangTyphonRose = Utils.findRequiredViewAsType(source, R.id.iv_sang_typhon_rose, "field 'mIvSangTyphonRose'", ImageView.class);
        target.mFlySangTyphon = Utils.findRequiredViewAsType(source, R.id.fly_sang_typhon, "field 'mFlySangTyphon'", FrameLayout.class);
        target.mRbHornWorld = Utils.findRequiredViewAsType(source, R.id.rb_horn_world, "field 'mRbHornWorld'", RadioButton.class);
        target.mRbHornHonour = Utils.findRequiredViewAsType(source, R.id.rb_horn_honour, "field 'mRbHornHonour'", RadioButton.class);
        target.mRgHorn = Utils.findRequiredViewAsType(source, R.id.rg_horn, "field 'mRgHorn'", RadioGroup.class);
        target.mLlyInput = Utils.findRequiredViewAsType(source, R.id.lly_input, "field 'mLlyInput'", LinearLayout.class);
        target.mSwitchHornScene = Utils.findRequiredViewAsType(source, R.id.switch_horn_scene, "field 'mSwitchHornScene'", Switch.class);
        // mViewLine is a plain View, so it uses findRequiredView with no type check.
        target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
        target.mTvHornSend = Utils.findRequiredViewAsType(source, R.id.tv_horn_send, "field 'mTvHornSend'", TextView.class);
        target.mEtHornContent = Utils.findRequiredViewAsType(source, R.id.et_horn_content, "field 'mEtHornContent'", EditText.class);
    }

    @Override
    public void unbind() {
        TestUIActivity target = this.target;
        // A second unbind throws IllegalStateException instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the same fourteen fields the constructor set. After this, code in TestUIActivity
        // that reads them, such as its listeners, sees null.
        target.mBtTask = null;
        target.mIvSangTyphonHat = null;
        target.mTvSangTyphon = null;
        target.mLlySangTyphon = null;
        target.mIvSangTyphonRose = null;
        target.mFlySangTyphon = null;
        target.mRbHornWorld = null;
        target.mRbHornHonour = null;
        target.mRgHorn = null;
        target.mLlyInput = null;
        target.mSwitchHornScene = null;
        target.mViewLine = null;
        target.mTvHornSend = null;
        target.mEtHornContent = null;
    }
}
