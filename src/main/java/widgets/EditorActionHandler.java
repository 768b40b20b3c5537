/*
 * Hides the soft keyboard when Done is pressed in the generator's preferred-numbers field. It asks
 * the input method service to close the keyboard for the field's window token.
 */
package widgets;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.melteno.lucky4dgen.activities.GeneratorActivity;

/** 1: Done on the preferred numbers field hides the keyboard. */
public class EditorActionHandler implements TextView.OnEditorActionListener {
    private final GeneratorActivity activity;
    private final int field;

    public EditorActionHandler(GeneratorActivity activity, int field) {
        this.activity = activity;
        this.field = field;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // Returning false leaves other actions, and any other field code, to the default handling.
        if (field != 1 || actionId != EditorInfo.IME_ACTION_DONE) return false;
        InputMethodManager keyboard = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        keyboard.hideSoftInputFromWindow(view.getWindowToken(), 0);
        // Returning true consumes Done, so the field does nothing more with it.
        return true;
    }
}
