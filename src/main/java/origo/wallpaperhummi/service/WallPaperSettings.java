/*
 * Shows the wallpaper's settings screen, using preference headers loaded from a resource.
 * Prefs1Fragment is the only fragment the activity accepts. It points its preferences at the file
 * the wallpaper service listens to, so changes made here reach the running engine. An ad banner is
 * placed under the header list as a footer and is also appended below the fragment's preferences.
 */
package origo.wallpaperhummi.service;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.List;

import origo.wallpaperhummi.R;

public class WallPaperSettings extends PreferenceActivity {

    String TAG = "WallPaperSettingsWallPaperGliders";

    @Override
    protected boolean isValidFragment(String fragmentName) {
        Log.i(TAG, Prefs1Fragment.class.getName() + " " + fragmentName);
        // Only an exact class-name match is accepted, and any other fragment name gets false, so
        // no other fragment can be opened through this activity.
        if (Prefs1Fragment.class.getName().equals(fragmentName))
            return true;

        return false;
    }

    @Override
    public void onBuildHeaders(List<Header> target) {
        loadHeadersFromResource(R.xml.preference_headers, target);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Gives the header list a white background, set after super.onCreate has built the list.
        this.getListView().setBackgroundColor(Color.rgb(255, 255, 255));
        AdView m_AdView = new AdView(this);
        m_AdView.setAdUnitId(getString(R.string.adUnitId));
        m_AdView.setAdSize(AdSize.BANNER);
        m_AdView.loadAd(new AdRequest.Builder().build());
        this.setListFooter(m_AdView);
    }

    @Nullable
    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        return super.onCreateView(name, context, attrs);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * This fragment shows the wallpaper preferences with an ad banner below them.
     */
    public static class Prefs1Fragment extends PreferenceFragment {

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Makes the preferences inflated by addPreferencesFromResource below use the service's
            // named file rather than the default one.
            getPreferenceManager().setSharedPreferencesName(WallPaperService.SHARED_PREFS_NAME);
            PreferenceManager.setDefaultValues(getActivity(), R.xml.wallpaper_settings_birds, false);
            // load preferences from an XML resource
            addPreferencesFromResource(R.xml.wallpaper_settings_birds);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            // The cast expects the base view to be a LinearLayout; the banner added later goes at
            // its end, below the preference list.
            LinearLayout list = (LinearLayout) super.onCreateView(inflater, container, savedInstanceState);
            list.setBackgroundColor(Color.rgb(200, 200, 200));
            AdView adv = new AdView(this.getActivity().getApplicationContext());
            adv.setAdUnitId(getString(R.string.adUnitId));
            adv.setAdSize(AdSize.BANNER);
            adv.loadAd(new AdRequest.Builder().build());
            list.addView(adv);
            return list;
        }

    }

}
