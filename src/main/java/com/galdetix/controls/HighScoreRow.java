/*
 * Table row for one high-score entry. It inflates its cells, fills in the rank, the gamer's name
 * shortened to fit and the score, and then applies the given font to all three.
 */
package com.galdetix.controls;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TableRow;
import android.widget.TextView;

import com.galdetix.R;

import unnamed.Score;

public class HighScoreRow extends TableRow {
	
	TextView numberView;
	TextView nameView;
	TextView scoreView;
	
	public HighScoreRow(Context context, AttributeSet attrs, Score score, int rank, Typeface customFont) {
		super(context, attrs);
		
		LayoutInflater.from(context).inflate(R.layout.high_score_item, this, true);
		numberView = (TextView)findViewById(R.id.high_score_number);
		numberView.setText(String.valueOf(rank));
		nameView = ((TextView)findViewById(R.id.high_score_name));
		nameView.setText(truncateName(score.getGamer()));
		scoreView = ((TextView)findViewById(R.id.high_score_score));
		scoreView.setText(score.getScore());
		
		// This must run after the three views are found, since setTypeFace dereferences each of
		// them.
		setTypeFace(customFont);
	}
	
	/**
	 * Names longer than 20 characters are cut to their first 19 plus three dots, so 21 characters
	 * give 22; a null name would throw.
	 */
	private String truncateName(String longName) {
		
		String shortenedName = longName;
		
		if(longName.length() > 20) {
			shortenedName = longName.substring(0, 19) + "...";
		}
		
		return shortenedName;
	}
	
	public void setTypeFace(Typeface customFont) {
		numberView.setTypeface(customFont);
		nameView.setTypeface(customFont);
		scoreView.setTypeface(customFont);
	}
}
