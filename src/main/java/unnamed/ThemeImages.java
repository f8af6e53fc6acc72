/*
 * Holds the background and logo bitmaps for the current genre theme and replaces them when the
 * theme changes. setTheme stores the genre and posts a ThemeChangedEvent on the application's
 * event bus. It then decodes the new background and logo, and each loader recycles the previous
 * bitmap first. The constructor starts with Genre.All, which maps to the standard images.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.galdetix.Genre;
import com.galdetix.JBHApplication;
import com.galdetix.R;
import com.squareup.otto.Bus;

public class ThemeImages {

	private JBHApplication app;
	private Bus bus;	

	/**
	 * This class owns both bitmaps and recycles them on every theme change, so callers must not
	 * keep using a bitmap they got before the change.
	 */
	private Bitmap background;
	private Bitmap logo;

	private Genre theme;
	
	public ThemeImages(JBHApplication app) {
		this.app = app;
		this.bus = app.getEventBus();
		// This call also loads the first bitmaps. bus has to be assigned before it, because
		// setTheme posts on the bus.
		setTheme(Genre.All);
	}

	private void loadBackground() {
		// Recycling frees the old pixels before the new bitmap is decoded, so two full-size images
		// are not held at once. System.gc() then asks for a collection.
		if (background != null) {
			background.recycle();
			background = null;
			System.gc();
		}
		
		switch(theme) {
		
			case COUNTRY:
				background = BitmapFactory.decodeResource(app.getResources(), R.drawable.jbh_background_country);				
			break;
			
			case G70s:
				background = BitmapFactory.decodeResource(app.getResources(), R.drawable.jbh_background_70s);				
			break;
			
			case G80s:
				background = BitmapFactory.decodeResource(app.getResources(), R.drawable.jbh_background_80s);				
			break;
			
			case CLASSIC_ROCK:
				background = BitmapFactory.decodeResource(app.getResources(), R.drawable.jbh_background_classicrock);				
			break;
			
			case METAL:
				background = BitmapFactory.decodeResource(app.getResources(), R.drawable.jbh_background_metal);				
			break;
			
			case HIP_HOP:
				background = BitmapFactory.decodeResource(app.getResources(), R.drawable.jbh_background_hiphop);				
			break;
			
			case G90s:
				background = BitmapFactory.decodeResource(app.getResources(), R.drawable.jbh_background_the90s);				
			break;
			
			case G2000s:
				background = BitmapFactory.decodeResource(app.getResources(), R.drawable.jbh_background_the00s);				
			break;
			
			case POP:
				background = BitmapFactory.decodeResource(app.getResources(), R.drawable.jbh_background_pop);				
			break;
			
			// All, and any genre without its own case, falls back to the standard background.
			case All:
			default:
				background = BitmapFactory.decodeResource(app.getResources(), R.drawable.jbh_background_standard);								
			break;
		}		
		
	}

	private void loadLogo() {
		if (logo != null) {
			logo.recycle();
			logo = null;
			System.gc();
		}
		
		switch(theme) {			
			case COUNTRY:
				logo = BitmapFactory.decodeResource(app.getResources(), R.drawable.jbh_logo_country);				
			break;
			
			case G70s:
				logo = BitmapFactory.decodeResource(app.getResources(), R.drawable.jbh_logo_70s);				
			break;
			
			case G80s:
				logo = BitmapFactory.decodeResource(app.getResources(), R.drawable.jbh_logo_80s);				
			break;
			
			case CLASSIC_ROCK:
				logo = BitmapFactory.decodeResource(app.getResources(), R.drawable.jbh_logo_classicrock);				
			break;
			
			case METAL:
				logo = BitmapFactory.decodeResource(app.getResources(), R.drawable.jbh_logo_metal);				
			break;
			
			case HIP_HOP:
				logo = BitmapFactory.decodeResource(app.getResources(), R.drawable.jbh_logo_hiphop);				
			break;
			
			case G90s:
				logo = BitmapFactory.decodeResource(app.getResources(), R.drawable.jbh_logo_the90s);				
			break;
			
			case G2000s:
				logo = BitmapFactory.decodeResource(app.getResources(), R.drawable.jbh_logo_the00s);				
			break;
			
			case POP:
				logo = BitmapFactory.decodeResource(app.getResources(), R.drawable.jbh_logo_pop);				
			break;
			
			// Any genre without its own case uses the standard logo, the same fallback as
			// loadBackground.
			case All:
			default:
				logo = BitmapFactory.decodeResource(app.getResources(), R.drawable.jbh_logo_standard);				
			break;
		}
	}

	public Genre getTheme() {
		return theme;
	}

	public void setTheme(Genre theme) {
		this.theme = theme;
		// The event is posted before the bitmaps are reloaded. A handler that runs during the post
		// still sees the previous images.
		bus.post(new ThemeChangedEvent());
		loadBackground();
		loadLogo();
	}

	public Bitmap getBackground() {
		return background;
	}

	public Bitmap getLogo() {
		return logo;
	}

}
