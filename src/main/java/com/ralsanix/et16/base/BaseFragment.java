/*
 * Base fragment that inflates its layout from getLayoutId, binds views with ButterKnife to that
 * layout and then calls initView. It also offers navigation helpers that start activities from the
 * host activity, and one reused toast shown in the centre of the screen. The binding made in
 * onCreateView is released in onDestroy.
 */
package com.ralsanix.et16.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralsanix.et16.util.DebugLog;

public abstract class BaseFragment extends Fragment {

    /**
     * Set in onCreateView, so it is null if that method never ran for this fragment.
     */
    private Unbinder unBinder;
    private Toast toast;

    /**
     * 初始化view
     * @param view 绑定ui
     */
    protected abstract void initView(View view);

    /**
     * 获得布局id
     * @return 布局id
     */
    protected abstract int getLayoutId();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DebugLog.i("Fragment:"+getClass().getSimpleName());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View layoutView = inflater.inflate(getLayoutId(), container, false);
        // Binding targets the freshly inflated view, not the activity window, so it must happen
        // before initView uses the fields.
        unBinder = ButterKnife.bind(this, layoutView);
        // 初始化布局控件
        initView(layoutView);
        return layoutView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unBinder.unbind();
    }

    public void toActivity(Class<?> clazz, Bundle bundle) {
        // The intent uses the host activity as its context.
        Intent intent = new Intent(getActivity(), clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void toActivity(Class<?> clazz) {
        Intent intent = new Intent(getActivity(), clazz);
        startActivity(intent);
    }

    public void toActivityForResult(Class<?> clazz, Bundle bundle, int requestCode) {
        Intent intent = new Intent(getActivity(), clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // The request is started through the fragment, so the result comes to this fragment's
        // onActivityResult with the same requestCode.
        startActivityForResult(intent, requestCode);
    }

    public void toActivityForResult(Class<?> clazz, int requestCode) {
        Intent intent = new Intent(getActivity(), clazz);
        startActivityForResult(intent, requestCode);
    }

    /**
     * A single Toast is created once, and later calls only change its text, so repeated messages
     * replace each other in place. Gravity is set again on each call.
     */
    public void showToast(String msg) {
        if (toast == null) {
            toast = Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT);
        } else {
            toast.setText(msg);
        }
        toast.setGravity(Gravity.CENTER,0,0);
        toast.show();
    }

    public void showToast(int msg) {
        if (toast == null) {
            toast = Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT);
        } else {
            toast.setText(msg);
        }
        toast.setGravity(Gravity.CENTER,0,0);
        toast.show();
    }
}
