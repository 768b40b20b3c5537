/*
 * Sits between a dialog and a PromptCallback: with code 5 it passes the dialog and the button
 * constant through unchanged, and with any other code it drops the press.
 */
package wrappers;

import android.content.DialogInterface;

import common.PromptCallback;

/** A dialog's button listener; 5, the launch prompt, hands each choice to its PromptCallback. */
public class CallbackWrapper implements DialogInterface.OnClickListener {
    private final int kind;
    private final PromptCallback callback;

    public CallbackWrapper(int kind, PromptCallback callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (kind == 5) callback.onClick(dialog, which);
    }
}
