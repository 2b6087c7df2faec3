/*
 * Robolectric tests start StartActivity through the package's launcher intent and check what a
 * launch leaves behind: the icon id saved under pref_icon and shown with the name in the loading
 * view, MyGlobal filled, the fullscreen flag following the preference, chenhlech set on focus, and
 * the activity finishing on stop.
 */
package com.mellatro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.mellatro.corequiz.R;

import controlvariable.MyGlobal;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** StartActivity as the launcher intent of the manifest starts it; this is also the README's start command. */
@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    /**
     * Preferences written here before a launch are read by the activity that launch creates.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    private ActivityController<StartActivity> launch() {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Fails unless the manifest's launcher entry points at StartActivity.
        assertEquals(StartActivity.class.getName(), intent.getComponent().getClassName());
        // setup() moves the activity through create, start and resume before any assertion runs.
        return Robolectric.buildActivity(StartActivity.class, intent).setup();
    }

    private static boolean fullscreen(StartActivity activity) {
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;
    }

    @Test
    public void launchShowsIconAndNameAndFillsSettings() {
        StartActivity activity = launch().get();
        // The id comes from the app's own R, so a match shows the launcher stored that drawable
        // for the library to read back.
        int icon = com.mellatro.ap_sciences.R.drawable.icon192;
        assertEquals(icon, PreferenceManager.getDefaultSharedPreferences(app).getInt("pref_icon", 0));
        View loading = activity.findViewById(R.id.llLoading);
        ImageView iconView = loading.findViewById(R.id.ivIcon);
        // The shadow records which resource id built the drawable.
        assertEquals(icon, shadowOf(iconView.getDrawable()).getCreatedFromResId());
        assertEquals("AP Sciences", ((TextView) loading.findViewById(R.id.tvName)).getText().toString());
        assertEquals(com.mellatro.ap_sciences.R.drawable.large_cate6, MyGlobal.cate_icon[26]);
        assertEquals("Physics C: Mechanics", MyGlobal.flashcard_keyword_show[5]);
        // No fullscreen preference is saved here, so fullscreen is the default.
        assertTrue(fullscreen(activity));
    }

    @Test
    public void fullscreenPreferenceOffClearsFlag() {
        // commit() writes synchronously, so onCreate sees false.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("fullscreen", false).commit();
        assertFalse(fullscreen(launch().get()));
    }

    @Test
    public void windowFocusSetsDisplayHeightLessContentHeight() throws Exception {
        StartActivity activity = launch().get();
        View content = activity.findViewById(android.R.id.content);
        // With a display of 800 pixels, content of height 400 gives an expected chenhlech of 400.
        content.layout(0, 0, content.getWidth(), 400); // content below a bar
        activity.onWindowFocusChanged(true);
        Field chenhlech = StartActivity.class.getDeclaredField("chenhlech");
        chenhlech.setAccessible(true);
        assertEquals(activity.getWindowManager().getDefaultDisplay().getHeight() - 400, chenhlech.getInt(activity));
    }

    @Test
    public void stopFinishesTheScreen() {
        assertTrue(launch().pause().stop().get().isFinishing());
    }
}
