/*
 * Builds the settings activity under Robolectric and checks its screen and its effect on a running
 * wallpaper. One test checks the single header, the banners, the four preferences and the defaults
 * saved to the preferences file. The other changes every preference while a wallpaper engine runs
 * and checks which changes arrive at once and which arrive with the next surface. openPreferences
 * taps the header and runs the fragment transaction at once, so the preference fragment exists
 * before its screen is read.
 */
package origo.wallpaperhummi.service;

import static org.junit.Assert.assertEquals;

import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceScreen;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import com.google.android.gms.ads.AdView;

/** The settings screen's jobs, from the activity that the picker's Settings button opens. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WallpaperHost.Textures.class)
public class SettingsJobsTest {

    private static PreferenceScreen openPreferences(WallPaperSettings settings) {
        settings.onHeaderClick(settings.getHeaders().get(0), 0);
        settings.getFragmentManager().executePendingTransactions();
        return ((PreferenceFragment) settings.getFragmentManager().getFragments().get(0)).getPreferenceScreen();
    }

    @Test
    public void settingsScreenShowsHeaderBannerAndPreferencesWithDefaultsSaved() {
        // setup() takes the activity through create, start and resume, so the headers and the list
        // footer exist.
        WallPaperSettings settings = Robolectric.buildActivity(WallPaperSettings.class).setup().get();
        assertEquals(1, settings.getHeaders().size());
        assertEquals(WallPaperSettings.Prefs1Fragment.class.getName(), settings.getHeaders().get(0).fragment);
        // mListFooter is PreferenceActivity's footer below the header list; the banner is its
        // first child.
        ViewGroup footer = ReflectionHelpers.getField(settings, "mListFooter");
        assertEquals(AdView.class, footer.getChildAt(0).getClass());

        PreferenceScreen preferences = openPreferences(settings);
        // Two lists and two check boxes, read by their keys below.
        assertEquals(4, preferences.getPreferenceCount());
        assertEquals("bird_green_blue", ((ListPreference) preferences.findPreference("customIconKeyBird")).getValue());
        assertEquals("small", ((ListPreference) preferences.findPreference("set_key_sizehumi")).getValue());
        View list = ((PreferenceFragment) settings.getFragmentManager().getFragments().get(0)).getView();
        LinearLayout root = (LinearLayout) list;
        assertEquals(AdView.class, root.getChildAt(root.getChildCount() - 1).getClass());

        // Just opening the screen must have saved every default, so the file holds exactly these
        // four keys and values.
        Map<String, Object> defaults = new HashMap<>();
        defaults.put("customIconKeyBird", "bird_green_blue");
        defaults.put("set_key_sizehumi", "small");
        defaults.put("set_key_second_bird", true);
        defaults.put("set_key_touching_hummi", true);
        assertEquals(defaults, WallpaperHost.settings().getAll());
    }

    @Test
    public void changesReachTheRunningWallpaper() {
        // The device reports ES 2.0 before the host creates the engine.
        WallpaperHost.device(true);
        WallpaperHost host = new WallpaperHost();
        host.surface(1080, 1920);
        PreferenceScreen preferences = openPreferences(
                Robolectric.buildActivity(WallPaperSettings.class).setup().get());

        ((ListPreference) preferences.findPreference("customIconKeyBird")).setValue("bird_brown");
        ((ListPreference) preferences.findPreference("set_key_sizehumi")).setValue("large");
        ((CheckBoxPreference) preferences.findPreference("set_key_second_bird")).setChecked(false);
        ((CheckBoxPreference) preferences.findPreference("set_key_touching_hummi")).setChecked(false);

        // Touch and second bird apply at once, through the engine listening on the preferences
        // file, with no new surface.
        assertEquals(false, host.engine.set_key_touching_hummi);
        assertEquals(false, ReflectionHelpers.getField(host.renderer(), "set_key_second_bird"));
        // Bird and size take effect on the next surface, so the texture log is cleared and a new
        // surface is made; the third texture loaded is then the brown bird's.
        WallpaperHost.Textures.loaded.clear();
        host.surface(1080, 1920);
        assertEquals("txt_brawn_sytost", WallpaperHost.Textures.loaded.get(2));
        // A large size gives set_scaleHumi 0.23 on this 1080 by 1920 surface.
        assertEquals(0.23f, (float) ReflectionHelpers.getField(host.renderer(), "set_scaleHumi"), 1e-6f);
    }
}
