/*
 * Row that shows one finished song round: the artist, the quoted song title and the round's score,
 * plus a button that opens the song's purchase URL. The constructor runs a fixed sequence: it
 * inflates the layout into this LinearLayout, looks up the child views, applies the font, attaches
 * the click handler and then fills in the text.
 */
package com.galdetix.controls;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galdetix.R;

import unnamed.SongRound;

public class GameCompleteIndividualScore extends LinearLayout {
	
	private SongRound result;
	private TextView artistView;
	private TextView songView;
	private TextView scoreView;
	private Button cartButton;
	private Context context;
	
	public GameCompleteIndividualScore(Context context, SongRound result, Typeface customFont) {
		super(context, null);
		
		this.context = context;
		this.result = result;
		
		// The steps must stay in this order, because setupFonts, bindListeners and populate all
		// dereference the fields that bindViews sets from the inflated children.
		inflateLayout();
		bindViews();
		setupFonts(customFont);
		bindListeners();
		populate();
	}
	
	/**
	 * Text longer than 20 characters keeps its first 19 and gains three dots, while exactly 20
	 * stays unchanged, so 21 characters become 22; a null text would throw.
	 */
	private String truncate(String text) {
		if(text.length() > 20)
			return text.substring(0, 19) + "...";
		return text;
	}

	private void inflateLayout() {
		LayoutInflater.from(context).inflate(
			R.layout.control_game_complete_individual_score, this, true);
	}
	
	private void bindViews() {
		artistView = (TextView)findViewById(R.id.individual_display_artist_name);
		songView = (TextView)findViewById(R.id.individual_display_song_name);
		cartButton = (Button)findViewById(R.id.individual_display_cart_button);
		scoreView = (TextView)findViewById(R.id.individual_display_turn_score);
	}
	
	private void bindListeners() {
		cartButton.setOnClickListener(new CartButtonClickListener(this));
	}
	
	private void populate() {
		String artistName = truncate(result.getSong().getArtistName());
		// The name is cut before quoting, so a 30-character name becomes 22, then 24 quoted.
		String songTitle = "\"" + truncate(result.getSong().getSongName()) + "\"";
		// Groups thousands with the default locale's separator, so 9500 shows as 9,500.
		String songScore = String.format("%,d", result.getScore());
		
		artistView.setText(artistName);
		songView.setText(songTitle);
		scoreView.setText(songScore);
	}
	
	/**
	 * Builds an ACTION_VIEW intent from the song's purchase URL and starts it from this view's
	 * context.
	 */
	final void openUrl() {
		String url = result.getSong().getPurchaseUrl();
		Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		this.getContext().startActivity(i);
	}
	
	private void setupFonts(Typeface customFont) {
		artistView.setTypeface(customFont);
		songView.setTypeface(customFont);
		cartButton.setTypeface(customFont);
		scoreView.setTypeface(customFont);
	}
}
