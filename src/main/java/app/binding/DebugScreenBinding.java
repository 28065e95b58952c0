/*
 * Collects the debug screen's back button and its four input rows into public fields, looking them
 * all up once in the constructor. The only way to get an instance is inflate, which inflates the
 * layout without a parent and casts its root to LinearLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.brideria.nesnplayer.R;

/**
 * Views of the debug settings screen (R.layout.activity_debug): one input with a save and a clear
 * button for each of zip code, latitude, longitude and TV provider.
 */
public final class DebugScreenBinding implements ViewBinding {
    public final LinearLayout root;
    public final Button backButton;
    public final EditText zipCodeInput;
    public final Button zipCodeSave;
    public final Button zipCodeClear;
    public final EditText latitudeInput;
    public final Button latitudeSave;
    public final Button latitudeClear;
    public final EditText longitudeInput;
    public final Button longitudeSave;
    public final Button longitudeClear;
    public final EditText mvpdInput;
    public final Button mvpdSave;
    public final Button mvpdClear;

    /**
     * These lookups are not checked: a view missing from the layout leaves its field null instead
     * of throwing, and callers meet the null only when they use that field.
     */
    private DebugScreenBinding(LinearLayout root) {
        this.root = root;
        backButton = root.findViewById(R.id.debug_back_button);
        zipCodeInput = root.findViewById(R.id.debug_zip_code_input);
        zipCodeSave = root.findViewById(R.id.debug_zip_code_save);
        zipCodeClear = root.findViewById(R.id.debug_zip_code_clear);
        latitudeInput = root.findViewById(R.id.debug_latitude_input);
        latitudeSave = root.findViewById(R.id.debug_latitude_save);
        latitudeClear = root.findViewById(R.id.debug_latitude_clear);
        longitudeInput = root.findViewById(R.id.debug_longitude_input);
        longitudeSave = root.findViewById(R.id.debug_longitude_save);
        longitudeClear = root.findViewById(R.id.debug_longitude_clear);
        mvpdInput = root.findViewById(R.id.debug_mvpd_input);
        mvpdSave = root.findViewById(R.id.debug_mvpd_save);
        mvpdClear = root.findViewById(R.id.debug_mvpd_clear);
    }

    public static DebugScreenBinding inflate(LayoutInflater inflater) {
        // With a null parent the root is not attached, and the root's layout attributes that need
        // a parent are not applied. The cast requires the layout's root to be a LinearLayout.
        return new DebugScreenBinding((LinearLayout) inflater.inflate(R.layout.activity_debug, null, false));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
