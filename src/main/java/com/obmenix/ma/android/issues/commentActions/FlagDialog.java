/*
 * Shows an alert with a text field so the user can flag a request or a comment. newInstance stores
 * the target's type and id in the fragment's arguments, and the button handlers read them back at
 * click time along with the typed text. onAttach finds the listener on the parent fragment or else
 * the hosting activity, so that host must implement ActionsListener. Confirming calls
 * onIssueReport; cancelling, by button or by a system cancel, calls onDismiss.
 */
package com.obmenix.ma.android.issues.commentActions;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.obmenix.ma.android.R;

/**
 * Lets the user flag a request or a comment, with an optional message.
 */
public class FlagDialog extends DialogFragment {

    public enum FlagType {
        Request, Comment
    }

    private ActionsListener actionsListener;
    private EditText dialogInput = null;

    /**
     * Stores the type by its enum name, so Comment is saved as "Comment", and stores the id in the
     * arguments so both survive the fragment being recreated.
     */
    public static FlagDialog newInstance(FlagType resourceType, int resourceId) {
        FlagDialog flagDialog = new FlagDialog();
        Bundle args = new Bundle();
        args.putString("resource_type", resourceType.name());
        args.putInt("resource_id", resourceId);
        flagDialog.setArguments(args);
        return flagDialog;
    }

    public FlagType getResourceType() {
        // Turns the saved name back into the enum with valueOf.
        return FlagType.valueOf(getArguments() != null? getArguments().getString("resource_type"): null);
    }

    public int getResourceId() {
        // Without arguments the id falls back to 0.
        return getArguments() != null? getArguments().getInt("resource_id"): 0;
    }

    public String getMessage() {
        return dialogInput.getText().toString();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A parent fragment is tried first, and the activity only when this dialog is not nested
        // in a fragment; either cast throws ClassCastException if the host does not implement
        // ActionsListener.
        actionsListener = (ActionsListener) getParentFragment();
        if (actionsListener == null) {
            actionsListener = (ActionsListener) getActivity();
        }
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        // A back press or a touch outside cancels the dialog, and the listener gets the same
        // onDismiss as the Cancel button.
        actionsListener.onDismiss();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // Inflated with no parent because the AlertDialog supplies the container, and that is why
        // the InflateParams lint check is suppressed.
        @SuppressLint("InflateParams") View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_form, null);
        // Kept in a field so getMessage can read the text when the positive button fires.
        dialogInput = view.findViewById(R.id.dialog_input);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(view)
                .setTitle(R.string.flag_title)
                .setMessage(R.string.flag_body)
                .setPositiveButton(R.string.alert_flag, (dialog, which) -> {
                    actionsListener.onIssueReport(
                            getResourceId(),
                            getResourceType(),
                            getMessage());
                    dialog.dismiss();
                })
                .setNegativeButton(R.string.alert_cancel, (dialog, which) -> {
                    dialog.dismiss();
                    actionsListener.onDismiss();
                });

        return builder.create();
    }

    public interface ActionsListener {
        void onIssueReport(int resourceId, FlagType resourceType, String message);
        void onDismiss();
    }
}
