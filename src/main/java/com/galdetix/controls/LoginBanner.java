/*
 * Banner that displays the player's handle and, on demand, a popup form for entering a new one.
 * The constructor inflates the banner into itself and the form separately, finds the form's
 * buttons and fields, wires cancel and set to small listener classes, and shows the stored handle
 * from the application's player manager. show builds a fresh popup sized from the display on each
 * call. The set button sends the entered text to the player manager and closes the popup, while
 * cancel only closes it.
 */
package com.galdetix.controls;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galdetix.JBHApplication;
import com.galdetix.R;

public class LoginBanner extends FrameLayout {
	
	private TextView userHandleView;
	private Button cancelButton;
	private Button setButton;
	private EditText handleField;
	private TextView previouslyUsedWarning;
	private AutoResizeTextView instructionsView;
	private View loginForm;
	private PopupWindow popupWindow;
	private Activity activity;
	private JBHApplication app;
	private Context context;
	
	public LoginBanner(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		app = (JBHApplication) context.getApplicationContext();
		// The view's context must be an Activity, since createPopup reads its window manager; any
		// other context makes this cast throw.
		activity = (Activity) getContext();
		this.context = context;
		inflateViews();
		bindViews();
		setListeners();
		loadUserHandle();
	}

	private void inflateViews() {
		LayoutInflater inflater = LayoutInflater.from(context);
		inflater.inflate(R.layout.login_banner, this, true);
		loginForm = inflater.inflate(R.layout.login_form, (ViewGroup) findViewById(R.id.popup_element));		
	}
	
	private void bindViews() {
		userHandleView = (TextView)findViewById(R.id.sign_in_and_current_user);
		cancelButton = (Button)loginForm.findViewById(R.id.login_cancel);
		setButton = (Button)loginForm.findViewById(R.id.login_set);
		handleField = (EditText)loginForm.findViewById(R.id.handle_entry);
		instructionsView = (AutoResizeTextView)loginForm.findViewById(R.id.handle_entry_instructions);
		previouslyUsedWarning = (TextView)loginForm.findViewById(R.id.handle_previously_used_warning);
	}
	
	private void setListeners() {
		cancelButton.setOnClickListener(new LoginCancelClickListener(this));
		setButton.setOnClickListener(new LoginSetClickListener(this));
	}
	
	/**
	 * Empty input does nothing and leaves the popup open.
	 */
	final void submitHandle() {
		String handle = handleField.getText().toString();
		if(handle != null && handle.length() > 0) {
			try {
				setUserHandle("Updating...");
				// If updateName throws, the label shows the current handle again and the popup
				// still closes.
				app.getPlayerManager().updateName(handle);
			} catch (Exception ex) {
				loadUserHandle();
			}
			// This needs show to have run at least once, because popupWindow is created only by
			// createPopup, which only show calls.
			popupWindow.dismiss();
		}		
	}
	
	/**
	 * Like submitHandle, this throws if show has never run, because popupWindow is still null.
	 */
	final void dismissPopup() {
		popupWindow.dismiss();
	}
	
	private void loadUserHandle() {
		setUserHandle(app.getPlayerManager().getUser().getHandle());
	}
	
	private void createPopup() {
		
		// Fallback popup size in pixels, used when the window manager or its display is missing.
		int width = 200;
		int height = 220;
		
		if(activity.getWindowManager() != null && 
		   activity.getWindowManager().getDefaultDisplay() != null) {
			
			DisplayMetrics metrics = new DisplayMetrics();
			activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
			// Width is the screen width divided by 1.5 plus 5 pixels and height is half the screen
			// height, so a 1080 by 1920 display gives 725 by 960.
			width = (int)((metrics.widthPixels / 1.5) + 5);
			height = metrics.heightPixels / 2;			
		}

		
		// The final true makes the popup focusable, so the handle field can receive text input.
		popupWindow = new PopupWindow(loginForm, width, height, true);
	}
	
	public void show() {
		popupWindow = null;
		createPopup();
		popupWindow.showAtLocation(loginForm, Gravity.CENTER, 0, 0);
	}

	public void showWarning(boolean show) {
		// true shows a fixed note that the previously chosen handle was unavailable, and false
		// clears the text.
		if(show)
			previouslyUsedWarning.setText("Note: Previously selected handle was unavailable");
		else
			previouslyUsedWarning.setText("");
	}
	
	public void setTypeface(Typeface f) {
		userHandleView.setTypeface(f);
		cancelButton.setTypeface(f);
		setButton.setTypeface(f);
		handleField.setTypeface(f);
		instructionsView.setTypeface(f);
		previouslyUsedWarning.setTypeface(f);
	}
	
	public void setUserHandle(String handle) {
		userHandleView.setText(handle);
	}
		
}
