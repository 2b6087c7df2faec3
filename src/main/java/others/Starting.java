package others;

import android.content.Context;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mellatro.corequiz.R;

import controlvariable.MyGlobal;

/**
 * Hand-off from the loading screen: shows the app's icon and name in the loading view.
 */
public class Starting {

    public void start(Context context, View view, int chenhlech) {
        // The library cannot name the app's R, so the app saves its icon's id under pref_icon.
        int icon = PreferenceManager.getDefaultSharedPreferences(context).getInt("pref_icon", 0);
        ((ImageView) view.findViewById(R.id.ivIcon)).setImageResource(icon);
        ((TextView) view.findViewById(R.id.tvName)).setText(MyGlobal.Search);
    }
}
