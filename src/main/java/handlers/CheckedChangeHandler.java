/*
 * Ties a generator checkbox to the layout it controls, and only box code 0 acts.
 */
package handlers;

import android.view.View;
import android.widget.CompoundButton;

import com.melteno.lucky4dgen.activities.GeneratorActivity;

/** 0: the preferred numbers box shows their field while ticked. */
public class CheckedChangeHandler implements CompoundButton.OnCheckedChangeListener {
    private final GeneratorActivity activity;
    private final int box;

    public CheckedChangeHandler(GeneratorActivity activity, int box) {
        this.activity = activity;
        this.box = box;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        // Unticking sets GONE rather than INVISIBLE, so the preferred-numbers layout takes no
        // space, while any other box code is ignored.
        if (box == 0) activity.preferredNumbersLayout.setVisibility(checked ? View.VISIBLE : View.GONE);
    }
}
