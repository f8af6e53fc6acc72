/*
 * Menu tile that inflates a layout holding an image and a text label into itself. It exposes
 * setters for the label text, the label's typeface and the image's background resource, and each
 * setter looks its child view up by id on every call.
 */
package com.galdetix.controls;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.galdetix.R;

public class GenreMenuItem extends FrameLayout {
	
	public GenreMenuItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater inflater = LayoutInflater.from(context);
		inflater.inflate(R.layout.genre_menu_item, this, true);
	}
	
	public void setImage(int resId) {
		((ImageView)findViewById(R.id.genre_menu_image)).setBackgroundResource(resId);
	}
	
	public void setText(int resId) {
		((TextView)findViewById(R.id.genre_menu_text)).setText(resId);
	}
	
	public void setTypeface(Typeface t) {
		((TextView)findViewById(R.id.genre_menu_text)).setTypeface(t);
	}

}
