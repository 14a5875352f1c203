/*
 * A runnable walk-through that asserts nothing and prints what it sees. It opens the settings
 * activity and its first header's fragment, then prints the headers, the banners, the preferences
 * and the saved file. It then starts a wallpaper engine on a 1080 by 1920 surface and applies
 * changes read from system properties. It prints the engine's and renderer's settings before the
 * changes, right after them, and after the next surface change, then destroys the engine.
 */
package origo.wallpaperhummi.service;

import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceFragment;
import android.preference.PreferenceScreen;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import com.google.android.gms.ads.AdView;

/**
 * Settings start: mvn -q test -Dtest=SettingsStart [-Dbird=bird_brown -Dsize=large
 * -DsecondBird=false -Dtouch=false]. Opens the settings screen as the wallpaper picker's Settings
 * button does, opens its header, prints the preferences and the file they are saved in, then
 * makes the given changes on that screen while a wallpaper engine runs, and prints what the engine
 * and its renderer received.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WallpaperHost.Textures.class)
public class SettingsStart {

    @Test
    public void run() {
        WallPaperSettings headers = Robolectric.buildActivity(WallPaperSettings.class).setup().get();
        // The activity's title, then each header with the fragment class it opens.
        System.out.println("settings screen: " + headers.getTitle());
        for (PreferenceActivity.Header header : headers.getHeaders()) {
            System.out.println("  header: " + header.getTitle(headers.getResources()) + " -> " + header.fragment);
        }
        // Banners before any header is opened.
        printBanners(headers);

        // A tap on the header shows the header's fragment in its place.
        headers.onHeaderClick(headers.getHeaders().get(0), 0);
        // Runs the transaction now so the fragment can be read on the next line.
        headers.getFragmentManager().executePendingTransactions();
        PreferenceFragment fragment = (PreferenceFragment) headers.getFragmentManager().getFragments().get(0);
        System.out.println("fragment: " + fragment.getClass().getName());
        PreferenceScreen preferences = fragment.getPreferenceScreen();
        printPreferences(preferences);
        // Banners again, now that the preference list is showing.
        printBanners(headers);
        // Shows which values just opening the screen stored.
        System.out.println("saved in " + WallPaperService.SHARED_PREFS_NAME + ": " + WallpaperHost.settings().getAll());

        // ES 2.0 device, then the picker creates and shows the engine, then a first surface, as in
        // the settings test.
        WallpaperHost.device(true);
        WallpaperHost host = new WallpaperHost();
        host.surface(1080, 1920);
        printWallpaper("wallpaper before", host);

        // Without properties, every value differs from the default the settings test expects:
        // brown bird, large, second bird off and touch off.
        String bird = System.getProperty("bird", "bird_brown");
        String size = System.getProperty("size", "large");
        // parseBoolean gives true only for "true" in any letter case, and false for anything else.
        boolean second = Boolean.parseBoolean(System.getProperty("secondBird", "false"));
        boolean touch = Boolean.parseBoolean(System.getProperty("touch", "false"));
        System.out.println("changes: bird " + bird + ", size " + size + ", second bird " + second + ", touch " + touch);
        ((ListPreference) preferences.findPreference("customIconKeyBird")).setValue(bird);
        ((ListPreference) preferences.findPreference("set_key_sizehumi")).setValue(size);
        ((CheckBoxPreference) preferences.findPreference("set_key_second_bird")).setChecked(second);
        ((CheckBoxPreference) preferences.findPreference("set_key_touching_hummi")).setChecked(touch);
        printPreferences(preferences);
        System.out.println("saved in " + WallPaperService.SHARED_PREFS_NAME + ": " + WallpaperHost.settings().getAll());
        // Right after the changes: the settings test expects touch and second bird to have changed
        // already, while bird and size wait for a surface.
        printWallpaper("wallpaper after", host);
        // Clearing the log leaves only the textures that the next surface loads.
        WallpaperHost.Textures.loaded.clear();
        host.surface(1080, 1920);
        printWallpaper("wallpaper after the next surface change", host);
        // Hides the engine, then destroys it, as the picker would.
        host.destroy();
    }

    /**
     * Anything that is not a list is read as a check box, which holds for the four preferences on
     * this screen.
     */
    private static void printPreferences(PreferenceScreen preferences) {
        for (int i = 0; i < preferences.getPreferenceCount(); i++) {
            Preference p = preferences.getPreference(i);
            Object value = p instanceof ListPreference ? ((ListPreference) p).getValue()
                    : ((CheckBoxPreference) p).isChecked();
            System.out.println("  preference: " + p.getTitle() + " (" + p.getKey() + ") = " + value);
        }
    }

    /**
     * Reads private renderer fields by reflection; the texture list holds what Textures noted
     * since it was last cleared.
     */
    private static void printWallpaper(String when, WallpaperHost host) {
        Object renderer = host.renderer();
        System.out.println(when + ": touch " + host.engine.set_key_touching_hummi
                + ", renderer bird " + ReflectionHelpers.getField(renderer, "set_bird")
                + ", size " + ReflectionHelpers.getField(renderer, "set_scaleHumiProperties")
                + ", second bird " + ReflectionHelpers.getField(renderer, "set_key_second_bird")
                + ", bird scale " + ReflectionHelpers.getField(renderer, "set_scaleHumi")
                + ", textures " + WallpaperHost.Textures.loaded);
    }

    /**
     * Walks the window's whole view tree and prints each AdView found, with its text, minimum size
     * and parent type.
     */
    private static void printBanners(PreferenceActivity activity) {
        List<View> views = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), views);
        for (View v : views) {
            if (v instanceof AdView) {
                AdView banner = (AdView) v;
                System.out.println("  banner stand-in: \"" + banner.getText() + "\", at least "
                        + banner.getMinWidth() + "x" + banner.getMinHeight() + " px, below the list in "
                        + ((View) banner.getParent()).getClass().getSimpleName());
            }
        }
    }

    /**
     * Depth first with the parent before its children, so the output follows the tree's order.
     */
    private static void collect(View view, List<View> into) {
        into.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }
}
