/*
 * A compound header view. The constructor inflates view_header into this horizontal LinearLayout,
 * looks up the return container, the three right containers and their icons, then applies the
 * icons and the title from the XML attributes. Click listeners go on the containers rather than
 * the icons, so the whole area around each icon is tappable. Callers wire the listeners, swap the
 * right image and show or hide the extra icons after construction.
 */
package com.ralsanix.et16.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralsanix.et16.R;

/**
 * A screen's header from layout view_header: a left (return) icon, a title and up to three right
 * icons, set by the attributes of the styleable MyHeader. The second and third right icons start
 * hidden.
 */
public class MyHeader extends LinearLayout {

    private LinearLayout llReturn, llRight, llRightSecond, llRightThird;
    private ImageView ivLeft, ivRight, ivRightSecond, ivRightThird;

    public MyHeader(Context context) {
        // With null attrs every styled value is absent, so the icons keep the layout's drawables
        // and the title is set to null, which shows as empty text.
        this(context, null);
    }

    public MyHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // attachToRoot is true, so the layout's views become children of this header and the
        // findViewById calls below search them.
        LayoutInflater.from(context).inflate(R.layout.view_header, this, true);
        llReturn = findViewById(R.id.ll_return_header_view);
        ivLeft = findViewById(R.id.iv_left_icon_header_view);
        llRight = findViewById(R.id.ll_right_header_view);
        ivRight = findViewById(R.id.iv_right_icon_header_view);
        llRightSecond = findViewById(R.id.ll_right_second_header_view);
        ivRightSecond = findViewById(R.id.iv_right_second_icon_header_view);
        llRightThird = findViewById(R.id.ll_right_third_header_view);
        ivRightThird = findViewById(R.id.iv_right_third_icon_header_view);
        // The title is looked up by tag, not id, so the title TextView in view_header must carry
        // the tag "title" for setText below to reach it.
        TextView tvTitle = findViewWithTag("title");

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MyHeader);
        setIcon(ivLeft, typedArray.getDrawable(R.styleable.MyHeader_left_icon));
        setIcon(ivRight, typedArray.getDrawable(R.styleable.MyHeader_right_icon));
        setIcon(ivRightSecond, typedArray.getDrawable(R.styleable.MyHeader_right_second_icon));
        setIcon(ivRightThird, typedArray.getDrawable(R.styleable.MyHeader_right_third_icon));
        tvTitle.setText(typedArray.getString(R.styleable.MyHeader_title));
        // Recycle only after the last read from the TypedArray, since it must not be used
        // afterwards.
        typedArray.recycle();
    }

    private void setIcon(ImageView imageView, Drawable drawable) {
        // A missing attribute leaves the drawable that view_header already sets on that icon.
        if (drawable != null) {
            imageView.setImageDrawable(drawable);
        }
    }

    public void setLeftOnClickListener(View.OnClickListener listener) {
        llReturn.setOnClickListener(listener);
    }

    public void setRightOnClickListener(View.OnClickListener listener) {
        llRight.setOnClickListener(listener);
    }

    public void setRightSecondOnClickListener(View.OnClickListener listener) {
        llRightSecond.setOnClickListener(listener);
    }

    public void setRightThridOnClickListener(View.OnClickListener listener) {
        llRightThird.setOnClickListener(listener);
    }

    public void setRightImage(Drawable drawable) {
        ivRight.setImageDrawable(drawable);
    }

    public void setRightSecondVisibility(int visibility) {
        llRightSecond.setVisibility(visibility);
    }

    public void setRightThirdVisibility(int visibility) {
        llRightThird.setVisibility(visibility);
    }
}
