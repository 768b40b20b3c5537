/*
 * A row of centred text boxes, one per digit, built for a fixed count. show writes a draw into the
 * boxes, and getResult joins their text back into the number.
 */
package views;

import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melteno.lucky4dgen.activities.GeneratorActivity;

public class GeneratorView extends LinearLayout {
    private final TextView[] boxes;

    public GeneratorView(GeneratorActivity activity, int digits) {
        super(activity);
        setGravity(Gravity.CENTER);
        boxes = new TextView[digits];
        for (int i = 0; i < digits; i++) {
            boxes[i] = new TextView(activity);
            // Each box starts at "0", so a view that has not rolled yet reads as zeros, such as
            // "0000" for four digits.
            boxes[i].setText("0");
            boxes[i].setTextSize(36);
            boxes[i].setPadding(12, 0, 12, 0);
            addView(boxes[i]);
        }
    }

    public void show(String[] digits) {
        // The array passed must have at least as many entries as there are boxes.
        for (int i = 0; i < boxes.length; i++) boxes[i].setText(digits[i]);
    }

    public String getResult() {
        StringBuilder result = new StringBuilder();
        for (TextView box : boxes) result.append(box.getText());
        return result.toString();
    }
}
