/*
 * Top bar that shows the running total score, a "Song N of M" progress line and the user's name,
 * each in a TextView inflated from a layout. setTypeFace applies one font to all three.
 */
package com.galdetix.controls;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.galdetix.R;

public class ScoreBannerTop extends FrameLayout {
	
	TextView scoreView;
	TextView progressView;
	TextView userView;
	
	public ScoreBannerTop(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.score_banner_top, this, true);
		scoreView = (TextView)findViewById(R.id.total_score);
		progressView = (TextView)findViewById(R.id.progress);
		userView = (TextView)findViewById(R.id.user);
	}
	
	public void setProgress(int currentRound, int totalRounds) {
		progressView.setText(String.format("Song %d of %d", currentRound, totalRounds));
	}
	
	public void setScore(int score) {
		// Thousands separators follow the default locale, so 12500 shows as 12,500.
		scoreView.setText(String.format("%,d",score));		
	}
	
	public void setTypeFace(Typeface face) {
		scoreView.setTypeface(face);
		progressView.setTypeface(face);
		userView.setTypeface(face);
	}
	
	public void setUserName(String userName) {
		
		String formattedName = userName;
		
		// Names over 10 characters keep their first 9 plus three dots, so an 11-character name
		// becomes 12 characters.
		if(userName.length() > 10) {
			formattedName = userName.substring(0, 9) + "...";
		}
		
		userView.setText(formattedName);
	}

}
